/*
 * Turns each LoadState into updates for the swipe refresh indicator, the load-more footer and the
 * adapter's load-more status. A screen calls bind with whatever targets it has and then passes
 * every new state to updateState. The helper keeps those targets until bind is called again or the
 * owner is destroyed. The status it sets on the adapter controls VideoListAdapter.performLoadmore,
 * which asks for another page only while the status is Complete. So states that set Loading, Fail
 * or End stop further requests until a later state sets Complete.
 */
package com.meta.box.ui.videofeed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.meta.box.data.base.LoadState
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.meta.box.ui.view.VideoLoadMoreLayout

/**
 * The helper registers itself with the owner's lifecycle on construction.
 */
class VideoPagingStateHelper(lifecycleOwner: LifecycleOwner) : LifecycleObserver {

    private var refreshLayout: SwipeRefreshLayout? = null
    private var videoLoadMoreLayout: VideoLoadMoreLayout? = null
    private var videoAdapter: VideoListAdapter? = null

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * Each call replaces all three targets. An omitted argument becomes null, and updateState then
     * skips that target.
     */
    fun bind(
        refreshLayout: SwipeRefreshLayout? = null,
        videoLoadMoreLayout: VideoLoadMoreLayout? = null,
        videoAdapter: VideoListAdapter? = null
    ) {
        this.refreshLayout = refreshLayout
        this.videoLoadMoreLayout = videoLoadMoreLayout
        this.videoAdapter = videoAdapter
    }

    /**
     * This runs on the owner's ON_DESTROY and drops the views and adapter so the helper does not
     * keep them alive.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroyView() {
        refreshLayout = null
        videoLoadMoreLayout = null
        videoAdapter = null
    }

    /**
     * The branch is chosen by ordinal, so reordering or inserting LoadState entries changes which
     * branch runs. Any ordinal above 9 does nothing.
     */
    fun updateState(newState: LoadState) {
        // Branches follow the declaration order of the LoadState entries
        when (newState.ordinal) {
            // Branches 0, 2 and 8 set End and finish the footer, which stops further load-more
            // requests. Only branch 2 also stops the refresh indicator.
            0 -> {
                videoAdapter?.updateLoadMoreStatus(LoadMoreStatus.End)
                videoLoadMoreLayout?.finishLoadMore()
            }
            // Branch 1 resets both the refresh indicator and the footer. It sets Complete so
            // load-more can fire again when a page near the end is created.
            1 -> {
                refreshLayout?.isRefreshing = false
                videoAdapter?.updateLoadMoreStatus(LoadMoreStatus.Complete)
                videoLoadMoreLayout?.loadState = LoadMoreStatus.Complete
                videoLoadMoreLayout?.isPulling = false
                videoLoadMoreLayout?.collapse()
            }
            2 -> {
                refreshLayout?.isRefreshing = false
                videoAdapter?.updateLoadMoreStatus(LoadMoreStatus.End)
                videoLoadMoreLayout?.finishLoadMore()
            }
            // Branches 3 and 4 only stop the refresh indicator; they leave the load-more status
            // unchanged.
            3 -> {
                refreshLayout?.isRefreshing = false
            }
            4 -> {
                refreshLayout?.isRefreshing = false
            }
            5 -> {
                // While the status is Loading, creating more pages near the end does not call
                // onLoadMore again.
                videoAdapter?.updateLoadMoreStatus(LoadMoreStatus.Loading)
                videoLoadMoreLayout?.loadState = LoadMoreStatus.Loading
            }
            6 -> {
                videoAdapter?.updateLoadMoreStatus(LoadMoreStatus.Complete)
                videoLoadMoreLayout?.loadState = LoadMoreStatus.Complete
                videoLoadMoreLayout?.isPulling = false
                videoLoadMoreLayout?.collapse()
            }
            7 -> {
                // Fail also blocks load-more until a later state sets Complete. The footer keeps
                // the Fail state and collapses.
                videoAdapter?.updateLoadMoreStatus(LoadMoreStatus.Fail)
                videoLoadMoreLayout?.loadState = LoadMoreStatus.Fail
                videoLoadMoreLayout?.isPulling = false
                videoLoadMoreLayout?.collapse()
            }
            8 -> {
                videoAdapter?.updateLoadMoreStatus(LoadMoreStatus.End)
                videoLoadMoreLayout?.finishLoadMore()
            }
            9 -> {
                videoAdapter?.updateLoadMoreStatus(LoadMoreStatus.Fail)
                videoLoadMoreLayout?.loadState = LoadMoreStatus.Fail
                videoLoadMoreLayout?.isPulling = false
                videoLoadMoreLayout?.collapse()
            }
            else -> {
            }
        }
    }
}
