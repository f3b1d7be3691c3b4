/*
 * Base for one-to-one chat messages: adds a touid field and the integer type codes, and fromJson
 * turns a type code plus a JSON string into the matching subclass. Each subclass constructor
 * stamps its own code into the inherited msgType. After a successful parse fromJson calls the
 * resetToDefault hook, which is empty here and which SingleVoiceMessage overrides to clear its
 * playback state.
 */
package com.ixnetor.community.entity.biz.im.singlechat;

import com.ixtevo.utils.JsonUtils;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.community.entity.biz.im.BaseMessage;

public class BaseSingleMessage extends BaseMessage{

    /**
     * No codes 4 or 5 are defined. fromJson maps each listed code except MSG_TYPE_VIDEO_OFFICIAL
     * to a subclass.
     */
    public static final int MSG_TYPE_TEXT = 1;
    public static final int MSG_TYPE_PICTURE = 2;
    public static final int MSG_TYPE_NOTIFY = 3;
    public static final int MSG_TYPE_VOICE = 6;
    public static final int MSG_TYPE_VIDEO_CALL = 7;
    public static final int MSG_TYPE_CARD = 8;
    public static final int MSG_TYPE_HONG_BAO = 9;
    public static final int MSG_TYPE_LOCATION = 10;// 位置
    public static final int MSG_TYPE_VOICE_CALL = 11;// 语音通话
    public static final int MSG_TYPE_GIFT = 12;// 礼物消息
    public static final int MSG_TYPE_TIPS = 13;// tips消息
    public static final int MSG_TYPE_CALL = 14;// 邀请通话
    public static final int MSG_TYPE_TRANSFER_GOLD_FIRFLY = 15; // 转账消息
    public static final int MSG_TYPE_VIDEO_OFFICIAL = 16; // 官方发送视频
    public static final int MSG_TYPE_PRIVATE_LIVE = 17; // 私密直播
    public String touid;
    /**
     * Returns null in three cases: the code has no case, parsing throws, or getBean itself returns
     * null. The result is typed as the base class whatever subclass was built.
     */
    public static BaseSingleMessage fromJson(int msgTypeTo, String data) {
        BaseSingleMessage msg = null;
        try {
            switch (msgTypeTo) {
                case MSG_TYPE_GIFT:
                    // 礼物消息
                    msg = JsonUtils.getBean(SingleGiftMessage.class, data);
                    break;
                case MSG_TYPE_VOICE_CALL:
                    // 语音通话
                    msg = JsonUtils.getBean(SingleCallVoiceMessage.class, data);
                    break;
                case MSG_TYPE_VIDEO_CALL:
                    // 视频通话
                    msg = JsonUtils.getBean(SingleCallVideoMessage.class, data);
                    break;
                case MSG_TYPE_VOICE:
                    msg = JsonUtils.getBean(SingleVoiceMessage.class, data);
                    break;
                case MSG_TYPE_PICTURE:
                    msg = JsonUtils.getBean(SinglePictureMessage.class, data);
                    break;
                case MSG_TYPE_TEXT:
                    msg = JsonUtils.getBean(SingleTextMessage.class, data);
                    break;
                case MSG_TYPE_NOTIFY:
                    msg = JsonUtils.getBean(SingleNoticeMessage.class, data);
                    break;
                case MSG_TYPE_CARD:
                    msg = JsonUtils.getBean(SingleCardMessage.class, data);
                    break;
                case MSG_TYPE_HONG_BAO:
                    msg = JsonUtils.getBean(SingleHongBaoMessage.class, data);
                    break;
                case MSG_TYPE_LOCATION:
                    msg = JsonUtils.getBean(SingleLocationMessage.class, data);
                    break;
                case MSG_TYPE_TIPS:
                    msg = JsonUtils.getBean(SingleTipsMessage.class, data);
                    break;
                case MSG_TYPE_CALL:
                	msg = JsonUtils.getBean(SingleInviteCallMessage.class, data);
                	break;
                case MSG_TYPE_TRANSFER_GOLD_FIRFLY:
                	msg = JsonUtils.getBean(SingleTransferMessage.class, data);
                	break;
                // This code is matched but msg stays null, so an official video code decodes to
                // null, just like an unknown code.
                case MSG_TYPE_VIDEO_OFFICIAL:
                	break;
                case MSG_TYPE_PRIVATE_LIVE:
                	msg = JsonUtils.getBean(SinglePrivateLiveMessage.class, data);
                	break;
            }
        } catch (Exception e) {
            LogUtils.e("序列化单聊消息出错");
        }
        if (msg != null) {
            msg.resetToDefault();
        }
        return msg;
    }

    /**
     * Hook run once after each successful fromJson; the base version does nothing.
     */
    public void resetToDefault() {

    }
}
