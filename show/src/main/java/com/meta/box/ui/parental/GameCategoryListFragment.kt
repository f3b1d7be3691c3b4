/*
 * Shows a swipe-to-refresh list of game categories and lets the user lock or unlock each one
 * through GameManagerModel. Category lists from the view model's LiveData go to the adapter only
 * after a network check and an empty-data check. Tapping a row's lock control saves its position
 * in currentLockPos, then calls unLockTag or lockTag. The result arrives later through
 * tagUnLockLiveData or tagLockLiveData, which sets that row's isLock and redraws the row. This
 * relies on currentLockPos still pointing at the tapped row when the result comes back.
 */
package com.meta.box.ui.parental

import androidx.recyclerview.widget.LinearLayoutManager
import com.meta.box.data.model.parental.GameCategoryInfo
import com.meta.box.databinding.FragmentGameCategoryListBinding
import com.meta.box.ui.base.BaseFragment
import com.meta.box.util.property.LifecycleViewBindingProperty
import com.telriro.show.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.meta.analytics.Analytics
import com.meta.box.function.analytics.AnalyticsEvents
import com.meta.box.util.NetworkMonitor
import com.meta.box.util.extension.showToast
import org.koin.androidx.viewmodel.ext.android.viewModel

class GameCategoryListFragment : BaseFragment() {

    private val categoryBinding: FragmentGameCategoryListBinding by LifecycleViewBindingProperty {
        FragmentGameCategoryListBinding.inflate(viewBindingLayoutInflater())
    }

    override fun getBinding(): FragmentGameCategoryListBinding = categoryBinding
    private val gameManagerViewModel by viewModel<GameManagerModel>()
    private val adapter by lazy { GameCategoryListAdapter() }

    /**
     * Position of the row whose lock control was tapped last. While it is -1, notifyItemLockStatus
     * does nothing.
     */
    private var currentLockPos = -1

    override fun getFragmentName(): String {
        return GameCategoryListFragment::class.java.name
    }

    override fun init() {
        initView()
        initData()
    }

    override fun loadFirstData() {

    }

    private fun initData() {
        gameManagerViewModel.categoryGameLiveData.observe(viewLifecycleOwner, { data ->
            GlobalScope.launch(Dispatchers.Main) {
                notifyAdapter(data)
            }
        })

        gameManagerViewModel.tagUnLockLiveData.observe(viewLifecycleOwner, { success ->
            notifyItemLockStatus(success.not())
        })

        gameManagerViewModel.tagLockLiveData.observe(viewLifecycleOwner, { success ->
            notifyItemLockStatus(success)
        })

        gameManagerViewModel.getGameCategoryData()
    }

    private fun initView() {
        categoryBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        categoryBinding.recyclerView.adapter = adapter

        categoryBinding.swipeRefreshLayout.setOnRefreshListener {
            refresh()
        }

        adapter.categoryLockCallback = { position ->
            currentLockPos = position
            val data = adapter.data[position]
            if (data.isLock) {
                gameManagerViewModel.unLockTag(data.tagId)
            } else {
                Analytics.send(AnalyticsEvents.GAME_MANAGER_CATEGORY_LOCK, "gamemanagercategory" to data.tagId)
                gameManagerViewModel.lockTag(data.tagId)
            }
        }
    }

    private suspend fun notifyAdapter(data: List<GameCategoryInfo>) {
        // The spinner is stopped before the early returns, so it also ends when there is no
        // network or no data; in those cases the current list stays as it is.
        categoryBinding.swipeRefreshLayout.isRefreshing = false
        if (!NetworkMonitor.isNetworkAvailable()) {
            showToast(R.string.net_unavailable)
            return
        }

        if (data.isNullOrEmpty()) {
            showToast(R.string.parental_game_category_empty)
            return
        }

        adapter.submitData(data.toMutableList(), true)
    }

    private fun notifyItemLockStatus(success: Boolean) {
        if (adapter.data.size == 0 || currentLockPos < 0) return

        // For example, after tapping row 2 and a successful lock, adapter.data[2].isLock becomes
        // true and only row 2 is redrawn.
        adapter.data[currentLockPos].isLock = success

        val position = currentLockPos

        if (position >= 0) {
            adapter.notifyItemChanged(position)
        }
    }

    private fun refresh() {
        gameManagerViewModel.getGameCategoryData()
    }

    override fun onDestroyView() {
        // The adapter lives as long as the fragment, so it is detached here before the view is
        // destroyed; this stops the RecyclerView from holding on to it.
        categoryBinding.recyclerView.adapter = null
        super.onDestroyView()
    }

}
