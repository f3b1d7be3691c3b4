/*
 * Sends Rong text messages after a server-side content check, inserts local notification messages
 * and registers a typing listener. The helper is itself a coroutine scope, so
 * sendTextMessageWithFilter launches its check on the main dispatcher under one shared parent job.
 * The check goes through DataSource, so a failed request never throws into the caller. Only a
 * successful check that answers false, or a failed check, leads on to sendRealTextMessage.
 */
package com.meta.rongyun

import androidx.annotation.Keep
import com.meta.rongyun.data.base.DataSource
import com.meta.rongyun.data.entity.ImContentEntity
import com.meta.rongyun.data.entity.ImMsgEntity
import com.meta.box.ui.im.entity.MsgType
import com.meta.rongyun.data.entity.UpMsgCheckRequest
import io.rong.imageloader.utils.L
import io.rong.imkit.RongIM
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.InformationNotificationMessage
import io.rong.message.TextMessage
import kotlin.LazyThreadSafetyMode
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import lib.base.common.ClickDebouncer
import lib.base.common.http.api.ImApi
import lib.base.common.http.client.Http

@Keep
object RongMsgHelper : CoroutineScope {

    //协程异常捕获
    val handlerCoroutine: CoroutineExceptionHandler =
        CoroutineExceptionHandler { _: CoroutineContext, throwable: Throwable ->
            ClickDebouncer.recordError(throwable)
        }

    //全局的协程作用域范围
    override val coroutineContext: CoroutineContext
        get() {
            // The context is rebuilt on each access but always combines the same topParentJob and
            // handler, so every launched coroutine shares one parent, runs on Main, and reports
            // uncaught throwables to ClickDebouncer.recordError.
            return  topParentJob + Dispatchers.Main + handlerCoroutine
        }

    // 创建一个顶层 Job
    private val topParentJob = Job()
    /**
     * The API proxy is created once on first use under a lock, then reused by every content check.
     */
    private val api by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Http.create(ImApi::class.java)
    }

    /**
     * 消息发送回调
     */
    private class SendMessageCallback : IRongCallback.ISendMessageCallback {
        override fun onAttached(message: Message) {

        }

        /**
         * Send results are only logged, so callers of sendTextMessageWithFilter get no signal of
         * success or failure.
         */
        override fun onSuccess(message: Message) {
            L.d("sendMessage onSuccess")
        }

        override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {
            L.d("sendMessage onError")
        }
    }

    /**
     * 消息插入本地回调
     */
    private class InsertMessageCallback : RongIMClient.ResultCallback<Message>() {
        override fun onSuccess(message: Message) {
            L.d("insertTextMessage onSuccess")
        }

        override fun onError(errorCode: RongIMClient.ErrorCode) {
            L.d("insertTextMessage onError")
        }
    }

    /**
     * 把消息内容类型转换成融云的会话类型
     */
    private fun obtainMsgType(type: MsgType): Conversation.ConversationType {
        // Each known MsgType maps to its Rong conversation type; any other value falls back to
        // NONE.
        return when (type) {
            MsgType.PRIVATE -> Conversation.ConversationType.PRIVATE
            MsgType.CHATROOM -> Conversation.ConversationType.CHATROOM
            MsgType.CUSTOMERSERVICE -> Conversation.ConversationType.CUSTOMER_SERVICE
            MsgType.DISCUSSION -> Conversation.ConversationType.DISCUSSION
            MsgType.GROUP -> Conversation.ConversationType.GROUP
            MsgType.SYSTEM -> Conversation.ConversationType.SYSTEM
            MsgType.APPPUBLICSERVICE -> Conversation.ConversationType.APP_PUBLIC_SERVICE
            MsgType.PUBLICSERVICE -> Conversation.ConversationType.PUBLIC_SERVICE
            MsgType.PUSHSERVICE -> Conversation.ConversationType.PUSH_SERVICE
            MsgType.ENCRYPTED -> Conversation.ConversationType.ENCRYPTED
            MsgType.RTC_ROOM -> Conversation.ConversationType.RTC_ROOM
            else -> Conversation.ConversationType.NONE
        }
    }

    /**
     * 作为系统消息插入到本地
     * @param targetId 会话id
     * @param uuid 插入消息的用户id
     * @param type 会话类型，需转换成Conversation.ConversationType类型
     * @param msgContent 消息内容
     */
    fun insertTextMessage(
        targetId: String,
        uuid: String,
        type: Conversation.ConversationType,
        msgContent: String
    ) {
        // The current time becomes the sent time of the inserted message, so it sorts as the
        // newest entry in the conversation.
        val stamp = System.currentTimeMillis()
        // The message is stored only locally as an incoming InformationNotificationMessage from
        // uuid; it is not sent to the other party.
        RongIM.getInstance().insertIncomingMessage(
            type,
            targetId,
            uuid,
            Message.ReceivedStatus(8),
            InformationNotificationMessage.obtain(msgContent),
            stamp,
            InsertMessageCallback()
        )
    }

    /**
     * 发送文本消息
     * @param targetId 会话TAG ID
     * @param type 会话类型，需转换成MsgType类型
     * @param msgContent 消息内容
     */
    fun sendTextMessageWithFilter(
        targetId: String,
        type: MsgType = MsgType.PRIVATE,
        msgContent: String,
        extra: String? = null
    ) {

        launch {

            // The check request wraps the text as a content entity typed "RC:TxtMsg" for the given
            // target.
            val upMsg = UpMsgCheckRequest(
                targetId,
                ImMsgEntity("RC:TxtMsg", ImContentEntity(msgContent))
            )

            // A non-200 code or an exception here comes back as an error result rather than
            // throwing.
            val checkResult = DataSource.getDataResult {
                api.checkMessage(upMsg)
            }
            when {
                checkResult.isSuccess() -> {
                    // The check's data means "contains banned words": true drops the message after
                    // a log line, false sends it, and null sends nothing.
                    when (checkResult.data) {
                        true -> {
                            L.d("checkMessage", "存在违规词")
                            // 存在违规词
                        }
                        false -> {
                            sendRealTextMessage(msgContent, type, targetId)
                        }
                        else -> {
                        }
                    }
                }
                else -> {
                    // A failed check does not block sending, so a network error still delivers the
                    // text unchecked.
                    sendRealTextMessage(msgContent, type, targetId)
                }
            }
        }
    }

    private fun sendRealTextMessage(msgContent: String, type: MsgType, targetId: String) {
        val msgCustom = TextMessage.obtain(msgContent)
        val msgType = obtainMsgType(type)
        val msg =
            Message.obtain(
                targetId,
                msgType,
                msgCustom
            )
        // The text doubles as the push content, and the push data is empty.
        RongIM.getInstance().sendMessage(msg, msgContent, "", SendMessageCallback())
    }

    /**
     * The listener is set on the static RongIMClient, so a later call replaces it for the whole
     * app.
     */
    fun setTypingStatusListener(listener: RongIMClient.TypingStatusListener){
        // App中监听输入事件
        RongIMClient.setTypingStatusListener(listener)
    }

}
