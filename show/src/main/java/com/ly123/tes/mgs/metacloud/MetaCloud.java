/*
 * Gives the rest of the program one static entry point for IM. When the class loads, INSTANCE is
 * built and takes its delegate IM from MetaIM. Each IM method then hands its arguments and
 * callback to that delegate and returns whatever the delegate returns. Separately, the static init
 * stores one Application, which getApplication and getContext hand back; init, initSdk and login
 * are separate calls that the caller must make.
 */
package com.ly123.tes.mgs.metacloud;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import com.ly123.tes.mgs.metacloud.message.MetaConversation;
import com.ly123.tes.mgs.metacloud.model.Conversation;
import com.ly123.tes.mgs.metacloud.model.Message;
import com.ly123.tes.mgs.metacloud.model.MessageContent;
import com.ly123.tes.mgs.metacloud.model.PagingResult;
import com.ly123.tes.mgs.metacloud.model.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Process-wide facade for IM. Every IM call is forwarded unchanged to delegate, and none of them
 * checks isInitialized or whether delegate is set.
 */
public final class MetaCloud implements IM {
    /**
     * Built during class initialization, which also reads the delegate. The first use of any
     * static member, including a call to the static init, fixes which IM every later call reaches.
     */
    public static final MetaCloud INSTANCE = new MetaCloud();

    /**
     * Guards init so that only the first Application is ever kept.
     */
    private static final AtomicBoolean isInitialized = new AtomicBoolean(false);
    /**
     * Static and shared by every caller. It is written only inside init, behind the compareAndSet
     * guard, and both getters return it unchanged.
     */
    private static Application app;

    /**
     * Read once, when this class is first loaded and INSTANCE is created. Later changes to
     * MetaIM.im are not seen here, so MetaIM.im must be set before this class is touched.
     */
    private final IM delegate = MetaIM.INSTANCE.getIm();

    /**
     * Private, so INSTANCE is the only object, and the delegate is captured exactly once.
     */
    private MetaCloud() {
    }

    /**
     * Later calls are ignored, even with a different Application.
     */
    public static final void init(Application application) {
        // compareAndSet flips the flag from false to true atomically, so only one caller can win.
        // For example, init(a) followed by init(b) sets the flag and stores a; the second call
        // sees true, fails the swap, and app stays a.
        if (isInitialized.compareAndSet(false, true)) {
            // No other code path writes app. If the winning call passed null, the flag is still
            // spent, so getContext stays null for the rest of the process.
            app = application;
        }
    }

    /**
     * Returns the same Application as getContext. It is null before init.
     */
    public final Application getApplication() {
        // The field is static but read through an instance method, so callers reach it through
        // MetaCloud.INSTANCE.
        return app;
    }

    /**
     * Null until init has been called.
     */
    public final Context getContext() {
        // Application is a Context, so the stored Application is returned upcast; no separate
        // Context is kept.
        return app;
    }

    /**
     * True once init has run. It says nothing about initSdk, login or the connection.
     */
    public final boolean isInitialized() {
        // No code sets the flag back to false, so once this returns true it stays true.
        return isInitialized.get();
    }

    /**
     * The Boolean given to the callback comes straight from the delegate; this facade neither
     * reads it nor wraps it.
     */
    @Override
    public void clearMessageUnReadStatus(Conversation.ConversationType type, String targetId, Function1<? super Boolean, Unit> callback) {
        delegate.clearMessageUnReadStatus(type, targetId, callback);
    }

    @Override
    public void clearMessages(Conversation.ConversationType conversationType, String conversationId, Function1<? super Boolean, Unit> callback) {
        delegate.clearMessages(conversationType, conversationId, callback);
    }

    @Override
    public void deleteMessages(String conversationId, String messageId, Function1<? super Boolean, Unit> callback) {
        delegate.deleteMessages(conversationId, messageId, callback);
    }

    /**
     * This is a Kotlin suspend function seen from Java. It either returns the list or returns the
     * suspension marker and later delivers the result through completion.
     */
    @Override
    public Object getConversationList(Conversation.ConversationType type, Continuation<? super List<MetaConversation>> completion) {
        return delegate.getConversationList(type, completion);
    }

    @Override
    public void getConversationListByPage(String startId, int pageSize, Conversation.ConversationType conversationType, ValueCallback<PagingResult<List<MetaConversation>>> callback) {
        // startId and pageSize go through unchecked, so paging rules such as an empty start or a
        // zero page size are decided by the delegate.
        delegate.getConversationListByPage(startId, pageSize, conversationType, callback);
    }

