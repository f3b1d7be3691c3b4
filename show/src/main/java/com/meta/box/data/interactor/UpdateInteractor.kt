package com.meta.box.data.interactor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.meta.box.data.model.UpdateInfo

/**
 * The newer version of the app that is offered, if any: [updateInfoLiveData] holds its
 * [UpdateInfo], or null while none is known (the home and mine screens show their update entries
 * from it).
 */
class UpdateInteractor {

    private val _updateInfoLiveData = MutableLiveData<UpdateInfo?>()
    val updateInfoLiveData: LiveData<UpdateInfo?> = _updateInfoLiveData
}
