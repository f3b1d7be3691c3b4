/*
 * Creates a fresh, empty MutableLiveData for lists of deleted games, so it can serve directly as a
 * lazy initializer.
 */
package com.meta.box.ui.mygame

import androidx.lifecycle.MutableLiveData
import com.meta.box.data.model.MyGameItem

object DeleteGameLiveDataFactory : () -> MutableLiveData<List<MyGameItem>> {
    override fun invoke(): MutableLiveData<List<MyGameItem>> {
        return MutableLiveData()
    }
}
