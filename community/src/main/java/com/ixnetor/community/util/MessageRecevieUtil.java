/*
 * Relays incoming chat command messages and read receipts from one shared instance to a single
 * registered listener. Command batches are filtered with FriendManager's defriend check and passed
 * to CallUtils before the listener sees them. Read receipts go to the listener first, and then
 * each matching stored message is marked read through ChatMessageManager. A calling flag is kept
 * here and copied into CallService's static state fields.
 */
package com.ixnetor.community.util;

import com.ixnetor.community.db.manager.ChatMessageManager;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;
import com.ixnetor.community.service.CallService;
import com.ixnetor.community.ui.biz.chat.viewmodel.CallUtils;
import com.ixnetor.community.ui.biz.chat.viewmodel.MessageDataBeanUtils.CMDMessageDataBean;

import java.util.ArrayList;
import java.util.List;

public class MessageRecevieUtil {
    /**
     * Created lazily by getInstance. The lock is taken only while this is still null, and the
     * second null check inside the lock stops two threads from each creating an instance.
     */
    public static MessageRecevieUtil instance;
    /**
     * Receives both callbacks. While it is null, events are still processed here but nobody is
     * told.
     */
    public MessageRecevieListener listener;
    public MessageRecevieListener listener_message_call;
    public boolean isCalling = false;

    public boolean isCalling() {
        return isCalling;
    }

    /**
     * Change the flag through this method so the CallService fields follow it; writing the public
     * field directly does not update them.
     */
    public void setCalling(boolean isCall) {
        isCalling = isCall;
        setState();
    }

    public void setState() {
        // Both CallService fields move together: 0 and 0 when idle, 1 and 1 during a call.
        if (isCalling == false) {
            CallService.serviceState = 0;
            CallService.callTypeState = 0;
        } else {
            CallService.serviceState = 1;
            CallService.callTypeState = 1;
        }
    }


    public static MessageRecevieUtil getInstance() {
        if (instance == null) {
            synchronized (MessageRecevieUtil.class) {
                if (instance == null) {
                    instance = new MessageRecevieUtil();
                }
            }
        }
        return instance;
    }


    public void setMessageListener_call(MessageRecevieListener listener) {
        this.listener_message_call = listener;
    }


    public interface MessageRecevieListener {
        void onMessageRead(List<CMDMessageDataBean> messages);

        void onCmdMessageReceived(List<CMDMessageDataBean> messages);
    }


    /**
     * The listener is called with the whole batch before any stored message is updated.
     */
    public void onMessageRead(List<CMDMessageDataBean> messages) {
        if (listener != null) {
            listener.onMessageRead(messages);
        }

        for (CMDMessageDataBean message : messages) {
            changeMessageTobeRead(message);
        }
    }

    /**
     * 修改消息已读状态
     *
     * @param message
     */
    public void changeMessageTobeRead(CMDMessageDataBean message) {
        // A receipt with no msgid is skipped, and so is one whose message is not found in the
        // toUid conversation. A found message gets sendState 0 and readState 1 and is written back
        // under the same uid.
        String msgid = (String) message.getData().get("msgid");
        if (msgid != null) {
            BaseSingleMessage messages_ToBeRead = ChatMessageManager.getInstance().getByMsgid(message.getToUid(), msgid);
            if (messages_ToBeRead != null) {
                messages_ToBeRead.sendState = 0;
                messages_ToBeRead.readState = 1;
                ChatMessageManager.getInstance().addOrUpdateMessage(message.getToUid(), messages_ToBeRead);
            }
        }
    }


    /**
     * Messages from senders the user has defriended are dropped; messages from other senders in
     * the batch are still passed on.
     */
    public void onCmdMessageReceived(List<CMDMessageDataBean> messages) {
        //过滤被对方屏蔽的人
        List<CMDMessageDataBean> allowed = new ArrayList<CMDMessageDataBean>();
        for (CMDMessageDataBean message : messages) {
            if (!FriendManager.getInstance().isYourDeFriend(message.getFromid())) {
                allowed.add(message);
            }
        }
        // A non-empty batch that was filtered down to nothing stops here. An empty input batch
        // still goes on, so CallUtils and the listener then get an empty list.
        if (allowed.isEmpty() && !messages.isEmpty()) {
            return;
        }
        CallUtils.recevieCmdMessage(allowed);
        if (listener != null) {
            listener.onCmdMessageReceived(allowed);
        }
    }

}
