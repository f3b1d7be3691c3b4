/*
 * Exposes friend-search results as a pair of a DiffUtil result and the list it describes, plus a
 * paging load state. Both LiveData objects are handed to one PagingLoader, which fetches pages
 * through the repository's friend search. Clearing publishes a diff to an empty list on the same
 * results LiveData.
 */
package com.meta.box.ui.im.friendsearch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import com.meta.box.data.MetaRepository
import com.meta.box.data.base.LoadState
import app.box.data.repository.paging.PagingLoader
import com.meta.box.data.base.PagingDataHelper
import com.meta.box.data.model.im.FriendSearchInfo
import kotlinx.coroutines.launch

class FriendSearchViewModel(
    private val metaRepository: MetaRepository
) : ViewModel() {

    private val _searchLiveData: MutableLiveData<Pair<DiffUtil.DiffResult, List<FriendSearchInfo>>> = MutableLiveData()
    val searchLiveData: LiveData<Pair<DiffUtil.DiffResult, List<FriendSearchInfo>>> get() = _searchLiveData

    private val _pagingStateLiveData : MutableLiveData<LoadState>  = MutableLiveData()
    val pagingStateLiveData: LiveData<LoadState> get() = _pagingStateLiveData


    private val pagingDataHelper = PagingLoader(_searchLiveData, _pagingStateLiveData,null, FriendSearchDiffCallback(), INIT_PAGE_NUM)

    /**
     * Items are matched by uuid, and their contents are compared with equals. A changed entry with
     * the same uuid is therefore reported as an update, not as a remove followed by an insert.
     */
    class FriendSearchDiffCallback : DiffUtil.ItemCallback<FriendSearchInfo>() {
        override fun areItemsTheSame(oldItem: FriendSearchInfo, newItem: FriendSearchInfo): Boolean =
            oldItem.uuid == newItem.uuid

        override fun areContentsTheSame(oldItem: FriendSearchInfo, newItem: FriendSearchInfo): Boolean =
            oldItem == newItem
    }

    fun clearSearchResult() = viewModelScope.launch {
        val finalList = mutableListOf<FriendSearchInfo>()
        // Diffs the current list against an empty one, so observers can animate the removals. The
        // old list is null if nothing was ever posted.
        val result = PagingDataHelper.diffData(FriendSearchDiffCallback(), _searchLiveData.value?.second, finalList)
        _searchLiveData.value = result to finalList
    }

    // 请求数据
    fun getSearchData(isRefresh: Boolean, keyword: String) = viewModelScope.launch {
        // For each page number the loader asks for, fetches up to PAGE_SIZE (50) friends matching
        // the keyword. Pages are numbered from INIT_PAGE_NUM, which is 1.
        pagingDataHelper.load(isRefresh) { pageNum ->
            metaRepository.searchFriends(keyword, pageNum, PAGE_SIZE)
        }
    }

    private companion object {
        const val PAGE_SIZE = 50        // 分页大小

        const val INIT_PAGE_NUM = 1      // 起始页码
    }
}
