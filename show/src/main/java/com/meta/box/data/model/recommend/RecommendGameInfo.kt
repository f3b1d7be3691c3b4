/*
 * Extends GameInfo with recommendation card data such as card type, video, big picture, ad and
 * pre-install flags. Two derived getters combine these fields: one decides video mode and one
 * picks a spec value from cache or live data.
 */
package com.meta.box.data.model.recommend

import com.meta.box.data.model.game.GameImage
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
    /** 卡片类型：[TYPE_VIDEO] 为视频卡片 */
    var type: Int = 0
    var video: GameVideo? = null
    /** 大图（动图） */
    var bigPicture: GameImage? = null
    /** 视频卡片露出时是否自动播放 */
    var autoPlay: Boolean = false
    /** 是否需要联网（网游） */
    var isNeedLinkNetwork: Boolean? = null
    /** 是否广告位 */
    var isAd: Boolean = false
    /** 1: 可预下载 */
    var preInstall: Int = 0
    var briefIntro: String? = null
    var tags: List<String>? = null

    /**
     * True only when type is TYPE_VIDEO and video is non-null, so a type 1 card without a video
     * counts as not video.
     */
    val isVideo: Boolean
        get() = type == TYPE_VIDEO && video != null

    /**
     * 缓存数据时取 cacheType，否则取 hasRec（为空时为 1）
     */
    val isSpec: Int
        get() {
            // For example, isCache true with cacheType 2 gives 2 whatever hasRec holds, while
            // isCache false with hasRec null gives 1.
            return if (isCache) {
                cacheType
            } else {
                hasRec ?: 1
            }
        }

    companion object {
        const val TYPE_VIDEO = 1
    }
}
