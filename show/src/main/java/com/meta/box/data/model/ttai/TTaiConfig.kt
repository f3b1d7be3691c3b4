package com.meta.box.data.model.ttai

/**
 * One keyed config entry; value stays a raw String, whatever dataType says.
 */
data class TTaiConfig(
    val id: Int, // 数据键
    val dataType: Int, // 数据类别对照
    val value: String // 数据值
)
