/*
 * Creates a fresh, empty MutableLiveData holding an ArrayList of MyGameItem, used as the lazy
 * initializer for the selection.
 */
package com.meta.box.ui.mygame

import androidx.lifecycle.MutableLiveData
import com.meta.box.data.model.MyGameItem

object SelectedListLiveDataFactory : () -> MutableLiveData<ArrayList<MyGameItem>> {
    override fun invoke(): MutableLiveData<ArrayList<MyGameItem>> {
        return MutableLiveData()
    }

}
