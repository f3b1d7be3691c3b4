/*
 * Backs a chat screen with a single friend or group target. It loads local and remote message
 * history into LiveData, sends text and images through MetaCloud, and keeps the friend's status
 * and the screen title up to date. Every send first checks `friendInfo.bothFriend`. If the two
 * users are not confirmed mutual friends, a local system notice is inserted instead of the
 * message. Text also passes through a server content check. Send progress and results reach the UI
 * as EventBus posts. Send failures are reported back through the repository. `getFriendInfo` fills
 * `friendInfo`, and `addMessageListener` must run before the view model is cleared, because
 * `onCleared` reads `targetUUID` to unregister the friend observer.
 */
package com.meta.box.ui.friend.conversation

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.luck.picture.lib.entity.LocalMedia
import com.ly123.tes.mgs.metacloud.IResultListener
import com.ly123.tes.mgs.metacloud.ISendMediaMessageListener
import com.ly123.tes.mgs.metacloud.ISendSystemMessageListener
import com.ly123.tes.mgs.metacloud.ISendTextMessageListener
import com.ly123.tes.mgs.metacloud.ITypingStatusListener
import com.ly123.tes.mgs.metacloud.MetaCloud
import com.ly123.tes.mgs.metacloud.message.ImageMessage
import com.ly123.tes.mgs.metacloud.model.Conversation
import com.ly123.tes.mgs.metacloud.model.Conversation.ConversationType
import com.ly123.tes.mgs.metacloud.model.Message
import com.ly123.tes.mgs.metacloud.model.SentMessageErrorCode
import com.ly123.tes.mgs.metacloud.model.TypingStatus
import com.ly123.tes.mgs.metacloud.model.UserInfo
import com.meta.box.biz.friend.FriendBiz
import com.meta.box.biz.friend.internal.model.FriendStatus
import com.meta.box.biz.friend.model.FriendInfo
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.conversation.CheckMessage
import com.meta.box.data.model.conversation.LocalMessageInfo
import com.meta.box.data.model.event.OnReceiveMessageProgressEvent
import com.meta.analytics.Analytics
import com.meta.box.data.MetaRepository
import com.meta.box.data.interactor.AccountInteractor
import com.meta.box.data.interactor.ImInteractor
import com.meta.box.data.base.ListState
import com.meta.box.data.base.LoadType
import com.meta.box.function.analytics.AnalyticsEvents
import com.meta.box.util.NetworkMonitor
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.koin.core.context.GlobalContext
import timber.log.Timber

/**
 * Friend info, message checks and failure reports go through the injected `MetaRepository`. The
 * account and IM interactors are looked up lazily in the global Koin context on first use.
 */
class ConversationViewModel(val metaRepository: MetaRepository) : ViewModel() {
    private val accountInteractor: AccountInteractor by lazy { GlobalContext.get().get<AccountInteractor>() }
    private val imInteractor: ImInteractor by lazy { GlobalContext.get().get<ImInteractor>() }

    /**
     * Holds the `LocalMessageInfo` passed to `getHistoryMessage` together with the page it
     * produced. The list is null when the load failed or after `cleanAllMessage`.
     */
    private val _localMessageLiveData = MutableLiveData<Pair<LocalMessageInfo?, List<Message>?>>()
    val localMessageLiveData: LiveData<Pair<LocalMessageInfo?, List<Message>?>> = _localMessageLiveData
    val userLiveData = MutableLiveData<String>() //用户信息，昵称
    val remoteLiveData = MutableLiveData<Pair<ListState?, List<Message>?>>() //历史消息数据
    val lastMentionLiveData = MutableLiveData<List<Message>>() //@我消息数据
    /**
     * Stays null until `getFriendInfo` stores a query result. `checkFriendStatus` treats null like
     * `bothFriend != true`, so sends are blocked until this is loaded.
     */
    var friendInfo: FriendInfo? = null
    val friendStatusLiveData = MutableLiveData<FriendStatus>()
    /**
     * Null means no typing indicator should be shown; otherwise it holds the message type the peer
     * is composing.
     */
    val typingStatusLiveData = MutableLiveData<Message.MessageType?>()
    /**
     * Assigned by `addMessageListener`; `onCleared` reads it to unregister the friend observer.
     */
    lateinit var targetUUID: String


