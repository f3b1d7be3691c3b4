/*
 * Pairs a numeric id with a CDN URL; neither field has a default.
 */
package com.meta.box.data.model.game

data class UpdateMetaAppInfoCdnUrl(
    val id: Long,
    val cdnUrl: String,
)
