/*
 * Fetches the floating menu list for a game from the repository and publishes it through LiveData,
 * with only the first entry marked selected. The isLoadData flag turns away repeated loadData
 * calls until the flow emits.
 */
package com.meta.box.ui.gameassistant.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meta.box.data.model.gameassistant.FloatingMenuInfo
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import com.meta.box.data.MetaRepository

class GameAssistantFloatingBallViewModel constructor(
    private val repository: MetaRepository
) : ViewModel() {
    private val _menuList = MutableLiveData<List<FloatingMenuInfo>?>()
    val menuList: LiveData<List<FloatingMenuInfo>?> = _menuList

    fun loadData(gameParent: Long) = viewModelScope.launch {
        // A load is already running until the menu list has been delivered
        if (isLoadData) return@launch
        isLoadData = true
        repository.getFloatingMenuList(gameParent)
                .collect {
                    // The flag is cleared on every emission, so the next loadData call can start a
                    // new collection. Until the first emission arrives, extra calls return at
                    // once.
                    isLoadData = false
                    // Only the first menu entry starts out selected
                    it.forEachIndexed { index, floatingMenuInfo ->
                        floatingMenuInfo.isSelected = index == 0
                    }
                    // toList hands observers a new list instance, and postValue delivers it on the
                    // main thread.
                    _menuList.postValue(it.toList())
                }
    }

    private var isLoadData = false
}