    val onDeleteMessageLiveData = MutableLiveData<Message?>()
    private suspend fun queryUserInfo(uuid: String): DataResult<FriendInfo> {
        return metaRepository.fetchFriendInfo(uuid)
    }


    /**
     * Runs in `viewModelScope`, so the call is cancelled if the view model is cleared first.
     */
    fun clearMessageUnReadStatus(type: Conversation.ConversationType, targetId: String) = viewModelScope.launch {
        imInteractor.clearMessageUnReadStatus(type, targetId)
    }

    fun sendReadReceiptMessage(conversationType: ConversationType, targetId: String) {
        MetaCloud.INSTANCE.sendReadReceiptMessage(conversationType, targetId)
    }

    fun isSelfSendMessage(targetId: String?): Boolean {
        return accountInteractor.accountLiveData.value?.uuid == targetId
    }

    /**
     * Asks for up to 10 messages older than `eldestMessage`, or from the newest when no message is
     * loaded yet. The callbacks set `isSuccess` on the caller's own `LocalMessageInfo` and emit
     * that same instance. They assign `value` rather than posting it, so they must arrive on the
     * main thread.
     */
    fun getHistoryMessage(conversationType: ConversationType, targetId: String, localMessageInfo: LocalMessageInfo) {
        MetaCloud.INSTANCE.getHistoryMessages(targetId, conversationType, localMessageInfo.eldestMessage?.messageId, 10,
            object : IResultListener {
                override fun onError(errorMsg: String?) {
                    localMessageInfo.isSuccess = false
                    _localMessageLiveData.value = Pair(localMessageInfo, null)
                }

                override fun onSuccess(messages: List<Message>?) {
                    localMessageInfo.isSuccess = true
                    _localMessageLiveData.value = Pair(localMessageInfo, messages)
                }
            })
    }

    /**
     * On success the `ListState` count is the requested `limit`, not the number returned. For
     * example, a limit of 20 with 5 messages back still reports a count of 20.
     */
    fun getRemoteHistoryMessages(conversationType: ConversationType,
                                 targetId: String, eldestMessage: Message?, limit: Int) {
        MetaCloud.INSTANCE.getRemoteHistoryMessages(targetId, conversationType, eldestMessage, limit,
            object : IResultListener {
                override fun onError(errorMsg: String?) {
                    val listState = ListState(type = LoadType.Fail)
                    remoteLiveData.value = Pair(listState, null)
                }

                override fun onSuccess(list: List<Message>?) {
                    val listState = ListState(count = limit, type = LoadType.LoadMore)
                    remoteLiveData.value = Pair(listState, list)
                }
            })
    }

    /**
     * Kept as a field so that `onCleared` can unregister exactly the instance that
     * `getTypingStatus` registered.
     */
    private val typingStatusListener = object : ITypingStatusListener {
        override fun onTypingStatusChanged(
            conversationType: ConversationType?,
            targetId: String?,
            typingStatuses: Collection<TypingStatus>
        ) {
            // An empty collection clears the indicator. Otherwise each status is posted in turn,
            // and since `postValue` keeps only the latest pending value, observers usually see
            // just the last type.
            if (typingStatuses.isEmpty()) typingStatusLiveData.postValue(null)
            typingStatuses.forEach {
                typingStatusLiveData.postValue(it.messageType)
            }
        }
    }

    /**
     * Must be paired with `onCleared`, which removes the listener again.
     */
    fun getTypingStatus() {
        MetaCloud.INSTANCE.registerTypingStatusListener(typingStatusListener)
    }

    /**
     * Only proceeds when `bothFriend` is exactly true; false or null has already inserted the
     * system notice. A successful check that returns true sends the text. A successful check that
     * returns false only logs the rejection. A failed check request sends the text anyway.
     */
    fun sendTextMessage(otherUid: String, conversationType: ConversationType, text: String, systemStr: String) {
        val canSend = checkFriendStatus(otherUid, conversationType, systemStr)
        if (canSend == true) checkMessage(otherUid, text) {
            if (it.isSuccess) {
                if (it.data == true) sendText(otherUid, text, conversationType)
                else Timber.d("检查文本违规 %s", it.message)
            } else {
                sendText(otherUid, text, conversationType)
            }
        }
    }

