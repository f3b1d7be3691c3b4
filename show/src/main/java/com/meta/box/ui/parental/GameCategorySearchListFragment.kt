/*
 * Hosts a game category search screen: a search box on top and one child fragment below, chosen by
 * the page type held in GameManagerSearchModel. Search-box callbacks write the keyword, suggestion
 * requests and the input flag into that model and call setCurrentPage. The pageType observer then
 * swaps the empty, related-word or result child into fragment_container. The relateWord observer
 * opens the suggestion page only while the user is typing, and onResume reloads whatever the
 * current page shows.
 */
package com.meta.box.ui.parental

import android.text.TextUtils
import android.widget.Toast
import com.meta.analytics.Analytics
import com.meta.box.function.analytics.AnalyticsEvents
import com.meta.box.util.extension.hideKeyboard
import com.meta.box.databinding.FragmentGameCategorySearchListBinding
import com.meta.box.ui.base.BaseFragment
import com.meta.box.util.property.LifecycleViewBindingProperty
import com.telriro.show.R
import me.drakeet.support.toast.ToastCompat
import org.koin.androidx.viewmodel.ext.android.viewModel

class GameCategorySearchListFragment : BaseFragment() {

    private val searchBinding by LifecycleViewBindingProperty {
        FragmentGameCategorySearchListBinding.inflate(viewBindingLayoutInflater())
    }

    override fun getBinding(): FragmentGameCategorySearchListBinding = searchBinding

    override fun getFragmentName(): String = javaClass.name

    private val searchModel by viewModel<GameManagerSearchModel>()


    /**
     * Time of the last accepted search press; it starts at 0, so the first press always passes
     * checkIfCanPress.
     */
    private var lastPressTime: Long = 0


    override fun init() {
        // The four lambdas handle, in order, a search submit, a reset to the empty page, text
        // changes and the start of input.
        searchBinding.searchView.setCallBack(
            {
                // Tracked on every submit, including ones the debounce then drops.
                Analytics.track(AnalyticsEvents.GAME_CATEGORY_SEARCH).send()
                if (checkIfCanPress()) {
                    // Stamped before the keyword check, so an empty submit also starts the
                    // one-second lock.
                    lastPressTime = System.currentTimeMillis()
                    searchModel.keyWord = it
                    if (TextUtils.isEmpty(searchModel.keyWord)) {
                        ToastCompat.makeText(requireContext(), R.string.must_input_keyword, Toast.LENGTH_SHORT).show()
                    } else {
                        searchBinding.searchView.hideKeyboard()
                        searchModel.setCurrentPage(3)
                        searchModel.search(true)
                    }
                }

            },
            {
                searchModel.setCurrentPage(1)
            },

            { word: String ->
                if (word.isEmpty()) {
                    searchModel.cleanRelateWord()
                    searchModel.setCurrentPage(1)
                } else {
                    searchModel.getRelatedWord(word)
                }
            },
            {
                // Marks typing so the relateWord observer may open the suggestion page;
                // goResultPage clears it again.
                searchModel.isInInput = true
            }
        )

        // Page types: 1 = empty, 2 = related words, 3 = search result
        searchModel.pageType.observe(viewLifecycleOwner, {
            when (it) {
                1 -> {
                    goEmptyPage()
                }
                2 -> {
                    goRelatePage()
                }
                3 -> {
                    goResultPage()
                }
            }
        })

        searchModel.relateWord.observe(viewLifecycleOwner, {
            // Suggestions that arrive after a search was submitted are ignored, so they don't
            // cover the result page.
            if (!searchModel.isInInput) return@observe
            if (!searchModel.relatedWord.isNullOrEmpty() && !it.isNullOrEmpty()) {
                willGoRelatePage()
            }
        })
    }

    private fun checkIfCanPress(): Boolean {
        val currentTime: Long = System.currentTimeMillis()
        // Allows a press when more than MIN_CLICK_TIME ms have passed or the clock went backwards;
        // e.g. last press 10000 and now 10600 gives 600, blocked, while now 11200 gives 1200,
        // allowed.
        return currentTime - lastPressTime < 0 || currentTime - lastPressTime > MIN_CLICK_TIME
    }

    override fun onResume() {
        super.onResume()
        // Page 3 searches again, page 2 refetches suggestions for relatedWord, page 1 needs
        // nothing.
        if (searchModel.pageType.value == 3) {
            searchModel.search(true)
        } else if (searchModel.pageType.value == 2) {
            searchModel.getRelatedWord(searchModel.relatedWord)
        }
    }

    override fun loadFirstData() {}

    private fun goEmptyPage() {
        searchBinding.searchView.clearText()
        searchModel.keyWord = ""

        // Shows a tagged child if one exists; otherwise replaces the container content with a new
        // instance.
        with(childFragmentManager.beginTransaction()) {
            val target = childFragmentManager.findFragmentByTag(TAG_SEARCH_EMPTY)
            target?.also { show(it) }
                ?: replace(R.id.fragment_container, GameCategorySearchEmptyFragment(), TAG_SEARCH_EMPTY)
            // Allowing state loss keeps a transaction fired by an observer after state is saved
            // from throwing.
            commitAllowingStateLoss()
        }
    }

    private fun goRelatePage() {
        with(childFragmentManager.beginTransaction()) {
            val target = childFragmentManager.findFragmentByTag(TAG_SEARCH_RELATE)
            target?.also { show(it) }
                ?: replace(R.id.fragment_container, GameCategorySearchRelateListFragment(), TAG_SEARCH_RELATE)
            commitAllowingStateLoss()
        }
    }

    private fun goResultPage() {
        // Leaving input mode stops late suggestion responses from switching back to page 2.
        searchModel.cleanRelateWord()
        searchModel.isInInput = false
        if (searchModel.pageType.value != 1) {
            searchBinding.searchView.setText(searchModel.keyWord, true)
        }
        searchBinding.searchView.hideKeyboard()
        with(childFragmentManager.beginTransaction()) {
            // The suggestion child is removed, so the next suggestion page starts fresh; the empty
            // child is only hidden for reuse.
            childFragmentManager.findFragmentByTag(TAG_SEARCH_RELATE)?.also { remove(it) }
            childFragmentManager.findFragmentByTag(TAG_SEARCH_EMPTY)?.also { hide(it) }
            val target = childFragmentManager.findFragmentByTag(TAG_SEARCH_RESULT)
            target?.also { show(it) }
                ?: replace(R.id.fragment_container, GameCategorySearchResultListFragment(), TAG_SEARCH_RESULT)
            commitAllowingStateLoss()
        }
    }

    private fun willGoRelatePage() {
        // Posts page 2 only on a change, so repeated suggestion updates don't rerun goRelatePage.
        if (searchModel.pageType.value != 2) {
            searchModel.setCurrentPage(2)
        }
    }

    companion object {

        const val TAG_SEARCH_EMPTY = "empty"

        const val TAG_SEARCH_RELATE = "relate"

        const val TAG_SEARCH_RESULT = "result"

        /**
         * Debounce window for search submits, in milliseconds.
         */
        const val MIN_CLICK_TIME = 1000
    }


}
