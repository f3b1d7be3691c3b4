/*
 * Params for the NPS key, where url and multiple_config may each be null.
 */
package com.meta.box.data.model.controller

data class NPSConfigParams(
    val multiple_config: String?,
    val url: String?,
)
