/*
 * Wraps the Hyphenate chat SDK for one-to-one chat. init sets up the client only in the app's main
 * process and attaches the message and connection listeners, so it must run before any login or
 * send. Login results reach a stored LoginStateCallback through one shared EMCallBack. The send
 * methods build typed messages, report the SDK id or error code to a MessageSendResultCallback,
 * and on success ask the server for a push. Incoming messages are filtered by a pending-delete
 * list and a last-id duplicate check, and disconnects or failed logins without a callback lead to
 * automatic re-login.
 */
package com.ixnetor.community.ui.biz.chat.proxy;

import android.app.ActivityManager;
import android.content.Context;

import com.ixtevo.constants.CommonConfig;
import com.ixtevo.dns.manager.HostManager;
import com.ixtevo.utils.JsonUtils;
import com.ixtevo.utils.LogUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.NetUtils;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleCardMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleGiftMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleLocationMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTransferMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage;
import com.ixnetor.community.helper.CallGiftSenderHelper;
import com.ixnetor.community.helper.CallHelper;
import com.ixnetor.community.helper.ChatMessagePusher;
import com.ixnetor.community.helper.ImLoginState;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.chat.viewmodel.CallUtils;
import com.ixnetor.community.ui.biz.chat.viewmodel.MessageDataBeanUtils;
import com.ixnetor.community.ui.biz.chat.viewmodel.SingleMessageSwitchUtils;
import com.ixnetor.community.util.DeletFriendListUtils;
import com.ixnetor.community.util.MessageRecevieUtil;

import java.util.Iterator;
import java.util.List;

/**
 * Used as a singleton; the send field, the stored login callback and the duplicate-check ids are
 * instance state, so every caller shares them through instance().
 */
public class SingleChatUtils {

    /**
     * Set by loginByHuanXin and read by emCallBack; while it is null, login failures are retried
     * automatically instead of being reported.
     */
    private LoginStateCallback callback;
    private static SingleChatUtils instance;

    private SingleChatUtils() {
    }


    /**
     * 单例获取本类实例
     */
    public static synchronized SingleChatUtils instance() {
        // The method is synchronized, so the first call creates the single instance and every
        // later call returns that same object.
        if (instance == null)
            if (instance == null)
                instance = new SingleChatUtils();
        return instance;
    }

    /**
     * Configures the SDK without automatic login, so a session exists only after loginByHuanXin or
     * reLoginHuanxinAccont. Read and delivery acks are required, and sendMessageTobeReadState
     * relies on that. Listeners are attached only at the end of this method, so they exist only if
     * init ran in the main process.
     */
    public void init(Context mContext) {
        EMOptions options = new EMOptions();
        options.setAcceptInvitationAlways(false);
        options.setAutoLogin(false);
        options.setRequireAck(true);
        options.setRequireDeliveryAck(true);
        //pid 为本应用进程id，使用android.os.Process.myPid
        int pid = android.os.Process.myPid();
        // The process name must equal the package name, ignoring case; in any other process of the
        // app, or when the name is null or empty, this returns before the SDK is initialised or
        // any listener is attached.
        String processAppName = getAppName(pid, mContext);
        if (processAppName == null || !processAppName.equalsIgnoreCase(mContext.getPackageName())) {
            return;
        }

        EMClient.getInstance().init(mContext, options);

        // On a test host the client switches to a separate app key right after init, before
        // listeners are registered or any login happens.
        if (HostManager.getInstance().isTestHost()) {
            try {
                EMClient.getInstance().changeAppkey("YOUR_EASEMOB_APPKEY_SANDBOX");
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
        }
        EMClient.getInstance().setDebugMode(CommonConfig.DEBUG_MODE);

        // Nothing in this class removes these listeners, so calling init twice in the main process
        // would register them again.
        EMClient.getInstance().chatManager().addMessageListener(emMessageListener);
        EMClient.getInstance().addConnectionListener(emConnectionListener);
    }

    /**
     * Walks the running-process list and returns the name of the entry whose pid matches. It
     * returns an empty string when the list itself is null and null when no entry matches, and
     * either one makes init return early.
     */
    private String getAppName(int pid, Context context) {
        String processName = null;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context
                .ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> l = activityManager.getRunningAppProcesses();
        if (l == null) {
            return "";
        }
        Iterator<ActivityManager.RunningAppProcessInfo> i = l.iterator();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = i.next();
            // An exception while reading an entry is swallowed and the loop moves on to the next
            // process.
            try {
                if (info.pid == pid) {
                    processName = info.processName;
                    return processName;
                }
            } catch (Exception e) {
            }
        }
        return processName;
    }


