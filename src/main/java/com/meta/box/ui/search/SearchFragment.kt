package com.meta.box.ui.search

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.meta.analytics.Analytics
import com.meta.box.data.base.LoadState
import com.meta.box.data.model.game.GameInfo
import com.meta.box.databinding.FragmentSearchBinding
import com.meta.box.function.analytics.AnalyticsHelper
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.ui.base.BaseAccountFragment
import com.meta.box.util.extension.setOnAntiViolenceClickListener
import com.meta.box.util.property.viewBinding
import com.meta.box.util.extension.gone
import com.meta.box.util.extension.setVisible
import com.meta.box.util.extension.throttleClick
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchFragment : BaseAccountFragment() {
    var timestamp = 0L

    override val title: String
        get() = "搜索"

    override fun hasTitleBar(): Boolean = false

    override val binding by viewBinding {
        FragmentSearchBinding.inflate(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Analytics.track(AnalyticsHelper.SEARCH_SHOW).send()
    }

    val viewModel by viewModel<SearchViewModel>()
    private val hotWordAdapter by lazy { HotWordAdapter() }
    private val resultAdapter by lazy { SearchResultAdapter() }
    private val relatedAdapter by lazy { SearchRelateAdapter() }


    /**
     * Adapters and listeners are detached before super so the recycler views and the watcher do
     * not keep the old view hierarchy alive.
     */
    override fun onDestroyView() {
        binding.resultListview.adapter = null
        binding.historyParent.hotSearchListview.adapter = null
        binding.editQuery.setOnEditorActionListener(null)
        binding.editQuery.removeTextChangedListener(textWatcher)
        super.onDestroyView()
    }

    override fun onPageShown() {}

    override fun setupViews() {
        val onBackPressedCallback = SearchBackPressedCallback(this, true) // 创建 OnBackPressedCallback
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback) // 添加到 OnBackPressedDispatcher

        // The panel shown here comes from view model state, so a recreated view keeps showing
        // results when it showed them before.
        if (viewModel.isShowingResult) {
            binding.resultListview.setVisible()
            binding.historyParent.linRoot.gone()
        } else {
            binding.resultListview.gone()
            binding.historyParent.linRoot.setVisible()
        }
        binding.imgClear.setOnClickListener(ClearClickListener(this))
        binding.tvSearch.setOnAntiViolenceClickListener {
            requestSearch(true)
        }
        binding.imgBack.throttleClick {
            requireActivity().finish()
        }
        binding.editQuery.addTextChangedListener(textWatcher)
        binding.editQuery.setOnEditorActionListener(EditorActionListener(this))
        binding.historyParent.hotSearchListview.layoutManager =
            HistoryLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.historyParent.hotSearchListview.adapter = hotWordAdapter
        // 绑定的清除历史记录监听器
        binding.historyParent.tvClear.setOnClickListener(HistoryClearListener(this))
        hotWordAdapter.setOnItemClickListener(HotWordClickListener(this))
        binding.historyParent.history.setOnLabelClickListener(HistoryLabelClickListener(this))
        binding.historyParent.hotTag.setOnLabelClickListener(HotTagLabelClickListener(this))
        resultAdapter.setOnItemClickListener(ResultAdapterItemClickListener(this))

        // 错误点击刷新
        binding.loading.setLoadingRetryListener(LoadingRetryListener(this))

        binding.resultListview.layoutManager = LinearLayoutManager(requireContext())
        binding.resultListview.adapter = resultAdapter
        resultAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = true
        binding.loading.gone()
        resultAdapter.loadMoreModule.setOnLoadMoreListener(ResultLoadMoreListener(this))
        resultAdapter.setOnGameSubEventCallback(ResultItemListener(this))

        binding.relatedWordListview.layoutManager = LinearLayoutManager(requireContext())
        binding.relatedWordListview.adapter = relatedAdapter
        relatedAdapter.setOnItemClickListener(RelateWordClickListener(this))

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loadSearchHistory()
        }

        SearchUiBinder(
            requireContext(),
            binding,
            viewModel,
            hotWordAdapter,
            resultAdapter,
            relatedAdapter
        ).bind(viewLifecycleOwner)
    }

    private fun requestSearch(isResetPage: Boolean) {
        // While a load is in flight, a new search request is dropped instead of being queued.
        val uiState = viewModel.uiState.value?.first
        if (uiState?.loadState == LoadState.Loading)
            return
        if (isResetPage) {
            showHistoryPanel()
        }
        // A reset search starts at page 1 with source 0. The page number is passed as given even
        // when the page is not reset.
        viewModel.search(isResetPage, 1, 0)
    }

    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            // The field is read again and trimmed, so text made only of spaces counts as empty and
            // hides the clear button and the related list.
            val str = binding.editQuery.text.toString().trim()
            if (TextUtils.isEmpty(str)) {
                binding.imgClear.gone()
                binding.relatedWordListview.gone()
            } else {
                val viewModel1 = viewModel
                // Related words are fetched when nothing is pending or when the trimmed text
                // differs from the current query. Text that matches an existing pending query is
                // not fetched again.
                if (TextUtils.isEmpty(viewModel1.pendingQuery) || !viewModel1.currentQuery.equals(str)) {
                    viewModel1.pendingQuery = str
                    // Fetch the related words for the typed query
                    viewModel1.viewModelScope.launch {
                        viewModel1.queryRelatedWords(str)
                    }
                }
                binding.imgClear.setVisible()
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    /**
     * The keyword is set before search runs so that the search uses it. setText then fires the
     * watcher, which may start a related-word lookup for the same text.
     */
    fun setQueryAndSearch(query: String, page: Int, from: Int) {
        viewModel.keyword = query
        viewModel.search(true, page, from)
        binding.editQuery.setText(query)
        // The caret is placed after the last character, for example at index 4 for a query of
        // length 4.
        binding.editQuery.setSelection(query.length)
        hideKeyboard(binding.editQuery)
        showHistoryPanel()
    }

    /**
     * Although the name says history, this switches to the result list, hides history and related
     * words, and empties the cached results.
     */
    private fun showHistoryPanel() {
        binding.resultListview.setVisible()
        binding.historyParent.linRoot.gone()
        binding.relatedWordListview.gone()
        // Old results are cleared so the next page-1 response does not append to them.
        viewModel.searchResults.value?.clear()
        viewModel.isShowingResult = true
    }

    private fun hideKeyboard(mEditText: View) {
        (mEditText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(mEditText.windowToken, 0)
    }

    companion object {
        /**
         * This restores the idle state: empty query, history visible, results and related words
         * hidden. The view model is reset last.
         */
        fun clearSearch(
            fragment: SearchFragment
        ) {
            fragment.binding.editQuery.setText("")
            fragment.viewModel.keyword = ""
            fragment.viewModel.isShowingResult = false
            fragment.resultAdapter.setList(null)
            fragment.binding.imgClear.gone()
            fragment.binding.loading.gone()
            fragment.binding.historyParent.linRoot.setVisible()
            fragment.binding.resultListview.gone()
            fragment.binding.relatedWordListview.gone()
            fragment.viewModel.reset()
        }

        fun getResIdBean(fragment: SearchFragment, info: GameInfo, i: Int): ResIdBean {
            val resIdBean = ResIdBean()
            resIdBean.reqId = info.reqId ?: ""
            resIdBean.gameId = info.id.toString()
            resIdBean.resType = 3401
            // Positions reported here start at 1, so adapter index 0 becomes position 1.
            resIdBean.position = i + 1
            // A null keyword is sent as an empty string rather than null.
            resIdBean.type = fragment.viewModel.keyword ?: ""
            return resIdBean
        }
    }
}
