/*
 * Drives the call screen. It reads the peer uid from the launch or saved bundle and plays a
 * looping ring (plus vibration and a call-notice report for the callee) until the call is
 * answered, refused, cancelled or the presenter is destroyed. End and answer requests go to the
 * server through the model. Connection and billing callbacks from CallConnectListener are
 * forwarded to the view, with requestCallConsume turning checkPay into a diamond-state call. The
 * gift dialog helper is built once in onCreate, gets its success listener each time the dialog
 * opens, and is dismissed on pause or when a CallGiftUpdateEvent asks for an update.
 */
package com.ixnetor.community.ui.biz.chat.presenter;

import android.media.MediaPlayer;
import android.os.Bundle;

import com.ixtevo.rx.ErrorConsumer;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.constant.DialogID;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.eventbus.CallGiftUpdateEvent;
import com.ixnetor.community.entity.hotdata.GiftBean;
import com.ixnetor.community.entity.hotdata.RespGiftList;
import com.ixnetor.community.entity.net.RespAnswerCallBean;
import com.ixnetor.community.entity.net.RespCallConsumeBean;
import com.ixnetor.community.entity.net.RespEndCallBean;
import com.ixnetor.community.entity.net.room.RespRoomUserInfo;
import com.ixnetor.community.entity.net.room.RespSendGift;
import com.ixnetor.community.helper.CallGiftSenderHelper;
import com.ixnetor.community.helper.CallHelper;
import com.ixnetor.community.helper.UserConfigHelper;
import com.ixnetor.community.helper.resource.ResourceListUpdateHelper;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.chat.contract.CallContract;
import com.ixnetor.community.ui.biz.chat.viewmodel.CallConnectListener;
import com.ixnetor.community.ui.biz.chat.viewmodel.CallUtils;
import com.ixnetor.community.ui.biz.chat.viewmodel.MessageDataBeanUtils;
import com.ixnetor.community.ui.widget.ChatGiftRechargeBaseDialog;
import com.ixnetor.community.ui.widget.dialog.SingleLiveCommentActivity;
import com.ixnetor.community.util.ChatGiftRechargeDialogUtils;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.MessageRecevieUtil;
import com.ixnetor.community.util.YzToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class CallPresenter extends CallContract.Presenter implements CallConnectListener, MessageRecevieUtil.MessageRecevieListener {

    /**
     * Ring player created by preCall; stopRing releases it and sets it back to null.
     */
    public MediaPlayer mp;
    /**
     * True only between a successful mp.start() in preCall and the next stopRing, so stopRing
     * skips a player that never started.
     */
    private boolean isPlay = false;
    /**
     * Uid of the other party, read in onCreate; it is the target for refuse and gift cmd messages
     * and is parsed to a number for the gift target and name card. It may stay empty, in which
     * case only an error is logged.
     */
    public String mUid;
    /**
     * Set by a CallGiftUpdateEvent and passed to the resource helper on the next showGiftDialog so
     * the gift list is fetched again; cleared once data arrives.
     */
    private boolean isGiftNeedUpdate = false;


    /**
     * Registers the bus subscriber first so onEvent can receive gift updates, then builds the gift
     * helper before any showGiftDialog call needs it; the bundle uid wins over the saved state.
     */
    @Override
    public void onCreate(Bundle bundle, Bundle savedState) {
        super.onCreate(bundle, savedState);
        registerEvent();
        initGiftDialogHelper();
        // bundle 传入
        if (bundle != null) {
            mUid = bundle.getString("uid");
        }
        // 异常 bundle 恢复时使用
        if (StringUtils.isEmpty(mUid) && savedState != null) {
            mUid = savedState.getString("uid");
        }

        if (StringUtils.isEmpty(mUid)) {
            LogUtils.e("uid 为空");
        }
    }

    /**
     * Built in initGiftDialogHelper during onCreate; showGiftDialog uses it without a null check,
     * so it relies on onCreate having run.
     */
    private ChatGiftRechargeDialogUtils giftDialogHelper;


    /**
     * The null guard keeps the first helper on repeated calls; the listener set here is replaced
     * by giftSuccessListener each time showGiftDialog runs.
     */
    private void initGiftDialogHelper() {
        if (giftDialogHelper == null) {
            giftDialogHelper = new ChatGiftRechargeDialogUtils(view);
            giftDialogHelper.setOnSendGiftSuccessListener(new ChatGiftRechargeDialogUtils.OnSendGiftSuccessListener() {
                @Override
                public void onSendGift(ChatGiftRechargeBaseDialog dialog, long uid, GiftBean gift, int sendNumber, RespSendGift giftEntity, String ordermd5, boolean fromLiveCDBtn) {
                }
            });
        }
    }


    /**
     * Stops the ring and vibration before the base teardown, then unregisters from the event bus.
     */
    @Override
    public void onDestroy() {
        stopRing();
        super.onDestroy();
        unregisterEvent();
    }

    /**
     * Starts the looping ring on both sides; only the callee (isCaller false) also vibrates and
     * reports the call notice for the view's preid. An IllegalStateException is only printed, and
     * if it is thrown before isPlay is set, stopRing treats the ring as not playing.
     */
    public void preCall(boolean isCaller) {
        try {
            mp = MediaPlayer.create(getContext(), R.raw.sound_ring);
            mp.setLooping(true);
            mp.start();
            isPlay = true;
            if (!isCaller) {
                SystemTool.doVibrate(YzApplication.context, true);
                // The subscription is kept in manage with the presenter's other requests.
                manage.add(model.reportCallNotice(view.getPreid())
                        .subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>() {
                            @Override
                            public void onSuccess(BaseBean resp) {

                            }
                        }));
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both speaker methods go through the same CallHelper video-type microphone setter, this one
     * with false and openSpeakerOn with true.
     */
    public void closeSpeakerOn() {
        CallHelper.getInstance().setVideoTypeMicrophoneState(false);
    }

    public void openSpeakerOn() {
        CallHelper.getInstance().setVideoTypeMicrophoneState(true);
    }

    /**
     * Reports the end of a call to the server. Code 1 is success, -3005 and -3006 are only logged,
     * and any other code shows the server's detail toast; with a non-null body the post-call
     * comment screen may still open whatever the code.
     */
    public void endCall(long uid, long touid, int type, int endtype, String preId) {

        model.endCall(uid, touid, type, endtype, preId)
                .subscribeHttpRequest(new HttpRxCallbackSubscriber<RespEndCallBean>() {
                    @Override
                    public void onSuccess(RespEndCallBean bean) {
                        if (bean != null) {
                            switch (bean.code) {
                                case 1:
                                    //发送成功
                                    LogUtils.debug("endCall發送成功");
                                    break;
                                case -3005:
                                    LogUtils.debug("订单已不存在");
                                    break;
                                case -3006:
                                    LogUtils.debug("通话已结束");
                                    break;
                                default:
                                    bean.toastDetail();
                                    break;

                            }
                            // The comment screen opens only when bonds are positive, the current
                            // account equals the call's fromUid compared as strings (for example
                            // "1234" against "" + 1234), and videoCommentSwitch is 1.
                            if (bean.getBonds() > 0) {

                                if (StringUtils.equals(AccountInfoUtils.getCurrentUid(), "" + bean.getFromUid())) {
                                    if (UserConfigHelper.getInstance().getConfig().videoCommentSwitch == 1) {
                                        SingleLiveCommentActivity.start(getContext(), bean.getPreId());
                                    }
                                }
                            }

                        }
                    }

                    // Any transport failure is shown as the generic not-connected toast instead of
                    // the throwable's message.
                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        //转化为显示网络错误
                        YzToastUtils.show(ResourceUtils.getString(R.string.net_not_connected));
                    }
                });

    }

    /**
     * Asks the server to accept the call for preid. Only code 1 lets the view continue through
     * allowAnswerCall, codes -3005 to -3007 are ignored without a toast, and other codes toast the
     * detail.
     */
    public void answerCall(String preid) {
        model.answerCall(preid)
                .subscribeHttpRequest(new HttpRxCallbackSubscriber<RespAnswerCallBean>() {
                    @Override
                    public void onSuccess(RespAnswerCallBean bean) {
                        if (bean != null) {
                            switch (bean.code) {
                                case 1:
                                    view.allowAnswerCall();
                                    //设置一条接受者加 V 的提示
                                    if (bean.getChatWith() != null && bean.getChatWith().getVideoAuthState() == 0) {
                                        if (StringUtils.equals(CallHelper.getInstance().getCallStartType(), "1")) {
                                            CallUtils.setVideoOfficialsetupMessage(mUid);
                                        }
                                    }
                                    break;
                                case -3005:
                                case -3006:
                                case -3007:
                                    break;
                                default:
                                    bean.toastDetail();
                                    break;
                            }
                        }
                    }

                    // Network failures while answering also become the generic not-connected
                    // toast.
                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        //转化为显示网络错误
                        YzToastUtils.show(ResourceUtils.getString(R.string.net_not_connected));
                    }
                });
    }

    /**
     * Delegates entirely to CallUtils; unlike cancleCall and refuseCall it does not stop the ring
     * here.
     */
    public void hangUpVideoCall(int endtype) {
        CallUtils.hangUpVideoCall(endtype);
    }

    /**
     * The ring stops after the cancel is sent, while refuseCall and allowAnswerCall stop it first.
     */
    public void cancleCall(int cancleType, int endtype) {
        CallUtils.cancleCall(cancleType, endtype);
        stopRing();
    }


    /**
     * The refusal is addressed to mUid, so it depends on onCreate having found a uid.
     */
    public void refuseCall() {
        stopRing();
        CallUtils.refuseCall(mUid);
    }

    public void allowAnswerCall() {
        stopRing();
        CallUtils.answerCall();
    }

    public void callVideoItem(String fromUid, String msg_call_state, String length, String mUid, boolean isCaller) {
        //无具体实现
    }

    /**
     * Repeated calls do nothing after the first, because isPlay is cleared and mp is nulled;
     * vibration is stopped only on that first call.
     */
    public void stopRing() {
        try {
            if (mp != null && isPlay) {
                //停止播放震动
                SystemTool.stopVibrate();
                isPlay = false;
                mp.stop();
                // mp is nulled right after release so no later call touches the released player.
                mp.release();
                mp = null;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * 接收 CMD TXT 消息
     *
     * @param messageBeans
     */
    @Override
    public void onCmdMessageReceived(List<MessageDataBeanUtils.CMDMessageDataBean> messageBeans) {
        for (MessageDataBeanUtils.CMDMessageDataBean messageBean : messageBeans) {
            String cmd_type = (String) messageBean.getData().get("cmd_type");
            Integer.parseInt(cmd_type);
            view.onReceiveNotifyMsg(cmd_type);
        }
    }

    @Override
    public void onMessageRead(List<MessageDataBeanUtils.CMDMessageDataBean> messageBeans) {
        //无具体实现
    }

    /**
     * EventHandler 回调
     *
     * @param uid     uid
     * @param elapsed elapsed
     */
    @Override
    public void onUserJoined(int uid, int elapsed) {
        view.onUserJoined(uid, elapsed);
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        view.onJoinChannelSuccess(channel, uid, elapsed);
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        view.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
    }

    @Override
    public void onUserEnableVideo(int id, boolean enabled) {
        view.onUserEnableVideo(id, enabled);
    }


    @Override
    public void onUserOffline(int uid, int reason) {
        view.onUserOffline(uid, reason);
    }


    @Override
    public void onLeaveChannel() {
        view.onLeaveChannel();
    }

    /**
     * Call-state signals such as reject, cancel and camera-busy reach the view with their type
     * code untouched.
     */
    @Override
    public void toBeReject(int type) {
        view.toBeReject(type);
    }

    @Override
    public void toBeCancle(int type) {
        view.toBeCancle(type);
    }

    @Override
    public void livingToCancleCall(int type) {
        view.livingToCancleCall(type);
    }

    @Override
    public void toBeCalling(int type) {
        view.toBeCalling(type);
    }

    @Override
    public void toCameraUsing(int type) {
        view.toCameraUsing(type);
    }

    @Override
    public void toCameraUsing_otherCall(int type) {
        view.toCameraUsing_otherCall(type);
    }


    /**
     * checkPay 0 means too few diamonds and 1 means enough; any other value, and the type
     * argument, lead to no view call.
     */
    @Override
    public void requestCallConsume(RespCallConsumeBean bean, int type) {
        if (bean.getCheckPay() == 0) {
            view.notEnoughDiamondToPay();
        } else if (1 == bean.getCheckPay()) {
            view.enoughDiamondToPay();
        }

    }

    @Override
    public void overTimeToPay(int type) {
        view.overTimeToPay(type);
    }

    @Override
    public void targetHangUPCall(int type) {
        view.targetHangUPCall(type);
    }


    @Override
    public void targetHangUpCallByInnormal(int type) {
        view.targetHangUpCallByInnormal(type);
    }

    @Override
    public void voiceChangeToVideo() {
        view.voiceChangeToVideo();
    }

    @Override
    public void videoChangeToVoice() {
        view.videoChangeToVoice();
    }

    @Override
    public void CountDownDiamondNotEnough() {
        view.CountDownDiamondNotEnough();
    }

    @Override
    public void joinChannelFail() {
        view.joinChannelFail();
    }


    /**
     * Shows a loading dialog tied to the request, then fills the name card on success. Success,
     * failure and the error consumer each cancel the loading dialog, so it closes whichever way
     * the request ends. The card gets mUid parsed with StringUtils.toInt as its third argument.
     */
    public void requestRoomInfoAndShowNameCard(int uid) {
        Disposable userInfoSubs = HttpUtils.getRoomUserInfo(uid, uid)
                .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespRoomUserInfo>() {
                                            @Override
                                            public void onSuccess(RespRoomUserInfo bean) {
                                                view.cancelDialog(DialogID.LOADING);
                                                view.showRoomUserInformationCard(bean, false, StringUtils.toInt(mUid), 0, false, true);
                                            }

                                            @Override
                                            public void onFailed(Throwable e) {
                                                super.onFailed(e);
                                                view.cancelDialog(DialogID.LOADING);
                                            }
                                        }
                        , new ErrorConsumer<Throwable>() {
                            @Override
                            public void errorDetail(String error) {
                                view.cancelDialog(DialogID.LOADING);
                            }
                        });
        // The dialog is shown after subscribing and receives the Disposable together with the
        // LOADING id.
        view.showDialog(CustomDialogUtils.showCommonLoadingDialog(view.getContext()), DialogID.LOADING, userInfoSubs);
        manage.add(userInfoSubs);
    }

    /**
     * Follows uid. A reply that is not httpRequestSuccess toasts its detail, and transport
     * failures show the generic network-error toast.
     */
    public void careAbout(int uid) {
        model.careAbout(uid)
                .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean result) {
                        if (result.httpRequestSuccess()) {
                            view.careSuc();
                            YzToastUtils.show(R.string.flow_suc);
                        } else {
                            result.toastDetail();
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        YzToastUtils.showNetWorkError();
                    }
                });

    }


    /**
     * Installed on the gift helper each time showGiftDialog runs. After a send it shows the gift
     * bar, stores the privilege, gift id, profit, total bonds and order md5 in
     * CallGiftSenderHelper (numbers as strings), sends cmd message 8 to mUid, and asks for a
     * recharge when checkPay is 0.
     */
    private ChatGiftRechargeDialogUtils.OnSendGiftSuccessListener giftSuccessListener = new ChatGiftRechargeDialogUtils.OnSendGiftSuccessListener() {
        @Override
        public void onSendGift(ChatGiftRechargeBaseDialog dialog, long uid, GiftBean gift, int sendNumber, RespSendGift giftEntity, String ordermd5, boolean fromLiveCDBtn) {
            view.showGiftBar(gift, true, sendNumber, giftEntity.privilege);
            //发送了礼物也要重新显示发送按钮
            if (dialog != null)
                dialog.showContinousSendButton();

            // Reads giftEntity.privilege and its richPower, so both must be present in a
            // successful send.
            CallGiftSenderHelper.instance().setPrivilege(giftEntity.privilege);
            CallGiftSenderHelper.instance().setRichPower(giftEntity.privilege.richPower);
            CallGiftSenderHelper.instance().setGid(gift.gid + "");
            CallGiftSenderHelper.instance().setIncome(giftEntity.gift.getProfit() + "");
            CallGiftSenderHelper.instance().setTotalIncome(giftEntity.getTotalbonds() + "");
            CallGiftSenderHelper.instance().setMd5(ordermd5);
            // 通知对方收到礼物
            CallUtils.sendCmdMessage(8, mUid);
            if (giftEntity.getCheckPay() == 0) {
                //钻石积分不足时显示充值框
                view.showDiamondNotEnough();
            }
        }
    };

    /**
     * Loads the gift list, fetching it again if an update event was seen, and opens the dialog for
     * the current call's peer, preId and nickname. Loading is hidden on both the data and the
     * error path.
     */
    public void showGiftDialog() {
        view.showLoading();

        ResourceListUpdateHelper.getInstance().getReourceList(new ResourceListUpdateHelper.ResourceListCallBack<RespGiftList>() {
            @Override
            public void onDataInstance(RespGiftList resourceGiftList) {
                // Cleared here so later openings reuse the loaded list until the next update
                // event.
                isGiftNeedUpdate = false;
                view.hideLoading();
                //礼物对象
                ChatGiftRechargeBaseDialog.GiftTarget giftTarget = new ChatGiftRechargeBaseDialog.GiftTarget(StringUtils.toLong(mUid), CallHelper.getInstance().getPreId() + "",
                        CallHelper.getInstance().getNickName(), 1);
                // Replaces the empty listener set in initGiftDialogHelper before showing.
                giftDialogHelper.setOnSendGiftSuccessListener(giftSuccessListener);
                giftDialogHelper.showGiftDialog(giftTarget, resourceGiftList, 3, false, null, false);
            }

            @Override
            public void onDataError(String errorMsg, boolean connected, int statusCode) {
                view.hideLoading();
                YzToastUtils.show(errorMsg);
            }
        }, isGiftNeedUpdate, 3, RespGiftList.class);

    }

    /**
     * The null check covers calls made before initGiftDialogHelper has run.
     */
    public void dismissGiftDialog() {
        if (giftDialogHelper != null) {
            giftDialogHelper.dismiss();
        }
    }

    /**
     * Leaving the screen closes any open gift dialog and hides a pending loading indicator.
     */
    @Override
    public void onPause() {
        super.onPause();
        dismissGiftDialog();
        view.hideLoading();
    }

    /**
     * Bus subscriber, registered in onCreate and unregistered in onDestroy. An update marks the
     * gift list stale and closes the open dialog so the next showGiftDialog fetches fresh data.
     */
    @Subscribe
    public void onEvent(CallGiftUpdateEvent event) {
        if (event == null) return;
        if (event.isNeedUpdate) {
            isGiftNeedUpdate = true;
            dismissGiftDialog();
            view.hideLoading();
        }
    }

}
