/*
 * One hub entry holding its key, hit flag, cd list and params of type T.
 */
package com.meta.box.data.model.controller

data class ControllerHubConfig<T>(
    val cds: List<CdConfig>,
    val isHit: Int,
    val key: String,
    val params: T
)