    @Override
    public void getConversationTop(Conversation.ConversationType conversationType, String conversationId, Function1<? super Boolean, Unit> callback) {
        delegate.getConversationTop(conversationType, conversationId, callback);
    }

    @Override
    public long getDeltaTime() {
        // Nothing is cached here, so each call asks the delegate again.
        return delegate.getDeltaTime();
    }

    /**
     * The count is passed through unchanged.
     */
    @Override
    public void getHistoryMessages(String targetId, Conversation.ConversationType conversationType, String objectName, int count, IResultListener listener) {
        delegate.getHistoryMessages(targetId, conversationType, objectName, count, listener);
    }

    @Override
    public void getRemoteHistoryMessages(String targetId, Conversation.ConversationType conversationType, Message oldestMessageId, int count, IResultListener iResultListener) {
        delegate.getRemoteHistoryMessages(targetId, conversationType, oldestMessageId, count, iResultListener);
    }

    @Override
    public void getUnReadCount(Conversation.ConversationType conversationType, String conversationId, Function1<? super Integer, Unit> callback) {
        // This overload counts one conversation; the overload below takes only a callback and has
        // no conversation argument.
        delegate.getUnReadCount(conversationType, conversationId, callback);
    }

    @Override
    public void getUnReadCount(Function1<? super Integer, Unit> callback) {
        delegate.getUnReadCount(callback);
    }

    /**
     * This does not call init, so init and initSdk must each be called.
     */
    @Override
    public void initSdk(Application application, String appKey, String navi) {
        // The Application passed here is not stored in app, so getContext reflects only what init
        // received.
        delegate.initSdk(application, appKey, navi);
    }

    @Override
    public void insertIncomingMessage(String targetId, String uuid, Conversation.ConversationType type, String msgContent, ISendSystemMessageListener listener) {
        delegate.insertIncomingMessage(targetId, uuid, type, msgContent, listener);
    }

    @Override
    public boolean isConnected() {
        // This queries the delegate on every call and is unrelated to the isInitialized flag.
        return delegate.isConnected();
    }

    @Override
    public void joinChatRoom(String chatRoomId, int count, Function1<? super Boolean, Unit> callback) {
        delegate.joinChatRoom(chatRoomId, count, callback);
    }

    /**
     * The third argument is a String despite its name, and it is passed through as is.
     */
    @Override
    public void login(String appKey, String token, String callback) {
        // The key and token reach the delegate unvalidated; the result, if any, is reported
        // through the delegate's connect listeners rather than a return value.
        delegate.login(appKey, token, callback);
    }

    @Override
    public void logout() {
        delegate.logout();
    }

    /**
     * Together with removeResendMessage, this works per message id.
     */
    @Override
    public boolean needResend(String messageId) {
        // The answer comes from the delegate; this class keeps no per-message state of its own.
        return delegate.needResend(messageId);
    }

    @Override
    public void quitChatRoom(String chatRoomId) {
        delegate.quitChatRoom(chatRoomId);
    }

    @Override
    public void registerCommandMessageListener(ICommandMessageListener listener) {
        // Pairs with unregisterCommandMessageListener below. Both go to the same delegate, so
        // removal depends on the delegate recognizing the same listener object.
        delegate.registerCommandMessageListener(listener);
    }

    @Override
    public void registerConnectListener(IConnectStatusListener connectStatusListener) {
        // Pairs with unRegisterConnectListener; note that some remove methods in this class are
        // spelled unRegister and others unregister.
        delegate.registerConnectListener(connectStatusListener);
    }

    @Override
    public void registerConversationListener(IConversationListener listener) {
        delegate.registerConversationListener(listener);
    }

    @Override
    public void registerImMessageListener(ImMessageListener listener) {
        delegate.registerImMessageListener(listener);
    }

    @Override
    public void registerMessageType(List<? extends Class<? extends MessageContent>> messageContentClassList) {
        // Content classes listed here are handed to the delegate as given; the order and any
        // duplicates are the delegate's concern.
        delegate.registerMessageType(messageContentClassList);
    }

    @Override
    public void registerTypingStatusListener(ITypingStatusListener typingStatusListener) {
        delegate.registerTypingStatusListener(typingStatusListener);
    }

    @Override
    public void registerUnreadMessageCountChangedListener(IUnreadMessageCountChangedListener listener) {
        delegate.registerUnreadMessageCountChangedListener(listener);
    }

