package com.meta.box.data.model.recommend

import com.meta.box.data.model.game.GameInfo
import java.io.Serializable

/**
 * isCache :是否是缓存数据
 */
data class RecommendGameInfo(
    var hasRec: Int?,
    var isCache: Boolean,
    var cacheType: Int,
) : GameInfo(), Serializable {
    /**
     * 缓存数据时取 cacheType，否则取 hasRec（为空时为 1）
     */
    val isSpec: Int
        get() {
            // Cached items report cacheType and ignore hasRec entirely.
            return if (isCache) {
                cacheType
            } else {
                // A missing hasRec counts as 1, so a null here never yields 0.
                hasRec ?: 1
            }
        }
}
