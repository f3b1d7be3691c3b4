/*
 * Creates an empty MutableLiveData of LoadResult on each call. The two companion instances behave
 * the same, giving the history and played lists separate initializer objects.
 */
package com.meta.box.ui.mygame

import androidx.lifecycle.MutableLiveData
import com.meta.box.data.base.LoadResult
import com.meta.box.data.model.MyGameItem

class GameListLiveDataFactory : () -> MutableLiveData<LoadResult<MyGameItem>> {
    companion object {
        val historyLiveData = GameListLiveDataFactory()
        val playedLiveData = GameListLiveDataFactory()
    }

    override fun invoke() = MutableLiveData<LoadResult<MyGameItem>>()
}