    @Override
    public void removeConversation(Conversation.ConversationType conversationType, String conversationId, Function1<? super Boolean, Unit> callback) {
        delegate.removeConversation(conversationType, conversationId, callback);
    }

    @Override
    public void removeResendMessage(String messageId) {
        delegate.removeResendMessage(messageId);
    }

    /**
     * Listener callbacks come from the delegate, so which thread they run on depends on it.
     */
    @Override
    public void sendImageMessage(Message message, ISendMediaMessageListener listener) {
        delegate.sendImageMessage(message, listener);
    }

    @Override
    public void sendImages(Conversation.ConversationType conversationType, String targetId, ArrayList<Uri> imageList, boolean original, UserInfo userInfo, ISendMediaMessageListener listener) {
        // The same ArrayList object is handed on, so changes the caller makes to it afterwards are
        // visible to the delegate for as long as it keeps the reference.
        delegate.sendImages(conversationType, targetId, imageList, original, userInfo, listener);
    }

    @Override
    public void sendMessage(Message message, ISendTextMessageListener listener) {
        // Unlike sendTextMessage, this takes an already built Message, so the conversation type
        // and target come from that object.
        delegate.sendMessage(message, listener);
    }

    @Override
    public void sendReadReceiptMessage(Conversation.ConversationType conversationType, String targetId) {
        delegate.sendReadReceiptMessage(conversationType, targetId);
    }

    @Override
    public void sendRemoteInformationMessage(String targetId, String uuid, Conversation.ConversationType conversationType, String msgContent, Function2<? super Message, ? super Boolean, Unit> callback) {
        // The callback takes two values, the Message and a Boolean outcome, both supplied by the
        // delegate.
        delegate.sendRemoteInformationMessage(targetId, uuid, conversationType, msgContent, callback);
    }

    @Override
    public void sendTextMessage(String targetId, String message, Conversation.ConversationType conversationType, String filePathUrl, String pushContent, UserInfo userInfo, ISendTextMessageListener listener) {
        // All seven arguments pass through in the same order; none is defaulted or checked here.
        delegate.sendTextMessage(targetId, message, conversationType, filePathUrl, pushContent, userInfo, listener);
    }

    @Override
    public void sendTypingStatus(Conversation.ConversationType conversationType, String targetId, Message.MessageType typingContentType) {
        delegate.sendTypingStatus(conversationType, targetId, typingContentType);
    }

    @Override
    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop, Function1<? super Boolean, Unit> callback) {
        // isTop selects pinning or unpinning; the Boolean callback reports the delegate's result.
        delegate.setConversationToTop(type, targetId, isTop, callback);
    }

    @Override
    public void setMessageReceivedStatus(String messageId, Message.ReceivedStatus receivedStatus, Function1<? super Boolean, Unit> callback) {
        delegate.setMessageReceivedStatus(messageId, receivedStatus, callback);
    }

    @Override
    public void syncConversationReadStatus(Conversation.ConversationType type, String targetId, long lastMessageSendTime, Function1<? super Boolean, Unit> callback) {
        // lastMessageSendTime is a long passed as is; any clock adjustment, such as the value from
        // getDeltaTime, must be applied by the caller.
        delegate.syncConversationReadStatus(type, targetId, lastMessageSendTime, callback);
    }

    @Override
    public void unRegisterConnectListener(IConnectStatusListener connectStatusListener) {
        // Undoes registerConnectListener on the same delegate.
        delegate.unRegisterConnectListener(connectStatusListener);
    }

    @Override
    public void unRegisterImMessageListener(ImMessageListener listener) {
        // Pairs with registerImMessageListener.
        delegate.unRegisterImMessageListener(listener);
    }

    @Override
    public void unRegisterTypingStatusListener(ITypingStatusListener typingStatusListener) {
        // Pairs with registerTypingStatusListener.
        delegate.unRegisterTypingStatusListener(typingStatusListener);
    }

    @Override
    public void unregisterCommandMessageListener(ICommandMessageListener listener) {
        delegate.unregisterCommandMessageListener(listener);
    }

    @Override
    public void unregisterConversationListener(IConversationListener listener) {
        // Pairs with registerConversationListener.
        delegate.unregisterConversationListener(listener);
    }

    @Override
    public void unregisterUnreadMessageCountChangedListener(IUnreadMessageCountChangedListener listener) {
        // Pairs with registerUnreadMessageCountChangedListener. Every register and unregister pair
        // in this class reaches the one delegate fixed when the class loaded.
        delegate.unregisterUnreadMessageCountChangedListener(listener);
    }
}