    /**
     * 用来声明发送何种类型的cmdid
     */
    public void sendCmdMessage(int cmdid, String uid) {
        // Builds a CMD message whose body action is always empty, so the receiver tells commands
        // apart by the "cmd_type" attribute, the decimal text of cmdid (12 becomes "12"). Some
        // cases add attributes read from the call and gift helpers at send time. A cmdid without a
        // case leaves cmdMsg null, and it is still handed to sendMessage. No status callback is
        // set, so the caller learns nothing of the result.
        EMMessage cmdMsg = null;
        String action = "";
        switch (cmdid) {
            case 2:
                cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
                EMCmdMessageBody body2 = new EMCmdMessageBody(action);
                cmdMsg.addBody(body2);
                cmdMsg.setAttribute("cmd_type", cmdid + "");
                cmdMsg.setTo(uid);
                break;

            // Cases 3, 7, 20 and 21 read the order id from the static CallUtils.orderId, while
            // cases 13 to 17 put CallHelper's getPreId under the same attribute key, so the
            // receiver cannot tell which source was used.
            case 3:
                cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
                EMCmdMessageBody body3 = new EMCmdMessageBody(action);
                cmdMsg.addBody(body3);
                cmdMsg.setAttribute("cmd_type", cmdid + "");
                cmdMsg.setAttribute("cmd_call_connect_fail_hangup_orderid", CallUtils.orderId +
                        "");
                cmdMsg.setTo(uid);
                break;

            case 5:
                cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
                EMCmdMessageBody body5 = new EMCmdMessageBody(action);
                cmdMsg.addBody(body5);
                cmdMsg.setAttribute("cmd_type", cmdid + "");
                cmdMsg.setTo(uid);
                break;

            case 7:
                cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
                EMCmdMessageBody body7 = new EMCmdMessageBody(action);
                cmdMsg.addBody(body7);
                cmdMsg.setAttribute("cmd_type", cmdid + "");
                cmdMsg.setAttribute("cmd_call_connect_fail_hangup_orderid", CallUtils.orderId + "");
                cmdMsg.setTo(uid);
                break;

            // The gift command takes the gift id, combo number, income figures, gift list md5 and
            // privilege object, serialised to JSON, from the CallGiftSenderHelper singleton as it
            // stands when this runs. It also adds the sender's level from the current account.
            case 8://礼物
                cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
                EMCmdMessageBody body8 = new EMCmdMessageBody(action);
                cmdMsg.addBody(body8);
                cmdMsg.setAttribute("cmd_type", cmdid + "");
                cmdMsg.setAttribute("cmd_gift_sole_id", CallGiftSenderHelper.instance().getGid
                        ());
                cmdMsg.setAttribute("gift_combo_count", CallGiftSenderHelper.instance().getNum
                        ());
                cmdMsg.setAttribute("cmd_gift_rich_level", AccountInfoUtils.getCurrentUser()
                        .level + "");
                cmdMsg.setAttribute("cmd_gift_earn_number", CallGiftSenderHelper.instance()
                        .getIncome());
                cmdMsg.setAttribute("cmd_gift_earn_number_all", CallGiftSenderHelper.instance()
                        .getTotalIncome());
                cmdMsg.setAttribute("cmd_gift_list_md5", CallGiftSenderHelper.instance().getMd5
                        ());
                cmdMsg.setAttribute("cmd_gift_privilege", JsonUtils.formatToJson(CallGiftSenderHelper.instance()
                        .getPrivilege()));
                cmdMsg.setTo(uid);
                break;

            case 9:
                cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
                EMCmdMessageBody body9 = new EMCmdMessageBody(action);
                cmdMsg.addBody(body9);
                cmdMsg.setAttribute("cmd_type", cmdid + "");
                cmdMsg.setTo(uid);
                break;

            case 10:
                cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
                EMCmdMessageBody body10 = new EMCmdMessageBody(action);
                cmdMsg.addBody(body10);
                cmdMsg.setAttribute("cmd_type", cmdid + "");
                cmdMsg.setTo(uid);
                break;

            // Cases 11 and 12 send the current user's face and nickname along with CallHelper's
            // order id; case 12 also adds the free trial duration and the call start type.
            case 11:
                cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
                EMCmdMessageBody body11 = new EMCmdMessageBody(action);
                cmdMsg.addBody(body11);
                cmdMsg.setAttribute("cmd_type", cmdid + "");
                cmdMsg.setAttribute("cmd_other_icon",AccountInfoUtils.getCurrentUser()
                        .face);
                cmdMsg.setAttribute("cmd_other_nick",AccountInfoUtils.getCurrentUser()
                        .nickname);
                cmdMsg.setAttribute("cmd_call_orderId", CallHelper.getInstance().getPreId()+"");
                cmdMsg.setTo(uid);
                break;

            case 12:
                cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
                EMCmdMessageBody body12 = new EMCmdMessageBody(action);
                cmdMsg.addBody(body12);
                cmdMsg.setAttribute("cmd_type", cmdid + "");
                cmdMsg.setAttribute("cmd_other_icon",AccountInfoUtils.getCurrentUser()
                        .face);
                cmdMsg.setAttribute("cmd_other_nick",AccountInfoUtils.getCurrentUser()
                        .nickname);
                cmdMsg.setAttribute("cmd_call_orderId", CallHelper.getInstance().getPreId()+"");
                cmdMsg.setAttribute("cmd_call_free_second", CallHelper.getInstance()
                        .getFreeTryToChatDuration() + "");
                cmdMsg.setAttribute("cmd_call_start_type", CallHelper.getInstance().getCallStartType());
                cmdMsg.setTo(uid);
                break;

            case 13:
                cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
                EMCmdMessageBody body13 = new EMCmdMessageBody(action);
                cmdMsg.addBody(body13);
                cmdMsg.setAttribute("cmd_type", cmdid + "");
                cmdMsg.setAttribute("cmd_call_connect_fail_hangup_orderid", CallHelper
                        .getInstance().getPreId() + "");
                cmdMsg.setTo(uid);
                break;

            case 14:
                cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
                EMCmdMessageBody body14 = new EMCmdMessageBody(action);
                cmdMsg.addBody(body14);
                cmdMsg.setAttribute("cmd_type", cmdid + "");
                cmdMsg.setAttribute("cmd_call_connect_fail_hangup_orderid", CallHelper
                        .getInstance().getPreId() + "");
                cmdMsg.setTo(uid);
                break;

            case 15:
                cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
                EMCmdMessageBody body15 = new EMCmdMessageBody(action);
                cmdMsg.addBody(body15);
                // Attribute order does not matter; case 15 sets the order id before cmd_type but
                // yields the same attributes as cases 13, 14, 16 and 17.
                cmdMsg.setAttribute("cmd_call_connect_fail_hangup_orderid",CallHelper.getInstance().getPreId() +
                        "");
                cmdMsg.setAttribute("cmd_type",cmdid+"");
                cmdMsg.setTo(uid);
                break;

            case 16:
                cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
                EMCmdMessageBody body16 = new EMCmdMessageBody(action);
                cmdMsg.addBody(body16);
                cmdMsg.setAttribute("cmd_type", cmdid + "");
                cmdMsg.setAttribute("cmd_call_connect_fail_hangup_orderid", CallHelper
                        .getInstance().getPreId() + "");
                cmdMsg.setTo(uid);
                break;

            case 17:
                cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
                EMCmdMessageBody body17 = new EMCmdMessageBody(action);
                cmdMsg.addBody(body17);
                cmdMsg.setAttribute("cmd_type", cmdid + "");
                cmdMsg.setAttribute("cmd_call_connect_fail_hangup_orderid",CallHelper
                        .getInstance()
                        .getPreId() + "");
                cmdMsg.setTo(uid);
                break;

            case 18:
                cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
                EMCmdMessageBody body18 = new EMCmdMessageBody(action);
                cmdMsg.addBody(body18);
                cmdMsg.setAttribute("cmd_type", cmdid + "");
                cmdMsg.setTo(uid);
                break;

            case 19:
                cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
                EMCmdMessageBody body19 = new EMCmdMessageBody(action);
                cmdMsg.addBody(body19);
                cmdMsg.setAttribute("cmd_type", cmdid + "");
                cmdMsg.setTo(uid);
                break;

            case 20:
                cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
                EMCmdMessageBody body20 = new EMCmdMessageBody(action);
                cmdMsg.addBody(body20);
                cmdMsg.setAttribute("cmd_type", cmdid + "");
                cmdMsg.setAttribute("cmd_call_connect_fail_hangup_orderid", CallUtils
                        .orderId + "");
                cmdMsg.setTo(uid);
                break;

            case 21:
                cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
                EMCmdMessageBody body21 = new EMCmdMessageBody(action);
                cmdMsg.addBody(body21);
                cmdMsg.setAttribute("cmd_type", cmdid + "");
                cmdMsg.setAttribute("cmd_call_connect_fail_hangup_orderid", CallUtils
                        .orderId + "");
                cmdMsg.setTo(uid);
                break;

            case 100:
                cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
                EMCmdMessageBody body100 = new EMCmdMessageBody(action);
                cmdMsg.addBody(body100);
                cmdMsg.setAttribute("cmd_type", cmdid + "");
                cmdMsg.setTo(uid);
                break;

        }
        EMClient.getInstance().chatManager().sendMessage(cmdMsg);
    }

