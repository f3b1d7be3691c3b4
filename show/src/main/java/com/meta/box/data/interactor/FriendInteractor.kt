package com.meta.box.data.interactor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.meta.box.biz.friend.FriendBiz
import com.meta.box.data.model.event.FriendListUpdateEvent
import org.greenrobot.eventbus.EventBus

/**
 * The signed-in account's friends as the screens share them: the friend list (posted as the sticky
 * [FriendListUpdateEvent] the friend list screen shows) and how many friend requests wait unseen.
 */
class FriendInteractor {

    private val _friendRequestUnreadCount = MutableLiveData(0)
    val friendRequestUnreadCount: LiveData<Int> = _friendRequestUnreadCount

    /** Loads the friend list and the unseen request count again; a failed load keeps what was shown. */
    suspend fun refreshFriendList() {
        val result = FriendBiz.getFriendList()
        result.data?.let { EventBus.getDefault().postSticky(FriendListUpdateEvent(it)) }
        FriendBiz.repository.getFriendRequestUnreadCount().data?.let { _friendRequestUnreadCount.postValue(it) }
    }

    /** The friend requests were looked at: none is unseen any more. */
    suspend fun markAllRead() {
        if (FriendBiz.repository.markFriendRequestsRead().isSuccess) {
            _friendRequestUnreadCount.postValue(0)
        }
    }
}
