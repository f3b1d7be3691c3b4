/*
 * Fetches the games list from the repository and exposes it to observers as read-only LiveData.
 * Calling load starts a collection in viewModelScope, and each emitted result replaces the list
 * that observers see.
 */
package com.meta.box.ui.youthslimit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meta.box.data.MetaRepository
import com.meta.box.data.model.youths.YouthsResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * 青少年首页
 *
 */
class YouthsHomeViewModel(private val metaRepository: MetaRepository) : ViewModel() {

    //青少年模式可玩游戏列表
    private val _gamesLiveData by lazy { MutableLiveData<List<YouthsResult.Data?>?>() }
    val gamesLiveData: LiveData<List<YouthsResult.Data?>?> = _gamesLiveData


    fun load(): Job {
        return viewModelScope.launch {
            metaRepository.getYouthsGames().collect {
                // A null data or dataList is published as null, not skipped; viewModelScope runs
                // on the main thread, so setting value directly is allowed.
                _gamesLiveData.value = it.data?.dataList
            }
        }
    }
}
