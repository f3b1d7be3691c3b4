package com.meta.box.ui.im.entity

/**
 * im 消息内容
 */
data class ImContentEntity(
    /** 消息内容文本标识 */
    var content: String? = null
) {

}
