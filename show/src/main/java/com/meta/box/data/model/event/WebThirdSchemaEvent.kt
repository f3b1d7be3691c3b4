package com.meta.box.data.model.event

/**
 * 接收event
 */
data class WebThirdSchemaEvent(
    val url: String?,
)