    /**
     * This field is shared by every send method. Their callbacks read the message captured at
     * send time, not this field.
     */
    private EMMessage message = null;

    /**
     * Sends a text message tagged text_type "1" that carries the caller's own msgid. On success
     * the SDK message id is stored in msgid_ and passed to the listener, and then the text itself
     * is pushed to the recipient. On failure the id is still stored and the listener gets the SDK
     * error code, with no push. The listener may be null.
     */
    public void sendTextMsg(final SingleTextMessage message_text, final String toUid, final
    MessageSendResultCallback listener) {
        LogUtils.debug("yaoshi_message_time:" + message_text.time);
        message = EMMessage.createTxtSendMessage(message_text.content, toUid);
        message.setAttribute("text_type", "1");
        message.setAttribute("msgid", message_text.msgid);
        final EMMessage sentMessage = message;
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                // The id comes from the message captured at send time, not from the shared field.
                final String msgid = sentMessage.getMsgId();
                LogUtils.debug("yaoshi_message_time_by_success:" + sentMessage.getMsgTime());
                message_text.msgid_ = msgid;
                if (listener != null) {
                    listener.onMsgSuccess(message_text, msgid);
                }
                // The push runs only after the listener returns, and toUid must be a decimal
                // number because sendToFCM parses it with Long.parseLong.
                sendToFCM(toUid, message_text.content);//发送FCM推送给对方
            }

