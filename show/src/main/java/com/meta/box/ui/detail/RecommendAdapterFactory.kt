package com.meta.box.ui.detail


/**
 * Each call creates a new GameDetailRecommendAdapter; the lazy delegate calls it once.
 */
internal object RecommendAdapterFactory : () -> GameDetailRecommendAdapter {
    override fun invoke(): GameDetailRecommendAdapter {
        return GameDetailRecommendAdapter()
    }
}
