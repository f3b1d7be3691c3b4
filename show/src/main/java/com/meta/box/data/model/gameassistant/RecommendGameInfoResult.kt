/*
 * Recommended games with a nullable list; total defaults to zero.
 */
package com.meta.box.data.model.gameassistant

import com.meta.box.data.model.game.GameInfo

data class RecommendGameInfoResult(
    val dataList: List<GameInfo>?,
    val total: Int = 0,
)
