package com.meta.box.data.model.controller

//cd 数据的配置
data class CdConfig(
    val cd: Int,
    val event: String,
)