    /**
     * The sender `UserInfo` is built from the current account. Success and failure both post the
     * message on EventBus so the UI can refresh its send state. Failures are also reported with
     * their code.
     */
    private fun sendText(uuid: String, content: String, conversationType: ConversationType) {
        val userInfo = accountInteractor.accountLiveData.value
        MetaCloud.INSTANCE.sendTextMessage(uuid, content, conversationType, null, null,
            UserInfo(userInfo?.uuid, userInfo?.nickname, Uri.parse(userInfo?.avatar)),
            object : ISendTextMessageListener {
                override fun onSuccess(message: Message) {
                    Timber.d("metaCloud  onSuccess  %s", message)
                    EventBus.getDefault().post(message)
                }

                override fun onError(message: Message, errorCode: Int, errorMsg: String?) {
                    EventBus.getDefault().post(message)
                    checkFriendInitStatus(errorCode, errorMsg, uuid)
                    Timber.d("metaCloud  onError imMessage: %s  errorCode:%s", message, errorCode)
                }
            })
    }

    /**
     * Request code 1 means pictures and sends them; 2 means a video and only records analytics.
     * Any other code does nothing.
     */
    fun onChoosePicturesOrVideo(requestCode: Int, conversationType: ConversationType,
                                targetId: String, result: List<LocalMedia>, systemStr: String) {
        Timber.d("Conversation onChoosePicturesOrVideo")
        // pictures were chosen
        if (requestCode == 1) {
            Analytics.tracker.newEvent(AnalyticsEvents.EVENT_CONVERSATION_PICTURE).params(mapOf("version" to 2)).send()
            val canSend = checkFriendStatus(targetId, conversationType, systemStr)
            if (canSend == true) {
                val uris = arrayListOf<Uri>()
                result.forEach {
                    val file = File(it.path)
                    uris.add(Uri.fromFile(file))
                }
                MetaCloud.INSTANCE.sendImages(conversationType, targetId, uris, true, getUserInfo(),
                    object : ISendMediaMessageListener {
                        // Each progress callback reposts the non-null message on EventBus.
                        override fun onSend(message: Message?, progress: Int) {
                            Timber.d("metacloud image onSend  %s %s", message, progress)
                            val event = OnReceiveMessageProgressEvent()
                            event.message = message
                            event.progress = progress
                            message?.let { EventBus.getDefault().post(it) }
                        }

                        override fun onStartSend(message: Message?) {
                            // In private chats the peer also gets an IMAGE typing status while the
                            // upload starts.
                            if (conversationType == ConversationType.PRIVATE)
                                MetaCloud.INSTANCE.sendTypingStatus(conversationType, targetId, Message.MessageType.IMAGE)
                            EventBus.getDefault().post(message)
                        }

                        override fun onSuccess(message: Message) {
                            EventBus.getDefault().post(message)
                            Timber.d("metacloud image onSuccess  %s ", message)
                        }

                        override fun onSendError(message: Message?,
                                                 errorCode: SentMessageErrorCode?, desc: String) {
                            message?.let { EventBus.getDefault().post(it) }
                            // A missing error code is reported as 0.
                            checkFriendInitStatus(errorCode?.value ?: 0, desc, targetId)
                            Timber.d("metacloud image onSendError  %s ", message)
                        }

                        override fun onSendUpdate(message: Message?) {
                            EventBus.getDefault().post(message)
                            Timber.d("metacloud image onSendUpdate  %s ", message)
                        }
                    })
            }
        // a video was chosen
        } else if (requestCode == 2) Analytics.tracker.newEvent(AnalyticsEvents.EVENT_CONVERSATION_VIDEO).params(mapOf("version" to 2)).send()
    }

    /**
     * The completion callback is empty, so the result of the sync is ignored.
     */
    fun syncConversationReadStatus(type: Conversation.ConversationType, targetId: String, timestamp: Long) {
        MetaCloud.INSTANCE.syncConversationReadStatus(type, targetId, timestamp) {}
    }

    /**
     * Reports a send failure's code, description and target uuid. The empty `collect` only drives
     * the flow so the request runs; its result is discarded. Launching a coroutine lets the
     * MetaCloud callbacks call this directly.
     */
    private fun checkFriendInitStatus(code: Int, errorMsg: String?, uuid: String) = viewModelScope.launch {
        Timber.d("metaCloud_checkFriendInitStatus code: %s   desc:%s", code, errorMsg)
        val hashMap = hashMapOf(
            "code" to code.toString(),
            "desc" to errorMsg,
            "uuid" to uuid
        )
        metaRepository.reportFriendInitStatus(hashMap).collect {}
    }


