/*
 * Immutable rank id and name, serializable together by Java serialization.
 */
package com.meta.box.data.model.rank

import java.io.Serializable

data class RankInfo(
    val rankId: String,
    val rankName: String
) : Serializable