            @Override
            public void onError(int i, String s) {
                String msgid = sentMessage.getMsgId();
                message_text.msgid_ = msgid;
                if (listener != null) {
                    listener.onMsgFail(message_text, i);
                }
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
        // The status callback is attached before sendMessage, so it is already in place when the
        // SDK reports the outcome.
        EMClient.getInstance().chatManager().sendMessage(message);
    }


    /**
     * Follows the same flow as sendTextMsg for the image at object_path. This message has no
     * text_type attribute, the push shows the localized image label in brackets, and upload
     * progress is only logged.
     */
    public void sendPicMsg(final SinglePictureMessage message_img, final String toUid, final
    MessageSendResultCallback listener) {
        message = EMMessage.createImageSendMessage(message_img.object_path, true, toUid);
        message.setAttribute("msgid", message_img.msgid);
        final EMMessage sentMessage = message;
        message.setMessageStatusCallback(new EMCallBack() {

            @Override
            public void onSuccess() {
                LogUtils.debug("--------sendPictureMessage---------onSuccess------- = ");
                String msgid = sentMessage.getMsgId();
                message_img.msgid_ = msgid;
                if (listener != null) {
                    listener.onMsgSuccess(message_img, msgid);
                }
                //推送
                sendToFCM(toUid, "[" + ResourceUtils.getString(R.string.image) + "]");//发送FCM推送给对方
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.debug("--------sendPictureMessage---------onError------- = ");
                String msgid = sentMessage.getMsgId();
                message_img.msgid_ = msgid;
                if (listener != null) {
                    listener.onMsgFail(message_img, i);
                }
            }

            @Override
            public void onProgress(int i, String s) {
                LogUtils.debug("--------sendPictureMessage---------i------- = " + i +
                        "-------s----- = " + s);
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
    }


    /**
     * A card travels as a text message whose body is the friend's uid, tagged text_type "2". Icon,
     * nickname, sex (turned into a string with String.valueOf) and age go in as attributes, so the
     * receiver renders the card from the attributes, not from the body.
     */
    public void sendCardMessage(final SingleCardMessage message_card, final String toUid, final
    MessageSendResultCallback listener) {
        message = EMMessage.createTxtSendMessage(message_card.friendUid, toUid);
        message.setAttribute("text_type", "2");
        message.setAttribute("card_icon", message_card.friendface_address);
        message.setAttribute("card_nick", message_card.friendnickname);
        message.setAttribute("card_sex", String.valueOf(message_card.friendsex));
        message.setAttribute("card_age", message_card.friendage);
        message.setAttribute("msgid", message_card.msgid);
        final EMMessage sentMessage = message;
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                String msgid = sentMessage.getMsgId();
                message_card.msgid_ = msgid;
                if (listener != null) {
                    listener.onMsgSuccess(message_card, msgid);
                }

                sendToFCM(toUid, "[" + ResourceUtils.getString(R.string.item_card) + "]");//发送FCM推送给对方
            }

            @Override
            public void onError(int i, String s) {
                String msgid = sentMessage.getMsgId();
                message_card.msgid_ = msgid;
                if (listener != null) {
                    listener.onMsgFail(message_card, i);
                }
            }

            @Override
            public void onProgress(int i, String s) {
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
    }


    /**
     * A gift travels as a text message tagged text_type "3" whose body is the gift id as a string.
     * The display name and image URL go in as attributes, and errors are also logged with their
     * code and text.
     */
    public void sendGiftMessage(final SingleGiftMessage message_gift, final String toUid, final
    MessageSendResultCallback listener) {
        message = EMMessage.createTxtSendMessage(String.valueOf(message_gift.gid), toUid);
        message.setAttribute("text_type", "3");
        message.setAttribute("gift_show_name", message_gift.giftname);
        message.setAttribute("gift_show_image_url", message_gift.giftImageUrl);
        message.setAttribute("msgid", message_gift.msgid);
        final EMMessage sentMessage = message;
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                String msgid = sentMessage.getMsgId();
                message_gift.msgid_ = msgid;
                if (listener != null) {
                    listener.onMsgSuccess(message_gift, msgid);
                }

                sendToFCM(toUid, "[" + ResourceUtils.getString(R.string.item_gift) + "]");//发送FCM推送给对方
            }

            @Override
            public void onError(int i, String s) {
                String msgid = sentMessage.getMsgId();
                message_gift.msgid_ = msgid;
                if (listener != null) {
                    listener.onMsgFail(message_gift, i);
                }
                LogUtils.debug("---Error---" + i + "," + s);
            }

            @Override
            public void onProgress(int i, String s) {
                LogUtils.debug("---onProgress---" + i + "," + s);
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
    }


    /**
     * The voice length comes from voice_length. "isClick" is set to "0" by writing straight into
     * the ext map, next to the msgid attribute set through setAttribute. The push text is the
     * localized voice label.
     */
    public void sendVoiceMsg(final SingleVoiceMessage message_voice, final String toUid, final
    MessageSendResultCallback listener) {
        message = EMMessage.createVoiceSendMessage(message_voice.voicePath, message_voice
                .voice_length, toUid);
        message.ext().put("isClick", "0");
        message.setAttribute("msgid", message_voice.msgid);
        final EMMessage sentMessage = message;
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                String msgid = sentMessage.getMsgId();
                message_voice.msgid_ = msgid;
                if (listener != null) {
                    listener.onMsgSuccess(message_voice, msgid);
                }
                sendToFCM(toUid, ResourceUtils.getString(R.string.voice_system));//发送FCM推送给对方
            }

            @Override
            public void onError(int i, String s) {
                String msgid = sentMessage.getMsgId();
                message_voice.msgid_ = msgid;
                if (listener != null) {
                    listener.onMsgFail(message_voice, i);
                }
            }

            @Override
            public void onProgress(int i, String s) {
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
    }


    /**
     * Coordinates and address go into the SDK location body, while location_detail travels
     * separately as the "loc_detail" attribute.
     */
    public void sendLocationMsg(final SingleLocationMessage message_location, final String toUid,
                                final MessageSendResultCallback listener) {
        message = EMMessage.createLocationSendMessage(message_location.latitude, message_location
                .longitude, message_location.address, toUid);
        message.setAttribute("loc_detail", message_location.location_detail);
        message.setAttribute("msgid", message_location.msgid);
        final EMMessage sentMessage = message;
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                String msgid = sentMessage.getMsgId();
                message_location.msgid_ = msgid;
                if (listener != null) {
                    listener.onMsgSuccess(message_location, msgid);
                }

                sendToFCM(toUid, ResourceUtils.getString(R.string.location_system));//发送FCM推送给对方
            }

            @Override
            public void onError(int i, String s) {
                String msgid = sentMessage.getMsgId();
                message_location.msgid_ = msgid;
                if (listener != null) {
                    listener.onMsgFail(message_location, i);
                }
            }

            @Override
            public void onProgress(int i, String s) {
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    /**
     * This is the only send method that sets no "msgid" attribute. The body is the bracketed
     * localized transfer label, text_type is "7" and the amount travels as "transfer_num", and the
     * same bracketed label is pushed on success.
     */
    public void sendTransferMessage(final SingleTransferMessage message_transfer, final String
            toUid, final MessageSendResultCallback listener) {
        message = EMMessage.createTxtSendMessage("[" + ResourceUtils.getString(R.string
                .transfer) + "]", toUid);
        message.setAttribute("text_type", "7");
        message.setAttribute("transfer_num", message_transfer.transferNum);
        final EMMessage sentMessage = message;
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                String msgid = sentMessage.getMsgId();
                message_transfer.msgid_ = msgid;
                if (listener != null) {
                    listener.onMsgSuccess(message_transfer, msgid);
                }

                sendToFCM(toUid, "[" + ResourceUtils.getString(R.string.transfer) + "]");//发送FCM推送给对方
            }

            @Override
            public void onError(int i, String s) {
                String msgid = sentMessage.getMsgId();
                message_transfer.msgid_ = msgid;
                if (listener != null) {
                    listener.onMsgFail(message_transfer, i);
                }
            }

            @Override
            public void onProgress(int i, String s) {
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
    }


    /**
     * 当前环信IM是否登陆成功
     * 主要用来判断当前IM状态的，用来确保IM状态正常
     */
    public boolean isLoginSuccess() {
        // Reports the SDK's current connection state rather than the outcome of any particular
        // login call.
        return EMClient.getInstance().isConnected();
    }

    /**
     * Each message in a batch is handled on its own. Messages from a sender marked for deletion
     * are answered with command 2 and go no further, and all others go through the duplicate check
     * before being pushed into the app.
     */
    private EMMessageListener emMessageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            for (EMMessage message : messages) {
                if (DeletFriendListUtils.getInstance().isToBeDeletFriend(message.getFrom()))
                //判断对方是否为即将删除好友（若是，则拒绝接收消息）
                {
                    // The incoming message is dropped here, with no duplicate check and no push.
                    sendCmdMessage(2, message.getFrom());
                } else {
                    LogUtils.i("接收到单聊消息：" + message.toString());
                    checkMessageDuplicate(message);
                }
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            // Command messages and read receipts are turned into app data through
            // MessageDataBeanUtils.saveMessageData and forwarded to MessageRecevieUtil; the
            // delivered, recalled and changed events below are ignored.
            MessageRecevieUtil.getInstance().onCmdMessageReceived(MessageDataBeanUtils.instance()
                    .saveMessageData(messages));
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
            MessageRecevieUtil.getInstance().onMessageRead(MessageDataBeanUtils.instance()
                    .saveMessageData(messages));
        }

        @Override
        public void onMessageDelivered(List<EMMessage> message) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> list) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    /**
     * A disconnect because the account was removed or logged in on another device is only logged,
     * with no re-login. Any other error triggers reLoginHuanxinAccont when the device has a
     * network; without a network nothing is retried here.
     */
    private EMConnectionListener emConnectionListener = new EMConnectionListener() {
        @Override
        public void onConnected() {
            LogUtils.debug("yaoshi -----> HUANXIN,onConnected:");
        }

        @Override
        public void onDisconnected(final int error) {
            if (error != EMError.USER_REMOVED && error != EMError.USER_LOGIN_ANOTHER_DEVICE) {
                //连接不到聊天服务器
                if (NetUtils.hasNetwork(YzApplication.context)) {
                    LogUtils.debug("yaoshi ----->hasNetwork");
                    //有网络 重新登录环信
                    reLoginHuanxinAccont();
                } else {
                    LogUtils.debug("yaoshi ----->hasNetwork,disconected");
                }
            }
            LogUtils.debug("yaoshi -----> HUANXIN,onDisconnected:" + error);
        }
    };


    /**
     * Package-private state for checkMessageDuplicate; oldMsgid holds only the id of the last
     * message that was let through.
     */
    String msgid;

    String oldMsgid = "";

    //检测收到的重复的消息
    private void checkMessageDuplicate(EMMessage message) {
        // Only the immediately previous id is compared. If ids A, A, B arrive, only A and B are
        // pushed, but A, B, A pushes all three because the second A no longer matches oldMsgid.
        msgid = message.getMsgId();
        if (!msgid.equals(oldMsgid)) {
            oldMsgid = msgid;
            ChatMessagePusher.pushSingleMsg(SingleMessageSwitchUtils.instance().pushSingleMsg
                    (message));
        }
    }


    /**
     * Mirrors the three EMCallBack methods so login and logout results reach callers in the same
     * shape the SDK reports them.
     */
    public interface LoginStateCallback {
        void onSuccess();

        void onError(int i, String s);

        void onProgress(int i, String s);
    }


    /**
     * Shared by loginByHuanXin and reLoginHuanxinAccont, so automatic re-login results also reach
     * whatever callback the last loginByHuanXin stored. With no stored callback, a failed login
     * schedules reLoginHuanxinAccont 3000 ms later on the application handler. That repeats until
     * a login succeeds or the uid or password becomes null and no login is attempted. With a
     * callback present, errors are passed on and no retry is scheduled.
     */
    private EMCallBack emCallBack = new EMCallBack() {//回调
        @Override
        public void onSuccess() {
            if (callback != null)
                callback.onSuccess();
            LogUtils.debug("-----------登录成功---------");
        }

        @Override
        public void onProgress(int progress, String status) {
            if (callback != null)
                callback.onProgress(progress, status);
        }

        @Override
        public void onError(final int code, final String message) {
            if (callback != null)
                callback.onError(code, message);
            else {
                YzApplication.commonHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reLoginHuanxinAccont();
                    }
                }, 3000);
            }
            LogUtils.debug("-----------登录失败---------" + code + ":" + message);
        }
    };


