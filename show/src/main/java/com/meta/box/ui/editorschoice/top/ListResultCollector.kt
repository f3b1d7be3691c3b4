/*
 * Turns each result of a rank game list request into the status and list held by
 * RankListViewModel, and records the requested page in mPage only on success.
 */
package com.meta.box.ui.editorschoice.top

import com.meta.box.data.base.LoadType
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.rank.RankGameInfo
import com.meta.box.data.model.rank.RankGameListApiResult
import kotlinx.coroutines.flow.FlowCollector

class ListResultCollector(
    private val isRefresh: Boolean,
    private val model: RankListViewModel,
    private val page: Int
) : FlowCollector<DataResult<RankGameListApiResult>> {

    override suspend fun emit(result: DataResult<RankGameListApiResult>) {
        val loadType = if (isRefresh) LoadType.Refresh else LoadType.LoadMore
        val value = model._data.value
        @Suppress("UNCHECKED_CAST")
        val origin = value?.second as MutableList<RankGameInfo>?
        if (result.isSuccess) {
            // A success that carries no data is treated as the end of the list.
            val isEnd = result.data?.end ?: true
            model.mPage = page
            val loadStatus = if (isEnd) LoadType.End else loadType
            val dataList = if (isRefresh) {
                result.data?.dataList
            } else {
                // Appends into the list object already held in _data, so a load more posts that
                // same grown list; if nothing was shown yet, the new page is used alone.
                origin?.addAll(result.data?.dataList ?: emptyList())
                origin ?: result.data?.dataList
            }
            model._data.value = Pair(loadStatus, dataList)
        } else {
            // On failure the shown list stays as it is and only the status changes.
            model._data.value = Pair(LoadType.Fail, origin)
        }
    }
}
