/*
 * Sends each kind of one-to-one chat message through SingleChatUtils and relays the outcome to a
 * listener. All sends except pictures report to one shared listener held in the singleton. That
 * listener is set with setMessageSendResultListener, the last one set receives every result, and
 * results are dropped while it is null. Picture sends take their own listener and do their own IM
 * ban check. The other sends rely on the caller, such as SingleMessageHelper, to have checked.
 * Each callback reads the listener when the SDK reports, not when the send starts.
 */
package com.ixnetor.community.ui.biz.chat.viewmodel;

import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleCardMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleGiftMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleLocationMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTransferMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage;
import com.ixnetor.community.ui.biz.chat.proxy.SingleChatUtils;
import com.ixnetor.community.ui.biz.chat.utils.IMLimitUtils;
import com.ixnetor.community.util.YzToastUtils;

public class SingleMessageSender {

    private static SingleMessageSender sInstance;
    /**
     * Single slot shared by every send except sendPicMsg. Setting it replaces the previous
     * listener, and setting null silences results.
     */
    private MessageSendResultListener listener;


    private SingleMessageSender() {
    }

    public static SingleMessageSender getInstance() {
        if (sInstance == null) {
            synchronized (SingleMessageSender.class) {
                if (sInstance == null) {
                    sInstance = new SingleMessageSender();
                }
            }
        }
        return sInstance;
    }

    /**
     * Call this before sending so results are not lost. A listener set after a send but before its
     * callback fires still gets that result, because callbacks read this field at call time.
     */
    public void setMessageSendResultListener(MessageSendResultListener listener) {
        this.listener = listener;
    }

    public interface MessageSendResultListener {
        public void onMsgSuccess(BaseSingleMessage message, String MsgId);

        public void onMsgFail(BaseSingleMessage message, int code);
    }

    /**
     * Delegates straight to SingleChatUtils; none of the send methods here consult it before
     * sending.
     */
    public boolean isLoginSuccess() {
        return SingleChatUtils.instance().isLoginSuccess();
    }

    /**
     * Wraps the shared listener in an SDK callback that passes on the message and msgId, or the
     * error code, unchanged.
     */
    public void sendTextMsg(SingleTextMessage message_text, String toUid) {
        SingleChatUtils.instance().sendTextMsg(message_text, toUid, new SingleChatUtils.MessageSendResultCallback() {

            @Override
            public void onMsgSuccess(BaseSingleMessage message, String msgId) {
                // The field may never have been set or may have been set to null, and without this
                // check the callback would throw.
                if (listener != null)
                    listener.onMsgSuccess(message, msgId);
            }

            @Override
            public void onMsgFail(BaseSingleMessage message, int code) {
                if (listener != null)
                    listener.onMsgFail(message, code);
            }


        });
    }


    /**
     * The listener parameter shadows the field, so results go only to the caller's listener and
     * the shared one is untouched. A banned recipient gets a toast and no callback at all.
     */
    public void sendPicMsg(SinglePictureMessage message_img, String toUid, final MessageSendResultListener listener) {
        if (!IMLimitUtils.isAllowToUseIM(toUid)) {
            YzToastUtils.show(ResourceUtils.getString(R.string.ban_use_im_tips));
            return;
        }
        // The final parameter can be captured by the anonymous callback; the null checks inside
        // still guard against a null argument.
        SingleChatUtils.instance().sendPicMsg(message_img, toUid, new SingleChatUtils.MessageSendResultCallback() {

            @Override
            public void onMsgSuccess(BaseSingleMessage message, String msgId) {
                if (listener != null)
                    listener.onMsgSuccess(message, msgId);
            }

            @Override
            public void onMsgFail(BaseSingleMessage message, int code) {
                if (listener != null)
                    listener.onMsgFail(message, code);
            }


        });
    }


    /**
     * Like sendTextMsg, this reports to the shared listener and does no IM ban check itself.
     */
    public void sendCardMessage(SingleCardMessage message_card, String toUid) {
        SingleChatUtils.instance().sendCardMessage(message_card, toUid, new SingleChatUtils.MessageSendResultCallback() {

            @Override
            public void onMsgSuccess(BaseSingleMessage message, String msgId) {
                if (listener != null)
                    listener.onMsgSuccess(message, msgId);
            }

            @Override
            public void onMsgFail(BaseSingleMessage message, int code) {
                if (listener != null)
                    listener.onMsgFail(message, code);
            }


        });
    }

    /**
     * No ban check here either, which is what lets SingleMessageHelper send gift messages to a
     * banned recipient.
     */
    public void sendGiftMessage(SingleGiftMessage message_gift, String toUid) {
        SingleChatUtils.instance().sendGiftMessage(message_gift, toUid, new SingleChatUtils.MessageSendResultCallback() {

            @Override
            public void onMsgSuccess(BaseSingleMessage message, String msgId) {
                if (listener != null)
                    listener.onMsgSuccess(message, msgId);
            }

            @Override
            public void onMsgFail(BaseSingleMessage message, int code) {
                if (listener != null)
                    listener.onMsgFail(message, code);
            }


        });
    }


    public void sendVoiceMsg(SingleVoiceMessage message_voice, String toUid) {
        SingleChatUtils.instance().sendVoiceMsg(message_voice, toUid, new SingleChatUtils.MessageSendResultCallback() {

            @Override
            public void onMsgSuccess(BaseSingleMessage message, String msgId) {
                if (listener != null)
                    listener.onMsgSuccess(message, msgId);
            }

            @Override
            public void onMsgFail(BaseSingleMessage message, int code) {
                if (listener != null)
                    listener.onMsgFail(message, code);
            }


        });
    }

    /**
     * Same relay as sendTextMsg, reporting through the shared listener.
     */
    public void sendLocationMsg(SingleLocationMessage message_location, String toUid) {
        SingleChatUtils.instance().sendLocationMsg(message_location, toUid, new SingleChatUtils.MessageSendResultCallback() {

            @Override
            public void onMsgSuccess(BaseSingleMessage message, String msgId) {
                if (listener != null)
                    listener.onMsgSuccess(message, msgId);
            }

            @Override
            public void onMsgFail(BaseSingleMessage message, int code) {
                if (listener != null)
                    listener.onMsgFail(message, code);
            }


        });
    }

    /**
     * @param message_transfer 转账消息
     * @param toUid            接收方uid
     */
    public void sendTransferMsg(SingleTransferMessage message_transfer, String toUid) {
        // Calls SingleChatUtils.sendTransferMessage, not a method named sendTransferMsg, and
        // reports to the shared listener like the other typed sends.
        SingleChatUtils.instance().sendTransferMessage(message_transfer, toUid, new SingleChatUtils.MessageSendResultCallback() {

            @Override
            public void onMsgSuccess(BaseSingleMessage message, String msgId) {
                if (listener != null)
                    listener.onMsgSuccess(message, msgId);
            }

            @Override
            public void onMsgFail(BaseSingleMessage message, int code) {
                if (listener != null)
                    listener.onMsgFail(message, code);
            }


        });
    }

}
