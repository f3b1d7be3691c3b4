/*
 * A Serializable page of games related to one source game, with hasRec, nextIndex, isEnd and
 * contexts.
 */
package com.meta.box.data.model.recommend

import com.meta.box.data.model.game.GameInfo
import java.io.Serializable

data class RelatedRecommendGameApiResult(
    val hasRec: Int,
    val nextIndex: Int,
    val isEnd: Boolean,
    val contexts: List<String>?,
    val items: List<GameInfo>,
    val source: GameInfo
) : Serializable
