/*
 * Carries optional relay fields, each defaulting to null so callers pass only what they have.
 */
package com.meta.box.data.model

data class DataRelayInfo(
    val locationId: Int? = null,
    val relationship: Int? = null,
    val relationshipParams: String? = null,
    val superRecommendId: Long? = null,
    val gameId: Long? = null,
    val parentUUID: String? = null,
    var scheme: String? = null,
    val actionlocaltion: String? = null,
    val gamedata: String? = null,
    val location: String? = null,
    val shareId: String? = null,
)
