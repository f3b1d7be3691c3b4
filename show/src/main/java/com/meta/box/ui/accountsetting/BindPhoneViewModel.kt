/*
 * Drives a phone binding screen. Each public method launches a coroutine in the view model's
 * scope, sets one shared LiveData to Loading, then collects a flow and maps each result to a state
 * with an optional message. Binding and changing a phone both report BindSuccess, so observers
 * cannot tell them apart by state alone.
 */
package com.meta.box.ui.accountsetting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meta.box.data.interactor.AccountInteractor
import com.meta.box.data.MetaRepository
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class BindPhoneViewModel(
    private val metaRepository: MetaRepository,
    private val accountInteractor: AccountInteractor
) : ViewModel() {


    enum class UiState {
        Loading, BindSuccess, GetCodSuccess, Fail, Cancel
    }

    /**
     * The first element is the state. The second is null for every state but Fail, where it
     * carries the result's message.
     */
    private val _bindPhoneLiveData by lazy { MutableLiveData<Pair<UiState, String?>>() }
    val bindPhoneLiveData: LiveData<Pair<UiState, String?>> = _bindPhoneLiveData


    fun bindPhone(phoneNumber: String, phoneCode: String) = viewModelScope.launch {
        // Set directly so that observers see Loading before any result is posted from the
        // collected flow.
        _bindPhoneLiveData.value = (Pair(UiState.Loading, null))
        accountInteractor.bindPhone(phoneNumber, phoneCode).collect {
            _bindPhoneLiveData.postValue(
                if (it.isSuccess) {
                    Pair(UiState.BindSuccess, null)
                } else {
                    Pair(UiState.Fail, it.message)
                }
            )
        }
    }

    fun changePhone(phoneNumber: String, phoneCode: String) = viewModelScope.launch {
        _bindPhoneLiveData.value = (Pair(UiState.Loading, null))
        accountInteractor.changePhone(phoneNumber, phoneCode).collect {
            _bindPhoneLiveData.postValue(
                if (it.isSuccess) {
                    Pair(UiState.BindSuccess, null)
                } else {
                    Pair(UiState.Fail, it.message)
                }
            )
        }
    }

    fun getCode(phoneNumber: String) = viewModelScope.launch {
        _bindPhoneLiveData.value = (Pair(UiState.Loading, null))
        metaRepository.sendPhoneCode(
            phoneNumber
        ).collect {
            // Only a data value of exactly true counts as success. False or null gives Fail.
            _bindPhoneLiveData.value = if (it.data == true) {
                (Pair(UiState.GetCodSuccess, null))
            } else {
                (Pair(UiState.Fail, it.message))
            }
        }
    }
}
