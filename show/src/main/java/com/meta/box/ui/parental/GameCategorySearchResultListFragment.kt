package com.meta.box.ui.parental

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.meta.box.data.base.LoadType
import com.meta.box.databinding.FragmentGameCategorySearchResultListBinding
import com.meta.box.function.analytics.AnalyticsEvents
import com.meta.box.ui.base.BaseFragment
import com.meta.box.util.extension.gone
import com.meta.box.util.extension.visible
import com.meta.box.util.property.LifecycleViewBindingProperty
import com.telriro.show.R

/**
 * The game manager's search results (the search page's `result` child): the games found for the
 * keyword, each locked or unlocked for the child. Shares [GameManagerSearchModel] with the search
 * page, like the related and empty pages.
 */
class GameCategorySearchResultListFragment : BaseFragment() {

    private val resultBinding: FragmentGameCategorySearchResultListBinding by LifecycleViewBindingProperty {
        FragmentGameCategorySearchResultListBinding.inflate(viewBindingLayoutInflater())
    }

    override fun getBinding(): FragmentGameCategorySearchResultListBinding = resultBinding

    override fun getFragmentName(): String = javaClass.name

    val viewModel by viewModels<GameManagerSearchModel>(ownerProducer = { requireParentFragment() })

    private val mResultAdapter by lazy { GameCategorySearchListAdapter(Glide.with(this), false) }

    private var currentLockPos = -1

    override fun init() {
        resultBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        resultBinding.recyclerView.adapter = mResultAdapter
        mResultAdapter.gameLockCallback = { position ->
            currentLockPos = position
            val info = mResultAdapter.data[position].gameInfo
            if (info.isLock) {
                viewModel.unLockGame(info.id)
            } else {
                AnalyticsEvents.send(AnalyticsEvents.EVENT_SEARCH_LOCK_GAME, "search" to info.id)
                viewModel.lockGame(info.id)
            }
        }
        mResultAdapter.loadMoreModule.setOnLoadMoreListener { viewModel.search(false) }
        resultBinding.loading.setOnClickRetry { viewModel.search(true) }
        viewModel.searchData.observe(viewLifecycleOwner) { pair ->
            viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                val data = pair.second
                when (pair.first.type) {
                    LoadType.Loading -> {
                        resultBinding.loading.showLoading()
                        resultBinding.loading.visible()
                        mResultAdapter.setList(null)
                    }
                    LoadType.Fail -> {
                        resultBinding.loading.visible()
                        resultBinding.loading.showError()
                    }
                    else -> {
                        if (data.isNullOrEmpty()) {
                            resultBinding.loading.visible()
                            resultBinding.loading.showEmpty(getString(R.string.not_found_game))
                        } else {
                            resultBinding.loading.gone()
                        }
                        mResultAdapter.submitData(data?.toMutableList(), pair.first.type == LoadType.Refresh || pair.first.type == LoadType.End)
                        if (pair.first.type == LoadType.End) {
                            mResultAdapter.loadMoreModule.loadMoreEnd()
                        } else {
                            mResultAdapter.loadMoreModule.loadMoreComplete()
                        }
                    }
                }
            }
        }
        viewModel.gameLockLiveData.observe(viewLifecycleOwner) { notifyItemLockStatus(it) }
        viewModel.gameUnLockLiveData.observe(viewLifecycleOwner) { notifyItemLockStatus(!it) }
    }

    /** Writes the lock result into the row last tapped (the list's diff ignores lock state). */
    private fun notifyItemLockStatus(lock: Boolean) {
        if (mResultAdapter.data.isNotEmpty() && currentLockPos >= 0 && currentLockPos < mResultAdapter.data.size) {
            mResultAdapter.data[currentLockPos].gameInfo.isLock = lock
            mResultAdapter.notifyItemChanged(currentLockPos)
        }
    }

    override fun loadFirstData() {
    }

    override fun onDestroyView() {
        resultBinding.recyclerView.adapter = null
        super.onDestroyView()
    }
}
