/*
 * Drives the anchor side of a live room: it joins the room and pushes the stream to the URL from
 * the room-creation response. After the first successful push it reports the start to the server
 * and refreshes a live-time display every 500 ms. Pause and resume are reported to the server
 * through ReconnectRunnable on a main-looper handler, which retries every five seconds until the
 * server answers code 1 or the room is exited. exitRoom sets mIsExitRoom and clears both handlers'
 * queues, which stops the timer and any pending report. The share flow before going live ends in
 * createToRoom on every shown branch.
 */
package com.ixnetor.community.ui.biz.live.presenter;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.ixtevo.rx.ErrorConsumer;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.constant.DialogID;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.permission.PermissionGrantedDialog;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.TimeUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.biz.RespStreamingStarted;
import com.ixnetor.community.entity.eventbus.NetworkEvent;
import com.ixnetor.community.entity.im.room.EndLive;
import com.ixnetor.community.entity.net.RespUserConfig;
import com.ixnetor.community.entity.net.SyncCommonInfoEntity;
import com.ixnetor.community.entity.net.room.RespJoinRoom;
import com.ixnetor.community.entity.net.startlive_userverify.RespCreateRoom;
import com.ixnetor.community.entity.net.startlive_userverify.RespLiveConfig;
import com.ixnetor.community.helper.LocationHelper;
import com.ixnetor.community.helper.ShareContentHelper;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.helper.UserConfigHelper;
import com.ixnetor.community.helper.live.filter.FilterManager;
import com.ixnetor.community.helper.live.streamer.IStreamer;
import com.ixnetor.community.helper.live.streamer.StreamManager;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.share.ShareContentWebpage;
import com.ixnetor.community.share.YzShareManager;
import com.ixnetor.community.ui.biz.live.contract.AnchorContract;
import com.ixnetor.community.ui.biz.live.model.AnchorModelImpl;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.YzToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class AnchorBasePresentImpl extends AnchorContract.AnchorPresent<AnchorModelImpl, AnchorContract.AnchorView> implements
        IStreamer.StreamerStateListener {

    // ****两个配置项*********
    protected RespLiveConfig.ConfigBean configBean;
    /**
     * Attached to the EndLive bean in endLiveRealActs, then nulled.
     */
    protected Bitmap mLoadingBitmap;

    // ****两个串流组件（推流SDK 和滤镜SDK）*******
    protected StreamManager streamer;
    protected FilterManager mFilterManager;

    // ****开往两个状态位*****
    protected boolean isStreaming; // 是否在推流
    protected boolean streamerInitSuc; // 是否推流SDK 初始化成功

    /**
     * True only for the constructor that resumes an existing broadcast; it skips the beauty filter
     * setup in onInitSuccess.
     */
    protected boolean isContinueLive;

    // **** 创建直播间的返回数据************
    public RespCreateRoom respCreateRoom;

    /**
     * The handler is bound to the main looper, so reconnect reports are posted and retried on the
     * UI thread.
     */
    public AnchorBasePresentImpl(RespLiveConfig.ConfigBean configBean) {
        this.configBean = configBean;
        mReCoonHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Resumes a broadcast that is already running. It passes liveData.bitrate as the config bean
     * and builds a RespCreateRoom from the live data with livingtype 0, so startStreaming and the
     * start report have a URL and stream id without creating a room.
     */
    public AnchorBasePresentImpl(SyncCommonInfoEntity.LiveData liveData) {
        this(liveData.bitrate);
        isContinueLive = true;
        respCreateRoom = new RespCreateRoom();
        respCreateRoom.livingtype = 0;
        respCreateRoom.url = liveData.url;
        respCreateRoom.vdoid = liveData.vdoid;
    }

    @Override
    public void onCreate(Bundle arguments, Bundle savedInstance) {
        super.onCreate(arguments, savedInstance);
        // Share results from the share manager go to shareListener, which ends in createToRoom on
        // both success and failure.
        YzShareManager.getInstance().setThirdShareListener(shareListener);
    }

    public void setShareTypeAndTitleAndOther(int liveType, String title, int streamType) {
    }

    /**
     * Closes the screen first, then tears down the streamer only if it was created.
     */
    protected void exitRoomWithoutStreaming() {
        view.finish();
        if (null != streamer)
            streamer.exitRoom();
    }

    /**
     * Posts to the UI thread, then uses the full exitRoom only while streaming; otherwise only the
     * view and streamer are closed.
     */
    protected void exitRoomAction() {
        view.getBaseActivity().runOnUiThread(() -> {
            if (isStreaming)
                exitRoom();
            else
                exitRoomWithoutStreaming();
        });
    }

    /**
     * 开启主播
     */
    public void setStartLiveOnClickListener() {
    }

    @Override
    public void JoinRoom() {
        super.JoinRoom();
        view.setSoftKeyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Clearing mIsExitRoom re-enables ReconnectRunnable reports, and clearing mIsReconnected
        // lets the next streaming success send the start report again.
        mIsExitRoom = false;
        mIsReconnected = false;
    }

    /**
     * Returns early if the view is gone. A network failure shows a generic re-streaming message; a
     * server rejection shows the server's own msg, so joinRoom must be non-null in that case.
     */
    @Override
    public void joinRoomFail(boolean netOR, RespJoinRoom joinRoom) {
        super.joinRoomFail(netOR, joinRoom);
        if (view == null || view.getContext() == null) {
            return;
        }
        if (netOR) {
            view.showSingleButtonDialogAndExit(ResourceUtils.getString(R.string.plz_re_streaming));
        } else {
            view.showSingleButtonDialogAndExit(joinRoom.msg);
        }
    }

    @Override
    public void JoinRoomSuccess(RespJoinRoom bean) {
        super.JoinRoomSuccess(bean);
        // The room key becomes the stream id from the creation response; without that response the
        // model keeps its previous key.
        if (respCreateRoom != null && respCreateRoom.vdoid != null) {
            model.setRoomKey(respCreateRoom.vdoid);
        }
    }

    @Override
    public String getRoomKey() {
        return model.getRoomKey();
    }

    @Override
    public void exitRoom() {
        // Set before super.exitRoom so any ReconnectRunnable that runs in the meantime returns
        // without reporting.
        mIsExitRoom = true;
        super.exitRoom();
        YzApplication.commonHandler.removeCallbacks(liveTimeRunnable);
        // Pending live-state reports and their retries are dropped once the room is closed.
        mReCoonHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Requires respCreateRoom and streamer to be set; the stream goes to the URL returned when the
     * room was created.
     */
    @Override
    public void startStreaming() {
        streamer.start(respCreateRoom.url);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Acts only while the room is still open: it pauses the streamer, drops pending reports
        // and, for AnchorPresentImpl instances only, reports state 1 to the server.
        if (!mIsExitRoom) {
            if (null != streamer)
                streamer.onPause();
            mReCoonHandler.removeCallbacksAndMessages(null);
            if (this instanceof AnchorPresentImpl) {
                mReCoonHandler.post(new ReconnectRunnable(1));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != streamer) {
            streamer.onResume();
        }
        // Unlike onPause, this always replaces pending reports with a state 0 report, even after
        // exit; ReconnectRunnable itself then returns if mIsExitRoom is set.
        mReCoonHandler.removeCallbacksAndMessages(null);
        mReCoonHandler.post(new ReconnectRunnable(0));
    }

    @Override
    public boolean isBeautyFilterOn() {
        return null != streamer && streamer.isBeautyFilterOn();
    }

    @Override
    public boolean setFlashLight(boolean light) {
        return null != streamer ? streamer.setFlashLight(light) : false;
    }

    @Override
    public void switchCamera() {
        if (null != streamer) streamer.switchCamera();
    }

    @Override
    public boolean isFlashLightOn() {
        return null != streamer && streamer.isFlashLightOn();
    }

    /**
     * Shows the countdown only if the join response has already arrived. The beauty filter view is
     * set up only for a new broadcast, not a resumed one.
     */
    @Override
    public void onInitSuccess() {
        streamerInitSuc = true;
        if (null != mRespJoinRoom) {
            view.viewCountdown();
        }
        if (!isContinueLive) {
            view.initBeautyFilterView();

        }
    }

    /**
     * Reset in JoinRoom, so the start report and timestamp logo happen once per join rather than
     * on every stream reconnect.
     */
    private boolean mIsReconnected;

    @Override
    public void onStreamingSuccess() {
        isStreaming = true;
        if (!mIsReconnected) {
            mIsReconnected = true;
            view.getBaseActivity().runOnUiThread(() -> view.setTimeStampLogoVisibility(View.VISIBLE));
            doAfterOnStreamingSuccess();
        }
    }

    @Override
    public void onNetworkSlowly() {
        YzToastUtils.show(R.string.internet_slow);
    }

    /**
     * Treats any streamer error code as a missing camera or microphone permission; both dialog
     * buttons leave the room.
     */
    @Override
    public void onError(int err) {
        PermissionGrantedDialog permissionGrantedDialog = PermissionGrantedDialog.newInstances(view,
                ResourceUtils.getString(R.string.permission_camera_and_recordaudio));
        permissionGrantedDialog.setConfirmAction(() -> exitRoomAction());
        permissionGrantedDialog.setCancelAction(() -> exitRoomAction());
        view.showDialog(permissionGrantedDialog, DialogID.PERMISSION_DIALOG);
    }

    @Override
    public void onFrameCaptured(Bitmap frame) {
        imageCaptureCallBack(frame);
    }

    @Override
    public void onVideoBitrate(int bit) {
        view.showBitrate(bit);
    }

    /**
     * Reports the start with the room id, living type, stream id and live way. On an accepted
     * response, the model clock is seeded with the server's livetime, the 500 ms timer starts and
     * the heat value is applied. A rejected response, a failure or an error-consumer call shows a
     * dialog and exits. Location starts on every success callback, including a rejected one.
     */
    protected void doAfterOnStreamingSuccess() {
        // 发送推流开始网络消息
        Disposable disposable = HttpUtils.requestLiveSuccess(getRoomId(), respCreateRoom.livingtype, respCreateRoom.vdoid, model.getLiveWay())
                .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespStreamingStarted>() {
                    @Override
                    public void onSuccess(RespStreamingStarted bean) {
                        LocationHelper.getInstance().startLocation();
                        if (bean.httpRequestSuccess()) {
                            model.startLive(bean.livetime);
                            startLiveTimeUpdate();
                            heatChange(bean.hotResult);
                        } else {
                            view.showSingleButtonDialogAndExit(bean.msg);
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        view.showSingleButtonDialogAndExit(ResourceUtils.getString(R.string.streaming_error));

                    }

                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void errorDetail(String error) {
                        view.showSingleButtonDialogAndExit(ResourceUtils.getString(R.string.streaming_error));
                    }

                });
        manage.add(disposable);
    }

    private Runnable liveTimeRunnable = new Runnable() {
        @Override
        public void run() {
            // Reschedules itself before updating, so the display refreshes about every 500 ms
            // until exitRoom removes it from commonHandler.
            YzApplication.commonHandler.postDelayed(liveTimeRunnable, 500);
            view.updateLiveTime(TimeUtils.mills2MinSecond(model.getTotalLiveTime()));
        }
    };

    protected void startLiveTimeUpdate() {
        YzApplication.commonHandler.postDelayed(liveTimeRunnable, 500);
    }

    @Override
    public void close(boolean isfinish) {
        super.close(isfinish);
    }

    @Subscribe
    public void onEventNetworkEvent(final NetworkEvent networkEvent) {
        networkChange(networkEvent);
    }

    @Override
    protected void endLiveRealActs(EndLive endLiveBean, boolean successAct) {
        // The loading bitmap is attached only to a non-null bean, and this presenter drops it
        // after the end-of-live handling.
        if (null != endLiveBean) {
            endLiveBean.loadingbitmap = mLoadingBitmap;
        }
        super.endLiveRealActs(endLiveBean, successAct);
        mLoadingBitmap = null;
    }

    @Override
    public void initStreamer() {
        sLiveState = 2;
    }

    /**
     * Runs after sharing or skipping it: dismisses the verify dialog, hides the start pager if
     * present, shows the live panel and joins the room.
     */
    public void createToRoom() {
        view.cancelDialog(DialogID.VERIFY_USER_DIALOG);
        if (view.getStartLiveAnchorViewPagerView() != null) {
            view.getStartLiveAnchorViewPagerView().setVisibility(View.GONE);
        }
        view.setLivePanelViewVisibility(View.VISIBLE);

        JoinRoom();
    }

    @Override
    public boolean captureCurrentImage() {
        if (null != streamer) {
            streamer.captureCurrentImage();
        }
        return true;
    }

    @Override
    public void sendLiveChatLinkText(String msg, long id) {
    }

    private YzShareManager.IThirdSharePlatformListener shareListener = new YzShareManager.IThirdSharePlatformListener() {

        @Override
        public void success(int platform) {
            statShareSpread();
            createToRoom();
        }

        @Override
        public void fail(String msg) {
            createToRoom();
        }
    };

    public void shareAndGoStartLive(int shareType, RespCreateRoom respCreateRoom) {
        // shareType values 1 to 4 map to facebook, twitter, wechat and wechat_moment for the
        // statistics event. Other values skip the event but still try to share, and -1 skips
        // sharing entirely.
        if (shareType != -1) { //调用分享
            //统计
            String type = "";
            switch (shareType) {
                case 1:
                    type = "facebook";
                    break;
                case 2:
                    type = "twitter";
                    break;
                case 3:
                    type = "wechat";
                    break;
                case 4:
                    type = "wechat_moment";
                    break;
            }
            if (!TextUtils.isEmpty(type)) {
                Map<String, String> map = new HashMap<>();
                map.put("startstream_share_name", type);
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "startstream_share", map);
            }
            view.showDialog(CustomDialogUtils.showCommonLoadingDialog(getContext()), DialogID.LOADING);
            UserConfigHelper.getInstance().getUserConfig(new UserConfigHelper.ConfigGetterListener() {
                @Override
                public void onSuccess(RespUserConfig rsp) {
                    view.cancelDialog(DialogID.LOADING);
                    ShareContentWebpage content = null;
                    if (rsp != null && rsp.liveshare != null) {
                        // If several entries have stype 1, the last one is used.
                        for (RespUserConfig.LiveshareEntity share : rsp.liveshare) {
                            if (share.stype == 1) {
                                content = ShareContentHelper.getAnchorShareContent(share);
                            }
                        }
                    }
                    if (content != null) {

                        boolean success = YzShareManager.getInstance()//分享
                                .setThirdShareListener(shareListener)
                                .share(view, content, shareType, AccountInfoUtils.getCurrentUid(), 3);
                        //判断是否分享成功----->
                        if (!success) {
                            createToRoom();
                        }
                    } else {
                        createToRoom();
                    }

                }

                @Override
                public void onFail() {
                    view.cancelDialog(DialogID.LOADING);
                    createToRoom();
                }
            });
        } else {
            createToRoom();
        }

    }

    /**
     * Delay between live-state report retries, five seconds.
     */
    private static long RECONNECT_TIME = 5000;
    private Handler mReCoonHandler;
    private boolean mIsExitRoom;

    /**
     * state is sent to requestChangLiveState: 1 from onPause and 0 from onResume.
     */
    private class ReconnectRunnable implements Runnable {

        private int state;

        ReconnectRunnable(int state) {
            this.state = state;
        }

        @Override
        public void run() {
            if (mIsExitRoom) {
                return;
            }
            HttpUtils.requestChangLiveState(getRoomId(), state).subscribeHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {

                @Override
                public void onSuccess(BaseBean bean) {
                    // Any code other than 1 triggers a retry after RECONNECT_TIME. Retries repeat
                    // with no limit until success or until mIsExitRoom is set.
                    if (bean.code != 1) {
                        mReCoonHandler.postDelayed(ReconnectRunnable.this, RECONNECT_TIME);
                    }
                }

                @Override
                public void onFailed(Throwable e) {
                    super.onFailed(e);
                    mReCoonHandler.postDelayed(ReconnectRunnable.this, RECONNECT_TIME);
                }
            });
        }
    }

    /**
     * Statistics call made with the current uid after a successful share; its result and errors
     * are ignored.
     */
    private void statShareSpread() {
        HttpUtils.statRoomShareData(AccountInfoUtils.getIntUid()).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
            }
        }, new ErrorConsumer<Throwable>() {
            @Override
            public void errorDetail(String err) {
            }
        });
    }

}
