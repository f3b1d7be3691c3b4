package com.meta.box.ui.search

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.meta.analytics.Analytics
import com.meta.box.data.model.game.GameInfo
import com.meta.box.databinding.FragmentSearchBinding
import com.meta.box.databinding.FragmentSearchHistoryBinding
import com.meta.box.function.analytics.AnalyticsHelper
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.ui.base.BaseAccountFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 搜索: the search box over one page at a time (history and hot words, related games while
 * typing, results), as the view model's page type says.
 */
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

    /** The history and hot words page, shown in the page container while nothing is searched. */
    private var historyBinding: FragmentSearchHistoryBinding? = null

    /**
     * Adapters and listeners are detached before super so the recycler views and the search box
     * do not keep the old view hierarchy alive.
     */
    override fun onDestroyView() {
        historyBinding?.hotSearchListview?.adapter = null
        historyBinding = null
        binding.searchView.clear()
        super.onDestroyView()
    }

    override fun onPageShown() {}

    override fun setupViews() {
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                back()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)

        val history = FragmentSearchHistoryBinding.inflate(layoutInflater, binding.fragmentContainer, true)
        historyBinding = history
        history.hotSearchListview.layoutManager = HistoryLayoutManager(2, androidx.recyclerview.widget.StaggeredGridLayoutManager.VERTICAL)
        history.hotSearchListview.adapter = hotWordAdapter
        // 绑定的清除历史记录监听器
        history.tvClear.setOnClickListener { viewModel.clearHistory() }
        hotWordAdapter.setOnItemClickListener { _, _, position ->
            val tag = hotWordAdapter.getItem(position)
            setQueryAndSearch(tag.keyword, SearchViewModel.SEARCH_TYPE_HOT_WORD, tag.id.toInt())
        }
        history.history.setOnLabelClickListener { _, word, _ ->
            setQueryAndSearch(word, SearchViewModel.SEARCH_TYPE_HISTORY, 0)
        }
        history.hotTag.setOnLabelClickListener { _, word, position ->
            setQueryAndSearch(word, SearchViewModel.SEARCH_TYPE_HOT_TAG, position)
        }

        binding.searchView.setCallBack(
            searchListens = { query, _ -> requestSearch(query) },
            backListens = { back() },
            clearListens = { clearSearch(this) },
            inputContentChange = { text ->
                // Related games are fetched while typing; an emptied box goes back to the history.
                if (text.isEmpty()) {
                    viewModel.cleanRelateWord()
                    viewModel.setCurrentPage(SearchViewModel.HISTORY_PAGE)
                } else if (viewModel.isInInput) {
                    viewModel.setCurrentPage(SearchViewModel.RELATE_PAGE)
                    viewModel.getRelatedWord(text)
                }
            },
            editQueryClickListens = { viewModel.isInInput = true }
        )

        SearchUiBinder(this, binding, history, viewModel, hotWordAdapter).bind(viewLifecycleOwner)
        viewModel.getHistoryPageData()
    }

    /** An empty query searches nothing. */
    private fun requestSearch(query: String) {
        if (query.isEmpty()) return
        setQueryAndSearch(query, SearchViewModel.SEARCH_TYPE_INPUT, 0)
    }

    /** Shows [query] in the box (without a related-games lookup), keeps it in the history and searches it. */
    fun setQueryAndSearch(query: String, type: Int, id: Int) {
        viewModel.isInInput = false
        binding.searchView.setText(query, true)
        viewModel.addWord(query)
        viewModel.willGoResultPage(query, type, id)
        hideKeyboard(binding.searchView)
    }

    private fun back() {
        if (viewModel.pageType.value != SearchViewModel.HISTORY_PAGE) {
            clearSearch(this)
        } else {
            findNavController().navigateUp()
        }
    }

    private fun hideKeyboard(mEditText: View) {
        (mEditText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(mEditText.windowToken, 0)
    }

    companion object {
        /**
         * This restores the idle state: empty query, the history page with the history read again.
         */
        fun clearSearch(
            fragment: SearchFragment
        ) {
            fragment.binding.searchView.clearText()
            fragment.viewModel.keyWord = ""
            fragment.viewModel.isInInput = true
            fragment.viewModel.cleanRelateWord()
            fragment.viewModel.setCurrentPage(SearchViewModel.HISTORY_PAGE)
            fragment.viewModel.getHistoryPageData()
        }

        fun getResIdBean(fragment: SearchFragment, info: GameInfo, i: Int): ResIdBean {
            val resIdBean = ResIdBean()
            resIdBean.reqId = info.reqId ?: ""
            resIdBean.gameId = info.id.toString()
            resIdBean.resType = 3401
            // Positions reported here start at 1, so adapter index 0 becomes position 1.
            resIdBean.position = i + 1
            resIdBean.keyword = fragment.viewModel.keyWord ?: ""
            return resIdBean
        }
    }
}
