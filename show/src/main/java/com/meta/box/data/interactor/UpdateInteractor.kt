package com.meta.box.data.interactor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.meta.box.data.MetaRepository
import com.meta.box.data.model.UpdateInfo
import com.meta.box.httpinit.HttpInit
import org.koin.core.context.GlobalContext

/**
 * The newer version of the app that is offered, if any: [updateInfoLiveData] holds its
 * [UpdateInfo], or null while none is known (the home and mine screens show their update entries
 * from it).
 */
class UpdateInteractor {

    private val _updateInfoLiveData = MutableLiveData<UpdateInfo?>()
    val updateInfoLiveData: LiveData<UpdateInfo?> = _updateInfoLiveData

    /** Asks the server for a release newer than this app's version; the answer (null: none) is kept and returned. */
    suspend fun checkUpdate(): UpdateInfo? {
        val versionCode = HttpInit.getCommonParams(false)["appVersionCode"]?.toString()?.toIntOrNull() ?: 0
        val result = GlobalContext.get().get<MetaRepository>().checkUpdate(versionCode)
        val info = if (result.isSuccess) result.data else _updateInfoLiveData.value
        _updateInfoLiveData.postValue(info)
        return info
    }
}
