/*
 * Sets a friend's remark through FriendBiz and reports each attempt to the remarkCallback
 * listeners as RemarkState values. Start is sent first, then Success holding the new remark or
 * Failed holding the error message.
 */
package com.meta.box.ui.im.chatsetting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meta.box.data.MetaRepository
import com.meta.box.data.interactor.FriendInteractor
import com.meta.box.util.extension.dispatchOnMainThread
import com.meta.box.biz.friend.FriendBiz
import com.meta.box.util.extension.LifecycleCallback
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RemarkViewModel(
    private val iMetaRepository: MetaRepository,
    private val friendInteractor: FriendInteractor
) :
    ViewModel() {
    val remarkCallback = LifecycleCallback<((RemarkState) -> Unit)>()

    private fun dispatchState(state: RemarkState) {
        remarkCallback.dispatchOnMainThread {
            this(state)
        }
    }

    fun addFriendRemark(uuid: String, remark: String): Job = viewModelScope.launch {
        dispatchState(RemarkState.Start)
        val remarkState: RemarkState
        val result = FriendBiz.setFriendRemark(uuid, remark)

        // Success needs both a successful result and data equal to true, so false or null data
        // also counts as Failed.
        if (result.isSuccess && result.data == true) {
            remarkState = RemarkState.Success.apply {
                this.remark = remark
            }
        } else {
            remarkState = RemarkState.Failed.apply {
                // With no exception the message is empty.
                this.errorMessage = result.exception?.message ?: ""
            }
        }
        dispatchState(remarkState)
    }

    /**
     * Entries are single shared instances, so each call overwrites these fields on the same
     * object.
     */
    enum class RemarkState(var remark: String = "", var errorMessage: String = "") {
        Start, Failed, Success
    }
}
