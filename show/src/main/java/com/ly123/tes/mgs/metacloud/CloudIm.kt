package com.ly123.tes.mgs.metacloud

import android.app.Application
import android.net.Uri
import com.ly123.tes.mgs.metacloud.message.ImMessageEvent
import com.ly123.tes.mgs.metacloud.message.ImageMessage
import com.ly123.tes.mgs.metacloud.message.InformationNotificationMessage
import com.ly123.tes.mgs.metacloud.message.MetaConversation
import com.ly123.tes.mgs.metacloud.message.TextMessage
import com.ly123.tes.mgs.metacloud.model.Conversation
import com.ly123.tes.mgs.metacloud.model.Message
import com.ly123.tes.mgs.metacloud.model.MessageContent
import com.ly123.tes.mgs.metacloud.model.PagingResult
import com.ly123.tes.mgs.metacloud.model.SentMessageErrorCode
import com.ly123.tes.mgs.metacloud.model.TypingStatus
import com.ly123.tes.mgs.metacloud.model.UserInfo
import stubs.show.im.ImCloudService
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The [IM] that [MetaIM] is given at the start: it talks to the IM cloud service through its
 * client ([ImCloudService]), keeps the listeners and tells them how the connection went and what
 * the service pushes (messages, typing, read state). Message contents travel as the service's
 * record fields: "kind" (text, image, information) and its text or image address.
 */
class CloudIm(private val service: ImCloudService = ImCloudService.getInstance()) : IM {

    private val connectListeners = CopyOnWriteArrayList<IConnectStatusListener>()
    private val messageListeners = CopyOnWriteArrayList<ImMessageListener>()
    private val typingListeners = CopyOnWriteArrayList<ITypingStatusListener>()
    private val conversationListeners = CopyOnWriteArrayList<IConversationListener>()
    private val commandListeners = CopyOnWriteArrayList<ICommandMessageListener>()
    private val unreadListeners = CopyOnWriteArrayList<IUnreadMessageCountChangedListener>()
    private val messageTypes = CopyOnWriteArrayList<Class<out MessageContent>>()
    private val resendMessageIds = HashSet<String>()

    override fun initSdk(application: Application, appKey: String, navi: String?) {
        service.init(application, appKey, navi)
        service.setReceiver(receiver)
    }

    /** Connects on a thread of its own (the service answers over the network) and tells the listeners. */
    override fun login(appKey: String?, token: String, callback: String?) {
        Thread({
            service.connect(token, object : ImCloudService.ConnectCallback {
                override fun onConnected(userId: String) {
                    connectListeners.forEach { it.onConnected() }
                    notifyUnread()
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    connectListeners.forEach { it.onDisconnected(errorCode, errorMessage) }
                }
            })
        }, "im-login").start()
    }

    /** What the service tells on its own: a message for this account, the other side typing or reading. */
    private val receiver = object : ImCloudService.Receiver {
        override fun onPush(kind: String, data: Map<String, Any>) {
            val type = Conversation.ConversationType.valueOf(data["convType"] as String)
            val targetId = data["targetId"] as String
            when (kind) {
                "message" -> {
                    val message = data.toMessage(type, targetId)
                    messageListeners.forEach { it.onReceived(ImMessageEvent(message, 0, false, false)) }
                    conversationListeners.forEach { it.onConversationChanged() }
                    notifyUnread()
                }
                "typing" -> {
                    val status = TypingStatus(data["userId"] as String?, (data["type"] as String?)?.let { Message.MessageType.valueOf(it) },
                        (data["sentTime"] as Number).toLong())
                    typingListeners.forEach { it.onTypingStatusChanged(type, targetId, listOf(status)) }
                }
                "read" -> conversationListeners.forEach { it.onConversationChanged() }
            }
        }

        override fun onClosed() {
            connectListeners.forEach { it.onDisconnected(ImCloudService.NOT_CONNECTED, "connection closed") }
        }
    }

    private fun notifyUnread() {
        if (unreadListeners.isEmpty()) return
        val count = service.getUnreadCount(null, null).toLong()
        unreadListeners.forEach { it.onTotalUnreadMessageCountChanged(count) }
    }

    override fun logout() = service.disconnect()

    override fun isConnected(): Boolean = service.isConnected()

    override fun getDeltaTime(): Long = service.deltaTime

