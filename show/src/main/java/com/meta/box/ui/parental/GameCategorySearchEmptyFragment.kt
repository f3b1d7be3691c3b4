/*
 * Shows a paged list of searched games, each with a lock toggle, using a GameManagerSearchModel
 * owned by the parent fragment. Tapping a row's toggle records its position and asks the view
 * model to lock or unlock that game; an emission of gameUnLockLiveData then removes the recorded
 * row. lockHistoryData emits pairs of LoadType and list that set the adapter contents, the
 * load-more state and whether the list or the empty layout is visible. Each resume and each
 * pull-to-refresh requests history with true, while reaching the end of the list requests it with
 * false.
 */
package com.meta.box.ui.parental

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.parental.GameManagerSearchHistoryInfo
import com.meta.box.databinding.FragmentGameCategorySearchEmptyListBinding
import com.meta.box.function.analytics.AnalyticsEvents
import com.meta.box.ui.base.BaseFragment
import com.meta.box.util.NetworkMonitor
import com.meta.box.util.extension.showToast
import com.meta.box.util.extension.visible
import com.meta.box.util.property.LifecycleViewBindingProperty
import com.telriro.show.R

class GameCategorySearchEmptyFragment : BaseFragment() {
    private val emptyBinding by LifecycleViewBindingProperty {
        FragmentGameCategorySearchEmptyListBinding.inflate(viewBindingLayoutInflater())
    }

    override fun getBinding(): FragmentGameCategorySearchEmptyListBinding = emptyBinding

    /**
     * The owner is the parent fragment, so this model instance and its LiveData are shared with
     * the parent and with any other child of it that uses the same owner.
     */
    val viewModel by viewModels<GameManagerSearchModel>(ownerProducer = { requireParentFragment() })

    private val mHistoryAdapter: GameCategoryHistoryListAdapter by lazy {
        GameCategoryHistoryListAdapter(Glide.with(this))
    }

    /**
     * -1 means no tap is pending; it is set by gameLockCallback and reset only after a row is
     * removed.
     */
    private var currentLockPos = -1

    override fun init() { emptyBinding.run {
        recyclerView.adapter = mHistoryAdapter
        recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // The position indexes mHistoryAdapter.data, and the item's isLock flag picks the opposite
        // action, so a locked row is unlocked and an unlocked row is locked.
        mHistoryAdapter.gameLockCallback = { position ->
            currentLockPos = position
            val item: GameManagerSearchHistoryInfo = mHistoryAdapter.data[position]
            if (item.isLock){
                viewModel.unLockGame(item.gameId)
            }else{
                // The analytics event is sent only on the locking path, never on unlock.
                AnalyticsEvents.send(AnalyticsEvents.EVENT_SEARCH_LOCK_GAME, "search" to item.gameId)
                viewModel.lockGame(item.gameId)
            }
        }

        viewModel.lockHistoryData.observe(viewLifecycleOwner) { pair ->
            viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                when (pair.first) {
                    LoadType.Refresh -> {
                        mHistoryAdapter.submitData(pair.second)
                        mHistoryAdapter.loadMoreModule.loadMoreComplete()
                    }

                    // Without a network, the empty layout replaces the list even if rows are
                    // loaded. With a network, existing rows stay and load-more is marked failed so
                    // it can be retried; an empty adapter shows the empty layout.
                    LoadType.None, LoadType.Fail -> {
                        refreshLayout.isRefreshing = false
                        if (NetworkMonitor.isNetworkAvailable().not()) {
                            //无网
                            showToast(R.string.net_unavailable)
                            historyTitle.visible(false)
                            recyclerView.visible(false)
                            layoutEmpty.visible()
                        } else {
                            if (mHistoryAdapter.data.isNotEmpty()) {
                                mHistoryAdapter.loadMoreModule.loadMoreFail()
                            } else {
                                historyTitle.visible(false)
                                recyclerView.visible(false)
                                layoutEmpty.visible()
                            }
                        }
                    }

                    // Visibility follows the emitted list, so a null or empty list shows the empty
                    // layout. loadMoreEnd marks that no further pages follow.
                    LoadType.Initialize, LoadType.End -> {
                        if (pair.second.isNullOrEmpty()) {
                            historyTitle.visible(false)
                            recyclerView.visible(false)
                            layoutEmpty.visible()
                        } else {
                            historyTitle.visible()
                            recyclerView.visible()
                            layoutEmpty.visible(false)
                        }
                        refreshLayout.isRefreshing = false
                        mHistoryAdapter.loadMoreModule.loadMoreEnd()
                        mHistoryAdapter.submitData(pair.second)
                    }

                    // The list stays visible even when the page is empty; in that case only the
                    // not-found toast signals it.
                    LoadType.LoadMore -> {
                        historyTitle.visible()
                        recyclerView.visible()
                        layoutEmpty.visible(false)
                        refreshLayout.isRefreshing = false
                        if (pair.second.isNullOrEmpty()) {
                            showToast(R.string.not_found_game)
                        }
                        // Load-more state is reset before the page is handed to submitData, with
                        // true as its second argument.
                        mHistoryAdapter.resetLoadMore()
                        mHistoryAdapter.submitData(pair.second, true)
                    }
                }
            }
        }


        viewModel.gameUnLockLiveData.observe(viewLifecycleOwner){
            notifyItemLockStatus()
        }

        refreshLayout.setOnRefreshListener {
            viewModel.getLockHistoryData(true)
        }

        val l = mHistoryAdapter.loadMoreModule
        // Load-more requests use false, whereas refresh and resume use true.
        l.setOnLoadMoreListener {
            viewModel.getLockHistoryData(false)
        }
        l.isEnableLoadMore = true
    } }

    /**
     * Only runs after a row was tapped (position not -1) and the position is within the list; the
     * row at that position is then removed from the list and the position is cleared.
     */
    private fun notifyItemLockStatus() {
        if (mHistoryAdapter.data.size != 0) {
            if (currentLockPos >= 0 && currentLockPos < mHistoryAdapter.data.size){
                mHistoryAdapter.remove(mHistoryAdapter.data[currentLockPos])
                currentLockPos = -1
                mHistoryAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun getFragmentName(): String {
        return javaClass.name
    }

    override fun loadFirstData() {
    }

    override fun onDestroyView() {
        // The lazy adapter lives as long as the fragment, so it is detached here to stop it
        // referencing the destroyed view's RecyclerView.
        emptyBinding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Each return to the foreground reloads the history, so the list is rebuilt after every
        // pause.
        viewModel.getLockHistoryData(true)
    }

}
