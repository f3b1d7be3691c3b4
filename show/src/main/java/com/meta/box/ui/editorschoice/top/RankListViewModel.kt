/*
 * Loads one rank's game list page by page, 100 games per page, and exposes it with a load status
 * through data; each getData call launches a collection whose ListResultCollector writes back into
 * _data and mPage.
 */
package com.meta.box.ui.editorschoice.top

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meta.box.data.MetaRepository
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.rank.RankGameInfo
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.launch

class RankListViewModel(private val metaRepository: MetaRepository) : ViewModel() {

    internal val _data = MutableLiveData<Pair<LoadType, List<RankGameInfo>?>>()
    val data: LiveData<Pair<LoadType, List<RankGameInfo>?>> = _data

    /**
     * Holds the last page that loaded successfully, and starts at 1 before any load.
     */
    var mPage = PAGE_START

    @OptIn(InternalCoroutinesApi::class)
    fun getData(rankId: String, isRefresh: Boolean) {
        // The requested page is only stored in mPage once the load succeeds
        val page = if (isRefresh) PAGE_START else mPage + 1
        viewModelScope.launch {
            metaRepository.getRankGameList(rankId, page, RankListViewModel.PAGE_SIZE)
                .collect(ListResultCollector(isRefresh, this@RankListViewModel, page))
        }
    }

    companion object {
        private const val PAGE_SIZE = 100
        private const val PAGE_START = 1
    }
}
