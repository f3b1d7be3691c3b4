/*
 * Drives the account logoff screen: it requests and verifies an SMS code for the phone bound to
 * the current user, submits a logoff application, cancels a pending logoff and watches logoff
 * status. Each public action starts a coroutine in viewModelScope and collects a repository flow,
 * and a private collector turns each emitted DataResult into a Boolean on the matching LiveData.
 * Since viewModelScope runs on the main dispatcher, the collectors can set LiveData.value
 * directly. The view model itself does not enforce any order between fetching the code, verifying
 * it and applying.
 */
package com.meta.box.ui.logoff

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meta.box.data.MetaRepository
import com.meta.box.data.interactor.AccountInteractor
import com.meta.box.data.interactor.LogoffInteractor
import com.meta.box.data.interactor.LogoffInteractorFlowCollector
import com.meta.box.data.base.DataResult
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

@OptIn(InternalCoroutinesApi::class)
class LogoffViewModel(
    private val metaRepository: MetaRepository,
    private val accountInteractor: AccountInteractor,
    private val logoffInteractor: LogoffInteractor
) : ViewModel() {

    private val _fetchCodeResultLiveData = MutableLiveData<Boolean>()
    val fetchCodeResultLiveData: LiveData<Boolean> = _fetchCodeResultLiveData

    private val _verifySmsCodeResultLiveData = MutableLiveData<Boolean>()
    val verifySmsCodeResultLiveData: LiveData<Boolean> = _verifySmsCodeResultLiveData

    private val _logoffResultLiveData = MutableLiveData<Boolean>()
    val logoffResultLiveData: LiveData<Boolean> = _logoffResultLiveData

    private val _logoffStatusLiveData = MutableLiveData<Long>()
    val logoffStatusLiveData: LiveData<Long> = _logoffStatusLiveData

    /**
     * Reads the cached user info at call time, so it returns null while that info is not loaded or
     * has no phone number.
     */
    fun getBindPhoneNumber(): String? {
        return accountInteractor.userInfoLiveData.value?.phoneNumber
    }

    fun fetchPhoneSmsCode(): Job {
        return viewModelScope.launch {
            val phone = getBindPhoneNumber()
            // A missing or empty phone posts false without any network call, so observers cannot
            // tell it apart from a server failure.
            if (phone.isNullOrEmpty()) {
                _fetchCodeResultLiveData.value = false
                return@launch
            }
            metaRepository.fetchPhoneSmsCode(phone)
                .collect(FetchCodeCollector())
        }
    }

    fun verifyPhoneSmsCode(code: String): Job {
        return viewModelScope.launch {
            val phone = getBindPhoneNumber()
            if (phone.isNullOrEmpty()) {
                _verifySmsCodeResultLiveData.value = false
                return@launch
            }
            metaRepository.verifyPhoneSmsCode(phone, code)
                .collect(VerifyCodeCollector())
        }
    }

    fun applyLogoff(): Job {
        return viewModelScope.launch {
            metaRepository.applyLogoff()
                .collect(LogoffResultCollector())
        }
    }

    /**
     * Unlike the other actions, this suspends in the caller's scope rather than viewModelScope and
     * reports through the callback instead of a LiveData.
     */
    suspend fun cancelLogoff(onResult: (Boolean) -> Unit) {
        // The interactor's collector reports the cancel outcome through the callback
        logoffInteractor.repository.cancelLogoffFlow()
            .collect(LogoffInteractorFlowCollector(logoffInteractor) { onResult(it) })
    }

    fun getLogoffStatus(): Job {
        return viewModelScope.launch {
            // Every status value the interactor delivers replaces the previous one in the
            // LiveData.
            logoffInteractor.observeLogoffStatus {
                _logoffStatusLiveData.value = it
            }
        }
    }

    /**
     * Success with null or false data still maps to false, and each emission overwrites the
     * previous result.
     */
    private inner class FetchCodeCollector : FlowCollector<DataResult<Boolean>> {
        override suspend fun emit(value: DataResult<Boolean>) {
            _fetchCodeResultLiveData.value = value.isSuccess && value.data == true
        }
    }

    private inner class VerifyCodeCollector : FlowCollector<DataResult<Boolean>> {
        override suspend fun emit(value: DataResult<Boolean>) {
            _verifySmsCodeResultLiveData.value = value.isSuccess && value.data == true
        }
    }

    private inner class LogoffResultCollector : FlowCollector<DataResult<Boolean>> {
        override suspend fun emit(value: DataResult<Boolean>) {
            _logoffResultLiveData.value = value.isSuccess && value.data == true
        }
    }
}
