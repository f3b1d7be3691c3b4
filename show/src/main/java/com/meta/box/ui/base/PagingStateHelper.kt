/*
 * Drives a SwipeRefreshLayout and a BaseLoadMoreModule from LoadState values. The helper registers
 * itself on the owner's lifecycle at construction and holds the views only between bind and the
 * owner's ON_DESTROY. updateState maps each state's ordinal to a refresh or load-more call. With
 * nothing bound, every call is a no-op.
 */
package com.meta.box.ui.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.meta.box.data.base.LoadState

class PagingStateHelper(lifecycleOwner: LifecycleOwner) : LifecycleObserver {

    private var refreshLayout: SwipeRefreshLayout? = null

    private var loadMoreModule: BaseLoadMoreModule? = null

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    fun bind(
        refreshLayout: SwipeRefreshLayout? = null,
        loadMoreModule: BaseLoadMoreModule? = null
    ) {
        this.refreshLayout = refreshLayout
        this.loadMoreModule = loadMoreModule
    }

    /**
     * Dropping both references on the owner's destroy keeps the helper from holding views
     * afterwards, so bind must be called again before reuse.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroyView() {
        refreshLayout = null
        loadMoreModule = null
    }

    fun updateState(
        newState: LoadState,
        extra: Any? = null,
    ) {
        // Branches follow the declaration order of LoadState
        when (newState.ordinal) {
            // Ordinals 1 to 4 all stop the refresh spinner, and ordinal 1 also moves a load-more
            // module out of End through loadMoreComplete.
            1 -> {
                refreshLayout?.isRefreshing = false
                if (loadMoreModule?.loadMoreStatus == LoadMoreStatus.End) {
                    loadMoreModule?.loadMoreComplete()
                }
            }
            2 -> {
                refreshLayout?.isRefreshing = false
                // A null or non-Boolean extra falls back to false.
                loadMoreModule?.loadMoreEnd((extra as? Boolean) ?: false)
            }
            3 -> {
                refreshLayout?.isRefreshing = false
            }
            4 -> {
                refreshLayout?.isRefreshing = false
            }
            // Ordinals 6 to 9 touch only the load-more module, while 0, 5 and anything above 9 do
            // nothing, so reordering LoadState changes what each branch does.
            6 -> {
                loadMoreModule?.loadMoreComplete()
            }
            7 -> {
                loadMoreModule?.loadMoreFail()
            }
            8 -> {
                loadMoreModule?.loadMoreEnd(false)
            }
            9 -> {
                loadMoreModule?.loadMoreFail()
            }
            else -> {}
        }
    }

}
