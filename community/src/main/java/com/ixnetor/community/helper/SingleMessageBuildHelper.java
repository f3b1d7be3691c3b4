/*
 * Builds single-chat message entities, both for messages the current account sends and for
 * messages received from push payloads or data maps. Each builder fills its type-specific fields,
 * then calls one of the send or receive default helpers. These set sender, recipient, read and
 * send state, and usually the time, and end in setTimeState, which compares the new message's time
 * with the latest stored message in that conversation to decide whether a time header is shown. So
 * a message's time must be set before setTimeState runs. The received-gift builder returns at once
 * and finishes filling and saving the message in a hot-data callback.
 */
package com.ixnetor.community.helper;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.community.db.manager.ChatMessageManager;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleCardMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleGiftMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleInviteCallMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleLocationMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleNoticeMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTipsMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTransferMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage;
import com.ixnetor.community.entity.hotdata.RespGiftHotData;
import com.ixnetor.community.entity.im.BaseSingleMsg;
import com.ixnetor.community.entity.im.ReceiveSingleObjMsg;
import com.ixnetor.community.entity.im.ReceiveSingleTextMsg;
import com.ixnetor.community.helper.picture.PictureUploadPrecess;
import com.ixnetor.community.lib_level_util.HotDataUpdateHelper;
import com.ixnetor.community.util.MessageUtils;
import com.ixnetor.community.util.UiTool;

import java.util.Map;

public class SingleMessageBuildHelper {
    /**
     * Shared by both outgoing picture builders; when its process or process_kefu call returns
     * false, the builder returns null, so callers must check for null.
     */
    private static PictureUploadPrecess sPictureUploadPrecess = new PictureUploadPrecess();

    /**
     * The one-argument setDefaultSendParams does not assign msgid, so the ID is generated here
     * from the current uid and token before that call.
     */
    public static SingleTextMessage buildTextMessage(String toUid, String content) {
        SingleTextMessage message = new SingleTextMessage();
        message.msgid = MessageUtils.getMessageID(AccountInfoUtils.getCurrentUid(), AccountInfoUtils.getCurrentToken());
        message.touid = toUid;
        message.content = content;
        setDefaultSendParams(message);
        return message;
    }

    public static SingleTextMessage buildTextMessage(ReceiveSingleTextMsg msg, long time) {
        SingleTextMessage textMessage = new SingleTextMessage();
        textMessage.content = msg.content;
        textMessage.time = time;
        if (msg.userinfo != null && msg.userinfo.face != null) {
            textMessage.face = UiTool.getSrcPic(msg.userinfo.face);
        }
        setDefaultReceiveParams(textMessage, msg);
        return textMessage;
    }

    /**
     * Fills the send fields inline instead of calling setDefaultSendParams, so the caller chooses
     * fromUid instead of it being taken from the current account.
     */
    public static SingleTextMessage buildTextMessage(String toUid, String fromUid, String content) {
        SingleTextMessage myTxtMessage = new SingleTextMessage();
        myTxtMessage.touid = toUid;
        myTxtMessage.content = content;
        myTxtMessage.msgid = MessageUtils.getMessageID(AccountInfoUtils.getCurrentUid(), AccountInfoUtils.getCurrentToken());
        myTxtMessage.fromUid = fromUid;
        myTxtMessage.readState = 0;
        myTxtMessage.sendState = 0;
        myTxtMessage.time = System.currentTimeMillis();
        myTxtMessage.face = UiTool.getSrcPic(AccountInfoUtils.getCurrentUser().face);
        setTimeState(myTxtMessage.touid, myTxtMessage);
        return myTxtMessage;
    }

    /**
     * A tips entry sent from the current account into the conversation with mUid; the text goes
     * into the context field, not content.
     */
    public static SingleTipsMessage buildTipsMessage(String content, String mUid) {
        SingleTipsMessage tipsMsg = new SingleTipsMessage();
        tipsMsg.context = content;
        tipsMsg.msgid = MessageUtils.getMessageID(AccountInfoUtils.getCurrentUid(), AccountInfoUtils.getCurrentToken());
        tipsMsg.fromUid = AccountInfoUtils.getCurrentUid();
        tipsMsg.touid = mUid;
        tipsMsg.time = System.currentTimeMillis();
        tipsMsg.readState = 0;
        tipsMsg.sendState = 0;
        setTimeState(tipsMsg.touid, tipsMsg);
        return tipsMsg;
    }

