/*
 * Shows the results of a game search and, when a search finds nothing, a recommendation list in
 * the same adapter. It shares SearchViewModel with the parent fragment and observes two LiveData
 * streams, searchData and recommendData, acting only while pageType is 3. Each emission is a pair
 * of ListState and list, handled by loadComplete or loadCompleteRecommend. Retry buttons and
 * load-more all request data through checkIfDoSearch. Item clicks and item exposure both build a
 * ResIdBean from the keyword, item and position.
 */
package com.meta.box.ui.search

import timber.log.Timber

import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.meta.box.data.model.search.SearchGameDisplayInfo
import com.meta.box.data.model.search.SearchGameInfo
import com.meta.box.databinding.FragmentSearchResultLayoutBinding
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.ui.base.BaseFragment
import com.meta.box.util.property.LifecycleViewBindingProperty
import com.telriro.show.R
import com.meta.box.util.extension.gone
import com.meta.box.util.extension.toast
import com.meta.box.util.extension.visible
import com.meta.analytics.Analytics
import com.meta.box.data.base.ListState
import com.meta.box.data.base.LoadType
import com.meta.box.function.analytics.AnalyticsEvents
import com.meta.box.function.analytics.resid.ResIdAnalyticsHelper
import com.meta.box.function.router.EventTracker
import com.meta.box.data.interactor.AccountInteractor

class SearchResultFragment : BaseFragment() {
    private val mResultAdapter by lazy { SearchResultAdapter() }
    /**
     * Last visibility set on llRecommend, changed only by updateRecommendViewVisible;
     * initResultView applies it again when the view is rebuilt.
     */
    private var mRecommendViewVisible = false

    /**
     * 以父Fragment作为ViewModelStoreOwner获取ViewModel实例，与父Fragment共享同一个ViewModel
     * */
    val viewModel by viewModels<SearchViewModel>(ownerProducer = { requireParentFragment() })

    /**
     * Skips the request while the latest search state is Loading, so a load-more or retry cannot
     * overlap a running search; refreshData passes true and loadNextPageData passes false.
     */
    private fun checkIfDoSearch(isRefresh: Boolean) {
        if (viewModel.searchData.value?.first?.type == LoadType.Loading) {
            return
        }
        viewModel.search(isRefresh)
    }

    override fun getBinding(): FragmentSearchResultLayoutBinding = resultBinding

    private val resultBinding: FragmentSearchResultLayoutBinding by LifecycleViewBindingProperty {
        FragmentSearchResultLayoutBinding.inflate(viewBindingLayoutInflater())
    }

    /**
     * Views, adapter and listeners are set up before the observers are registered, so any emission
     * finds the adapter already attached.
     */
    override fun init() {
        initView()
        initData(viewLifecycleOwner)
    }