    override fun registerConnectListener(connectStatusListener: IConnectStatusListener) {
        connectListeners.addIfAbsent(connectStatusListener)
    }

    override fun unRegisterConnectListener(connectStatusListener: IConnectStatusListener) {
        connectListeners.remove(connectStatusListener)
    }

    override fun registerImMessageListener(listener: ImMessageListener) {
        messageListeners.addIfAbsent(listener)
    }

    override fun unRegisterImMessageListener(listener: ImMessageListener) {
        messageListeners.remove(listener)
    }

    override fun registerTypingStatusListener(typingStatusListener: ITypingStatusListener) {
        typingListeners.addIfAbsent(typingStatusListener)
    }

    override fun unRegisterTypingStatusListener(typingStatusListener: ITypingStatusListener) {
        typingListeners.remove(typingStatusListener)
    }

    override fun registerConversationListener(listener: IConversationListener) {
        conversationListeners.addIfAbsent(listener)
    }

    override fun unregisterConversationListener(listener: IConversationListener) {
        conversationListeners.remove(listener)
    }

    override fun registerCommandMessageListener(listener: ICommandMessageListener) {
        commandListeners.addIfAbsent(listener)
    }

    override fun unregisterCommandMessageListener(listener: ICommandMessageListener) {
        commandListeners.remove(listener)
    }

    override fun registerUnreadMessageCountChangedListener(listener: IUnreadMessageCountChangedListener) {
        unreadListeners.addIfAbsent(listener)
    }

    override fun unregisterUnreadMessageCountChangedListener(listener: IUnreadMessageCountChangedListener) {
        unreadListeners.remove(listener)
    }

    override fun registerMessageType(messageContentClassList: List<Class<out MessageContent>>) {
        messageTypes.addAllAbsent(messageContentClassList)
    }

    override suspend fun getConversationList(type: Conversation.ConversationType): List<MetaConversation> =
        service.getConversations(type.name, null, Int.MAX_VALUE).map { it.toConversation(type) }

    override fun getConversationListByPage(
        startId: String?,
        pageSize: Int,
        conversationType: Conversation.ConversationType,
        callback: ValueCallback<PagingResult<List<MetaConversation>>>
    ) {
        val page = service.getConversations(conversationType.name, startId, pageSize).map { it.toConversation(conversationType) }
        callback.onSuccess(PagingResult(page, page.lastOrNull()?.targetId ?: "", page.size < pageSize))
    }

    override fun getConversationTop(conversationType: Conversation.ConversationType, conversationId: String, callback: (Boolean) -> Unit) {
        val conversation = service.getConversations(conversationType.name, null, Int.MAX_VALUE)
            .firstOrNull { it["targetId"] == conversationId }
        callback(conversation?.get("top") == true)
    }

    override fun setConversationToTop(type: Conversation.ConversationType, targetId: String, isTop: Boolean, callback: (Boolean) -> Unit) =
        callback(request("top", type, targetId, mapOf("top" to isTop)))

    override fun removeConversation(conversationType: Conversation.ConversationType, conversationId: String, callback: (Boolean) -> Unit) =
        callback(request("removeConversation", conversationType, conversationId))

    override fun getUnReadCount(conversationType: Conversation.ConversationType, conversationId: String, callback: (Int) -> Unit) =
        callback(service.getUnreadCount(conversationType.name, conversationId))

    override fun getUnReadCount(callback: (Int) -> Unit) = callback(service.getUnreadCount(null, null))

    override fun clearMessageUnReadStatus(type: Conversation.ConversationType, targetId: String, callback: (Boolean) -> Unit) =
        callback(request("clearUnread", type, targetId))

    override fun syncConversationReadStatus(type: Conversation.ConversationType, targetId: String, lastMessageSendTime: Long, callback: (Boolean) -> Unit) =
        callback(request("syncRead", type, targetId, mapOf("sentTime" to lastMessageSendTime)))

    override fun clearMessages(conversationType: Conversation.ConversationType, conversationId: String, callback: (Boolean) -> Unit) =
        callback(request("clearMessages", conversationType, conversationId))

    override fun deleteMessages(conversationId: String, messageId: String, callback: (Boolean) -> Unit) =
        callback(service.request("deleteMessage", null, conversationId, mapOf("messageId" to messageId)) == ImCloudService.OK)