    /**
     * Direction is reversed here: the peer mUid is the sender and the current account is the
     * recipient, with msgType fixed at 14. setTimeState is keyed by touid, which in this case is
     * the current account's uid.
     */
    public static SingleInviteCallMessage buildInviteCallMessage(int callType, String mUid) {
        SingleInviteCallMessage inviteCallMsg = new SingleInviteCallMessage();
        inviteCallMsg.msgType = 14;
        inviteCallMsg.msgid = MessageUtils.getMessageID(AccountInfoUtils.getCurrentUid(), AccountInfoUtils.getCurrentToken());
        inviteCallMsg.fromUid = mUid;
        inviteCallMsg.touid = AccountInfoUtils.getCurrentUid();
        inviteCallMsg.time = System.currentTimeMillis();
        inviteCallMsg.callType = callType;
        setTimeState(inviteCallMsg.touid, inviteCallMsg);
        return inviteCallMsg;
    }

    /**
     * The friend is the sender and the current account the recipient; readState is 1 rather than
     * the unread value 0 that the other builders use.
     */
    public static SingleNoticeMessage buildNoticeMessage(Friend friend, int noticeType) {
        SingleNoticeMessage singleNoticeMsg = new SingleNoticeMessage(noticeType);
        singleNoticeMsg.touid = AccountInfoUtils.getCurrentUid();
        singleNoticeMsg.msgid = MessageUtils.getMessageID(AccountInfoUtils.getCurrentUid(), AccountInfoUtils.getCurrentToken());
        singleNoticeMsg.fromUid = friend.uid;
        singleNoticeMsg.msgType = 3;
        singleNoticeMsg.readState = 1;
        singleNoticeMsg.sendState = 0;
        singleNoticeMsg.time = System.currentTimeMillis();
        setTimeState(singleNoticeMsg.touid, singleNoticeMsg);
        return singleNoticeMsg;
    }

    /**
     * The image is processed into the message first; only if that succeeds are the path,
     * recipient, avatar and ID filled in. Otherwise null is returned.
     */
    public static SinglePictureMessage buildPictureMessage(String toUid, String originImagePath) {
        SinglePictureMessage message = new SinglePictureMessage();
        // 处理图片
        if (!sPictureUploadPrecess.process(message, originImagePath)) {
            LogUtils.e("build SinglePictureMessage error when process");
            message = null;
        } else {
            // 设置图片地址
            message.object_path = originImagePath;
            message.touid = toUid;
            message.face = UiTool.getSrcPic(AccountInfoUtils.getCurrentUser().face);
            message.msgid = MessageUtils.getMessageID(AccountInfoUtils.getCurrentUid(), AccountInfoUtils.getCurrentToken());
            message.state = 4; // 图片上传中
            setDefaultSendParams(message);
            // This is set after setDefaultSendParams because that call resets sendState to 0;
            // moving it earlier would lose the sending state.
            message.sendState = 4; // 消息发送中
            setTimeState(toUid, message);
        }
        return message;
    }

    /**
     * 构建语音消息
     *
     * @param toUid     接收方uid
     * @param voicePath 本地语音路径
     * @param time      时间戳
     * @param length    语音长度(单位-秒)
     * @param msgid     消息id
     */
    public static SingleVoiceMessage buildVoiceMessage(String toUid, String voicePath, long time, int length, String msgid) {
        // setDefaultSendParams replaces the time argument with the current clock, so the stored
        // time is the moment of building.
        SingleVoiceMessage message = new SingleVoiceMessage();
        message.msgid = MessageUtils.getMessageID(AccountInfoUtils.getCurrentUid(), AccountInfoUtils.getCurrentToken());
        message.touid = toUid;
        message.voicePath = voicePath;// 录音文件本地路径
        // For length 5, the display string is 5 followed by two single quotes, and both numeric
        // duration fields become 5.
        message.length = length + "''";// 语音长度
        message.residualDuration = length;
        message.voice_length = length;
        message.time = time;// 发送语音消息的时间(单位毫秒值)(时间戳)
        message.isReal = false;// 是否真正的读取完了语音
        message.face = UiTool.getSrcPic(AccountInfoUtils.getCurrentUser().face);
        setDefaultSendParams(message);
        return message;
    }

