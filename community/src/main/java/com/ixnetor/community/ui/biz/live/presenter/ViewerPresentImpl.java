/*
 * Runs the viewer side of a live room: it joins and leaves rooms as the user swipes between them,
 * starts and restarts the stream player, and reacts to room pushes, player callbacks and bus
 * events. joinRoomActions enters the shared PlayerManager with the display surface, and
 * JoinRoomSuccess then starts the pull URL through getLiveUrl. Flags shared by getLiveUrl,
 * onPlayerError and the network event decide whether a player error restarts the stream, opens a
 * dialog or is dropped. resetOnNewIntent clears these flags before each new room. Guides and a
 * gift tip appear only when NewerTipsUtils reports isRegister, and preference keys record whether
 * they have been shown.
 */
package com.ixnetor.community.ui.biz.live.presenter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.app.hubert.guide.model.RelativeGuide;
import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.utils.JsonUtils;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.constant.DialogID;
import com.ixnetor.common.helper.YzSharedPreferenceHelper;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.DateUtils;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.biz_newer_tips.NewerTipsUtils;
import com.ixnetor.community.entity.base.BaseRoomResponse;
import com.ixnetor.community.entity.biz.LiveGiftTips;
import com.ixnetor.community.entity.eventbus.CallComingEvent;
import com.ixnetor.community.entity.eventbus.NetworkEvent;
import com.ixnetor.community.entity.eventbus.room.FollowEvent;
import com.ixnetor.community.entity.im.msgpush.BroadcastBean;
import com.ixnetor.community.entity.im.room.EndLive;
import com.ixnetor.community.entity.im.room.LiveStateChange;
import com.ixnetor.community.entity.im.room.msg.TipsMsg;
import com.ixnetor.community.entity.net.room.RespJoinRoom;
import com.ixnetor.community.entity.net.room.RespSendLike;
import com.ixnetor.community.helper.RoomImSender;
import com.ixnetor.community.helper.live.player.IPlayer;
import com.ixnetor.community.helper.live.player.PlayerManager;
import com.ixnetor.community.helper.live.room.RoomSlideHelper;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.live.contract.ViewerContract;
import com.ixnetor.community.ui.biz.live.widget.AnchorFaceView;
import com.ixnetor.community.ui.widget.RoomVerticalPagerAdapter;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.YzToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class ViewerPresentImpl extends ViewerContract.ViewerPresent<ViewerContract.ViewerModel, ViewerContract.ViewerView>
        implements IPlayer.PlayerStateListener, RoomVerticalPagerAdapter.VerticalPageSelectedListener {
    /**
     * Time of the previous reconnect callback, or -1 before any reconnect; onPlayerReConnect
     * measures the gap against it.
     */
    private long mLastReconnectTime = -1;

    /**
     * Set once JoinRoomSuccess has stopped the player for live state 1, so that stop runs only
     * once until resetOnNewIntent clears the flag.
     */
    private boolean mIsPlayerStopped = false;
    /**
     * Set by every network event. onPlayerError uses it to restart playUrl once instead of showing
     * the error dialog.
     */
    private boolean mChangeNetMode = false;
    /**
     * Reconnect callbacks counted since the last join or the last time playback started.
     */
    private int mReconnectTimes = 0;
    /**
     * True only between JoinRoomSuccess and the next join, exit or reset. It picks the loading
     * state and gates the live guide.
     */
    private boolean mJoinRoomSuccessful = false;

    /**
     * Makes endLiveRealActs and joinRoomFail handle the end of a live only once per room.
     */
    private boolean mHasShownEndLive = false;

    private PlayerManager playerManager;
    private Timer mTimer;
    /**
     * Pull URL currently in use. It is null until JoinRoomSuccess calls getLiveUrl, and null again
     * after exit or reset, which keeps onResume from restarting playback.
     */
    private String playUrl;
    /**
     * Time of the last like sent over HTTP. It is 0 after exit, so the first like in a new room
     * always reaches the server.
     */
    private long mLlastLikeTimeMillis;
    /**
     * Set when getLiveUrl stops a playing stream, so the next error is swallowed once instead of
     * raising a dialog.
     */
    private boolean mSwitchUrlError = false;
    /**
     * Records a player error that arrived before any URL came from the join response. getLiveUrl
     * shows the dialog for it later.
     */
    private boolean mFirstPlayError = false;
    private boolean mGetUrlFromNet = false;

    /**
     * Holds the flag from the last exitRoom call, so slideJoinRoom can pass it back to joinRoom.
     */
    private boolean mIsExecExitTrue = false;

    /**
     * Filled in when the care guide layout inflates. hideCareAboutGuide and close use it to remove
     * the guide.
     */
    private Controller careAboutAnchorController;

    private Disposable giftTipsTimerDisposable, giftTipsDismissDisposable;
    /**
     * Emits one value after a one-minute delay, observed on the main thread. startGiftLiveTimer
     * subscribes to it to run checkShowGiftTips.
     */
    private ObservableWrapper<String> giftTipsTimer = ObservableWrapper.just("").delay(1, TimeUnit.MINUTES).observeOn
            (AndroidSchedulers.mainThread());

    /**
     * Called when the pager moves away from a room. The guard stops a second exit when the room
     * was already left, for example after an end-live or kick.
     */
    public void slideExitRoom() {
        if (hasExitedRoom()) {
            return;
        }
        exitRoom(false);
    }

    /**
     * Called once paging settles. It rejoins with the flag stored by the previous exitRoom.
     */
    public void slideJoinRoom() {
        joinRoom(mIsExecExitTrue);
    }

    @Override
    public void joinRoom(boolean execExitTrue) {
        super.joinRoom(execExitTrue);
        LogUtils.debug("chenhj, viewer -> joinRoom : " + execExitTrue);
        // The display view can be removed by onHiddenChanged or a call event, so it is re-added
        // before the player enters with it.
        if (!view.isAddedDisplayView()) {
            view.addDisplayView();
        }
        joinRoomActions();
    }

    private void showCareAboutGuide() {
        // The guide bubble is placed under the anchor face view, which is highlighted as a rounded
        // rectangle.
        AnchorFaceView anchorFaceView = view.getLiveContentTopView().getAnchorFaceView();
        HighlightOptions options = new HighlightOptions.Builder()
                .setRelativeGuide(new RelativeGuide(R.layout.tips_live_viewer_care_anchor, 0) {
                    @Override
                    protected void onLayoutInflated(View view, Controller controller) {
                        super.onLayoutInflated(view, controller);
                        careAboutAnchorController = controller;
                        ImageView imgCare = view.findViewById(R.id.img_tips_care_anchor);
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) imgCare.getLayoutParams();
                        // Lines the arrow image up with the right side of the anchor face. For
                        // example, a 300 px wide view with dip2px(9) returning 27 gives a left
                        // margin of 273 px.
                        marginLayoutParams.leftMargin = anchorFaceView.getWidth() - DensityUtil.dip2px(9);
                        imgCare.setLayoutParams(marginLayoutParams);

                        TextView care = view.findViewById(R.id.tv_tips_care_anchor);
                        care.setText(StringUtils.formatHttp(getContext(), R.string.tv_tips_care_anchor));

                        TextView tvAnchorInfo = view.findViewById(R.id.tv_tips_live_anchor_info);
                        tvAnchorInfo.setText(StringUtils.formatHttp(getContext(), R.string.tv_tips_live_anchor_info));
                    }
                })
                .setOnClickListener(v -> hideCareAboutGuide())
                .build();
        GuidePage page = GuidePage.newInstance().addHighLightWithOptions(anchorFaceView,
                HighLight.Shape.ROUND_RECTANGLE, 100, 12, options);

        // alwaysShow(true) makes the library show the page on every call. The once-only rule comes
        // from the key_care_guide preference in checkCareAboutGuide.
        NewbieGuide.with(view.getFragment()).setLabel("live_care_about_guide")
                .alwaysShow(true)
                .addGuidePage(page).show();
    }

    /**
     * Does nothing if the guide layout never inflated.
     */
    private void hideCareAboutGuide() {
        if (careAboutAnchorController != null) {
            careAboutAnchorController.remove();
        }
    }

    private void startGiftLiveTimer() {
        // Cancels both the pending one-minute timer and any pending dismissal first, so only one
        // timer is ever live.
        cancleGiftLiveTimer();
        giftTipsTimerDisposable =
                giftTipsTimer.subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        checkShowGiftTips();
                    }
                });
    }

    /**
     * Returns false when it shows the live guide, which makes close skip closing this time. The
     * preference write means the guide shows only once, and only after a successful join.
     */
    private boolean checkLiveGuide() {
        boolean isShowed = YzSharedPreferenceHelper.buildUserDefault(getContext()).getBoolean("key_live_guide");
        boolean flag = true;
        if (mJoinRoomSuccessful && !isShowed && NewerTipsUtils.getInstance().isRegister()) {
            view.showLiveGuide();
            YzSharedPreferenceHelper.buildUserDefault(getContext()).write("key_live_guide", true);
            flag = false;
        }
        return flag;
    }

    @Override
    public void cancleGiftLiveTimer() {
        // Both disposables stay referenced after they are disposed, and disposing an RxJava
        // Disposable again has no effect.
        if (giftTipsTimerDisposable != null) {
            giftTipsTimerDisposable.dispose();
        }
        if(giftTipsDismissDisposable!=null){
            giftTipsDismissDisposable.dispose();
        }
    }

    @Override
    public void exitRoom(boolean execEnterTrue) {
        super.exitRoom(execEnterTrue);
        LogUtils.debug("chenhj, viewer -> exitRoom : " + execEnterTrue);
        // The flag is stored before the exit actions run, so slideJoinRoom can reuse it on the
        // next join.
        mIsExecExitTrue = execEnterTrue;
        exitRoomActions();
        cancleGiftLiveTimer();

        hideCareAboutGuide();
    }

    private void joinRoomActions() {
        // Resets the per-room counters before entering the player, so loading state 0 is used
        // until JoinRoomSuccess sets mJoinRoomSuccessful.
        mReconnectTimes = 0;
        mJoinRoomSuccessful = false;
        initLocalAnchorMsg();
        // A new Timer is created on every join, and exitRoomActions cancels it. After cancel a
        // Timer cannot be reused, which is why a fresh one is needed here.
        mTimer = new Timer();
        // Re-enables paging after 3000 ms even if the join never succeeds, so the user is not
        // stuck on a room that fails to load.
        mTimer.schedule(new SetScrollableTask(), 3000);
        playerManager = PlayerManager.getManager();
        playerManager.enter((SurfaceView) view.getDisplayView(), this);
        view.showLoadingViewState(0, view.getLoadingBitmap(model
                .getLoadingBitmap()));
    }

    /**
     * Relies on joinRoomActions having created mTimer and playerManager. Clearing playUrl keeps
     * onResume from restarting the old stream.
     */
    private void exitRoomActions() {
        mJoinRoomSuccessful = false;
        playUrl = null;
        mTimer.cancel();
        playerManager.exitRoom();
        mLlastLikeTimeMillis = 0;
    }

    @Override
    public void JoinRoomSuccess(RespJoinRoom bean) {
        // Playback starts from the join response before the base class handles it. For live state
        // 1 it is stopped straight afterwards, once per room.
        getLiveUrl(bean.pullFlowUrl);
        super.JoinRoomSuccess(bean);
        mJoinRoomSuccessful = true;
        if (bean.room.liveState == 1) {
            if (model.canListScroll() && !view.isKeyboardShow()) {
                view.setPagerScrollable(true);
            }
            view.anchorStateChange(bean.room.liveState);
            if (!mIsPlayerStopped) {
                playerManager.stop();
                mIsPlayerStopped = true;
            }
        }

        if (NewerTipsUtils.getInstance().isRegister()) {
            checkCareAboutGuide();
            // When task is 5 the gift tip is checked at once. Otherwise the check waits one minute
            // on giftTipsTimer.
            if (task == 5) {
                checkShowGiftTips();
            } else {
                startGiftLiveTimer();
            }

            if (task == 3) {
            }
        }
    }

    private void checkCareAboutGuide() {
        // The preference is written before the guide is shown, so even an interrupted display
        // counts as shown.
        boolean isShowed = YzSharedPreferenceHelper.buildUserDefault(getContext()).getBoolean("key_care_guide");
        if (!isShowed && NewerTipsUtils.getInstance().isRegister()) {
            YzSharedPreferenceHelper.buildUserDefault(getContext()).write("key_care_guide", true);
            showCareAboutGuide();
        }
    }

    /**
     * State 1 stops the player and state 0 restarts the stored playUrl. Any other value only
     * updates the view.
     */
    private void checkAnchorState(int liveState) {
        view.anchorStateChange(liveState);
        if (liveState == 1) {
            playerManager.stop();
        }
        if (liveState == 0) {
            playerManager.start(playUrl);
        }
    }

    @Override
    public String getRoomKey() {
        return model.getRoomKey();
    }

    @Override
    public void liveStateChange(LiveStateChange liveStateChange) {
        // Pushes that arrive before the join succeeds are dropped. The stored state is also what
        // onPlayerError and getLiveUrl check for state 1.
        if (hasSuccessJoinRoom()) {
            mRespJoinRoom.room.liveState = liveStateChange.state;
            checkAnchorState(liveStateChange.state);
        }
    }

    @Override
    public void like() {
        // Every tap sends an IM like. An HTTP like is sent only if more than 20000 ms have passed
        // since the last one. For taps at t, t+5 s and t+21 s, only the first and third reach the
        // server.
        if (mRespJoinRoom == null || mRespJoinRoom.room == null) {
            return;
        }
        RoomImSender.sendLike(getRoomId());
        long curTime = System.currentTimeMillis();
        if (curTime - mLlastLikeTimeMillis > 20000) {
            mLlastLikeTimeMillis = curTime;
            HttpUtils.sendLike(mRespJoinRoom.room.roomId).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespSendLike>() {
                @Override
                public void onSuccess(RespSendLike bean) {
                }

                @Override
                public void onFailed(Throwable e) {
                    super.onFailed(e);
                }
            });
        }
    }

    @Override
    public void youBeAManager(BaseRoomResponse baseRoomResponse) {
        super.youBeAManager(baseRoomResponse);
        // Marks the viewer as a room manager with isControl 1 and posts a normal tip built from
        // the push message. Before the join succeeds, only the base class handles it.
        if (hasSuccessJoinRoom()) {
            mRespJoinRoom.room.isControl = 1;
            view.receiveTipsMsg(TipsMsg.buildNormalTips(baseRoomResponse.msg), false);
        }
    }

    @Override
    public void youCanceledBeManager(BaseRoomResponse baseRoomResponse) {
        // Clears isControl and shows no tip, unlike youBeAManager.
        if (hasSuccessJoinRoom()) {
            mRespJoinRoom.room.isControl = 0;
        }
    }

    @Override
    public void kickYouOut(BaseRoomResponse baseRoomMessage) {
        view.showExitRoomDialog(baseRoomMessage.msg);
    }

    @Override
    public void joinRoomFail(boolean isNetError, RespJoinRoom respJoinRoom) {
        super.joinRoomFail(isNetError, respJoinRoom);
        if (!isNetError) {
            if (respJoinRoom.code == -20036) {
                if (!mHasShownEndLive) {
                    makeEndLive(respJoinRoom.result.transToEndLive(getRoomId()), true);
                }
            } else {
                view.showExitRoomDialog(respJoinRoom.msg);
            }
        } else {
            //网络错误，直接弹框提示
            if (view != null && view.getContext() != null) {
                view.showDialog(CustomDialogUtils.showTextTwoButtonDialog(view.getContext(), ResourceUtils.getString
                        (R.string.play_vedio_streaming_error), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //退出房间
                        view.cancelDialog(DialogID.LIVE_NETWORD_ERROR_EXIT);
                        view.finish();
                        exitRoom();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //重新请求
                        view.cancelDialog(DialogID.LIVE_NETWORD_ERROR_EXIT);
                        // Retry order: reset the view and per-room flags, exit, then join again.
                        // Without the reset, stale flags such as mFirstPlayError would carry into
                        // the new join.
                        view.reset();
                        resetOnNewIntent();
                        exitRoom();
                        JoinRoom();
                    }
                }), DialogID.LIVE_NETWORD_ERROR_EXIT);
            }
        }
    }

    @Subscribe
    public void onEventMainThread(BroadcastBean broadcastBean) {
        view.showGlobalAnimation(broadcastBean);
    }

    @Override
    public void onPlayerLoading() {
        LogUtils.debug("QiniuPlayer: onPlayerLoading -> " + mReconnectTimes);
        if (mJoinRoomSuccessful) {
            view.showLoadingViewState(3, view.getLoadingBitmap(model
                    .getLoadingBitmap()));
        } else {
            view.showLoadingViewState(0, view.getLoadingBitmap(model
                    .getLoadingBitmap()));
        }
    }

    @Override
    public void onPlayerPlaying() {
        LogUtils.debug("QiniuPlayer: onPlayerPlaying -> " + mReconnectTimes);
        // Playback works again, so the reconnect count restarts, paging is re-enabled unless the
        // keyboard is up or the list cannot scroll, and the loading view moves to state 1.
        mReconnectTimes = 0;
        if (model.canListScroll() && !view.isKeyboardShow()) {
            view.setPagerScrollable(true);
        }
        view.showLoadingViewState(1, view.getLoadingBitmap(model
                .getLoadingBitmap()));
        view.setTimeStampLogoVisibility(View.VISIBLE);
    }

    @Override
    public void onPlayerError(String url, int errorCode) {
        LogUtils.debug("QiniuPlayer:" + url + " code -> " + errorCode);
        if (mSwitchUrlError) {
            //  首次置false，防止切换url时停止播放引起的错误弹框
            mSwitchUrlError = false;
        } else if (!mGetUrlFromNet) {
            mFirstPlayError = true;
        } else if (mRespJoinRoom != null && mRespJoinRoom.room != null && mRespJoinRoom.room.liveState == 1) {
            // 直播状态为 1 时播放已停止，不处理错误
        } else if (mChangeNetMode) {
            //  网络切换时自动重连
            mChangeNetMode = false;
            playerManager.stop();
            playerManager.start(playUrl);
        } else if (!hasExitedRoom()) {
            showErrorDialog();
        }
    }

    @Override
    public void firstFrameTime(long firstCostTimes, boolean isFromLocal) {
        LogUtils.debug("yaoshi ------->firstFrameTime:" + firstCostTimes);
    }

    @Override
    public void onPlayerReConnect() {
        LogUtils.debug("QiniuPlayer:" + "onPlayerReConnect");
        mReconnectTimes++;
        long reconnectTime = System.currentTimeMillis();
        if (mReconnectTimes > 5 && reconnectTime - mLastReconnectTime < 20000) {
            YzToastUtils.show(R.string.live_network_unstable);
        }
        mLastReconnectTime = reconnectTime;
    }

    @Override
    public void onImageCapture(Bitmap bitmap) {
        imageCaptureCallBack(bitmap);
    }

    @Override
    public void onBitrateChange(int bit) {
        view.showBitrate(bit);
    }

    /**
     * The first listener closes the dialog and finishes the view. The second restarts the stored
     * playUrl.
     */
    private void showErrorDialog() {
        view.showDialog(CustomDialogUtils.showTextTwoButtonDialog(view.getContext(), ResourceUtils.getString(R
                .string.play_vedio_streaming_error), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.cancelDialog(DialogID.LIVE_NETWORD_ERROR_EXIT);
                view.finish();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playerManager.stop();
                playerManager.start(playUrl);
                view.cancelDialog(DialogID.LIVE_NETWORD_ERROR_EXIT);
            }
        }), DialogID.LIVE_NETWORD_ERROR_EXIT);
    }

    @Override
    public void onPause() {
        super.onPause();
        // playerManager is null until the first join, so lifecycle calls before that are only
        // passed to the base class.
        if (playerManager != null) {
            playerManager.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (playerManager != null) {
            playerManager.onResume();
            // Restarts playback after resume only if the player stopped and a pull URL is already
            // known.
            if (!playerManager.isPlaying() && !TextUtils.isEmpty(playUrl)) {
                playerManager.start(playUrl);
            }
        }
        if (hasExitedRoom()) {
        }
        if (!mHidden && !hasExitedRoom()) {
        }
    }

    @Override
    public void onVerticalPageSelected(int position) {
        LogUtils.debug(
                "chenhj, VerticalViewPager -> onVerticalPageSelected:" + position + " ListPos:" + model
                        .getLivePositionInList());
        // 每次离开之前退出房间
        view.setPagerScrollable(false);
        slideExitRoom();
        resetOnNewIntent();
        view.reset();

        RoomSlideHelper.getInstance().onPageSelected(position);
        view.setOnLoadingBitmap(prePos, position);
        prePos = position;

    }

    /**
     * Previous page index, passed with the new index to setOnLoadingBitmap and replaced on each
     * selection.
     */
    private int prePos = 20000;

    @Override
    public void onVerticalPageSelectedIDLE(int position) {
        LogUtils.debug(
                "chenhj, VerticalViewPager -> onVerticalPageSelectedIDLE:" + position + " ListPos:" + model
                        .getLivePositionInList());
        // When the list can scroll, the neighbouring anchor avatars are preloaded. Otherwise
        // paging stays locked before the join.
        if (model.canListScroll()) {
            view.preloadOffscreenAnchorAvatar(model.getPreAnchorFaceUrl(), model.getNextAnchorFaceUrl());
        } else {
            view.setPagerScrollable(false);
        }

        slideJoinRoom();
    }

    @Override
    public void resetOnNewIntent() {
        mLastReconnectTime = -1;

        mIsPlayerStopped = false;
        mChangeNetMode = false;
        mReconnectTimes = 0;
        mJoinRoomSuccessful = false;
        mHasShownEndLive = false;
        playUrl = null;
        mSwitchUrlError = false;
        mFirstPlayError = false;
        mGetUrlFromNet = false;

        super.resetOnNewIntent();
    }

    private void initLocalAnchorMsg() {
        if (model.getRoomEntity() != null) {
            view.initLocalAnchorMsg(model.getRoomEntity());
        }
    }

    @Override
    public void makeEndLive(EndLive endLive, boolean isForce) {
        // Unlocks paging so the viewer can swipe away from an ended room.
        if (model.canListScroll() && !view.isKeyboardShow()) {
            view.setPagerScrollable(true);
        }
        super.makeEndLive(endLive, isForce);
    }

    @Override
    protected void endLiveRealActs(EndLive endLive, boolean isForce) {
        // Runs once per room. When the list can scroll, the ended anchor is also removed from the
        // slide list.
        if (!mHasShownEndLive) {
            mHasShownEndLive = true;
            super.endLiveRealActs(endLive, isForce);
            if (model.canListScroll()) {
                RoomSlideHelper.getInstance().deleteEndLiveAnchor();
            }
        }
    }

    @Subscribe
    public void onEventNetworkEvent(NetworkEvent event) {
        networkChange(event);
        mChangeNetMode = true;
    }

    @Subscribe
    public void onCallComingEvent(CallComingEvent event) {
        if (playerManager == null) {
            return;
        }

        switch (event.type) {
            case 0:
                playerManager.setMute(true);
                break;
            case 1:
                playerManager.setMute(false);
                break;
            case 2:
                playerManager.setMute(false);
                view.finish();
                view.removeDisplayView();
                view.setNonChangeRootViewVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.debug("chenhj, onHiddenChanged -> " + hidden);
        // The display view is dropped only if the fragment is hidden after the room was exited.
        // joinRoom adds it back.
        if (hidden) {
            if (hasExitedRoom()) {
                LogUtils.debug("chenhj, onHiddenChanged -> removeDisplayView");
                view.removeDisplayView();
                view.setNonChangeRootViewVisibility(View.GONE);
            }
        }
    }

    @Override
    public void withFinish() {
        playerManager.withFragFinish();
    }

    public void checkShowGiftTips() {
        // Returns without touching the stored record if the fragment is not visible, so that case
        // counts as no showing.
        if (!view.getFragment().isVisible()) {
            return;
        }
        String json = YzSharedPreferenceHelper.buildUserDefault(getContext()).getString("key_gift_tips");
        if (!TextUtils.isEmpty(json)) {
            LiveGiftTips liveGiftTips = JsonUtils.getBean(LiveGiftTips.class, json);
            boolean isToDay = DateUtils.isToday(liveGiftTips.getTime());
            // A stored record is ignored for the rest of its day. Otherwise the tip shows if fewer
            // than three showings are counted and no liveId is set, and the record is written back
            // either way. The first showing stores 1, so over several days the tip appears at most
            // three times, at most once a day.
            if (!isToDay) {
                //存的不是今天
                if (liveGiftTips.getShowNums() < 3 && liveGiftTips.getLiveId() == null) {
                    liveGiftTips.setShowNums(liveGiftTips.getShowNums() + 1);
                    liveGiftTips.setTime(System.currentTimeMillis());
                    //显示引导
                    view.getLiveContentTopView().getAnchorFaceView().hideGuide();
                    cancleGiftLiveTimer();
                    view.getLiveContentBottomView().showGiftTips();
                    // The tip hides itself after 3 seconds. The earlier cancel removes any
                    // previous dismissal or pending timer.
                    giftTipsDismissDisposable =ObservableWrapper.just("").delay(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(s -> view.getLiveContentBottomView().hideGiftTips());
                }
                //更新存储
                YzSharedPreferenceHelper.buildUserDefault(getContext()).write("key_gift_tips",
                        JsonUtils.formatToJson(liveGiftTips));
            }
        } else {
            //首次进入直播间，提醒去送礼物
            LiveGiftTips liveGiftTips = new LiveGiftTips();
            liveGiftTips.setShowNums(1);
            liveGiftTips.setTime(System.currentTimeMillis());
            cancleGiftLiveTimer();
            view.getLiveContentBottomView().showGiftTips();
            giftTipsDismissDisposable = ObservableWrapper.just("").delay(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s -> view.getLiveContentBottomView().hideGiftTips());
            YzSharedPreferenceHelper.buildUserDefault(getContext()).write("key_gift_tips",
                    JsonUtils.formatToJson(liveGiftTips));
        }
    }

    @Override
    public void forceToOffline() {
        // Tears down the timer and player unless getLiveState returns 0, then lets the base class
        // go offline.
        if (getLiveState() != 0) {
            exitRoomActions();
        }
        super.forceToOffline();
    }

    @Override
    public void close(boolean isAnchor) {
        // A back press first removes a visible care guide. Next it may show the live guide instead
        // of closing, and only after that does the room close.
        if (careAboutAnchorController != null && careAboutAnchorController.isShowing()) {
            careAboutAnchorController.remove();
        } else if (checkLiveGuide()) {
            super.close(isAnchor);
        }
    }

    @Subscribe
    public void onFollowEvent(FollowEvent e) {
        setFollow(e);
    }

    @Override
    public boolean captureCurrentImage() {
        return playerManager != null ? playerManager.captureCurrentImage() : false;
    }

    @Override
    public void sendLiveChatLinkText(String msg, long imgId) {
        super.sendLiveChatLinkText(msg, imgId);
    }

    /**
     * 使用拉流地址开始播放
     *
     * @param pullFlowUrl 拉流地址
     */
    public void getLiveUrl(String pullFlowUrl) {
        mGetUrlFromNet = true;
        if (playerManager.isPlaying()) {
            playerManager.stop();
            mSwitchUrlError = true;
        }
        playerManager.start(pullFlowUrl);
        if (mFirstPlayError && (mRespJoinRoom == null || mRespJoinRoom.room == null || mRespJoinRoom.room.liveState != 1)) {
            showErrorDialog();
        }
        playUrl = pullFlowUrl;
    }

    /**
     * Scheduled by joinRoomActions to run once after 3000 ms. It re-enables paging under the same
     * conditions used elsewhere.
     */
    private class SetScrollableTask extends TimerTask {
        @Override
        public void run() {
            if (model.canListScroll() && !view.isKeyboardShow()) {
                view.setPagerScrollable(true);
            }
        }
    }

}