    override fun getHistoryMessages(targetId: String, conversationType: Conversation.ConversationType, objectName: String?, count: Int, listener: IResultListener) =
        listener.onSuccess(service.getMessages(conversationType.name, targetId, objectName, count, false).map { it.toMessage(conversationType, targetId) })

    override fun getRemoteHistoryMessages(targetId: String, conversationType: Conversation.ConversationType, oldestMessageId: Message?, count: Int, iResultListener: IResultListener) {
        if (!service.isConnected) {
            iResultListener.onError("not connected")
            return
        }
        iResultListener.onSuccess(service.getMessages(conversationType.name, targetId, oldestMessageId?.messageId, count, true).map { it.toMessage(conversationType, targetId) })
    }

    override fun setMessageReceivedStatus(messageId: String, receivedStatus: Message.ReceivedStatus, callback: (Boolean) -> Unit) =
        callback(service.request("receivedStatus", null, null, mapOf("messageId" to messageId, "flag" to receivedStatus.flag)) == ImCloudService.OK)

    override fun needResend(messageId: String): Boolean = synchronized(resendMessageIds) { messageId in resendMessageIds }

    override fun removeResendMessage(messageId: String) {
        synchronized(resendMessageIds) { resendMessageIds.remove(messageId) }
    }

    override fun sendMessage(message: Message, listener: ISendTextMessageListener?) {
        val code = send(message, message.content.toFields())
        if (code == ImCloudService.OK) listener?.onSuccess(message) else listener?.onError(message, code, "not sent")
    }

    override fun sendTextMessage(
        targetId: String,
        message: String,
        conversationType: Conversation.ConversationType,
        filePathUrl: String?,
        pushContent: String?,
        userInfo: UserInfo?,
        listener: ISendTextMessageListener?
    ) {
        val msg = Message(conversationType = conversationType, targetId = targetId, senderUserId = userInfo?.userId,
            sentTime = System.currentTimeMillis(), content = TextMessage(message))
        val code = send(msg, mapOf("kind" to KIND_TEXT, "text" to message, "fileUrl" to filePathUrl, "pushContent" to pushContent))
        if (code == ImCloudService.OK) listener?.onSuccess(msg) else listener?.onError(msg, code, "not sent")
    }

    override fun sendImageMessage(message: Message, listener: ISendMediaMessageListener?) {
        listener?.onStartSend(message)
        val code = send(message, message.content.toFields())
        if (code == ImCloudService.OK) listener?.onSuccess(message) else listener?.onSendError(message, SentMessageErrorCode.valueOf(code), "not sent")
    }

    override fun sendImages(
        conversationType: Conversation.ConversationType,
        targetId: String,
        imageList: ArrayList<Uri>,
        original: Boolean,
        userInfo: UserInfo?,
        listener: ISendMediaMessageListener?
    ) {
        imageList.forEach { uri ->
            val msg = Message(conversationType = conversationType, targetId = targetId, senderUserId = userInfo?.userId,
                sentTime = System.currentTimeMillis(), messageType = Message.MessageType.IMAGE, content = ImageMessage(uri, uri))
            listener?.onStartSend(msg)
            val code = send(msg, mapOf("kind" to KIND_IMAGE, "uri" to uri.toString(), "original" to original))
            if (code == ImCloudService.OK) listener?.onSuccess(msg) else listener?.onSendError(msg, SentMessageErrorCode.valueOf(code), "not sent")
        }
    }

    override fun sendReadReceiptMessage(conversationType: Conversation.ConversationType, targetId: String) {
        request("readReceipt", conversationType, targetId)
    }

    override fun sendTypingStatus(conversationType: Conversation.ConversationType, targetId: String, typingContentType: Message.MessageType) {
        request("typing", conversationType, targetId, mapOf("type" to typingContentType.name))
    }

    override fun sendRemoteInformationMessage(
        targetId: String,
        uuid: String,
        conversationType: Conversation.ConversationType,
        msgContent: String,
        callback: (Message?, Boolean) -> Unit
    ) {
        val msg = Message(conversationType = conversationType, targetId = targetId, senderUserId = uuid, sentTime = System.currentTimeMillis(),
            content = InformationNotificationMessage(msgContent))
        callback(msg, send(msg, mapOf("kind" to KIND_INFORMATION, "text" to msgContent)) == ImCloudService.OK)
    }

