/*
 * Runs real-name verification: it submits a name and card number, fetches the stored identity
 * details when the save succeeds, and publishes results through LiveData. Account state comes from
 * the account interactor, and the repository supplies the save, detail, recharge-check and config
 * calls. Work runs in viewModelScope, so it is cancelled when the ViewModel is cleared, and
 * postValue delivers results on the main thread.
 */
package com.meta.box.ui.realname

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meta.box.data.MetaRepository
import com.meta.box.data.interactor.AccountInteractor
import com.meta.box.data.interactor.H5PageConfigInteractor
import com.meta.box.BuildConfig
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.realname.RealNameAutoInfo
import com.meta.box.data.model.realname.RealNameConfig
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import timber.log.Timber

class RealNameViewModel(
    private val repository: MetaRepository,
    private val accountInteractor: AccountInteractor,
    private val h5PageConfigInteractor: H5PageConfigInteractor
) : ViewModel() {
    /**
     * Holds the outcome of startRealName, including its code-5 validation errors, so observers see
     * failures as well as details.
     */
    private val _realNameLiveData = MutableLiveData<DataResult<RealNameAutoInfo?>>()
    private val _realNameDetailLiveData = MutableLiveData<RealNameAutoInfo?>()
    private val _realNameYouthContent = MutableLiveData<RealNameConfig?>()
    /**
     * Exposes the same mutable object as the private field, so callers can write to it too.
     */
    val realNameConfig = _realNameYouthContent

    fun getH5ConfigItem(id: Long) = h5PageConfigInteractor.getPageConfig(id)

    fun getRealNameDetail() = viewModelScope.launch {
        // Unverified accounts make no call and post nothing, so the detail LiveData keeps its
        // previous value.
        if (!isRealName()) return@launch
        repository.fetchRealNameInfo().run {
            val data = data
            if (isSuccess && data != null) {
                _realNameDetailLiveData.postValue(data)
            }
        }
    }

    fun getRealNameDetailLiveData(): MutableLiveData<RealNameAutoInfo?> {
        return _realNameDetailLiveData
    }

    fun getRealNameLiveData(): MutableLiveData<DataResult<RealNameAutoInfo?>> {
        return _realNameLiveData
    }

    fun isBindPhone(): Boolean {
        // A missing user info value counts as not bound.
        return accountInteractor.userInfo.value?.bindPhone ?: false
    }

    fun isRealName(): Boolean {
        return accountInteractor.isRealName()
    }

    fun rechargeCheckRealName(
        name: String,
        number: String,
        callback: (DataResult<Boolean>) -> Unit
    ) = viewModelScope.launch {
        // Each flow emission reaches the callback in order, inside this coroutine.
        repository.checkRechargeRealName(name, number).collect {
            callback(it)
        }
    }

    fun startRealName(extraStringPkgName: String = BuildConfig.APPLICATION_ID, name: String?, cardNo: String?) =
        viewModelScope.launch {
            // isNullOrEmpty rejects null and "" but not whitespace, so " " passes.
            if (name.isNullOrEmpty()) {
                _realNameLiveData.postValue(
                    DataResult.Companion.createError<RealNameAutoInfo?>("name is null or blank", null, 5)
                )
                return@launch
            }
            if (cardNo.isNullOrEmpty()) {
                _realNameLiveData.postValue(
                    DataResult.Companion.createError<RealNameAutoInfo?>("cardNo is null or blank", null, 5)
                )
                return@launch
            }

            // A lazy start followed at once by await runs the call now and suspends until it
            // returns, keeping the steps strictly sequential.
            val saveResult = viewModelScope.async(start =  CoroutineStart.LAZY) {
                repository.saveRealName(name, cardNo, extraStringPkgName, "")
            }.await()
            Timber.tag(TAG).d("save result: ${saveResult.code}, ${saveResult.message}")
            // A failed save keeps its message and code but no data. A successful save posts the
            // detail result unchanged, even if that fetch fails.
            val result = if (saveResult.isSuccess) {
                val detailResult = viewModelScope.async(start = CoroutineStart.LAZY) {
                    repository.fetchRealNameInfo()
                }.await()
                Timber.tag(TAG).d("detail result: ${detailResult.code}, ${detailResult.message}")
                detailResult
            } else {
                DataResult.Companion.createError<RealNameAutoInfo?>(saveResult.message, null, saveResult.code)
            }

            _realNameLiveData.postValue(result)
        }

    fun getRealNameConfig() = viewModelScope.launch {
        // Only successful emissions with non-null data are posted, and failures leave the last
        // config in place.
        repository.fetchRealNameConfig().collect {
            if (it.isSuccess) {
                it.data?.let { c ->
                    _realNameYouthContent.postValue(c)
                }
            }
        }
    }

    companion object {
        private const val TAG = "DevTag_RealNameViewModel"
    }
}
