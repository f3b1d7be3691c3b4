/*
 * Holds the list of rank tables and the selected tab position; getData fetches the tables and
 * hands each result to TableListCollector, which writes _tableListLiveData.
 */
package com.meta.box.ui.editorschoice.top

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meta.box.data.MetaRepository
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.rank.RankInfo
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.launch

class RankViewModel(
    private val metaRepository: MetaRepository
) : ViewModel() {

    /**
     * Internal so that TableListCollector can post to it.
     */
    internal val _tableListLiveData = MutableLiveData<Pair<LoadType, ArrayList<RankInfo>?>>()
    val tableListLiveData: LiveData<Pair<LoadType, ArrayList<RankInfo>?>> = _tableListLiveData

    private val _selectItemLiveData = MutableLiveData<Int>()
    val selectItemLiveData: LiveData<Int> = _selectItemLiveData

    @OptIn(InternalCoroutinesApi::class)
    fun getData() {
        viewModelScope.launch {
            metaRepository.getRankTables().collect(TableListCollector(this@RankViewModel))
        }
    }

    fun setSelectedItemPosition(position: Int) {
        val value = _selectItemLiveData.value
        // Posts only when the position changes, so observers are not notified again for the same
        // one: with 2 selected, setting 2 does nothing.
        if (value == null || value != position) {
            _selectItemLiveData.value = position
        }
    }
}
