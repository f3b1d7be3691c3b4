/*
 * Pages recommended games for a shelf and publishes the growing list, with a ListState, through
 * listGameAndStatus. loadData stores the shelf id and the package to hide, then refreshes from
 * page 1. loadMore fetches the next page and appends it. mPage is shared between the two and moves
 * forward only when a request succeeds.
 */
package com.meta.box.ui.gameassistant.recommend

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meta.box.data.MetaRepository
import com.meta.box.data.base.ListState
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.game.GameInfo
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class RecommendGameViewModel(
    private val metaRepository: MetaRepository
) : ViewModel() {
    /**
     * Holds the last page that loaded successfully. A refresh sets it to 1, and a failed request
     * leaves it as it was, so a retried loadMore asks for the same page again.
     */
    private var mPage = 1
    companion object {
        const val PAGE_SIZE = 20
    }

    private val _listGameAndStatus = MutableLiveData<Pair<ListState, MutableList<GameInfo>>>()
    val listGameAndStatus: LiveData<Pair<ListState, MutableList<GameInfo>>> = _listGameAndStatus

    /**
     * Both fields are set by loadData. Calling loadMore first reads them uninitialized, which
     * throws.
     */
    private lateinit var mShelfId: String
    private lateinit var mGamePackageName: String

    private fun requestOnlineData(isRefresh: Boolean) = viewModelScope.launch {
        // With mPage at 3, a refresh requests page 1 and a load-more requests page 4.
        val pageId = if (isRefresh) 1 else mPage + 1
        metaRepository.recommendGameInfo(
            mShelfId,
            pageId,
            PAGE_SIZE
        ).collect {
            val listStatus =
                ListState(
                    it.message,
                    loadType = if (isRefresh) LoadType.Refresh else LoadType.LoadMore
                )
            if (it.isSuccess) {
                mPage = pageId
                val resultIds = mutableListOf<GameInfo>()
                if (!isRefresh) {
                    // A load-more appends to the list already published, while a refresh starts
                    // from an empty list.
                    resultIds.addAll(_listGameAndStatus.value?.second ?: mutableListOf())
                }
                // The count covers the whole page, not the filtered list, so hiding the current
                // game is not taken as a short page. For example, 20 items with one match show 19
                // items, but dataSize stays 20 and the state is not End.
                val dataSize = it.data?.dataList?.let { list ->
                    resultIds.addAll(list.filter {game ->  game.packageName != mGamePackageName })
                    list.size
                } ?: 0
                listStatus.dataSize = if (isRefresh) 0 else dataSize
                // A page shorter than PAGE_SIZE means there is nothing more to load
                if (dataSize < PAGE_SIZE) listStatus.loadType = LoadType.End
                _listGameAndStatus.value = Pair(listStatus, resultIds)
            } else {
                // On failure the list shown before is published again unchanged, with a Fail
                // state.
                listStatus.loadType = LoadType.Fail
                _listGameAndStatus.value = Pair(
                    listStatus,
                    _listGameAndStatus.value?.second ?: mutableListOf()
                )
            }
        }
    }

    fun loadData(shelfId: String, gamePackageName: String) = viewModelScope.launch {
        this@RecommendGameViewModel.mShelfId = shelfId
        this@RecommendGameViewModel.mGamePackageName = gamePackageName
        requestOnlineData(true)
    }

    fun loadMore() {
        requestOnlineData(false)
    }

    /**
     * Passes resId straight to the repository and returns its status string.
     */
    suspend fun getInstallEvnStatus(resId: Long): String {
        return metaRepository.installEnvStatus(resId)
    }
}
