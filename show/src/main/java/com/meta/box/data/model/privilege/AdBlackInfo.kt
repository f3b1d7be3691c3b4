package com.meta.box.data.model.privilege

// 如pkgname包名机型等信息
data class AdBlackInfo (
    val id: String,
    val dataType: String?,
    val value: String?,
)
