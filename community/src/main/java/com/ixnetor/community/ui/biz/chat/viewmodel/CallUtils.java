/*
 * Carries one-to-one voice and video call signalling over the chat channel: outgoing numeric
 * command codes go to SingleChatUtils, and incoming command batches are decoded and dispatched by
 * cmd_type to CallHelper, the friend and chat stores, or the event bus. An outgoing video call
 * runs requsetCallVideo, then the requestCheckUserWallet pre-order request, then callVideo or
 * callVoive, then CallService.start. An incoming call (cmd 12) runs checkUserState, then
 * quaryOrder, then onReceiveCall, then startCall, which hands off to CallReceiver. The calling
 * flag in MessageRecevieUtil is shared state: it is set when an attempt begins and cleared on
 * refusal, busy, live streaming and the failed order branches, and later steps re-check it before
 * ringing. The static fields orderId, privilege and dialog are also shared by every call path.
 */
package com.ixnetor.community.ui.biz.chat.viewmodel;

import com.ixtevo.rx.ErrorConsumer;
import com.ixtevo.utils.JsonUtils;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.constant.DialogID;
import com.ixnetor.common.entity.Privilege;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.ui.widget.dialog.CustomDialog;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.db.manager.ChatMessageManager;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.entity.biz.im.singlechat.SingleInviteCallMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTipsMessage;
import com.ixnetor.community.entity.eventbus.CallDisConnectEvent;
import com.ixnetor.community.entity.eventbus.CallGiftRecevieEvent;
import com.ixnetor.community.entity.eventbus.CallGiftUpdateEvent;
import com.ixnetor.community.entity.eventbus.MessageReadEvent;
import com.ixnetor.community.entity.hotdata.GiftBean;
import com.ixnetor.community.entity.hotdata.RespGiftList;
import com.ixnetor.community.entity.net.CheckPreOrderBean;
import com.ixnetor.community.entity.net.RespPreOrderBean;
import com.ixnetor.community.entity.net.RespUserConfig;
import com.ixnetor.community.helper.CallHelper;
import com.ixnetor.community.helper.SingleMessageBuildHelper;
import com.ixnetor.community.helper.UserConfigHelper;
import com.ixnetor.community.helper.resource.ResourceListUpdateHelper;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.service.CallReceiver;
import com.ixnetor.community.service.CallService;
import com.ixnetor.community.ui.biz.chat.proxy.SingleChatUtils;
import com.ixnetor.community.ui.biz.live.presenter.BaseLivePresentImpl;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.DeletFriendListUtils;
import com.ixnetor.community.util.MessageRecevieUtil;
import com.ixnetor.community.util.SingleChatFloatViewUtils;
import com.ixnetor.community.util.WindowManagerUtil;
import com.ixnetor.community.util.YzToastUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CallUtils {

    // 存储订单号
    public static String orderId;
    /**
     * Written by each gift command (cmd 8) and read by ResourceUpdateCallback only when it posts,
     * so a second gift arriving before the first list fetch completes makes both events carry the
     * newer privilege.
     */
    private static Privilege privilege;
    /**
     * Loading dialog shown by requsetCallVideo; dismissDialog cancels it through DialogID.LOADING
     * and then drops this reference.
     */
    private static CustomDialog dialog = null;

    /**
     * @param cancleType 1 一种场景是远端正在打电话, 一种是远端在直播间
     *                   后者是 telCancle  前者是 telBusyCancle
     */
    public static void cancleCall(int cancleType, int endtype) {
        // cancleType 1 sends cmd 16 and any other value sends cmd 14; the receiver routes both
        // codes to toBeCancleCall and stops reading the rest of that batch.
        if (1 == cancleType) {
            sendCmdMessage(16, CallHelper.getInstance().getTargetUid());
        } else {
            sendCmdMessage(14, CallHelper.getInstance().getTargetUid());
        }
        // The command goes out before the local channel is torn down, while getTargetUid still
        // names the peer.
        CallHelper.getInstance().endCallAndLeaveChannel(endtype);
        LogUtils.debug("dev -----> 未接通情況下取消通話 to endcall");
    }
    // 挂断通话通知对方

    public static void hangUpVideoCall(int endType) {
        // Order matters: the floating surface is detached first, then the peer gets cmd 17, then
        // the channel is left, and finally the overlay window is removed.
        SingleChatFloatViewUtils.getInstance().removeSurfaceView();
        sendCmdMessage(17, CallHelper.getInstance().getTargetUid());
        CallHelper.getInstance().endCallAndLeaveChannel(endType);
        LogUtils.debug("dev -----> 挂断通话(主動挂斷電話通知對方) to endcall");
        removeWindowView();

    }

    public static void removeWindowView() {
        WindowManagerUtil.removeView();
    }

    public static void hangUpVideoCallByInnormal() {
        // Only notifies the peer with cmd 17; no local channel, surface or window teardown happens
        // here.
        sendCmdMessage(17, CallHelper.getInstance().getTargetUid());
    }

    /**
     * 通话刚开始但未接通时拒绝对方的语音，视频通话
     */

    public static void refuseCall(String uid) {
        // Sends cmd 13, which the caller's side handles with toBeRejectCall, and frees the local
        // calling flag so a new call can be accepted.
        sendCmdMessage(13, uid);
        MessageRecevieUtil.getInstance().setCalling(false);

    }

    public static void endCallByPermission(int endtype) {
        // If CallService reports an active call, this side is treated as still dialling and
        // cancels with type 1 (cmd 16); otherwise it refuses the incoming call with cmd 13.
        if (CallService.getCallState()) {
            cancleCall(1, endtype);
        } else {
            refuseCall(CallHelper.getInstance().getTargetUid());
            createCallItem(CallHelper.getInstance().getTargetUid(), ResourceUtils.getString(R.string.chat_call_state_refuse), "", false);
        }
    }

    public static void createCallItem(String targetUid, String context_string, String time, boolean isCaller) {
    }

    /**
     * 接通情况下直接调用answerCall()
     */
    public static void answerCall() {
        // The channel name is the current preId, so both sides join the same channel only after
        // preId has been set from the order. Integer.parseInt throws NumberFormatException if the
        // current uid is not numeric or exceeds int range.
        CallHelper.getInstance().joinChannel(null, getChannelName(), "Extra Optional Data",
                Integer.parseInt(AccountInfoUtils.getCurrentUid()));
    }

    public static String getChannelName() {
        // String concatenation turns a null preId into the text "null" instead of throwing.
        return CallHelper.getInstance().getPreId() + "";
    }

    /**
     * 发送自定义消息方法
     *
     * @param type 消息类型
     * @param uid  传递目标账户uid
     */
    public static void sendCmdMessage(int type, String uid) {
        SingleChatUtils.instance().sendCmdMessage(type, uid);
    }

    /**
     * 此方法接收消息后处理cmd_type
     *
     * @param cmdMessageData
     */
    public static void recevieCmdMessage(List<MessageDataBeanUtils.CMDMessageDataBean> cmdMessageData) {

        // Each bean carries cmd_type either inside a JSON string under "map" or directly in its
        // data map; tips are read only for cmd 1 (friend deletion) and only from the JSON form.
        for (MessageDataBeanUtils.CMDMessageDataBean beans : cmdMessageData) {
            Map<String, Object> s = beans.getData();
            LogUtils.debug(s + "");
            String tips = "";
            String cmdType = "";
            // Stays -1 for every message; getCmdMessage receives this value rather than any order
            // id.
            int preId = -1;

            String json = (String) s.get("map");
            if (json != null) {
                JSONObject obj;
                try {
                    obj = new JSONObject(json);
                    cmdType = obj.getString("cmd_type");
                    if (Integer.parseInt(cmdType) == 1) {
                        tips = obj.getString("tips");
                    }
                } catch (JSONException e) {
                    // On a parse error cmdType keeps whatever was read before the failure, which
                    // may still be "".
                    e.printStackTrace();
                }

            } else {
                cmdType = (String) beans.getData().get("cmd_type");
            }

            // 取消通话的cmd处理后不再处理后续消息
            if (cmdType.equals("14") || cmdType.equals("16")) {
                getCmdMessage(cmdType, tips, beans.getFromid(), beans.getData(), preId);
                break;
            }

            getCmdMessage(cmdType, tips, beans.getFromid(), beans.getData(), preId);
        }

    }

    public static void getCmdMessage(String cmdType, String tips, String fromUid, Map<String, Object> data, int preId) {
        // Codes with no case, such as 4, 6, 9 and 11, fall through with no action;
        // Integer.parseInt throws if cmdType is not numeric.
        switch (Integer.parseInt(cmdType)) {
            case 1://删除好友cmd
                DeletFriendListUtils.getInstance().addDeletFriend(tips);
                break;

            case 2://被他人删除好友
                setTipsMessage(fromUid);
                break;

            case 3://对方在直播中取消通话
                //获取从message带来运营说的订单号 -- 对应pre_Id
                String preid_living;
                // Prefers the order id the peer attached to the failure; when the key is absent it
                // falls back to the local preId. Cases 7, 13, 14, 16 and 17 repeat this same
                // fallback.
                if (!data.containsKey("cmd_call_connect_fail_hangup_orderid")) {

                    preid_living = CallHelper.getInstance().getPreId();
                } else {

                    preid_living = (String) data.get("cmd_call_connect_fail_hangup_orderid");
                }

                // Passes 4 as the cancel type together with the resolved order id.
                CallHelper.getInstance().livingToCancleCall(4, preid_living);

                break;

            case 5://对方挂电话
                // Ends the call as a peer hangup with -1 and no order id, unlike case 17, which
                // also passes one.
                CallHelper.getInstance().inNormalCancleCallByTarget(-1);
                break;
            case 7://对方通话中
                //这个cancletype表示 对方是在通话中
                //获取从message带来运营说的订单号 -- 对应pre_Id

                String preid_by_calling;
                if (!data.containsKey("cmd_call_connect_fail_hangup_orderid")) {

                    preid_by_calling = CallHelper.getInstance().getPreId();
                } else {

                    preid_by_calling = (String) data.get("cmd_call_connect_fail_hangup_orderid");
                }

                // Cmd 7 is what the callee sends back from case 12 when it is already busy.
                CallHelper.getInstance().CancleCallByCalling(4, preid_by_calling);
                break;

            case 8://赠送礼物cmd
                // The sole id marks the gift; the numeric fields are parsed with Integer.parseInt
                // and throw if absent or non-numeric. The md5 lets ResourceUpdateCallback confirm
                // the local gift list matches the sender's before it looks the gift up.
                if (data.get("cmd_gift_sole_id") != null) {
                    String gid = (String) data.get("cmd_gift_sole_id");
                    int level = Integer.parseInt((String) data.get("cmd_gift_rich_level"));
                    int profit = Integer.parseInt((String) data.get("cmd_gift_earn_number"));
                    int totalProfit = Integer.parseInt((String) data.get("cmd_gift_earn_number_all"));
                    privilege = JsonUtils.getBean(Privilege.class, (String) data.get("cmd_gift_privilege"));
                    String md5 = (String) data.get("cmd_gift_list_md5");
                    CallHelper.getInstance().setTargetRichLevel(level);
                    // Fetches the gift list without forcing a refresh (false, type 3); the
                    // callback forces one only on an md5 mismatch.
                    ResourceListUpdateHelper.getInstance().getReourceList(new ResourceUpdateCallback(md5, gid, profit, totalProfit), false, 3, RespGiftList.class);
                }
                break;

            case 10://对方接受自己的通话请求
                // Records the accepted invitation as a local chat item with call type 2.
                setCallsetupMessage(2, fromUid);
                break;

            case 12: {//收到对方打来的视频电话
                //拿到订单

                String preid = (String) data.get("cmd_call_orderId");
                String freeDuration = (String) data.get("cmd_call_free_second");
                String callStarType = (String) data.get("cmd_call_start_type");
                // A second invitation while a call is in progress is answered with cmd 7 (busy)
                // and leaves the current call untouched.
                if (MessageRecevieUtil.getInstance().isCalling()) {
                    sendCmdMessage(7, fromUid);
                } else {
                    // The flag is raised before the checks below so a racing invitation is already
                    // treated as busy; each branch that drops the call lowers it again.
                    MessageRecevieUtil.getInstance().setCalling(true);
                    orderId = preid;
                    CallHelper.getInstance().setCallStartType(callStarType);
                    // A non-numeric free duration leaves the previous free-trial value in
                    // CallHelper unchanged.
                    if (StringUtils.isNumber(freeDuration)) {
                        CallHelper.getInstance().setFreeTryToChatDuration(Integer.parseInt(freeDuration));
                    }
                    // A blocked caller is dropped without any reply, so the caller receives no
                    // refusal command.
                    if (FriendManager.getInstance().isYourDeFriend(fromUid)) {
                        MessageRecevieUtil.getInstance().setCalling(false);
                    } else if (CallHelper.getInstance().isChannelState()) {
                        MessageRecevieUtil.getInstance().setCalling(false);
                        CallHelper.getInstance().endCallAndLeaveChannel(-100);
                        LogUtils.debug("dev -----> isChannelState to endcall");

                    } else if (checkUserState("video", fromUid)) {

                        String nickName = (String) data.get("cmd_other_nick");
                        String icon = (String) data.get("cmd_other_icon");
                        CallHelper.getInstance().setIcon(icon);
                        CallHelper.getInstance().setNickName(nickName);
                        // Set here so later commands for this call (13, 14, 16, 17) can fall back
                        // to this order id.
                        CallHelper.getInstance().setPreId(preid);
                        quaryOrder(fromUid, "video", preid);
                    }
                }
                break;
            }

            case 13://对方拒绝接受通话

                //获取从message带来运营说的订单号 -- 对应pre_Id
                String preid_by_reject;
                if (!data.containsKey("cmd_call_connect_fail_hangup_orderid")) {

                    preid_by_reject = CallHelper.getInstance().getPreId();
                } else {

                    preid_by_reject = (String) data.get("cmd_call_connect_fail_hangup_orderid");
                }
                // The rejection is handled with type 6 together with the resolved order id.
                CallHelper.getInstance().toBeRejectCall(6, preid_by_reject);
                break;

            case 14://对方取消通话

                //获取从message带来运营说的订单号 -- 对应pre_Id
                String preid_cancle_by_sixty_second;
                if (!data.containsKey("cmd_call_connect_fail_hangup_orderid")) {

                    preid_cancle_by_sixty_second = CallHelper.getInstance().getPreId();
                } else {

                    preid_cancle_by_sixty_second = (String) data.get("cmd_call_connect_fail_hangup_orderid");
                }
                // Cmd 14 and cmd 16 share the same handling, toBeCancleCall with the sender's uid.
                CallHelper.getInstance().toBeCancleCall(fromUid, preid_cancle_by_sixty_second);
                break;

            case 16://对方取消通话

                //获取从message带来运营说的订单号 -- 对应pre_Id
                String preid_cancle;
                if (!data.containsKey("cmd_call_connect_fail_hangup_orderid")) {

                    preid_cancle = CallHelper.getInstance().getPreId();
                } else {

                    preid_cancle = (String) data.get("cmd_call_connect_fail_hangup_orderid");
                }
                CallHelper.getInstance().toBeCancleCall(fromUid,preid_cancle);
                break;

            case 17://对方挂电话

                String preid_hangup;
                if (!data.containsKey("cmd_call_connect_fail_hangup_orderid")) {

                    preid_hangup = CallHelper.getInstance().getPreId();
                } else {

                    preid_hangup = (String) data.get("cmd_call_connect_fail_hangup_orderid");
                }
                // The hangup is handled with -1 as its type together with the resolved order id.
                CallHelper.getInstance().cancleCallByTarget(-1, preid_hangup);
                break;

            case 19://视频转语音cmd
                CallHelper.getInstance().videoChangeToVoice();
                break;
            case 18://语音转视频cmd
                CallHelper.getInstance().voiceChangeToVideo();
                break;
            case 20://对方摄像头占用，取消通话

                // Unlike the cancel cases there is no fallback to the local preId, so null is
                // passed if the peer omitted the key.
                String preid_call = (String) data.get("cmd_call_connect_fail_hangup_orderid");

                // Camera-in-use cancels pass 10 as their type, as does case 21 below.
                CallHelper.getInstance().CancleCallByCameraUsing(10, preid_call);
                break;

            //其他通话占用摄像头，取消通话
            case 21:

                String preid_call_other_call = (String) data.get("cmd_call_connect_fail_hangup_orderid");

                CallHelper.getInstance().CancleCallByCameraUsing_otherCall(10, preid_call_other_call);
                break;
            case 100://消息已读

                // A read receipt only posts an event; no call state changes.
                EventBus.get().post(new MessageReadEvent(0));

                break;
            case 15:
                // The disconnect event fires only while a call is active and the command's order
                // id equals the current preId, so a late disconnect for an older call is ignored.
                if (MessageRecevieUtil.getInstance().isCalling()) {
                    String preid = (String) data.get("cmd_call_connect_fail_hangup_orderid");

                    if (StringUtils.equals(preid,CallHelper.getInstance().getPreId())) {
                        EventBus.get().post(new CallDisConnectEvent());
                    }
                }
                break;
        }
    }


    // 点击 or 收到 -- 视频或者语音通话消息检测本地用户状态
    private static boolean checkUserState(String type, String uid) {
        // checkIsLiveState returns false only while the main screen's live room is pushing a
        // stream; then the caller gets cmd 3 (handled as a live cancel) and the flag is cleared.
        if (!checkIsLiveState()) {
            CallUtils.sendCmdMessage(uid);
            isCreateCallItem(type, uid, AccountInfoUtils.getCurrentUid(), false);
        }
        // The result is unconditional, so callers cannot tell from it whether the live branch ran.
        return true;
    }

    /**
     * @param fromUser 发起者
     * @param mUid     接收者
     */
    public static void isCreateCallItem(String type, String fromUser, String mUid, boolean isOpenSound) {

    }

    /**
     * @param mUid 当前对方 ID
     */
    public static void sendCmdMessage(String mUid) {
        // This single-argument overload always sends cmd 3 and clears the calling flag, unlike
        // sendCmdMessage(int, String), which only sends.
        CallUtils.sendCmdMessage(3, mUid);
        MessageRecevieUtil.getInstance().setCalling(false);
    }

    // 接收删除好友cmd,本地插入一条tips
    public static void setTipsMessage(String fromUid) {
        // Builds the delet_friend_tips text around the local friend record's nickname and stores
        // it as a tips message in the chat with that uid.
        String nickname = FriendManager.getInstance().getFriendByUid(fromUid).nickname;
        String tips = String.valueOf(StringUtils.formatHttp(BaseApplication.context, R.string.delet_friend_tips, nickname));
        SingleTipsMessage message = SingleMessageBuildHelper.buildTipsMessage(tips, fromUid);
        ChatMessageManager.getInstance().addSingleChatMessage(message,
                true, null);
    }

    // 接收语音（视频），接收成功发出去的item
    public static void setCallsetupMessage(int callType, String fromUid) {
        SingleInviteCallMessage message = SingleMessageBuildHelper.buildInviteCallMessage(callType, fromUid);
        ChatMessageManager.getInstance().
                addSingleChatMessage(message, true);
    }

    public static void setVideoOfficialsetupMessage(String fromUid) {
        // Same as setCallsetupMessage but with the fixed call type 4.
        SingleInviteCallMessage message = SingleMessageBuildHelper.buildInviteCallMessage(4, fromUid);
        ChatMessageManager.getInstance().
                addSingleChatMessage(message, true);
    }

    public static void callVoive(int callPrice, String mUid) {
        // Refuses to start when the message connection is not logged in, leaving the calling flag
        // untouched; otherwise it marks calling and starts CallService with the voice action and
        // the pre-order price.
        if (!SingleMessageSender.getInstance().isLoginSuccess()) {
            YzToastUtils.show(ResourceUtils.getString(R.string.not_connect_to_server));
        } else {
            MessageRecevieUtil.getInstance().setCalling(true);
            CallService.start(YzApplication.context, "com.ixnetor.community.service.CALL_VOICE", mUid, "voice", true, callPrice);
            CallReceiver.getInstance().setCallFromPosition(2);
        }
    }

    public static void getVideoRate(int callPrice, String mUid, int videoFreeTryChatDuration) {
        // The service is started in both callbacks, so a failed config fetch still places the call
        // with whatever video rate CallHelper already holds, after showing a toast.
        UserConfigHelper.getInstance().getUserConfig(new UserConfigHelper.ConfigGetterListener() {
            @Override
            public void onSuccess(RespUserConfig bean) {
                CallHelper.getInstance().setVideoRate(bean.videoRate);
                CallService.start(YzApplication.context, "com.ixnetor.community.service.CALL_VIDEO", mUid, "video", true, callPrice, videoFreeTryChatDuration);
            }

            @Override
            public void onFail() {
                CallService.start(YzApplication.context, "com.ixnetor.community.service.CALL_VIDEO", mUid, "video", true, callPrice, videoFreeTryChatDuration);
                YzToastUtils.show(ResourceUtils.getString(R.string.net_not_connected));
            }
        });
    }

    public static void requsetCallVideo(int callPrice, String mUid, BaseView baseView) {
        // An ongoing call with the same peer brings back the call screen; with any other peer it
        // only shows a toast. Neither branch sends a new request.
        if (MessageRecevieUtil.getInstance().isCalling()) {
            if (mUid.equals(CallService.getmUseID())) {
                SingleChatFloatViewUtils.getInstance().notWindowReBackCallFragment();
            } else
                YzToastUtils.show(ResourceUtils.getString(R.string.reject_call_));
            return;
        }
        if (FriendManager.getInstance().isYourDeFriend(mUid)) {
            YzToastUtils.show(R.string.is_defriend_plz_cancel_defriend_before_chat);
            return;
        }

        // Calling is blocked only while this device is pushing a live stream (checkIsLiveState
        // false).
        if (!checkIsLiveState()) {
            YzToastUtils.show(ResourceUtils.getString(R.string.is_living_to_video));
            return;
        }

        // The loading dialog stays up across the pre-order request; every result branch in
        // requestCheckUserWallet dismisses it first.
        dialog = CustomDialogUtils.showCommonLoadingDialog(baseView.getBaseActivity(), ResourceUtils.getString(R.string.waiting_video));
        baseView.showDialog(dialog, DialogID.LOADING);
        // 2  对应视频类型 ,查看用户账号是否有钱
        requestCheckUserWallet(2, mUid, baseView);

    }


    public static void callVideo(int callPrice, String mUid, int videoFreeTryChatDuration) {
        // The flag is raised before the asynchronous config fetch, so invitations arriving during
        // it are answered as busy; CallService starts only inside getVideoRate's callbacks.
        if (!SingleMessageSender.getInstance().isLoginSuccess()) {
            YzToastUtils.show(ResourceUtils.getString(R.string.not_connect_to_server));
        } else {
            MessageRecevieUtil.getInstance().setCalling(true);
            getVideoRate(callPrice, mUid, videoFreeTryChatDuration);
            CallReceiver.getInstance().setCallFromPosition(2);
        }
    }

    /**
     * Posts the received gift event once the local gift list matches the sender's md5. On
     * mismatch, it forces one refresh and retries once with this same callback.
     */
    public static class ResourceUpdateCallback implements ResourceListUpdateHelper.ResourceListCallBack<RespGiftList> {
        private String md5;
        private String gid;
        private int profit;
        private int totalProfit;
        /**
         * Ensures at most one forced refresh per gift; a second md5 mismatch posts nothing.
         */
        private boolean refreshed;

        public ResourceUpdateCallback(String md5, String gid, int profit, int totalProfit) {
            this.md5 = md5;
            this.gid = gid;
            this.profit = profit;
            this.totalProfit = totalProfit;
        }

        @Override
        public void onDataInstance(RespGiftList data) {
            if (data.getMd5().equals(md5)) {
                GiftBean giftBean = data.findResourceBeanByKey(gid);
                // The privilege comes from the static field at the time of posting, not from a
                // copy made when the command arrived.
                EventBus.get().post(new CallGiftRecevieEvent(giftBean, profit, totalProfit, privilege));
            } else if (!refreshed) {
                refreshed = true;
                // The update event goes out before the forced fetch, which passes true where the
                // first fetch passed false, and reuses this same instance so the refreshed flag
                // carries over.
                EventBus.get().post(new CallGiftUpdateEvent(true));
                // Retries once with a forced refresh.
                ResourceListUpdateHelper.getInstance().getReourceList(this, true, 3, RespGiftList.class);
                YzToastUtils.show(ResourceUtils.getString(R.string.room_gift_updating));
            }
        }

        @Override
        public void onDataError(String error, boolean isLocal, int errorType) {

        }
    }

    public static void dismissDialog(BaseView baseView) {
        baseView.cancelDialog(DialogID.LOADING);
        dialog = null;
    }

    // 语音，视频的订单查询
    public static void quaryOrder(String fromUid, String callType, String preid) {
        // Result codes: -3007 drops the call silently; 1 rings only if the calling flag is still
        // set, since a cancel may have cleared it while the request was in flight; any other code
        // drops the call and shows the server's detail. A network failure also clears the flag.
        HttpUtils.query_ordrder(preid).subscribeHttpRequest(new HttpRxCallbackSubscriber<CheckPreOrderBean>() {
            @Override
            public void onSuccess(CheckPreOrderBean bean) {

                switch (bean.code) {
                    case -3007:
                        MessageRecevieUtil.getInstance().setCalling(false);
                        break;
                    case 1:
                        if (MessageRecevieUtil.getInstance().isCalling()) {
                            CallHelper.getInstance().setFollow(bean.getFollow());
                            onReceiveCall(fromUid, callType, preid);
                        }
                        break;
                    default:
                        MessageRecevieUtil.getInstance().setCalling(false);
                        bean.toastDetail();
                        break;
                }
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                MessageRecevieUtil.getInstance().setCalling(false);
            }
        });
    }

    // 语音，视频的()初步订单查询 -- > 我主动发起
    public static void requestCheckUserWallet(int category, String mUid, BaseView baseView) {
        // Parsing stops at the first failure, so a non-numeric mUid leaves both ids at 0, while a
        // non-numeric current uid leaves only myId at 0. The request is still sent with those
        // zeros.
        long targetId = 0;
        long myId = 0;
        try {
            targetId = Long.parseLong(mUid);
            myId = Long.parseLong(AccountInfoUtils.getCurrentUid());
        } catch (NumberFormatException e1) {
            LogUtils.e("转 long 不是为null");
        }
        // Category 1 is voice and 2 is video. Every branch dismisses the loading dialog before
        // acting: -3013 and the default show the server detail, -3008 reports a block, and -100
        // swaps in the not-enough-diamonds dialog, whose two buttons both just close it.
        HttpUtils.pre_ordrder(myId, targetId, category).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespPreOrderBean>() {
            @Override
            public void onSuccess(RespPreOrderBean bean) {
                switch (bean.code) {
                    case -3013://夜色系统维护
                        dismissDialog(baseView);
                        bean.toastDetail();
                        break;
                    case -3008://已屏蔽
                        dismissDialog(baseView);
                        YzToastUtils.show(ResourceUtils.getString(R.string.is_Defriend));
                        break;
                    case -100:
                        dismissDialog(baseView);
                        baseView.showDialog(CustomDialogUtils.showDiamondNotEnoughDialogWithoutTitle(baseView, v -> {
                            baseView.cancelDialog(DialogID.DIAMOND_NOT_ENOUGH_DIALOG);
                        }, v -> {
                            baseView.cancelDialog(DialogID.DIAMOND_NOT_ENOUGH_DIALOG);
                        }, ResourceUtils.getString(R.string.you_zhai_bi_insufficient_to_call)), DialogID.DIAMOND_NOT_ENOUGH_DIALOG);
                        break;
                    case 1:
                        dismissDialog(baseView);
                        // Stores the order terms for the outgoing call; start type "0" marks this
                        // side as the caller, whereas case 12 copies the start type from the
                        // message.
                        CallHelper.getInstance().setFeesRatio(bean.getFeesRatio());
                        CallHelper.getInstance().setPreId(bean.getPreId());
                        CallHelper.getInstance().setCallPrice(bean.getPrice());
                        CallHelper.getInstance().setFollow(bean.getFollow());
                        CallHelper.getInstance().setFreeTryToChatDuration(bean.getGratisTime());
                        CallHelper.getInstance().setCallStartType("0");

                        // A category other than 1 or 2 stores the order terms but starts no call.
                        if (1 == category) {
                            callVoive(bean.getPrice(), mUid);
                        } else if (2 == category) {
                            callVideo(bean.getPrice(), mUid, bean.getGratisTime());
                        }

                        break;
                    default:
                        dismissDialog(baseView);
                        YzToastUtils.show(ResourceUtils.getString(R.string.share_bottom_network_error));
                        bean.toastDetail();
                        break;
                }
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                dismissDialog(baseView);
                YzToastUtils.show(ResourceUtils.getString(R.string.net_not_connected));
            }


        }, new ErrorConsumer<Throwable>() {
            @Override
            public void errorDetail(String error) {
                // Handles errors the same way as onFailed: drop the loading dialog and report no
                // network.
                dismissDialog(baseView);
                YzToastUtils.show(ResourceUtils.getString(R.string.net_not_connected));
            }
        });
    }

    public static void onReceiveCall(String fromUid, String callType, String preid) {
        // Sets preId again, matching the value case 12 stored, before the order check passed.
        CallHelper.getInstance().setPreId(preid);
        startCall(fromUid, callType, preid);
    }

    public static void startCall(String fromUid, String callType, String preid) {


        // Only "video" and "voice" reach CallReceiver; any other type is ignored without resetting
        // the calling flag.
        if (callType.equals("video"))
            CallReceiver.getInstance().onReceiveCall(YzApplication.context, fromUid, "video", preid);

        else if (callType.equals("voice"))
            CallReceiver.getInstance().onReceiveCall(YzApplication.context, fromUid, "voice", preid);
    }


    private static boolean checkIsLiveState() {
        // 只有在 主页面的 直播间才会判断状态
        // 私信  和 其他情况不会判断
        if (SystemTool.isActivityTaskTop(MainActivity.class)) {
            // Only state 2 (pushing a stream) yields false; every other live state permits calls.
            switch (BaseLivePresentImpl.getLiveState()) {
                // 推流中
                case 2:
                    return false;
            }
        }
        return true;
    }

}
