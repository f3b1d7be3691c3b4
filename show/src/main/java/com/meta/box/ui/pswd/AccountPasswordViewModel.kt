/*
 * Handles the account password screens: requesting and checking an SMS code for password recovery,
 * checking whether a meta number has a bound phone, and changing or setting the password. Each
 * action launches a coroutine in viewModelScope that collects a repository or interactor flow into
 * its own collector class. That collector writes the result into one of the internal mutable
 * LiveData fields, and the UI observes the read-only views. The fields are internal rather than
 * private because the collectors write them directly. Checks on account numbers and passwords are
 * delegated to accountInteractor.
 */
package com.meta.box.ui.pswd

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meta.box.data.MetaRepository
import com.meta.box.data.interactor.AccountInteractor
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.MetaNumberBindPhoneResult
import com.meta.box.data.model.MetaUserInfo
import kotlinx.coroutines.launch
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

@OptIn(InternalCoroutinesApi::class)
class AccountPasswordViewModel(
    private val metaRepository: MetaRepository,
    internal val accountInteractor: AccountInteractor,
) : ViewModel() {

    /**
     * Each Pair holds a success flag and a message; the collectors store an empty message on
     * success and the failure text otherwise.
     */
    internal val _accountPswdSetLiveData = MutableLiveData<Pair<Boolean, String>>()
    internal val _accountPswdChangeLiveData = MutableLiveData<Pair<Boolean, String>>()
    /**
     * Holds true only when the code request succeeded and its data is exactly true; null data
     * counts as false.
     */
    internal val _fetchCodeResultLiveData = MutableLiveData<Boolean>()
    internal val _verifySmsCodeResultLiveData = MutableLiveData<Pair<Boolean, String>>()
    internal val _checkMetaNumberBindPhoneLiveData =
        MutableLiveData<DataResult<MetaNumberBindPhoneResult>>()

    /**
     * These are read-only views of the same instances, so observers receive whatever the
     * collectors write into the internal fields.
     */
    val accountPswdSetLiveData: LiveData<Pair<Boolean, String>> = _accountPswdSetLiveData
    val accountPswdChangeLiveData: LiveData<Pair<Boolean, String>> = _accountPswdChangeLiveData
    val fetchCodeResultLiveData: LiveData<Boolean> = _fetchCodeResultLiveData
    val verifySmsCodeResultLiveData: LiveData<Pair<Boolean, String>> = _verifySmsCodeResultLiveData
    val checkMetaNumberBindPhoneLiveData: LiveData<DataResult<MetaNumberBindPhoneResult>> =
        _checkMetaNumberBindPhoneLiveData

    /**
     * A new collector is built for each call, bound to this view model; the job ends when the flow
     * completes or when viewModelScope is cancelled as the view model is cleared.
     */
    fun accountPasswordFindPhoneCode(phoneNumber: String): Job =
        viewModelScope.launch {
            metaRepository.fetchPasswordFindPhoneCode(phoneNumber)
                .collect(FetchCodeCollector(this@AccountPasswordViewModel))
        }

    fun accountPasswordFindPhoneCodeVerify(phoneNumber: String, code: String): Job =
        viewModelScope.launch {
            metaRepository.verifyPasswordFindPhoneCode(phoneNumber, code)
                .collect(VerifySmsCodeCollector(this@AccountPasswordViewModel))
        }

    fun checkMetaNumberBindPhone(metaNumber: String): Job =
        viewModelScope.launch {
            metaRepository.checkMetaNumberBindPhone(metaNumber)
                .collect(CheckBindPhoneCollector(this@AccountPasswordViewModel))
        }

    /**
     * Returns the interactor's current value at the time of reading and does not observe it; it is
     * null while the interactor holds no user info.
     */
    val userInfo: MetaUserInfo?
        get() = accountInteractor.userInfoLiveData.value


    fun isAccountNumberEnable(metaNumber: String?): Boolean {
        return accountInteractor.isAccountNumberEnable(metaNumber)
    }

    fun isAccountPasswordEnable(accountPassword: String?): Boolean {
        return accountInteractor.isAccountPasswordEnable(accountPassword)
    }

    override fun onCleared() {
        super.onCleared()
    }

    fun passwordChange(oldPassword: String, newPassword: String): Job =
        viewModelScope.launch {
            // When the current user's meta number is missing or rejected, the coroutine ends
            // without posting, so observers of the change result receive nothing.
            if (!isAccountNumberEnable(accountInteractor.userInfoLiveData.value?.metaNumber)) {
                return@launch
            }
            accountInteractor.changePassword(
                accountInteractor.userInfoLiveData.value?.metaNumber!!,
                oldPassword,
                newPassword
            ).collect(
                PasswordChangeCollector(this@AccountPasswordViewModel)
            )
        }

    fun passwordSet(accountNumber: String?, password: String): Job =
        viewModelScope.launch {
            // This exits silently, as passwordChange does: a null or rejected account number posts
            // no result to accountPswdSetLiveData.
            if (accountNumber == null || !isAccountNumberEnable(accountNumber)) return@launch
            accountInteractor.setPassword(accountNumber, password).collect(
                PasswordSetCollector(this@AccountPasswordViewModel)
            )
        }
}
