package com.meta.box.ui.editorschoice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The editors' choice tab host's state its pages share: the tab item it has selected. */
class EditorsChoiceTabViewModel : ViewModel() {
    private val _selectItemLiveData = MutableLiveData<Int>()
    val selectItemLiveData: LiveData<Int> = _selectItemLiveData
}