    // 构建发送的交友名片
    public static SingleCardMessage buildCardMessage(String fromUid, String toUid, Friend friend, Long time, String myFace) {
        // The card carries the friend's sex, age, nickname, avatar and uid. For example, age 25 is
        // stored as the string "25".
        SingleCardMessage cadrMsg = new SingleCardMessage();
        cadrMsg.touid = toUid;
        cadrMsg.friendsex = friend.sex;
        cadrMsg.friendage = friend.age + "";
        cadrMsg.friendnickname = friend.nickname;
        cadrMsg.time = time;
        // 设置自己的头像
        cadrMsg.face = UiTool.getSrcPic(myFace);
        cadrMsg.face_address = myFace; // 当前用户的头像地址
        // 设置对方名片的头像,发送消息这个人是朋友的头像，因为这是朋友的名片
        cadrMsg.friendface = UiTool.getSrcPic(friend.face);
        cadrMsg.friendface_address = friend.face; // 在发送消息的这个朋友的头像地址
        cadrMsg.friendUid = friend.uid;// 这个名片所对应朋友的uid
        // The two-argument variant generates the msgid, sets the given sender and overwrites time
        // with the current clock before computing timeState.
        setDefaultSendParams(cadrMsg, fromUid);
        return cadrMsg;
    }

    // 构建礼物消息
    public static SingleGiftMessage buildGiftMessage(String fromUid, String toUid, String face, String giftface,
                                                     Long time, String giftname, int gid) {
        // The same giftface value is kept twice: once raw as giftImageUrl, and once converted by
        // UiTool.getSrcPic as giftface.
        SingleGiftMessage messgae = new SingleGiftMessage();
        messgae.touid = toUid;
        messgae.giftname = giftname;
        messgae.time = time;
        messgae.face = UiTool.getSrcPic(face);
        messgae.giftface = UiTool.getSrcPic(giftface); // 发送的礼物图标
        messgae.giftImageUrl = giftface; // 要显示的动画图标
        messgae.gid = gid;
        setDefaultSendParams(messgae, fromUid);
        return messgae;
    }

    // 构造转账消息
    public static SingleTransferMessage buildTransferMessage(String fromUid, String toUid, int transferNum, String toNickname) {
        SingleTransferMessage message = new SingleTransferMessage();
        message.transferNum = transferNum + "";
        message.toNickname = toNickname;
        message.touid = toUid;
        // 设置默认发送参数
        setDefaultSendParams(message, fromUid);
        return message;
    }

    /**
     * The payload's name and icon are used only when both keys are present. Time, avatar, sender
     * and recipient are set later in the hot-data callback, which also saves the message to the
     * database. Depending on when that callback runs, the returned object may still lack those
     * fields.
     */
    public static SingleGiftMessage buildGiftMessage(String fromUid, String msgid, String gid,
                                                     Map<String, Object> data, long time, String face) {
        SingleGiftMessage giftMessage = new SingleGiftMessage();
        giftMessage.msgid = msgid;
        if (data.get("gift_show_name") != null && data.get("gift_show_image_url") != null) {
            giftMessage.giftface = UiTool.getSrcPic((String) data.get("gift_show_image_url"));
            giftMessage.giftname = (String) data.get("gift_show_name");
        }

        // Both branches set the same time, avatar and receive defaults and then store the message;
        // they differ only in whether gift data can fill a missing name or icon.
        HotDataUpdateHelper.HotDataCallback callback = new HotDataUpdateHelper.HotDataCallback<RespGiftHotData>() {

            @Override
            public void fail() {
                // Without gift hot data, keep whatever name and icon the payload supplied.
                giftMessage.time = time;
                giftMessage.face = UiTool.getSrcPic(face);
                setDefaultReceiveParams(giftMessage, fromUid);
                // 保存到数据库
                ChatMessageManager.getInstance().addSingleChatMessage(giftMessage, true);
            }

            @Override
            public void success(RespGiftHotData result) {
                // gid must be a decimal integer string, otherwise Integer.parseInt throws
                // NumberFormatException.
                RespGiftHotData.DataEntity giftData = result.findGiftDataByGid(Integer.parseInt(gid));
                // If either payload field is missing, both name and icon are replaced from the
                // gift data, so the result never mixes payload and hot-data values.
                if (giftMessage.giftface == null || giftMessage.giftname == null) {
                    giftMessage.giftname = giftData.name;
                    giftMessage.giftface = UiTool.getSrcPic(giftData.resource);
                }
                giftMessage.time = time;
                giftMessage.face = UiTool.getSrcPic(face);
                setDefaultReceiveParams(giftMessage, fromUid);
                // 保存到数据库
                ChatMessageManager.getInstance().addSingleChatMessage(giftMessage, true);
            }
        };

        HotDataUpdateHelper.getInstance().getHotDataObjByType(RespGiftHotData.class,
                HotDataUpdateHelper.HotDataType.SINGLE_CHAT_GIFT_DATA,
                callback);

        return giftMessage;
    }