    /**
     * Returns `bothFriend`: null when friend info is not loaded, otherwise true or false. Whenever
     * it is not true and a logged-in uuid exists, a local incoming system message with `systemStr`
     * is inserted into the conversation.
     */
    private fun checkFriendStatus(otherUid: String, conversationType: Conversation.ConversationType, systemStr: String): Boolean? {

        if (null == friendInfo || friendInfo?.bothFriend != true) {
            accountInteractor.accountLiveData.value?.uuid?.let {
                sendSystem(otherUid, it, conversationType, systemStr)
            }
        }
        return friendInfo?.bothFriend
    }

    fun updateTitle(remark: String) {
        userLiveData.value = remark
    }

    /**
     * Copies `bothFriend` from every update and posts the status only when it changed. Because of
     * the safe calls, updates that arrive before `friendInfo` is loaded are dropped.
     */
    private val friendInfoUpdateObserver: suspend (FriendInfo) -> Unit = { remoteFriend ->
        friendInfo?.bothFriend = remoteFriend.bothFriend
        if (remoteFriend.status != friendInfo?.status) {
            friendInfo?.status = remoteFriend.status
            friendStatusLiveData.postValue(friendInfo?.status)
        }
    }

    /**
     * Stores the target and subscribes `friendInfoUpdateObserver` for it. `onCleared` unsubscribes
     * the same lambda, which is why the observer is a field.
     */
    fun addMessageListener(targetId: String) = viewModelScope.launch {
        targetUUID = targetId
        FriendBiz.observeFriend(targetId, null, friendInfoUpdateObserver)
    }

    /**
     * When offline, only the default name is shown and `friendInfo` is left unchanged. When
     * online, `friendInfo` is replaced by the query data, which may be null, and the title prefers
     * the remark over the name.
     */
    fun getFriendInfo(uuid: String, defaultName: String?) = viewModelScope.launch {
        if (!NetworkMonitor.isNetworkAvailable()) {
            userLiveData.postValue(defaultName)
            return@launch
        }
        friendInfo = queryUserInfo(uuid).data
        friendStatusLiveData.postValue(friendInfo?.status)
        userLiveData.postValue(friendInfo?.remark ?: friendInfo?.name)
    }

    /**
     * Inserts `systemStr` as an incoming message from `otherUid`. On success it is posted so the
     * list shows it; on error the failure is reported against `otherUid`.
     */
    private fun sendSystem(otherUid: String, targetUid: String, conversationType: Conversation.ConversationType, systemStr: String) {
        MetaCloud.INSTANCE.insertIncomingMessage(otherUid, targetUid, conversationType, systemStr,
            object : ISendSystemMessageListener {
                override fun onSuccess(message: Message) {
                    EventBus.getDefault().post(message)
                }

                override fun onError(errorCode: Int, errorMsg: String?) {
                    checkFriendInitStatus(errorCode, errorMsg, otherUid)
                }
            })
    }

    //检查消息敏感信息
    fun checkMessage(otherUid: String, text: String, callBack: (DataResult<Boolean>) -> Unit) = viewModelScope.launch {
        // Builds the nested request from the recipient uuid and the text. Each result is delivered
        // to `callBack` on the main thread.
        val imMsg = CheckMessage.ImMsg()
        val imContent = CheckMessage.ImMsg.ImContent()
        val checkMessage = CheckMessage()
        checkMessage.toUuid = otherUid
        imContent.content = text
        imMsg.imContent = imContent
        checkMessage.imMsg = imMsg
        metaRepository.checkMessage(checkMessage).collect {
            withContext(Dispatchers.Main) { callBack.invoke(it) }
        }
    }

    /**
     * Builds the same sender `UserInfo` as `sendText`, from the current account.
     */
    fun getUserInfo(): UserInfo {
        val userInfo = accountInteractor.accountLiveData?.value
        return UserInfo(userInfo?.uuid, userInfo?.nickname, Uri.parse(userInfo?.avatar))
    }

