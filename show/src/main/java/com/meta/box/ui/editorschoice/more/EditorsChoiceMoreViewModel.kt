/*
 * Loads the game list of one card page by page from MetaRepository and publishes it, together with
 * a ListState, through listGameAndStatus. refreshData restarts at page 1 and replaces the list.
 * loadMore requests the page after the last successful one and appends to the list already
 * published. cardId is lateinit and is read when a request starts, so it must be set before either
 * call.
 */
package com.meta.box.ui.editorschoice.more

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meta.box.data.MetaRepository
import com.meta.box.data.base.ListState
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.choice.ChoiceGameInfo
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class EditorsChoiceMoreViewModel(private val repository: MetaRepository) : ViewModel() {
    lateinit var cardId: String
    lateinit var cardName: String


    /**
     * Last page that loaded successfully. It changes only on success, so a failed loadMore retries
     * the same next page.
     */
    private var mPage = 1

    private val _listGameAndStatus = MutableLiveData<Pair<ListState, MutableList<ChoiceGameInfo>>>()

    val listGameAndStatus: LiveData<Pair<ListState, MutableList<ChoiceGameInfo>>>
        get() = _listGameAndStatus

    fun loadMore() {
        requestOnlineData(false)
    }

    fun refreshData() {
        requestOnlineData(true)
    }

    private fun requestOnlineData(isRefresh: Boolean) {
        viewModelScope.launch {
            // For example, after pages 1 and 2 have loaded, loadMore requests page 3 and a refresh
            // requests page 1.
            val tmpPage = if (isRefresh) 1 else mPage + 1
            repository.requestSubChoiceGame(cardId,tmpPage,PAGE_SIZE).collect {
                val listStatus = ListState(
                    it.message,
                    loadType = if (isRefresh) LoadType.Refresh else LoadType.LoadMore

                )
                if (it.isSuccess) {
                    mPage = tmpPage
                    val dataList = mutableListOf<ChoiceGameInfo>()
                    if (!isRefresh) {
                        _listGameAndStatus.value?.second?.let { list ->
                            dataList.addAll(list)
                        }
                    }
                    var loadSize = 0
                    it.data?.dataList?.let { list ->
                        loadSize = list.size
                        dataList.addAll(list)
                    }
                    // gameSize is the number of items this load appended, and it is zero on a
                    // refresh.
                    listStatus.gameSize = if (isRefresh) 0 else loadSize
                    // A page shorter than PAGE_SIZE means there is nothing more to load
                    if (loadSize < PAGE_SIZE) {
                        listStatus.loadType = LoadType.End
                    }
                    _listGameAndStatus.value = Pair(listStatus, dataList)
                } else {
                    listStatus.loadType = LoadType.Fail
                    // On failure the list already shown is kept, or an empty list is used if
                    // nothing has loaded yet.
                    _listGameAndStatus.value = Pair(listStatus, _listGameAndStatus.value?.second ?: mutableListOf())

                }
            }
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
