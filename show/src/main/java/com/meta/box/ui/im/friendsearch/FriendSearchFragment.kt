/*
 * Runs a friend search screen. Text from the search field is submitted by the search button or the
 * keyboard's search action, checked for network and blank input, and sent to FriendSearchViewModel
 * as a refresh. Later pages reuse the stored searchKey through the adapter's load-more callback.
 * Results come back through searchLiveData, and paging states through pagingStateLiveData; these
 * drive the loading view, the empty or error tip and PagingStateHelper. Tapping a row opens a user
 * info dialog, and tapping the state button of someone who is not a mutual friend opens the
 * friend-apply screen.
 */
package com.meta.box.ui.im.friendsearch

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.meta.analytics.Analytics
import com.meta.box.data.base.LoadState
import com.meta.box.function.analytics.AnalyticsEvents
import com.meta.box.util.NetworkMonitor
import com.bumptech.glide.Glide
import com.meta.box.util.extension.hideKeyboard
import com.meta.box.util.extension.onClick
import com.meta.box.util.extension.onItemChildClick
import com.meta.box.util.extension.onItemClick
import com.meta.box.util.extension.showKeyboard
import com.meta.box.util.extension.toast
import com.meta.box.util.extension.visible
import com.meta.box.data.model.im.FriendSearchInfo
import com.meta.box.databinding.FragmentFriendSearchBinding
import com.meta.box.databinding.ViewFriendEmptyBinding
import com.meta.box.ui.base.BaseFragment
import com.meta.box.ui.base.PagingStateHelper
import com.meta.box.ui.im.friendadd.UserInfoDialogArgs
import com.meta.box.ui.im.friendapply.FriendApplyFragmentArgs
import com.meta.box.util.property.LifecycleViewBindingProperty
import com.telriro.show.R
import org.koin.androidx.viewmodel.ext.android.getViewModel

class FriendSearchFragment : BaseFragment() {
    /**
     * Renames the JVM getter, because the default getter name would clash with the getBinding()
     * override declared below.
     */
    @get:JvmName("searchBinding")
    private val binding: FragmentFriendSearchBinding by LifecycleViewBindingProperty {
        FragmentFriendSearchBinding.inflate(viewBindingLayoutInflater())
    }

    override fun getBinding(): FragmentFriendSearchBinding = binding

    /**
     * Inflated once and reused as the adapter's empty view for both the empty-result and the error
     * case; only its text changes.
     */
    private val bindingTips by lazy { getTipsBinding() }

