/*
 * Creates a fresh, empty MutableLiveData of Long on each call, so it can serve as a lazy
 * initializer.
 */
package com.meta.box.ui.mygame

import androidx.lifecycle.MutableLiveData

object DurationUpdateLiveDataFactory : () -> MutableLiveData<Long> {
    override fun invoke(): MutableLiveData<Long> {
        return MutableLiveData()
    }

}
