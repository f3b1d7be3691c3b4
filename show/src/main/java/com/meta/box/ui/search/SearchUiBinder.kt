package com.meta.box.ui.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.meta.box.databinding.FragmentSearchBinding
import com.meta.box.databinding.FragmentSearchHistoryBinding
import com.meta.box.util.extension.visible

/**
 * Joins the search screen's views to its view model: the history and hot words, and which page
 * (history, related games, results) the page container shows.
 */
class SearchUiBinder(
    private val fragment: SearchFragment,
    private val binding: FragmentSearchBinding,
    private val history: FragmentSearchHistoryBinding,
    private val viewModel: SearchViewModel,
    private val hotWordAdapter: HotWordAdapter
) {

    fun bind(owner: LifecycleOwner) {
        viewModel.searchHistory.observe(owner) { words ->
            history.rlHistoryHint.visible(!words.isNullOrEmpty())
            history.history.visible(!words.isNullOrEmpty())
            history.history.setLabels(words)
        }
        viewModel.searchHot.observe(owner) { hot ->
            val hotSearch = hot?.hotSearch.orEmpty()
            val hotTags = hot?.hotTags.orEmpty()
            history.tvHotSearchWordHint.visible(hotSearch.isNotEmpty())
            hotWordAdapter.setList(hotSearch)
            history.tvHotTagHint.visible(hotTags.isNotEmpty())
            history.hotTag.setLabels(hotTags.map { it.keyword })
        }
        viewModel.pageType.observe(owner) { showPage(it) }
    }

    private fun showPage(page: Int) {
        history.root.visible(page == SearchViewModel.HISTORY_PAGE)
        val manager = fragment.childFragmentManager
        val transaction = manager.beginTransaction()
        for ((type, tag) in PAGES) {
            var child = manager.findFragmentByTag(tag)
            if (type == page) {
                if (child == null) {
                    child = if (type == SearchViewModel.RELATE_PAGE) SearchRelateFragment() else SearchResultFragment()
                    transaction.add(binding.fragmentContainer.id, child, tag)
                } else {
                    transaction.show(child)
                }
            } else if (child != null) {
                transaction.hide(child)
            }
        }
        transaction.commitNowAllowingStateLoss()
    }

    private companion object {
        val PAGES = listOf(
            SearchViewModel.RELATE_PAGE to "search_relate",
            SearchViewModel.RESULT_PAGE to "search_result"
        )
    }
}
