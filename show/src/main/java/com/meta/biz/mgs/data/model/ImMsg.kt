package com.meta.biz.mgs.data.model

/** An IM message of a game's chat room: its content and its IM type name (text by default). */
data class ImMsg(
    var imContent: ImContent? = null,
    var objectName: String? = "RC:TxtMsg"
)