    private val viewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel<FriendSearchViewModel>()
    }
    private val adapter by lazy { getSearchAdapter() }

    private val inputListener by lazy { getTextWatcher() }
    private val actionListener by lazy { getEditorAction() }
    private val keyListener by lazy { getEditKeyListener() }

    private val pagingStateHelper by lazy { PagingStateHelper(viewLifecycleOwner) }

    /**
     * Holds the last key that passed the checks in getSearchResult. It stays empty until the first
     * valid search, and load-more pages always use it.
     */
    private var searchKey: String = ""
    override fun init() {
        initView()
        initData()
    }

    private fun initView() {
        binding.ibBack.onClick {
            findNavController().navigateUp()
        }

        pagingStateHelper.bind(loadMoreModule = adapter.loadMoreModule)
        binding.eTSearch.addTextChangedListener(inputListener)
        binding.eTSearch.setOnEditorActionListener(actionListener)
        binding.eTSearch.setOnKeyListener(keyListener)
        binding.searchDelete.onClick {
            binding.eTSearch.setText(null)
            clearSearResult()
        }

        binding.tvSearch.onClick {
            getSearchResult(binding.eTSearch.text.toString())
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
    }

    private fun initData() {
        // A null or empty list replaces the data outright with setNewInstance. A non-empty list
        // goes through setDiffNewData together with the pair's first element.
        viewModel.searchLiveData.observe(viewLifecycleOwner) {
            val data = it.second
            when {
                data == null || data.isEmpty() -> {
                    adapter.setNewInstance(it.second?.toMutableList() ?: arrayListOf())
                }
                else -> {
                    adapter.setDiffNewData(it.first, it.second?.toMutableList() ?: arrayListOf())
                }
            }
        }
        viewModel.pagingStateLiveData.observe(viewLifecycleOwner) {
            // Hidden for every incoming state, so the loading view stays visible only while a
            // refresh is in progress.
            binding.lv.visible(false)
            when (it) {
                LoadState.RefreshStart -> {
                    binding.lv.visible()
                    binding.lv.showLoading(false)
                }
                LoadState.RefreshEmptyResult -> dealTipsView()
                LoadState.RefreshError -> dealTipsView(true)
                LoadState.RefreshComplete, LoadState.RefreshToEnd -> {
                    // After a successful refresh the new result list is shown from its top.
                    binding.recyclerView.scrollToPosition(0)
                }
                else -> Unit
            }
            // Every state is forwarded after local handling, so the load-more module bound in
            // initView follows the view model's paging.
            pagingStateHelper.updateState(it)
        }
    }

    /**
     * There is no check on the key action, so both the down and the up event of a delete key clear
     * the results, even when text remains. Returning false lets the field still delete the
     * character.
     */
    private fun getEditKeyListener() = View.OnKeyListener { v, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            clearSearResult()
        }
        false
    }

    /**
     * Returns true for every action, so the listener consumes all editor actions, but only the
     * search action triggers a query.
     */
    private fun getEditorAction() =
        TextView.OnEditorActionListener { textView, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
               getSearchResult(binding.eTSearch.text.toString())
            }
            true
        }

    private fun getSearchAdapter(): FriendSearchAdapter {
        val adapter = FriendSearchAdapter(Glide.with(this))
        adapter.loadMoreModule.apply {
            isAutoLoadMore = true
            setOnLoadMoreListener {
                // Pages the last submitted search, not the text currently in the field; refresh
                // passes true, paging false.
                viewModel.getSearchData(false, searchKey)
            }
            isAutoLoadMore = true
        }
        adapter.addChildClickViewIds(R.id.tvState)
        adapter.onItemChildClick { adapter, view, position ->
            val data = adapter.getItem(position) as FriendSearchInfo
            // The state button does nothing for users who are already mutual friends.
            if (view.id == R.id.tvState && !data.bothFriend) {
                Analytics.track(AnalyticsEvents.EVENT_FRIEND_SEARCH_ADD_CLICK).apply {
                    put("version", 2)
                }.send()
                findNavController().navigate(
                    R.id.applyFriend,
                    FriendApplyFragmentArgs(
                        data.avatar ?: "",
                        data.nickname ?: "",
                        data.metaNumber,
                        data.uuid,
                        data.gamePackageName ?: ""
                    ).toBundle()
                )
            }
        }
        adapter.onItemClick { adapter, _, position ->
            val item = adapter.getItem(position) as FriendSearchInfo
            Analytics.track(AnalyticsEvents.EVENT_FRIEND_SEARCH_ITEM_CLICK).apply {
                put("version", 2)
            }.send()
            findNavController().navigate(
                R.id.dialog_user_info, UserInfoDialogArgs(item.uuid, true).toBundle()
            )
        }
        return adapter
    }

    private fun getTextWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The delete button is shown only while the field holds at least one character.
                binding.searchDelete.visible(!TextUtils.isEmpty(s))
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }
    }

    private fun getTipsBinding(): ViewFriendEmptyBinding {
        return ViewFriendEmptyBinding.inflate(viewBindingLayoutInflater())
    }

    private fun getSearchResult(key: String?) {
        // The event is sent before validation, so searches rejected for no network or a blank key
        // are still counted.
        Analytics.track(AnalyticsEvents.EVENT_FRIEND_SEARCH).apply {
            put("version", 2)
        }.send()

        if (!NetworkMonitor.AuthState.isNetworkAvailable()) {
            toast(R.string.net_unavailable)
            return
        }
        // A key made only of spaces, such as "   ", is rejected with a toast, and searchKey keeps
        // its old value.
        if (key.isNullOrBlank()) {
            toast(R.string.friend_search_key_empty_tip)
            return
        }
        binding.eTSearch.hideKeyboard()
        // searchKey is stored before the refresh request so that any later load-more continues
        // this query.
        searchKey = key
        viewModel.getSearchData(true, key)
    }

    private fun dealTipsView(isError: Boolean = false) {
        // The tip is shown only when the adapter holds no rows. If the adapter still has data, an
        // empty or failed refresh leaves the existing list in place.
        val list = adapter.data
        if (list.isEmpty()) {
            bindingTips.tvNoFriendTipText.text = getString(
                if (isError) {
                    R.string.friend_search_failed
                } else {
                    R.string.friend_search_retry_other
                }
            )
            adapter.setEmptyView(bindingTips.root)
            // Forces a full redraw so the newly set empty view appears.
            adapter.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        // The adapter and listeners are lazy fields that live as long as the fragment, so they are
        // detached here from views that are about to be destroyed.
        binding.eTSearch.removeTextChangedListener(inputListener)
        binding.eTSearch.setOnEditorActionListener(null)
        binding.eTSearch.setOnKeyListener(null)
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The adapter outlives each view, so its empty view and child-click listener are released
        // only when the fragment itself goes away.
        adapter.removeEmptyView()
        adapter.setOnItemChildClickListener(null)
        super.onDestroy()
    }

    /**
     * Hides the loader, asks the view model to clear its results and drops the empty view, leaving
     * the screen blank.
     */
    private fun clearSearResult() {
        binding.lv.visible(false)
        viewModel.clearSearchResult()
        adapter.removeEmptyView()
    }

    override fun loadFirstData() {
        // Shows the keyboard on the search field.
        binding.eTSearch.showKeyboard()
    }

    override fun getFragmentName(): String {
        return "搜索好友页面"
    }
}
