/*
 * Creates a fresh, empty MutableLiveData carrying single MyGameItem progress updates, so it can
 * serve as a lazy initializer.
 */
package com.meta.box.ui.mygame

import androidx.lifecycle.MutableLiveData
import com.meta.box.data.model.MyGameItem

object DownloadProgressLiveDataFactory : () -> MutableLiveData<MyGameItem> {
    override fun invoke(): MutableLiveData<MyGameItem> {
        return MutableLiveData()
    }
}
