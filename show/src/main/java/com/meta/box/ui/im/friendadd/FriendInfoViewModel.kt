/*
 * Loads one friend's info by uuid and exposes the result as read-only LiveData backed by a private
 * mutable instance.
 */
package com.meta.box.ui.im.friendadd

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meta.box.data.MetaRepository
import com.meta.box.biz.friend.model.FriendInfo
import com.meta.box.data.base.DataResult
import kotlinx.coroutines.launch

class FriendInfoViewModel(
    private val metaRepository: MetaRepository
) : ViewModel() {

    private val _friendInfoLiveData = MutableLiveData<DataResult<FriendInfo>>()
    val friendInfoLiveData: LiveData<DataResult<FriendInfo>>
        get() = _friendInfoLiveData

    /**
     * Each call replaces the previous value with the repository's DataResult, success or error,
     * set on the main-thread viewModelScope.
     */
    fun loadFriendInfo(uuid: String) = viewModelScope.launch {
        _friendInfoLiveData.value = metaRepository.fetchFriendInfo(uuid)
    }
}