    /**
     * A received picture starts in the to-download state 256. Its thumbnail and original addresses
     * are both derived from the payload's objkey.
     */
    public static SinglePictureMessage buildPictureMessage(ReceiveSingleObjMsg receiveMsg, long time) {
        SinglePictureMessage messagge = new SinglePictureMessage();
        messagge.state = 256; // 待下载图片
        messagge.imgKey = receiveMsg.objkey;
        // 缩略路径
        messagge.thumbnail_path = UiTool.getMsgMiddlePic(receiveMsg.objkey);
        // 原图路径
        messagge.object_path = UiTool.getMsgSrcPic(receiveMsg.objkey);
        messagge.time = time;
        messagge.content = receiveMsg.content;
        setDefaultReceiveParams(messagge, receiveMsg);
        setTimeState(receiveMsg.userinfo.uid, messagge);
        return messagge;
    }

    /**
     * For pictures already stored locally, the state is set straight to 512, the downloaded state.
     * The msgid comes from the caller and is not generated.
     */
    public static SinglePictureMessage buildPictureMessage(String fromUid, String msgid, long time, String thumbnail_path, String object_path, String face) {
        SinglePictureMessage messagge = new SinglePictureMessage();
        messagge.msgid = msgid;
        // 缩略路径
        messagge.thumbnail_path = thumbnail_path;
        // 原图路径
        messagge.object_path = object_path;
        messagge.time = time;
        messagge.fromUid = fromUid;
        messagge.face = UiTool.getSrcPic(face);
        messagge.state = 512; // 客服图片下载完成
        setDefaultReceiveParams(messagge, messagge.fromUid);
        return messagge;
    }

    public static SingleTextMessage buildTextMessage(String fromUid, String msgid, String context, Map<String, Object> data, long time, String face, boolean isLiving) {
        SingleTextMessage messgae = new SingleTextMessage();
        messgae.msgid = msgid;
        messgae.content = context;
        messgae.time = time;
        messgae.face = UiTool.getSrcPic(face);
        messgae.isLiving = isLiving;
        setDefaultReceiveParams(messgae, fromUid);
        return messgae;
    }

    /**
     * The amount is read from the transfer_num key as a String. The nickname comes from the local
     * friend list and stays null if the sender is not a friend.
     */
    public static SingleTransferMessage buildTransferMessage(String fromUid, String msgid, String context, Map<String, Object> data, long time, String face) {
        SingleTransferMessage messgae = new SingleTransferMessage();
        messgae.msgid = msgid;
        messgae.time = time;
        messgae.face = UiTool.getSrcPic(face);
        messgae.transferNum = (String) data.get("transfer_num");
        Friend friend = FriendManager.getInstance().getFriendByUid(fromUid);
        if (friend != null) {
            messgae.toNickname = friend.nickname;
        }
        setDefaultReceiveParams(messgae, fromUid);
        return messgae;
    }

    /**
     * The card_sex value must be a numeric string, because a missing or non-numeric value makes
     * Integer.parseInt throw.
     */
    public static SingleCardMessage buildCardMessage(String fromUid, String msgid, String friendUid, Map<String, Object> data, long time, String face) {
        SingleCardMessage messgae = new SingleCardMessage();
        messgae.msgid = msgid;
        messgae.friendUid = friendUid;
        messgae.friendnickname = ((String) data.get("card_nick"));
        messgae.friendsex = Integer.parseInt((String) data.get("card_sex"));
        messgae.friendage = (String) data.get("card_age");
        messgae.friendface = UiTool.getSrcPic((String) data.get("card_icon"));
        messgae.time = time;
        messgae.face = UiTool.getSrcPic(face);
        setDefaultReceiveParams(messgae, fromUid);
        return messgae;
    }

    /**
     * All voice fields come straight from the caller; isClick 0 marks the message as not yet
     * played.
     */
    public static SingleVoiceMessage buildVoiceMessage(String fromUid, String msgid, long time, String voicePath, String localvoice, String length, int voice_length, int residualDuration, String face) {
        SingleVoiceMessage messgae = new SingleVoiceMessage();
        messgae.msgid = msgid;
        messgae.fromUid = fromUid;
        messgae.voicePath = voicePath;// 录音文件本地路径
        messgae.localvoice = localvoice;
        messgae.length = length;// 语音长度
        messgae.voice_length = voice_length;
        messgae.residualDuration = residualDuration;
        messgae.time = time;// 发送语音消息的时间(单位毫秒值)(时间戳)
        messgae.face = UiTool.getSrcPic(face);
        messgae.isClick = 0; // 默认是没有点击
        setDefaultReceiveParams(messgae, messgae.fromUid);
        return messgae;
    }

