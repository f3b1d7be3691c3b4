package com.meta.box.function.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The bottom tabs of the main screen and the one selected. */
open class MainViewModel(tabs: List<MainTab>) : ViewModel() {

    private val _items = MutableLiveData(tabs)
    val items: LiveData<List<MainTab>> = _items

    /** Starts at the tab a first launch opens, so every start opens there. */
    @JvmField
    val selectedItem = MutableLiveData<MainTab?>(MainTab.DEFAULT_TAB)

    fun selectTab(itemId: Int) {
        val item = _items.value?.firstOrNull { it.itemId == itemId } ?: return
        if (selectedItem.value != item) {
            selectedItem.value = item
        }
    }
}
