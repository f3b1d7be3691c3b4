package com.ly123.tes.mgs.metacloud

import android.app.Application
import android.net.Uri
import com.ly123.tes.mgs.metacloud.message.MetaConversation
import com.ly123.tes.mgs.metacloud.model.Conversation
import com.ly123.tes.mgs.metacloud.model.Message
import com.ly123.tes.mgs.metacloud.model.MessageContent
import com.ly123.tes.mgs.metacloud.model.PagingResult
import com.ly123.tes.mgs.metacloud.model.UserInfo

/**
 * The IM operations the app uses. [MetaCloud] forwards every call to the implementation
 * [MetaIM] holds; the callbacks say whether the IM service did it.
 */
interface IM {
    fun initSdk(application: Application, appKey: String, navi: String?)
    fun login(appKey: String?, token: String, callback: String?)
    fun logout()
    fun isConnected(): Boolean
    fun getDeltaTime(): Long

    fun registerConnectListener(connectStatusListener: IConnectStatusListener)
    fun unRegisterConnectListener(connectStatusListener: IConnectStatusListener)
    fun registerImMessageListener(listener: ImMessageListener)
    fun unRegisterImMessageListener(listener: ImMessageListener)
    fun registerTypingStatusListener(typingStatusListener: ITypingStatusListener)
    fun unRegisterTypingStatusListener(typingStatusListener: ITypingStatusListener)
    fun registerConversationListener(listener: IConversationListener)
    fun unregisterConversationListener(listener: IConversationListener)
    fun registerCommandMessageListener(listener: ICommandMessageListener)
    fun unregisterCommandMessageListener(listener: ICommandMessageListener)
    fun registerUnreadMessageCountChangedListener(listener: IUnreadMessageCountChangedListener)
    fun unregisterUnreadMessageCountChangedListener(listener: IUnreadMessageCountChangedListener)
    fun registerMessageType(messageContentClassList: List<Class<out MessageContent>>)

    suspend fun getConversationList(type: Conversation.ConversationType): List<MetaConversation>
    fun getConversationListByPage(
        startId: String?,
        pageSize: Int,
        conversationType: Conversation.ConversationType,
        callback: ValueCallback<PagingResult<List<MetaConversation>>>
    )
    fun getConversationTop(conversationType: Conversation.ConversationType, conversationId: String, callback: (Boolean) -> Unit)
    fun setConversationToTop(type: Conversation.ConversationType, targetId: String, isTop: Boolean, callback: (Boolean) -> Unit)
    fun removeConversation(conversationType: Conversation.ConversationType, conversationId: String, callback: (Boolean) -> Unit)
    fun getUnReadCount(conversationType: Conversation.ConversationType, conversationId: String, callback: (Int) -> Unit)
    fun getUnReadCount(callback: (Int) -> Unit)
    fun clearMessageUnReadStatus(type: Conversation.ConversationType, targetId: String, callback: (Boolean) -> Unit)
    fun syncConversationReadStatus(type: Conversation.ConversationType, targetId: String, lastMessageSendTime: Long, callback: (Boolean) -> Unit)
    fun clearMessages(conversationType: Conversation.ConversationType, conversationId: String, callback: (Boolean) -> Unit)
    fun deleteMessages(conversationId: String, messageId: String, callback: (Boolean) -> Unit)

    fun getHistoryMessages(targetId: String, conversationType: Conversation.ConversationType, objectName: String?, count: Int, listener: IResultListener)
    fun getRemoteHistoryMessages(targetId: String, conversationType: Conversation.ConversationType, oldestMessageId: Message?, count: Int, iResultListener: IResultListener)
    fun setMessageReceivedStatus(messageId: String, receivedStatus: Message.ReceivedStatus, callback: (Boolean) -> Unit)
    fun needResend(messageId: String): Boolean
    fun removeResendMessage(messageId: String)

    fun sendMessage(message: Message, listener: ISendTextMessageListener?)
    fun sendTextMessage(
        targetId: String,
        message: String,
        conversationType: Conversation.ConversationType,
        filePathUrl: String?,
        pushContent: String?,
        userInfo: UserInfo?,
        listener: ISendTextMessageListener?
    )
    fun sendImageMessage(message: Message, listener: ISendMediaMessageListener?)
    fun sendImages(
        conversationType: Conversation.ConversationType,
        targetId: String,
        imageList: ArrayList<Uri>,
        original: Boolean,
        userInfo: UserInfo?,
        listener: ISendMediaMessageListener?
    )
    fun sendReadReceiptMessage(conversationType: Conversation.ConversationType, targetId: String)
    fun sendTypingStatus(conversationType: Conversation.ConversationType, targetId: String, typingContentType: Message.MessageType)
    fun sendRemoteInformationMessage(
        targetId: String,
        uuid: String,
        conversationType: Conversation.ConversationType,
        msgContent: String,
        callback: (Message?, Boolean) -> Unit
    )
    fun insertIncomingMessage(
        targetId: String,
        uuid: String,
        type: Conversation.ConversationType,
        msgContent: String,
        listener: ISendSystemMessageListener?
    )

    fun joinChatRoom(chatRoomId: String, count: Int, callback: (Boolean) -> Unit)
    fun quitChatRoom(chatRoomId: String)
}
