/*
 * Routes an outgoing one-to-one chat message by its msgType to the matching SingleMessageSender
 * method. It first checks whether the user may use IM with the recipient: a blocked send shows a
 * toast and stops, but gift messages skip the block. Read-state notices go straight to
 * SingleChatUtils with no check. Send results reach callers only through the listener set on
 * SingleMessageSender.
 */
package com.ixnetor.community.ui.biz.chat.viewmodel;

import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleCardMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleGiftMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleLocationMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTransferMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage;
import com.ixnetor.community.ui.biz.chat.proxy.SingleChatUtils;
import com.ixnetor.community.ui.biz.chat.utils.IMLimitUtils;
import com.ixnetor.community.util.YzToastUtils;

public class SingleMessageHelper {

    /**
     * Built on the first getInstance call. The class keeps no other state, so all callers share
     * the same stateless routing.
     */
    private static SingleMessageHelper sInstance;

    private SingleMessageHelper() {
    }

    public static SingleMessageHelper getInstance() {
        if (sInstance == null) {
            synchronized (SingleMessageHelper.class) {
                if (sInstance == null) {
                    sInstance = new SingleMessageHelper();
                }
            }
        }
        return sInstance;
    }


    /**
     * Forwards without the IM ban check, so read-state notices are still sent when
     * sendMessageState would refuse a message.
     */
    public void sendMessageTobeReadState(BaseSingleMessage message) {
        SingleChatUtils.instance().sendMessageTobeReadState(message);
    }

    /**
     * Precondition: msgType must match the message's runtime subclass, because each case casts;
     * for example, MSG_TYPE_TEXT on a gift object throws ClassCastException.
     */
    public void sendMessageState(BaseSingleMessage message, String toUid) {
        // gift messages may still be sent while IM use is banned
        if (!IMLimitUtils.isAllowToUseIM(toUid) && message.msgType != BaseSingleMessage.MSG_TYPE_GIFT) {
            // Returns before the switch, so the SingleMessageSender listener gets neither success
            // nor failure for a blocked message.
            YzToastUtils.show(ResourceUtils.getString(R.string.ban_use_im_tips));
            return;
        }
        // Text, gift, card, voice, location and transfer messages are handled; any other msgType is
        // dropped with no toast and no callback.
        switch (message.msgType) {
            case BaseSingleMessage.MSG_TYPE_TEXT:
                SingleMessageSender.getInstance().sendTextMsg((SingleTextMessage) message, toUid);
                break;
            case BaseSingleMessage.MSG_TYPE_GIFT:
                SingleMessageSender.getInstance().sendGiftMessage((SingleGiftMessage) message, toUid);
                break;
            case BaseSingleMessage.MSG_TYPE_CARD:
                SingleMessageSender.getInstance().sendCardMessage((SingleCardMessage) message, toUid);
                break;
            case BaseSingleMessage.MSG_TYPE_VOICE:
                SingleMessageSender.getInstance().sendVoiceMsg((SingleVoiceMessage) message, toUid);
                break;
            case BaseSingleMessage.MSG_TYPE_LOCATION:
                SingleMessageSender.getInstance().sendLocationMsg((SingleLocationMessage) message, toUid);
                break;
            case BaseSingleMessage.MSG_TYPE_TRANSFER_GOLD_FIRFLY:
                SingleMessageSender.getInstance().sendTransferMsg((SingleTransferMessage) message, toUid);
            default:
                break;
        }
    }

}
