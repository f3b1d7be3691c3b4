/*
 * Writes rank table results into RankViewModel and refills the list already held rather than
 * creating a new one.
 */
package com.meta.box.ui.editorschoice.top

import com.meta.box.data.base.LoadType
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.rank.RankInfo
import kotlinx.coroutines.flow.FlowCollector

class TableListCollector(private val model: RankViewModel) : FlowCollector<DataResult<List<RankInfo>>> {

    override suspend fun emit(result: DataResult<List<RankInfo>>) {
        val value = model._tableListLiveData.value
        val origin = value?.second ?: ArrayList()
        if (result.isSuccess) {
            // A success without data keeps the old tables but still posts Refresh.
            result.data?.let {
                origin.clear()
                origin.addAll(it)
            }
            model._tableListLiveData.value = Pair(LoadType.Refresh, origin)
        } else {
            // Failure reposts the current tables, or an empty list if none were loaded.
            model._tableListLiveData.value = Pair(LoadType.Fail, origin)
        }
    }
}
