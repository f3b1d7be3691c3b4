/*
 * Fetches a game's private-info link by game id through the repository and exposes it as LiveData
 * for observers.
 */
package com.meta.box.ui.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import com.meta.box.data.MetaRepository

class RelevantInfoViewModule(
    private val metaRepository: MetaRepository
) : ViewModel() {
    private val _linkLiveData = MutableLiveData<String>()
    val linkLiveData: LiveData<String> = _linkLiveData

    fun loadPrivateUrl(gameId: Long): Job = viewModelScope.launch {
        metaRepository.getGamePrivateInfo(gameId).collect {
            // postValue accepts values from any thread; a null data or url posts null.
            _linkLiveData.postValue(it.data?.url)
        }
    }
}