    /**
     * 用于聊天IM的登陆的函数
     *
     * @param userName
     * @param userPass
     * @param callback
     */
    public void loginByHuanXin(String userName, String userPass, LoginStateCallback callback) {
        // A null name or password returns silently: no login is attempted, the stored callback is
        // left as it was, and the caller's callback is never called.
        if (userName == null || userPass == null) {
            return;
        }
        try {
            // The callback is stored before login starts so emCallBack can reach it. It stays
            // stored after this login finishes and will also receive later re-login results.
            this.callback = callback;
            EMClient.getInstance().login(userName, userPass, emCallBack);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("------" + e.getMessage().toString());

        }
    }

    /**
     * Logs out without any result notification; the boolean goes straight to the SDK's logout
     * call.
     */
    public void logout(boolean unbindDeviceToken) {
        EMClient.getInstance().logout(unbindDeviceToken);
    }

    /**
     * 依赖环信IM的退出函数
     *
     * @param unbindDeviceToken
     * @param callback
     */
    public void logout(boolean unbindDeviceToken, final LoginStateCallback callback) {
        // The given callback is called with no null check, so it must not be null.
        EMClient.getInstance().logout(unbindDeviceToken, new EMCallBack() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onError(int i, String s) {
                callback.onError(i, s);
            }

            @Override
            public void onProgress(int i, String s) {
                callback.onProgress(i, s);
            }
        });
    }


    /**
     * 重新登录环信
     */
    public void reLoginHuanxinAccont() {
        try {
            // Logs out first, unbinding the device token, then logs in again only if both the
            // current uid and the stored IM password are present. If either is null the client
            // stays logged out and emCallBack is not called, which also ends the retry chain.
            EMClient.getInstance().logout(true);
            if (AccountInfoUtils.getCurrentUid() != null && ImLoginState.getInstance().pwd !=
                    null) {
                EMClient.getInstance().login(AccountInfoUtils.getCurrentUid(), ImLoginState
                                .getInstance().pwd,
                        emCallBack);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * 请求服务器向对方发送FCM推送
     */

    public void sendToFCM(String userid, String content) //发送到谁去、内容
    {

        // Asks the app server to push content, the preview each send method chooses: the text
        // itself or a bracketed label. Both outcomes are only logged, and a non-numeric userid
        // makes Long.parseLong throw before any request is made.
        HttpUtils.single_chat_notify(Long.parseLong(userid), content)
                .subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean result) {
                        LogUtils.debug("yaoshi --- > sendToFCM is Success");

                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        LogUtils.debug("yaoshi --- > sendToFCM is Fail");
                    }
                });
    }


    /**
     * onMsgSuccess receives the SDK message id, which the send methods store in msgid_ just before
     * calling it; onMsgFail receives the SDK error code.
     */
    public interface MessageSendResultCallback {
        void onMsgSuccess(BaseSingleMessage message, String msgid);

        void onMsgFail(BaseSingleMessage message, int i);
    }


    public void sendMessageTobeReadState(BaseSingleMessage message) {
        try {
            // The read ack is sent for the message's msgid field rather than msgid_, addressed to
            // fromUid; an SDK exception is printed and otherwise ignored.
            EMClient.getInstance().chatManager().ackMessageRead(message.fromUid, message.msgid);
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
    }
}
