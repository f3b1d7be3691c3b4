/*
 * Backs the private-chat settings screen: it loads a friend's profile, deletes a friend, reads and
 * sets the conversation's pinned state, and clears its messages. Profile and delete outcomes reach
 * the view through chatSettingLiveData as a ChatSettingState, and each is preceded by Start so the
 * view can show progress. Pinned-state queries answer through messageToTopCallback. Clear and pin
 * outcomes arrive as ImUpdate values posted to imUpdateLiveData. All work is launched in
 * viewModelScope, so it is cancelled when the ViewModel is cleared.
 */
package com.meta.box.ui.im.chatsetting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meta.box.data.MetaRepository
import com.meta.box.data.interactor.FriendInteractor
import com.meta.box.data.interactor.ImInteractor
import com.ly123.tes.mgs.metacloud.MetaCloud
import com.ly123.tes.mgs.metacloud.model.Conversation
import com.meta.box.biz.friend.FriendBiz
import com.meta.box.biz.friend.model.FriendInfo
import com.meta.box.data.model.im.ImUpdate
import com.meta.box.util.extension.LifecycleCallback
import com.meta.box.util.extension.dispatch
import kotlinx.coroutines.launch

class ChatSettingViewModel(
    private val iMetaRepository: MetaRepository,
    private val imInteractor: ImInteractor,
    private val friendInteractor: FriendInteractor
) : ViewModel() {
    /**
     * Each state carries an error message or a FriendInfo in mutable fields, and these are filled
     * with apply just before the state is dispatched.
     */
    enum class ChatSettingState(
        var errorMessage: String = "",
        var friendInfo: FriendInfo? = null
    ) {
        Start,
        Failed,
        DeleteFriendSuccess,
        GetUserInfoSuccess,
        GetUserInfoFailed,
    }

    private val _chatSettingLiveData: MutableLiveData<ChatSettingState> = MutableLiveData()
    val chatSettingLiveData: LiveData<ChatSettingState> = _chatSettingLiveData
    val messageToTopCallback = LifecycleCallback<((Boolean) -> Unit)>()
    private val _imUpdateLiveData = MutableLiveData<ImUpdate>()
    val imUpdateLiveData: LiveData<ImUpdate> = _imUpdateLiveData
    /**
     * This assigns value rather than calling postValue, so it must run on the main thread, which
     * is where viewModelScope launches by default.
     */
    private fun dispathcChatSetCallback(state: ChatSettingState) {
        this._chatSettingLiveData.value = state
    }

    fun getUserInfo(accid: String?) = viewModelScope.launch {
        // A null or blank accid returns before anything is dispatched, so observers do not even
        // see Start.
        if (accid.isNullOrBlank()) {
            return@launch
        }
        dispathcChatSetCallback(ChatSettingState.Start)
        val result = iMetaRepository.fetchFriendInfo(accid)
        // A successful response still counts as failed when the payload is null or its uuid is
        // blank, and then result.message becomes the error text.
        val state = if (result.isSuccess && result.data != null && !result.data.uuid.isBlank()) {
            ChatSettingState.GetUserInfoSuccess.apply {
                friendInfo = result.data
            }
        } else {
            ChatSettingState.GetUserInfoFailed.apply {
                errorMessage = result.message
            }
        }
        dispathcChatSetCallback(state)
    }

    fun removeFriend(uuid: String) = viewModelScope.launch {
        dispathcChatSetCallback(ChatSettingState.Start)
        val result = FriendBiz.deleteFriend(uuid)
        // Only data == true counts as a deletion, so a successful call with false or null data
        // falls through to Failed.
        val state = if (result.isSuccess && result.data == true) {
            friendInteractor.refreshFriendList()
            // The suspend recoverChatSetting call is awaited, so DeleteFriendSuccess is dispatched
            // only after the conversation settings have been restored.
            recoverChatSetting(uuid)
            ChatSettingState.DeleteFriendSuccess
        } else {
            ChatSettingState.Failed.apply {
                // When there is no exception the message is empty, for example when the server
                // returns success with false data.
                errorMessage = result.exception?.message ?: ""
            }
        }
        dispathcChatSetCallback(state)
    }

    /**
     * 删除好友后恢复与该用户的私聊会话设置
     */
    private suspend fun recoverChatSetting(accid: String) {
        imInteractor.recoverConversationSetting(accid, Conversation.ConversationType.PRIVATE)
    }

    /**
     * 查询会话置顶状态，结果通过 messageToTopCallback 分发
     */
    fun getConversationTopState(uuid: String) = viewModelScope.launch {
        // The result arrives in a callback rather than as a return value, and every listener
        // registered on messageToTopCallback receives it.
        MetaCloud.INSTANCE.getConversationTop(Conversation.ConversationType.PRIVATE, uuid) { isTop: Boolean ->
            messageToTopCallback.dispatch { it(isTop) }
        }
    }

    fun clearMessages(uuid: String) = viewModelScope.launch {
        imInteractor.clearMessages(
            Conversation.ConversationType.PRIVATE,
            uuid,
            { _imUpdateLiveData.postValue(it) }
        )
    }

    /**
     * Pins the conversation when isTop is true and unpins it when isTop is false, reporting the
     * result the same way clearMessages does.
     */
    fun conersationToTop(uuid: String, isTop: Boolean) = viewModelScope.launch {
        imInteractor.setConversationTop(
            Conversation.ConversationType.PRIVATE,
            uuid,
            isTop,
            { _imUpdateLiveData.postValue(it) }
        )
    }
}
