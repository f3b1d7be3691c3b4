/*
 * Creates a fresh, empty MutableLiveData of Boolean on each call, so it can serve as a lazy
 * initializer.
 */
package com.meta.box.ui.mygame

import androidx.lifecycle.MutableLiveData

object EditModeLiveDataFactory : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData()
    }
}