    /**
     * Only touches LiveData that already hold a value, so it never emits first values to observers
     * that had none. The local entry is marked successful and clean with no messages. The remote
     * entry keeps its `ListState` but drops its list.
     */
    fun cleanAllMessage() {
        if (_localMessageLiveData.value?.first != null) {
            val localMessageInfo = _localMessageLiveData.value?.first
            localMessageInfo?.isSuccess = true
            localMessageInfo?.isClean = true
            _localMessageLiveData.value = Pair(localMessageInfo, null)
        }
        if (remoteLiveData.value?.first != null) {
            val listState = remoteLiveData.value?.first
            remoteLiveData.value = Pair(listState, null)
        }
        if (onDeleteMessageLiveData.value != null) onDeleteMessageLiveData.value = null
    }

    /**
     * Resends `data` depending on its content. An image whose `remoteUri` is set and does not
     * start with "file" goes through `sendMessage` without progress callbacks. An image with no
     * remote URI or a file URI goes through `sendImageMessage`. Any other content uses
     * `sendMessage`.
     */
    private fun onResendItemClick(data: Message) {
        if (data.content is ImageMessage) {
            val message = data.content as ImageMessage
            if (message.remoteUri != null && !message.remoteUri.toString().startsWith("file")) {
                MetaCloud.INSTANCE.sendMessage(data, object : ISendTextMessageListener {
                    override fun onError(imMessage: Message, errorCode: Int, errorMsg: String?) {
                        EventBus.getDefault().post(imMessage)
                        checkFriendInitStatus(errorCode, errorMsg, data.targetId)
                    }

                    override fun onSuccess(imMessage: Message) {
                        EventBus.getDefault().post(imMessage)
                    }
                })
            } else {
                MetaCloud.INSTANCE.sendImageMessage(data, object : ISendMediaMessageListener {
                    override fun onSend(message: Message?, progress: Int) {
                        Timber.d("metacloud image onSend  %s %s", message, progress)
                        // Progress here is posted as an `OnReceiveMessageProgressEvent` carrying
                        // the message and its progress value.
                        val event = OnReceiveMessageProgressEvent()
                        event.message = message
                        event.progress = progress
                        EventBus.getDefault().post(event)
                    }

                    override fun onStartSend(message: Message?) {
                        EventBus.getDefault().post(message)
                    }

                    override fun onSuccess(message: Message) {
                        EventBus.getDefault().post(message)
                        Timber.d("metacloud image onSuccess  %s ", message)
                    }

                    override fun onSendError(message: Message, errorCode: SentMessageErrorCode?, desc: String) {
                        EventBus.getDefault().post(message)
                        // A failure is reported only when the message has a target id; a missing
                        // code becomes 0.
                        message.targetId?.let { checkFriendInitStatus(errorCode?.value ?: 0, desc, it) }
                    }

                    override fun onSendUpdate(message: Message?) {
                        EventBus.getDefault().post(message)
                        Timber.d("metacloud image onSendUpdate  %s ", message)
                    }
                })
            }
        } else {
            MetaCloud.INSTANCE.sendMessage(data, object : ISendTextMessageListener {
                override fun onError(imMessage: Message, errorCode: Int, errorMsg: String?) {
                    EventBus.getDefault().post(imMessage)
                    checkFriendInitStatus(errorCode, errorMsg, imMessage.targetId)
                }

                override fun onSuccess(imMessage: Message) {
                    EventBus.getDefault().post(imMessage)
                }
            })
        }
    }

    /**
     * After the stored message is removed, the deleted message is posted to observers. Then the
     * same object, with `messageId` set to "0", is passed to `onResendItemClick`, so this acts as
     * delete-then-resend.
     */
    fun deleteMessages(data: Message) = viewModelScope.launch {
        MetaCloud.INSTANCE.deleteMessages(data.targetId, data.messageId) {
            onDeleteMessageLiveData.postValue(data)
            data.messageId = "0"
            onResendItemClick(data)
        }
    }

    /**
     * Undoes `addMessageListener` and `getTypingStatus` before the view model goes away.
     */
    override fun onCleared() {
        FriendBiz.unObserveFriend(targetUUID, friendInfoUpdateObserver)
        MetaCloud.INSTANCE.unRegisterTypingStatusListener(typingStatusListener)
        super.onCleared()
    }
}
