/*
 * Turns an incoming one-to-one chat EMMessage into the app's BaseSingleMessage model.
 * pushSingleMsg first asks FriendManager.isYourDeFriend about the sender and returns null when it
 * is true. Otherwise it reads the avatar from the sender's Friend record and branches on the SDK
 * message type, and for text messages on the ext key text_type. It then passes the body fields to
 * the matching SingleMessageBuildHelper builder. One lazily created instance is shared through
 * instance(), and it keeps no other state.
 */
package com.ixnetor.community.ui.biz.chat.viewmodel;

import com.ixtevo.utils.LogUtils;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;
import com.ixnetor.community.helper.SingleMessageBuildHelper;

/**
 * 负责接收单聊消息并解析
 */

public class SingleMessageSwitchUtils {

    /**
     * Shared singleton, set once by instance() and never reset.
     */
    private static SingleMessageSwitchUtils instance;

    private SingleMessageSwitchUtils() {
    }

    /**
     * Synchronized method, so the inner double check is redundant with it.
     */
    public static synchronized SingleMessageSwitchUtils instance() {
        if (instance == null) {
            synchronized (SingleMessageSwitchUtils.class) {
                if (instance == null) {
                    instance = new SingleMessageSwitchUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 用于判断单聊消息类型并分别进行消息解析操作
     */
    public BaseSingleMessage pushSingleMsg(EMMessage emMessage) {
        LogUtils.i("接收到单聊消息：");
        BaseSingleMessage message = null;
        Friend friend ;
        // The blocked-sender check runs before any parsing, so nothing is built for those senders.
        if (FriendManager.getInstance().isYourDeFriend(emMessage.getFrom())) {
            // Null tells the caller that no message model was built for this sender.
            message = null;
        } else {
            //根据Uid拿到friend对象
            friend = FriendManager.getInstance().getFriendByUid(emMessage.getFrom());
            // Every builder below receives this avatar string, so it comes from the local friend
            // record rather than from the message itself.
            String avatar = friend.face;
            if (emMessage.getType().equals(EMMessage.Type.TXT)) {
                // text_type is read from ext() and should hold a String; a missing key matches
                // no sub-type below.
                String type = (String) emMessage.ext().get("text_type");

                // Text sub-types: "1" plain text, "2" card, "3" gift, "7" transfer; the body text
                // is passed to each builder.
                if ("2".equals(type)) {
                    // Each builder is stamped with System.currentTimeMillis(), the local clock at
                    // parse time, not a time carried by the EMMessage.
                    message = SingleMessageBuildHelper.buildCardMessage(
                            emMessage.getFrom(),
                            emMessage.getMsgId(),
                            ((EMTextMessageBody) emMessage.getBody()).getMessage(),
                            emMessage.ext(),
                            System.currentTimeMillis(),
                            avatar);
                    // The early returns give the same result as falling through to the final
                    // return, because nothing runs after each branch.
                    return message;
                } else if ("3".equals(type)) {
                    message = SingleMessageBuildHelper.buildGiftMessage(
                            emMessage.getFrom(),
                            emMessage.getMsgId(),
                            ((EMTextMessageBody) emMessage.getBody()).getMessage(),
                            emMessage.ext(),
                            System.currentTimeMillis(),
                            avatar);
                    return message;
                } else if ("1".equals(type)) {
                    message = SingleMessageBuildHelper.buildTextMessage(
                            emMessage.getFrom(),
                            emMessage.getMsgId(),
                            ((EMTextMessageBody) emMessage.getBody()).getMessage(),
                            emMessage.ext(),
                            System.currentTimeMillis(),avatar,false);
                    return message;
                } else if ("7".equals(type)) {
                    message = SingleMessageBuildHelper.buildTransferMessage(
                            emMessage.getFrom(),
                            emMessage.getMsgId(),
                            ((EMTextMessageBody) emMessage.getBody()).getMessage(),
                            emMessage.ext(),
                            System.currentTimeMillis(),avatar);
                    // When text_type matches none of the four values, no branch assigns message,
                    // so execution reaches the final return with null.
                    return message;
                }
            } else if (emMessage.getType().equals(EMMessage.Type.IMAGE)) { //如果为图片类型
                // Image messages ignore ext and are built only from the sender, id, time, local
                // thumbnail path and remote URL.
                EMImageMessageBody imaBody = (EMImageMessageBody) emMessage.getBody();
                message = SingleMessageBuildHelper.buildPictureMessage(
                        emMessage.getFrom(),
                        emMessage.getMsgId(),
                        System.currentTimeMillis(),
                        imaBody.thumbnailLocalPath(),
                        imaBody.getRemoteUrl(),avatar);
                return message;
            } else if (emMessage.getType().equals(EMMessage.Type.VOICE)) {   //如果为语音类型
                EMVoiceMessageBody voiceBody = (EMVoiceMessageBody) emMessage.getBody();
                // The voice length is passed three times, once as a display label with two
                // apostrophes appended (a length of 5 gives "5''") and twice as the raw number.
                message = SingleMessageBuildHelper.buildVoiceMessage(
                        emMessage.getFrom(),
                        emMessage.getMsgId(),
                        System.currentTimeMillis(),
                        voiceBody.getRemoteUrl(),
                        voiceBody.getLocalUrl(),
                        voiceBody.getLength() + "''",
                        voiceBody.getLength(),
                        voiceBody.getLength(),avatar);
                return message;
            } else if (emMessage.getType().equals(EMMessage.Type.LOCATION)) { //如果为位置类型
                EMLocationMessageBody locationBody = (EMLocationMessageBody) emMessage.getBody();
                // Location is the only non-text branch that also forwards ext to its builder,
                // alongside the address and coordinates.
                message = SingleMessageBuildHelper.buildLocationMessage(
                        emMessage.getFrom(),
                        emMessage.getMsgId(),
                        System.currentTimeMillis(),
                        locationBody.getAddress(),
                        locationBody.getLatitude(),
                        locationBody.getLongitude(),
                        emMessage.ext(),avatar);
                return message;
            }
        }

        // Null is returned for senders flagged by isYourDeFriend, for text messages with an
        // unknown or missing text_type, and for any EMMessage.Type other than TXT, IMAGE, VOICE or
        // LOCATION.
        return message;
    }




}
