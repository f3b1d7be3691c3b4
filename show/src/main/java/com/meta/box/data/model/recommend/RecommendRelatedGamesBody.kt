/*
 * Holds a paging offset and size together with a game's id, pkg and categoryId; no field has a
 * default.
 */
package com.meta.box.data.model.recommend

data class RecommendRelatedGamesBody(
    val offset: Int,
    val size: Int,
    val id: Long,
    val pkg: String,
    val categoryId: String
)
