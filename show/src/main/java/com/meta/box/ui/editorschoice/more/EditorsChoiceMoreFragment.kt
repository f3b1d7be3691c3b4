/*
 * Shows the full game list of one choice card, with pull-to-refresh, retry buttons and automatic
 * paged loading. onCreate copies cardId and cardName from the navigation arguments into the view
 * model, which uses them for loading, the title and tracking. The view model publishes pairs of
 * list state and game list through listGameAndStatus, and loadComplete switches on the load type
 * to drive the swipe indicator, the loading view and the adapter's load-more footer. Tapping a row
 * or its start button opens the game detail page.
 */
package com.meta.box.ui.editorschoice.more

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.meta.box.data.base.ListState
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.choice.ChoiceGameInfo
import com.meta.box.databinding.FragmentEditorsChoiceMoreBinding
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.function.router.EventTracker
import com.meta.box.ui.base.BaseFragment
import com.meta.box.util.NetworkMonitor
import com.meta.box.util.extension.CoroutineUtils
import com.meta.box.util.property.LifecycleViewBindingProperty
import com.telriro.show.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class EditorsChoiceMoreFragment : BaseFragment() {

    private val moreBinding: FragmentEditorsChoiceMoreBinding by LifecycleViewBindingProperty {
        FragmentEditorsChoiceMoreBinding.inflate(viewBindingLayoutInflater())
    }

    override fun getBinding(): FragmentEditorsChoiceMoreBinding = moreBinding

    private val mAdapter by lazy {
        EditorsChoiceMoreAdapter()
    }

    private val viewModel: EditorsChoiceMoreViewModel by viewModel()

    override fun getFragmentName(): String {
        return "精选-推荐列表-游戏卡片更多页面"
    }

    override fun init() {
        initView()
        initData()
    }

    override fun loadFirstData() {
        viewModel.refreshData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, cardId and cardName keep whatever values the view model already
        // holds.
        arguments?.let {
            val args = EditorsChoiceMoreFragmentArgs.fromBundle(it)
            viewModel.cardId = args.cardId
            viewModel.cardName = args.cardName
        }
    }

    private fun initView() {
        binding.titleBarLayout.apply {
            titleView.text = viewModel.cardName
            setOnBackClickedListener {
                findNavController().navigateUp()
            }
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.refreshData()
        }
        binding.loadingView.apply {
            setOnClickRetry {
                // The spinner is turned on before refreshing because the Fail, End and Refresh
                // branches of loadComplete are what turn it off.
                binding.swipeRefreshLayout.isRefreshing = true
                viewModel.refreshData()
            }
            setNetErrorClickRetry {
                binding.swipeRefreshLayout.isRefreshing = true
                viewModel.refreshData()
            }
        }
        binding.recyclerView.apply {
            layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = mAdapter
        }
        mAdapter.loadMoreModule.apply {
            isEnableLoadMore = true
            isAutoLoadMore = true
            // Pages load automatically near the list end, but not while the first page is too
            // short to fill the screen.
            isEnableLoadMoreIfNotFullPage = false
            setOnLoadMoreListener {
                viewModel.loadMore()
            }
            isEnableLoadMore = true
        }
        mAdapter.run {
            // Only views registered here report child clicks. The start button sends area 2, while
            // a tap elsewhere on the row sends area 1.
            addChildClickViewIds(R.id.tv_start)
            CoroutineUtils.setOnChildItemClick(
                this
            ) { _, view, position ->
                if (view.id == R.id.tv_start) {
                    val info = data[position]
                    jumpToGameDetail(info, position, 2)
                }
            }
            CoroutineUtils.setOnItemClick(
                this
            ) { _, _, position ->
                val info = data[position]
                jumpToGameDetail(info, position, 1)
            }
        }
    }

    private fun jumpToGameDetail(
        info: ChoiceGameInfo,
        position: Int,
        area: Int
    ) {
        // jumpToGameDetail
        val from = viewModel.cardName + "_" + "更多页面"
        val gameId = info.id.toString()
        EventTracker.toGameDetail(
            fragment = this,
            gameId = info.id,
            resIdBean = ResIdBean().setGameId(gameId).setType(5700)
                .setPosition(position + 1),
            packageName = info.packageName,
            cdnUrl = info.cdnUrl,
            iconUrl = info.iconUrl,
            title = info.displayName,
            params = hashMapOf("source" to from, "area" to area)
        )
    }

    private fun initData() {
        viewModel.listGameAndStatus.observe(viewLifecycleOwner) {
            // loadComplete is a suspend function, so each emission runs in a coroutine bound to
            // the view lifecycle.
            viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                loadComplete(it)
            }
        }
    }

    private suspend fun loadComplete(it: Pair<ListState, MutableList<ChoiceGameInfo>?>) {
        val state = it.first
        val data = it.second
        when (state.loadType) {
            // A page arrived: the data is submitted without the true flag that End and Refresh
            // pass, and loadMoreComplete lets the next page be requested.
            LoadType.LoadMore -> {
                CoroutineUtils.gone(binding.loadingView)
                mAdapter.submitData(data)
                mAdapter.loadMoreModule.loadMoreComplete()
            }
            LoadType.Fail -> {
                binding.swipeRefreshLayout.isRefreshing = false
                // With network and an empty list, a full-page error is shown. With network and
                // items already shown, the list stays and only the footer fails. Without network,
                // the net error view is shown and the footer fails either way.
                if (NetworkMonitor.isNetworkAvailable()) {
                    if (mAdapter.data.isEmpty()){
                        CoroutineUtils.visible(binding.loadingView)
                        binding.loadingView.showError()
                    }else{
                        CoroutineUtils.gone(binding.loadingView)
                        mAdapter.loadMoreModule.loadMoreFail()
                    }
                } else {
                    CoroutineUtils.visible(binding.loadingView)
                    binding.loadingView.showNetError()
                    mAdapter.loadMoreModule.loadMoreFail()
                }
            }
            // The loading state needs no change in this fragment.
            LoadType.LoadingMore -> {
            }
            LoadType.End -> {
                binding.swipeRefreshLayout.isRefreshing = false
                // An End with no data shows the empty message; otherwise the list is submitted
                // with the true flag and loadMoreEnd marks that no more pages follow.
                if (data.isNullOrEmpty()) {
                    CoroutineUtils.visible(binding.loadingView)
                    binding.loadingView.showEmpty(getString(R.string.no_data))
                } else {
                    CoroutineUtils.gone(binding.loadingView)
                    mAdapter.submitData(data, true)
                    mAdapter.loadMoreModule.loadMoreEnd(false)
                }
            }
            LoadType.Refresh -> {
                binding.swipeRefreshLayout.isRefreshing = false
                CoroutineUtils.gone(binding.loadingView)
                mAdapter.submitData(data, true)
                // After a refresh, the load-more state is reset so paging can start again from the
                // new first page.
                mAdapter.resetLoadMore()
            }
        }
    }
}
