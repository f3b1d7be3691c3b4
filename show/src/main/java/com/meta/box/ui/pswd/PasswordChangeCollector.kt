/*
 * Logs each password-change result, then posts (true, "") on success with data true; otherwise it
 * posts the data flag or false, with the server message or a fixed fallback text.
 */
package com.meta.box.ui.pswd

import timber.log.Timber

import com.meta.box.data.base.DataResult
import kotlinx.coroutines.flow.FlowCollector
class PasswordChangeCollector(private val viewModel: AccountPasswordViewModel) :
    FlowCollector<DataResult<Boolean?>> {
    override suspend fun emit(value: DataResult<Boolean?>) {
        Timber.d("Account-passwordChange $value")
        if (value.isSuccess && value.data == true) {
            viewModel._accountPswdChangeLiveData.postValue(true to "")
        } else {
            val msg = value.message ?: "密码修改失败"
            viewModel._accountPswdChangeLiveData.postValue((value.data ?: false) to msg)
        }
    }

}