    fun initData(viewLifecycleOwner: LifecycleOwner) {
        // Emissions that arrive while pageType is not 3 are dropped, not queued; handling runs in
        // the view lifecycle scope, so it waits for the view and is cancelled with it.
        viewModel.searchData.observe(viewLifecycleOwner) {
            if (viewModel.pageType.value == 3) {
                val result = it.first
                val data = it.second
                viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                    loadComplete(result, data)
                }
            }
        }
        viewModel.recommendData.observe(viewLifecycleOwner) {
            if (viewModel.pageType.value == 3) {
                val result = it.first
                val data = it.second
                viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                    loadCompleteRecommend(result, data)
                }
            }
        }
    }

    fun initView() {
        initResultView()
    }

    override fun loadFirstData() {

    }

    /**
     * The ListState is not read here, and a null list is ignored. Otherwise the list replaces the
     * rows (resetPage true), the recommend header is shown and load-more is ended, so reaching the
     * bottom asks for no next page.
     */
    private suspend fun loadCompleteRecommend(result: ListState, data: List<SearchGameDisplayInfo>?) {
        if (data == null) {
            return
        }

        mResultAdapter.submitData(data, resetPage = true)
        updateRecommendViewVisible()
        binding.loading.gone()

        mResultAdapter.loadMoreModule.loadMoreEnd()
    }

    private suspend fun loadComplete(result: ListState, data: List<SearchGameDisplayInfo>?) {
        when (result.type) {
            LoadType.Init -> {
                data?.let { mResultAdapter.submitData(data, false) }
                mResultAdapter.loadMoreModule.loadMoreEnd()
            }

            LoadType.Refresh -> {
                binding.loading.gone()
                // A null list keeps any rows already shown and reports empty only when the adapter
                // has none; an empty list always shows the empty state, which also requests
                // recommendations.
                if (data == null) {
                    if (mResultAdapter.data.isEmpty()) showSearchEmpty()
                } else {

                    if (data.isEmpty()) {
                        showSearchEmpty()
                    } else {
                        mResultAdapter.submitData(data, true)
                    }
                }
                mResultAdapter.loadMoreModule.loadMoreEnd()
            }

            // Clears the rows, hides the recommend header and shows the spinner; checkIfDoSearch
            // blocks further requests while this type is current.
            LoadType.Loading -> {
                updateRecommendViewVisible(false)
                binding.loading.showLoading()
                binding.loading.visible()
                mResultAdapter.setList(null)
            }

            LoadType.Success -> {
                // A null list counts as a failure: the generic error is shown, or a toast and the
                // network error view when AccountInteractor reports no connection.
                if (data == null) {
                    updateRecommendViewVisible(false)
                    binding.loading.visible()
                    if (AccountInteractor.isNetworkConnected()) {
                        binding.loading.showError()
                    } else {
                        toast(R.string.net_unavailable)
                        binding.loading.showNetError()
                    }
                } else {
                    mResultAdapter.submitData(data, false)
                    // Completing, rather than ending, load-more lets the next scroll to the bottom
                    // call loadNextPageData.
                    mResultAdapter.loadMoreModule.loadMoreComplete()
                }
            }

            // Load-more is ended before the final rows are submitted, and a null or empty last
            // page still gets the not-found toast.
            LoadType.End -> {
                binding.loading.gone()
                if (data.isNullOrEmpty()) {
                    toast(R.string.not_found_game)
                }
                mResultAdapter.loadMoreModule.loadMoreEnd()

                if (data != null) {
                    mResultAdapter.submitData(data, true)
                }
            }

            else -> {}
        }
    }

    private fun initResultView() {
        binding.llRecommend.visible(mRecommendViewVisible)
        mResultAdapter.setOnItemClickListener { _, _, position ->
            val item = mResultAdapter.getItem(position).gameInfo
            val resId = getAnalyticResIdBean(viewModel.keyWord, item, position)
            EventTracker.toGameDetail(
                this, item.id, resId, item.packageName, item.cdnUrl, item.iconUrl, item.displayName
            )
        }
        binding.loading.setOnClickRetry {
            val keyWord = viewModel.keyWord
            // Retry does nothing without a keyword, because no search would be possible.
            if (keyWord.isNullOrEmpty()) return@setOnClickRetry
            refreshData()
        }
        binding.loading.setNetErrorClickRetry {
            if (!AccountInteractor.isNetworkConnected()) {
                toast(R.string.net_unavailable)
            } else {
                refreshData()
            }
        }
        binding.resultListview.layoutManager = LinearLayoutManager(requireContext())
        binding.resultListview.adapter = mResultAdapter
        // Load-more may fire even when the first page does not fill the screen; checkIfDoSearch
        // keeps it from overlapping a running search.
        mResultAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = true
        binding.loading.gone()
        mResultAdapter.loadMoreModule.setOnLoadMoreListener {
            loadNextPageData()
        }
        mResultAdapter.loadMoreModule.isEnableLoadMore = true


        setOnItemShowListener()
    }


    /**
     * The recommendations requested here arrive through the recommendData observer, and
     * loadCompleteRecommend hides this empty view again.
     */
    private fun showSearchEmpty() {
        toast(R.string.not_found_game)
        binding.loading.showEmpty(requireContext().getString(R.string.not_found_game))
        binding.loading.visible()
        Timber.d("showSearchEmpty")
        viewModel.requestRecommend()
    }

    /**
     * The parameter shadows the field, so the field must be written through this.
     */
    private fun updateRecommendViewVisible(mRecommendViewVisible: Boolean = true) {
        binding.llRecommend.visible(mRecommendViewVisible)
        this.mRecommendViewVisible = mRecommendViewVisible
    }

    private fun loadNextPageData() {
        checkIfDoSearch(false)
    }

    fun refreshData() {
        checkIfDoSearch(true)
    }

    override fun onDestroyView() {
        // The adapter is a fragment-level lazy value that outlives each view, so it is detached to
        // drop the old RecyclerView.
        binding.resultListview.adapter = null
        super.onDestroyView()
    }

    override fun getFragmentName(): String {
        return SearchResultFragment::class.java.simpleName
    }

    private fun getAnalyticResIdBean(
        keyWord: String?,
        gameInfo: SearchGameInfo,
        position: Int
    ): ResIdBean {
        // A null reqId or keyword becomes an empty string, and the game id is sent as a string.
        return ResIdBean().apply {
            setReqId(gameInfo.reqId ?: "")
            setPreCategoryID(gameInfo.categoryId)
            setPreLocation(position + 1)
            setPreEntrance(keyWord ?: "")
            setGameId(gameInfo.id.toString())
        }
    }

    /**
     * 曝光事件
     */
    private fun setOnItemShowListener() {
        // Each exposure sends one SEARCH_RESULT_SHOW event, made of the package name plus the
        // parameters ResIdAnalyticsHelper derives from the same ResIdBean used for clicks.
        mResultAdapter.setOnItemShowListener { item, position ->
            val resId = getAnalyticResIdBean(viewModel.keyWord, item.gameInfo, position)
            val packageName = item.gameInfo.packageName
            val params = hashMapOf<String, Any?>("packageName" to packageName)
            params.putAll(ResIdAnalyticsHelper.getAnalyticsParams(resId, false))
            Analytics.kind(AnalyticsEvents.SEARCH_RESULT_SHOW).apply {
                put(params)
                send()
            }
        }
    }

    override fun hasChildFragment() = true

    override fun isStatusBarTextDark() = false
}
