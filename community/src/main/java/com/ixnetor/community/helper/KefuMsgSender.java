package com.ixnetor.community.helper;

import com.ixnetor.community.db.manager.ChatMessageManager;
import com.ixnetor.community.entity.biz.im.BaseMessage;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage;
import com.ixnetor.community.ui.biz.chat.proxy.SingleChatUtils;

/**
 * 客服消息发送: sends the customer-service chat's text and picture messages to the message's
 * receiver over the IM, and stores each one's outcome (delivered or failed) with the message.
 */
public class KefuMsgSender {

    private static volatile KefuMsgSender sInstance;

    private KefuMsgSender() {
    }

    public static KefuMsgSender getInstance() {
        if (sInstance == null) {
            synchronized (KefuMsgSender.class) {
                if (sInstance == null) {
                    sInstance = new KefuMsgSender();
                }
            }
        }
        return sInstance;
    }

    public void sendTextMsg(SingleTextMessage message) {
        message.sendState = BaseMessage.SEND_STATUS_SENDING;
        SingleChatUtils.instance().sendTextMsg(message, message.touid, resultCallback);
    }

    public void sendPicMsg(SinglePictureMessage message) {
        message.sendState = BaseMessage.SEND_STATUS_SENDING;
        SingleChatUtils.instance().sendPicMsg(message, message.touid, resultCallback);
    }

    private final SingleChatUtils.MessageSendResultCallback resultCallback = new SingleChatUtils.MessageSendResultCallback() {
        @Override
        public void onMsgSuccess(BaseSingleMessage message, String msgid) {
            message.sendState = BaseMessage.SEND_STATUS_SUCCESSED;
            ChatMessageManager.getInstance().updateByMsgid(message.touid, message.msgid, message);
        }

        @Override
        public void onMsgFail(BaseSingleMessage message, int code) {
            message.sendState = BaseMessage.SEND_STATUS_FAILED;
            ChatMessageManager.getInstance().updateByMsgid(message.touid, message.msgid, message);
        }
    };
}
