/*
 * Shows one ranking's games as a paged list with pull-to-refresh and load-more, and opens a game's
 * detail page when a row or its tv_begin button is tapped. The fragment reads the ranking id and
 * name from its arguments in onCreate and asks RankListViewModel for pages through getData(id,
 * isRefresh). It then renders each (LoadType, list) pair that viewModel.data emits in
 * loadComplete, switching between the list and the loading view's error, network-error and empty
 * states. Pull-to-refresh, load-more and both retry buttons all go back through getData, and only
 * load-more passes false.
 */
package com.meta.box.ui.editorschoice.top

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.meta.box.data.base.LoadType
import com.meta.box.function.router.EventTracker
import com.meta.box.util.NetworkMonitor
import com.bumptech.glide.Glide
import com.meta.box.util.extension.gone
import com.meta.box.util.extension.onItemChildClick
import com.meta.box.util.extension.onItemClick
import com.meta.box.util.extension.toast
import com.meta.box.util.extension.visible
import com.meta.box.data.model.rank.RankGameInfo
import com.meta.box.databinding.FragmentRankListBinding
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.ui.base.BaseFragment
import com.meta.box.util.property.LifecycleViewBindingProperty
import com.telriro.show.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class RankListFragment : BaseFragment() {

    companion object {

        /**
         * Stores the ranking id and name under "_id" and "_name", the same keys onCreate reads
         * back, so build the fragment here rather than with the bare constructor.
         */
        @JvmStatic
        fun newInstance(id: String, name: String): RankListFragment {
            val fragment = RankListFragment()
            fragment.arguments = Bundle().apply {
                putString("_id", id)
                putString("_name", name)
            }
            return fragment
        }
    }

    private val rankListBinding: FragmentRankListBinding by LifecycleViewBindingProperty {
        FragmentRankListBinding.inflate(viewBindingLayoutInflater())
    }

    override fun getBinding(): FragmentRankListBinding = rankListBinding

    /**
     * Glide.with(this) runs on first use in initView. The one adapter is then kept across view
     * recreations, which is why onDestroyView detaches it.
     */
    private val adapter by lazy {
        RankListAdapter(Glide.with(this))
    }
    val viewModel by viewModel<RankListViewModel>()

    /**
     * Set in onCreate and passed to every getData call, while rankName feeds the page name and the
     * tracking source.
     */
    var id = ""
    var rankName = ""

    /**
     * The page name carries the ranking name, for example a rankName of "hot" gives
     * "精选-排行列表页面-hot".
     */
    override fun getFragmentName(): String {
        return "精选-排行列表页面-$rankName"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to empty strings, so requests and tracking then run with an
        // empty id or name.
        id = arguments?.getString("_id") ?: ""
        rankName = arguments?.getString("_name") ?: ""
    }

    override fun init() {
        initView()
        initListens()
    }

    override fun loadFirstData() {
        // The first load is a refresh (true), the same as pull-to-refresh and both retry buttons.
        viewModel.getData(id, true)
    }

    override fun onDestroyView() {
        // Detach the adapter before the view goes, because the lazy adapter lives as long as the
        // fragment and would otherwise keep the old RecyclerView reachable.
        binding.listview.adapter = null
        super.onDestroyView()
    }

    private fun initView() {
        binding.listview.adapter = adapter
        binding.listview.layoutManager = LinearLayoutManager(requireContext())
        // Observed with viewLifecycleOwner so updates stop with the view. Each emission starts a
        // coroutine in the view's lifecycle scope because loadComplete is suspend.
        viewModel.data.observe(viewLifecycleOwner) { data ->
            viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                loadComplete(data)
            }
        }
    }

    private fun initListens() {
        binding.refresh.setOnRefreshListener {
            viewModel.getData(id, true)
        }
        adapter.loadMoreModule.apply {
            setOnLoadMoreListener {
                // Passing false asks for the next page instead of a reload.
                viewModel.getData(id, false)
            }
            isEnableLoadMore = true
        }
        // Child clicks are only reported for registered view ids, so tv_begin must be registered
        // for the handler below to fire.
        adapter.addChildClickViewIds(R.id.tv_begin)
        // The whole row and the tv_begin button both lead to jump2Detail, and the Boolean tells
        // the tracker which one was tapped.
        adapter.onItemClick { _, _, position ->
            val item = adapter.getItem(position)
            jump2Detail(item, true, position)
        }
        adapter.onItemChildClick { _, view, position ->
            val item = adapter.getItem(position)
            if (view.id==R.id.tv_begin){
                jump2Detail(item, false, position)
            }
        }
        binding.loading.apply {
            setOnClickRetry {
                // The qualifier is needed because inside apply on the loading view a bare id would
                // resolve to that view's own id.
                viewModel.getData(this@RankListFragment.id, true)
            }
            setNetErrorClickRetry {
                // When offline this retry only shows a toast and sends no request.
                if (!NetworkMonitor.isConnected()) {
                    toast(R.string.net_unavailable)
                } else {
                    viewModel.getData(this@RankListFragment.id, true)
                }
            }
        }
    }

    /**
     * The position is the zero-based adapter index and is reported as position + 1, so the first
     * row is tracked as 1, together with category 5700 and the game id as its code.
     */
    private fun jump2Detail(
        item: RankGameInfo,
        listClick:Boolean,
        position: Int
    ) {
        // A row tap is tracked as area 1 and the tv_begin button as area 2.
        val area = if (listClick) 1 else 2
        val source = "排行:$rankName"
        EventTracker.toGameDetail(
            this,
            item.id,
            ResIdBean().setCategoryID(5700).setGameCode(item.id.toString())
                .setPosition(position + 1),
            item.packageName,
            item.cdnUrl,
            item.iconUrl,
            item.displayName,
            hashMapOf("source" to source, "area" to area)
        )
    }

    /**
     * data.first picks the screen state and data.second is the page, copied into a mutable list,
     * while null stays null. Load types not listed here change nothing.
     */
    private suspend fun loadComplete(data: Pair<LoadType, List<RankGameInfo>?>) {
        val list = data.second?.toMutableList()
        when (data.first) {
            LoadType.Refresh -> {
                binding.loading.gone()
                adapter.submitData(list)
                // Marking load-more complete lets the next scroll to the footer request another
                // page.
                adapter.loadMoreModule.loadMoreComplete()
            }
            LoadType.Fail -> {
                binding.refresh.isRefreshing = false
                if (NetworkMonitor.isConnected()) {
                    // With no rows yet, show the full-page error; otherwise keep the list and only
                    // mark the load-more footer as failed.
                    if (adapter.data.isEmpty()) {
                        binding.loading.visible()
                        binding.loading.showError()
                    } else {
                        binding.loading.gone()
                        adapter.loadMoreModule.loadMoreFail()
                    }
                } else {
                    // When offline the network-error state is shown whether or not rows are
                    // already loaded.
                    binding.loading.showNetError()
                }
            }
            LoadType.End -> {
                adapter.submitData(list)
                // Stops further load-more requests until a Refreshing result resets them.
                adapter.loadMoreModule.loadMoreEnd()
                binding.refresh.isRefreshing = false
                // An empty list at the end of paging means nothing was ever loaded, so the empty
                // state replaces the list.
                if (list.isNullOrEmpty()) {
                    binding.loading.visible()
                    binding.loading.showEmpty(getString(R.string.no_data))
                } else {
                    binding.loading.gone()
                }
            }
            LoadType.Refreshing -> {
                // Only this branch and Fail clear the pull-to-refresh spinner besides End.
                binding.refresh.isRefreshing = false
                // Reset load-more before submitting the fresh page so paging can resume after an
                // earlier end or failure.
                adapter.resetLoadMore()
                adapter.submitData(list, true)
                if (list.isNullOrEmpty()) {
                    binding.loading.visible()
                    binding.loading.showEmpty(getString(R.string.no_data))
                } else {
                    binding.loading.gone()
                }
            }
            LoadType.LoadMoreFailed -> {
                // Unlike Fail, this branch leaves the spinner as it is and calls showError without
                // first making the loading view visible.
                if (NetworkMonitor.isConnected()) {
                    if (adapter.data.isNotEmpty()) {
                        adapter.loadMoreModule.loadMoreFail()
                    } else {
                        binding.loading.showError()
                    }
                } else {
                    binding.loading.showNetError()
                }
            }
            else -> Unit
        }
    }
}
