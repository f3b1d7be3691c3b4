/*
 * Sends a friend request and reports its progress to observers on the main thread. applyAddFriend
 * first emits Start, then runs an AddFriendRequest through RequestExecutor with the friend id,
 * package name and reason. Once the request finishes, it emits Sucess or Failed depending on the
 * result.
 */
package com.meta.box.ui.im.friendapply

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meta.box.biz.friend.FriendBiz
import com.meta.box.biz.friend.data.repository.AddFriendRequest
import com.meta.box.biz.friend.data.repository.FriendRepository
import com.meta.box.biz.friend.data.request.RequestExecutor
import com.meta.box.data.MetaRepository
import com.meta.box.util.extension.LifecycleCallback
import com.meta.box.util.extension.dispatchOnMainThread
import kotlinx.coroutines.launch

class FriendApplyViewModel(
    private val metaRepository: MetaRepository,
) : ViewModel() {

    /**
     * Failed is a single enum instance, so its errorMessage is shared by every dispatch and holds
     * the message from the latest failure.
     */
    enum class ApplyState{
        Start,Failed,Sucess;
        // Failure reason, filled in before Failed is dispatched
        var errorMessage: String? = ""
    }

    val applyStateCallback = LifecycleCallback<(state: ApplyState) -> Unit>()

    private fun dispatchState(state: ApplyState) {
        applyStateCallback.dispatchOnMainThread {
            invoke(state)
        }
    }

    fun applyAddFriend(
        friendId: String,
        gamePackageName: String = "",
        reason: String,
    ) = viewModelScope.launch {
        dispatchState(ApplyState.Start)
        val repository: FriendRepository = FriendBiz.repository
        val deferred = RequestExecutor.execute(
            AddFriendRequest(
                repository,
                mapOf(
                    "friendId" to friendId,
                    "gamePackageName" to gamePackageName,
                    "reason" to reason,
                )
            )
        )
        // Success needs both a successful request and data that is exactly true. A successful call
        // returning false or null counts as Failed.
        val res = if (deferred.isSuccess && deferred.data == true) {
            ApplyState.Sucess
        } else {
            ApplyState.Failed.apply {
                // This becomes null when the failed result carries no exception.
                errorMessage = deferred.exception?.message
            }
        }
        dispatchState(res)
    }
}