    /** Stores a notice in this account's own copy of the conversation, as if [uuid] had sent it. */
    override fun insertIncomingMessage(
        targetId: String,
        uuid: String,
        type: Conversation.ConversationType,
        msgContent: String,
        listener: ISendSystemMessageListener?
    ) {
        val error = IntArray(1)
        val record = service.send("insertIncoming", type.name, targetId, mapOf("senderUserId" to uuid, "kind" to KIND_INFORMATION, "text" to msgContent), error)
        if (record != null) listener?.onSuccess(record.toMessage(type, targetId)) else listener?.onError(error[0], "not inserted")
    }

    override fun joinChatRoom(chatRoomId: String, count: Int, callback: (Boolean) -> Unit) =
        callback(service.request("joinChatRoom", Conversation.ConversationType.CHATROOM.name, chatRoomId, mapOf("count" to count)) == ImCloudService.OK)

    override fun quitChatRoom(chatRoomId: String) {
        service.request("quitChatRoom", Conversation.ConversationType.CHATROOM.name, chatRoomId, emptyMap())
    }

    private fun request(action: String, type: Conversation.ConversationType, targetId: String, fields: Map<String, Any?> = emptyMap()): Boolean =
        service.request(action, type.name, targetId, fields) == ImCloudService.OK

    /** Sends the message; the stored one's id and time are set on it. One that did not go out is kept for a resend. */
    private fun send(message: Message, fields: Map<String, Any?>): Int {
        val error = IntArray(1)
        val record = service.send("send", message.conversationType.name, message.targetId, fields, error)
        if (record != null) {
            message.messageId = record["messageId"] as String
            message.sentTime = (record["sentTime"] as Number).toLong()
            message.senderUserId = record["senderUserId"] as String?
        } else if (message.messageId.isNotEmpty()) {
            synchronized(resendMessageIds) { resendMessageIds.add(message.messageId) }
        }
        return error[0]
    }

    private fun MessageContent?.toFields(): Map<String, Any?> = when (this) {
        is ImageMessage -> mapOf("kind" to KIND_IMAGE, "uri" to (remoteUri ?: localUri)?.toString())
        is InformationNotificationMessage -> mapOf("kind" to KIND_INFORMATION, "text" to message)
        is TextMessage -> mapOf("kind" to KIND_TEXT, "text" to content)
        else -> mapOf("kind" to KIND_TEXT, "text" to null)
    }

    @Suppress("UNCHECKED_CAST")
    private fun Map<String, Any>.toConversation(type: Conversation.ConversationType): MetaConversation {
        val latest = (this["latest"] as? Map<String, Any>)?.toMessage(type, this["targetId"] as String)
        return MetaConversation(
            conversationType = type,
            targetId = this["targetId"] as String,
            unReadMessageCount = (this["unreadCount"] as? Number)?.toInt() ?: 0,
            isTop = this["top"] as? Boolean,
            receivedTime = (this["receivedTime"] as? Number)?.toLong(),
            sentTime = (this["sentTime"] as? Number)?.toLong(),
            latestMessageId = this["latestMessageId"] as? String,
            messageContent = latest?.content,
            messageType = latest?.messageType ?: Message.MessageType.TEXT
        )
    }

    private fun Map<String, Any>.toMessage(type: Conversation.ConversationType, targetId: String): Message {
        val kind = this["kind"] as? String
        val content: MessageContent = when (kind) {
            KIND_IMAGE -> (this["uri"] as? String)?.let { Uri.parse(it) }.let { ImageMessage(it, it) }
            KIND_INFORMATION -> InformationNotificationMessage(this["text"] as? String)
            else -> TextMessage(this["text"] as? String)
        }
        return Message(
            messageId = this["messageId"] as? String ?: "",
            conversationType = type,
            targetId = targetId,
            senderUserId = this["senderUserId"] as? String,
            sentTime = (this["sentTime"] as? Number)?.toLong() ?: 0L,
            receivedTime = (this["receivedTime"] as? Number)?.toLong() ?: 0L,
            messageType = if (kind == KIND_IMAGE) Message.MessageType.IMAGE else Message.MessageType.TEXT,
            content = content
        )
    }

    private companion object {
        const val KIND_TEXT = "text"
        const val KIND_IMAGE = "image"
        const val KIND_INFORMATION = "information"
    }
}
