package com.meta.box.ui.floatingball

import androidx.lifecycle.Observer
import com.meta.box.data.model.MyPlayedGame
import com.meta.box.data.model.recommend.RecommendGameInfo

/** Shows the games played lately in the panel of the current orientation (made before it observes). */
class PlayedGamesObserver(
    private val lifecycle: RecommendFloatingBallViewLifecycle
) : Observer<ArrayList<MyPlayedGame>> {
    override fun onChanged(list: ArrayList<MyPlayedGame>?) {
        val adapter = if (lifecycle.isLandscape) lifecycle.landscapePlayedAdapter else lifecycle.portraitPlayedAdapter
        adapter.setList(list ?: arrayListOf())
    }
}

/** Shows the first page of the related games in the panel of the current orientation. */
class RecommendGamesObserver(
    private val lifecycle: RecommendFloatingBallViewLifecycle
) : Observer<ArrayList<RecommendGameInfo>> {
    override fun onChanged(list: ArrayList<RecommendGameInfo>?) {
        val page = lifecycle.viewModel.getCurRelatedPage(lifecycle.isLandscape) ?: return
        val adapter = if (lifecycle.isLandscape) lifecycle.landscapeRelatedAdapter else lifecycle.portraitRelatedAdapter
        adapter.setList(page)
        lifecycle.trackRelatedItemShow()
    }
}