    /**
     * The extra location detail is read from the loc_detail key of data, so a missing key leaves
     * it null.
     */
    public static SingleLocationMessage buildLocationMessage(String fromUid, String msgid, long time, String address, double latitude, double longitude, Map<String, Object> data, String face) {
        SingleLocationMessage message = new SingleLocationMessage();
        message.msgid = msgid;
        message.fromUid = fromUid;
        message.address = address;
        message.latitude = latitude;
        message.longitude = longitude;
        message.location_detail = (String) data.get("loc_detail");
        message.time = time;
        message.face = UiTool.getSrcPic(face);
        setDefaultReceiveParams(message, message.fromUid);
        return message;
    }

    /**
     * The msgid and sender are taken from the push payload, so receiveMsg.userinfo must be
     * non-null. timeState is keyed by the sender, which is the conversation partner for an
     * incoming message.
     */
    private static void setDefaultReceiveParams(BaseSingleMessage message, BaseSingleMsg receiveMsg) {
        // 接收消息
        message.touid = AccountInfoUtils.getCurrentUid();// 接受者
        message.msgid = receiveMsg.msgid;// 消息id
        message.fromUid = receiveMsg.userinfo.uid;// 发送方id
        message.readState = 0;// 阅读状态(0为未读)
        message.sendState = 0; // 初始发送状态
        setTimeState(message.fromUid, message);
    }

    /**
     * Unlike the payload variant, this leaves msgid as the caller set it and only fills the
     * sender, recipient and states.
     */
    private static void setDefaultReceiveParams(BaseSingleMessage message, String fromUid) {
        // 接收消息
        message.touid = AccountInfoUtils.getCurrentUid();// 接受者
        message.sendState = 0; // 初始发送状态
        message.readState = 0;// 阅读状态(0为未读)
        message.fromUid = fromUid;// 发送方id
        setTimeState(message.fromUid, message);
    }

    /**
     * timeState is keyed by touid, so callers must set touid before calling. Any time they set
     * earlier is replaced by the current clock.
     */
    private static void setDefaultSendParams(BaseSingleMessage message, String fromUid) {
        message.msgid = MessageUtils.getMessageID(AccountInfoUtils.getCurrentUid(), AccountInfoUtils.getCurrentToken());
        message.fromUid = fromUid;
        message.readState = 0;// 阅读状态(0为未读)
        message.sendState = 0; // 初始发送状态
        message.time = System.currentTimeMillis();
        setTimeState(message.touid, message);
    }

    /**
     * The sender is always the current account. msgid is not touched, so each caller assigns it
     * before or after this call.
     */
    private static void setDefaultSendParams(BaseSingleMessage message) {
        message.fromUid = AccountInfoUtils.getCurrentUid();
        message.readState = 0;// 阅读状态(0为未读)
        message.sendState = 0; // 初始发送状态
        message.time = System.currentTimeMillis();
        setTimeState(message.touid, message);
    }

    /**
     * If the conversation has no stored message, a header is shown. Example: if the last message
     * has time 1000000, a new time of 1180000 gives 0, since the check needs strictly more than
     * 180000 ms, while 1180001 gives 1.
     */
    public static void setTimeState(String uid, BaseSingleMessage message) {
        BaseSingleMessage lastMessage = ChatMessageManager.getInstance().getLatestMessage(uid);
        if (lastMessage == null) {
            message.timeState = 1;
        } else {
            // 距上一条消息超过3分钟时显示时间
            if (message.time - 3 * 60 * 1000 > lastMessage.time) {
                message.timeState = 1;
            } else {
                message.timeState = 0;
            }
        }
    }

    /**
     * The _kefu variant uses process_kefu and marks the picture with state 1. Unlike
     * buildPictureMessage, it sets no avatar or object_path here.
     */
    public static SinglePictureMessage buildPictureMessage_kefu(String toUid, String originImagePath) {
        SinglePictureMessage message = new SinglePictureMessage();
        // 处理图片
        if (!sPictureUploadPrecess.process_kefu(message, originImagePath)) {
            LogUtils.e("build SinglePictureMessage error when process");
            message = null;
        } else {
            message.msgid = MessageUtils.getMessageID(AccountInfoUtils.getCurrentUid(), AccountInfoUtils.getCurrentToken());
            message.touid = toUid;
            message.state = 1; // 客服图片上传完成
            setDefaultSendParams(message);
            setTimeState(toUid, message);
        }
        return message;
    }
}
