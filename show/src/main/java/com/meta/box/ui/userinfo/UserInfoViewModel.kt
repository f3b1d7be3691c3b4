package com.meta.box.ui.userinfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.meta.box.data.MetaRepository
import com.meta.box.data.base.DataResult
import com.meta.box.data.entity.RequestUserInfo
import com.meta.box.data.interactor.AccountInteractor
import com.meta.box.data.model.MetaUserInfo
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The profile steps after a first sign-in (gender, birthday, name) fill one [requestUserInfo],
 * starting from the signed-in account's; the last step saves it to the server and, when the server
 * takes it, into the signed-in account. Shared by the steps through their activity.
 */
class UserInfoViewModel(
    private val metaRepository: MetaRepository,
    private val accountInteractor: AccountInteractor
) : ViewModel() {

    val requestUserInfo: RequestUserInfo = accountInteractor.accountLiveData.value.let { account ->
        RequestUserInfo(account?.avatar, account?.birth, account?.gender?.takeIf { it == 1 || it == 2 } ?: 1, account?.nickname)
    }

    /** The profile as filled so far (the birthday step reads it under this name). */
    val userInfo: RequestUserInfo get() = requestUserInfo

    private val _tipsPrefix = MutableLiveData<String>()

    /** The start of the birthday step's line, e.g. "你是一个12岁的"; the step adds boy or girl. */
    @JvmField val tipsPrefix: LiveData<String> = _tipsPrefix

    private val _updateResult = MutableLiveData<DataResult<MetaUserInfo>>()

    /** The server's answer to the save. */
    @JvmField val updateResult: LiveData<DataResult<MetaUserInfo>> = _updateResult

    /** Takes the picked birthday (as yyyy-MM-dd) and updates the age shown. */
    fun onBirthChanged(birth: Calendar) {
        requestUserInfo.birth = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(birth.time)
        val now = Calendar.getInstance()
        var age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR)
        if (now.get(Calendar.DAY_OF_YEAR) < birth.get(Calendar.DAY_OF_YEAR)) age--
        _tipsPrefix.value = "你是一个${age.coerceAtLeast(0)}岁的"
    }

    /** Sends the profile; on success the signed-in account takes the server's answer. */
    suspend fun saveUserInfo() {
        val result = metaRepository.updateUserInfo(requestUserInfo)
        result.data?.takeIf { result.isSuccess }?.let { accountInteractor.saveUserInfo(it) }
        _updateResult.value = result
    }
}
