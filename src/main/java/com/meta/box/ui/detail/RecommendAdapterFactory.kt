package com.meta.box.ui.detail

import shared.base.app.screen.detail.RecommendAdapter

/**
 * Each call creates a new RecommendAdapter; the lazy delegate calls it once.
 */
internal object RecommendAdapterFactory : () -> RecommendAdapter {
    override fun invoke(): RecommendAdapter {
        return RecommendAdapter()
    }
}
