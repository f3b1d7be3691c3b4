package com.meta.box.ui.im

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ly123.tes.mgs.metacloud.IConnectStatusListener
import com.ly123.tes.mgs.metacloud.MetaCloud
import com.ly123.tes.mgs.metacloud.ValueCallback
import com.ly123.tes.mgs.metacloud.message.MetaConversation
import com.ly123.tes.mgs.metacloud.model.Conversation
import com.ly123.tes.mgs.metacloud.model.Message
import com.ly123.tes.mgs.metacloud.model.PagingResult
import com.meta.box.data.base.LoadState
import com.meta.box.data.model.im.ImUpdate
import com.meta.box.data.model.im.ImUpdateType
import xiaofei.library.hermes.eventbus.HermesEventBus

/**
 * The conversation list of the friends tab: pages of private conversations from the IM service,
 * whether the service is connected, and the changes made to a conversation (top, removed, read),
 * which go back to the list as [ImUpdate] events.
 */
class ConversationListViewModel : ViewModel() {

    private val _conversationList = MutableLiveData<Pair<LoadState, MutableList<MetaConversation>?>>()
    val conversationList: LiveData<Pair<LoadState, MutableList<MetaConversation>?>> = _conversationList

    private val _rongConnectionStatus = MutableLiveData<Boolean>()
    val rongConnectionStatus: LiveData<Boolean> = _rongConnectionStatus

    private val _rongSyncReadStatus = MutableLiveData<Pair<String, Conversation.ConversationType>>()
    val rongSyncReadStatus: LiveData<Pair<String, Conversation.ConversationType>> = _rongSyncReadStatus

    private val _unReadCount = MutableLiveData<Int>()
    val unReadCount: LiveData<Int> = _unReadCount

    /** Where the next page starts: the last conversation of the page before. */
    private var nextStartId: String? = null

    private val connectStatusListener = object : IConnectStatusListener {
        override fun onConnected() {
            _rongConnectionStatus.postValue(true)
            getConversationList()
        }

        override fun onDisconnected(errorCode: Int, errMsg: String?) {
            _rongConnectionStatus.postValue(false)
        }
    }

    init {
        MetaCloud.INSTANCE.registerConnectListener(connectStatusListener)
    }

    override fun onCleared() {
        MetaCloud.INSTANCE.unRegisterConnectListener(connectStatusListener)
        super.onCleared()
    }

    /** The first page, or with [isLoadMore] the page after the ones shown. */
    fun getConversationList(isLoadMore: Boolean = false) {
        _rongConnectionStatus.postValue(MetaCloud.INSTANCE.isConnected())
        val startId = if (isLoadMore) nextStartId else null
        MetaCloud.INSTANCE.getConversationListByPage(startId, PAGE_SIZE, Conversation.ConversationType.PRIVATE,
            object : ValueCallback<PagingResult<List<MetaConversation>>> {
                override fun onSuccess(value: PagingResult<List<MetaConversation>>) {
                    nextStartId = value.nextSeq
                    val state = when {
                        isLoadMore -> if (value.isFinished) LoadState.LoadMoreToEnd else LoadState.LoadMoreComplete
                        value.data.isEmpty() -> LoadState.RefreshEmptyResult
                        value.isFinished -> LoadState.RefreshToEnd
                        else -> LoadState.RefreshComplete
                    }
                    _conversationList.postValue(state to value.data.toMutableList())
                }

                override fun onError(errorCode: Int, errorMessage: String?) {
                    _conversationList.postValue((if (isLoadMore) LoadState.LoadMoreError else LoadState.RefreshError) to null)
                }
            })
    }

    /** The user opened the conversation: all its messages are read. */
    fun clearMessageUnReadStatus(conversation: MetaConversation?) {
        conversation ?: return
        MetaCloud.INSTANCE.clearMessageUnReadStatus(conversation.conversationType, conversation.targetId) { cleared ->
            if (cleared) {
                _rongSyncReadStatus.postValue(conversation.targetId to conversation.conversationType)
            }
        }
    }

    /** A message came for a conversation the list does not show yet: the list is loaded again. */
    fun obtainConversation(message: Message) {
        getConversationList()
    }

    /** A newer message came for a conversation the list shows: it becomes its latest message. */
    fun updateConversation(message: Message, conversation: MetaConversation?) {
        conversation ?: return
        conversation.sentTime = message.sentTime
        conversation.receivedTime = message.receivedTime
        conversation.latestMessageId = message.messageId
        conversation.messageContent = message.content
        conversation.messageType = message.messageType
        getConversationList()
    }

    fun removeConversation(conversation: MetaConversation) {
        MetaCloud.INSTANCE.removeConversation(conversation.conversationType, conversation.targetId) { removed ->
            if (removed) {
                post(ImUpdate(ImUpdateType.REMOVE, conversation.conversationType, conversation.targetId, true))
            }
        }
    }

    /** Pins the conversation to the top, or unpins a pinned one. */
    fun setConversationToTop(conversation: MetaConversation) {
        val top = conversation.isTop != true
        MetaCloud.INSTANCE.setConversationToTop(conversation.conversationType, conversation.targetId, top) { done ->
            if (done) {
                post(ImUpdate(ImUpdateType.SET_TOP, conversation.conversationType, conversation.targetId, top))
            }
        }
    }

    /** The conversation's unread count as the IM service has it. */
    fun getUnReadCount(conversation: MetaConversation) {
        MetaCloud.INSTANCE.getUnReadCount(conversation.conversationType, conversation.targetId) { count ->
            post(ImUpdate(ImUpdateType.GET_UN_READ_COUNT, conversation.conversationType, conversation.targetId, count))
        }
    }

    /** The unread count of all conversations. */
    fun getUnReadCount() {
        MetaCloud.INSTANCE.getUnReadCount { count -> _unReadCount.postValue(count) }
    }

    private fun post(update: ImUpdate) {
        HermesEventBus.getDefault().post(update)
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
