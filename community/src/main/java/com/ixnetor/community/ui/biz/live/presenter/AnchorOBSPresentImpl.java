/*
 * Runs the anchor flow with a player instead of a camera streamer. initStreamer gets the shared
 * PlayerManager and, for a new session, creates a room; on success it stores the room key and
 * RespCreateRoom and hands over to shareAndGoStartLive. JoinRoom attaches the display surface to
 * the player. JoinRoomSuccess starts playback of the room's pull URL and passes the push URL to
 * the view. The pull URL is kept in playUrl so that resume and live-state events can restart
 * playback. Player callbacks drive the loading view and count reconnects.
 */
package com.ixnetor.community.ui.biz.live.presenter;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;

import com.ixtevo.rx.ErrorConsumer;
import com.ixtevo.utils.LogUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.im.msgpush.BroadcastBean;
import com.ixnetor.community.entity.im.room.LiveStateChange;
import com.ixnetor.community.entity.net.SyncCommonInfoEntity;
import com.ixnetor.community.entity.net.room.RespJoinRoom;
import com.ixnetor.community.entity.net.startlive_userverify.RespCreateRoom;
import com.ixnetor.community.entity.net.startlive_userverify.RespLiveConfig;
import com.ixnetor.community.helper.live.player.IPlayer;
import com.ixnetor.community.helper.live.player.PlayerManager;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.YzToastUtils;

public class AnchorOBSPresentImpl extends AnchorBasePresentImpl implements IPlayer.PlayerStateListener {
    /**
     * Share type passed to shareAndGoStartLive once the room is created; it stays -1 until
     * setShareTypeAndTitleAndOther sets it.
     */
    public int shareType = -1;
    private int mObsLiveType;
    private PlayerManager playerManager;
    /**
     * Reconnects since the last successful play or room entry; joinRoomActions and onPlayerPlaying
     * reset it to 0.
     */
    private int mReconnectTimes = 0;
    /**
     * Time in ms of the previous reconnect callback; the initial -1 makes the first interval far
     * longer than 20 seconds.
     */
    private long mLastReconnectTime = -1;
    private String mLiveTitle;
    /**
     * Pull URL last started; onResume and checkAnchorState restart from it, and exitRoom clears it
     * so onResume does not restart after leaving.
     */
    private String playUrl;

    public AnchorOBSPresentImpl(RespLiveConfig.ConfigBean configBean) {
        super(configBean);
    }

    public AnchorOBSPresentImpl(SyncCommonInfoEntity.LiveData liveData) {
        super(liveData);
    }

    @Override public void onCreate(Bundle savedInstanceState, Bundle extras) {
        super.onCreate(savedInstanceState, extras);
    }

    @Override public void initStreamer() {
        super.initStreamer();
        // A continued session keeps its room, so only a new session creates one here.
        if (!isContinueLive) {
            createRoom();
        }
        // JoinRoom, getLiveUrl, checkAnchorState and exitRoom use playerManager without a null
        // check, so they rely on this having run; onPause, onResume and captureCurrentImage
        // tolerate null.
        playerManager = PlayerManager.getManager();
    }

    private void createRoom() {
        // Live way 1 is set for rooms created here; the camera presenter sets 0.
        model.setLiveWay(1);
        LogUtils.debug("luobo view.getStartLiveAnchorViewPagerView().getLiveEditTextContent():" + view.getStartLiveAnchorViewPagerView().getLiveEditTextContent());
        // Title and share type come from setShareTypeAndTitleAndOther, so they only take effect if
        // set before initStreamer; a reply that is not httpRequestSuccess is dropped without a
        // message, while request errors show the network toast from either callback.
        BusinessHelper.getInstance().createNormalRoom(mLiveTitle, 1)
                .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespCreateRoom>() {
                    @Override
                    public void onSuccess(RespCreateRoom respCreateRoom) {
                        if (respCreateRoom.httpRequestSuccess()) {
                            LogUtils.debug("luobo push url:" + respCreateRoom.url);
                            model.setRoomKey(respCreateRoom.vdoid);
                            AnchorOBSPresentImpl.this.respCreateRoom = respCreateRoom;
                            LogUtils.debug("luobo view.getStartLiveAnchorViewPagerView():" + view.getStartLiveAnchorViewPagerView());
                            shareAndGoStartLive(shareType, respCreateRoom);
                        }

                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        YzToastUtils.showNetWorkError();
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void errorDetail(String msg) {
                        YzToastUtils.showNetWorkError();
                    }

                });

    }

    @Override public void JoinRoom() {
        super.JoinRoom();
        view.addDisplayView();
        joinRoomActions();
    }

    @Override
    public void JoinRoomSuccess(RespJoinRoom bean) {
        super.JoinRoomSuccess(bean);
        LogUtils.debug("luobo pull url:" + bean.pullFlowUrl);
        doAfterOnStreamingSuccess();
        // Starts playback of the pull URL and records it in playUrl.
        getLiveUrl(bean.pullFlowUrl);
        LogUtils.debug("yaoshi ---->pushUrl:" + respCreateRoom.url);
        if (respCreateRoom != null && respCreateRoom.vdoid != null) {
            model.setRoomKey(respCreateRoom.vdoid);
        }
        if (view != null && view.getLiveContentTopView() != null) {
            view.getLiveContentTopView().setmPushUrl(respCreateRoom.url);//传递推流地址给投屏弹框适配器
        }
        // 如果是开始准备obs直播，则显示dialog指导用户如何操作obs
        if (mObsLiveType == 1) {
            view.showOBSGuidanceDialog(respCreateRoom.url);
        }
    }

    private void joinRoomActions() {
        // A fresh entry clears the reconnect count so earlier attempts do not count toward the
        // warning.
        mReconnectTimes = 0;
        // The cast needs addDisplayView, called just before in JoinRoom, to have installed a
        // SurfaceView; this presenter then receives the player callbacks below.
        playerManager.enter((SurfaceView) view.getDisplayView(), this);
    }

    public void getLiveUrl(String videoUrl) {
        // Any current playback is stopped before the given URL starts.
        if (playerManager.isPlaying()) {
            playerManager.stop();
        }
        playerManager.start(videoUrl);
        playUrl = videoUrl;
    }

    @Override
    public void onInitSuccess() {

    }

    @Override
    public void onStreamingSuccess() {

    }

    @Override
    public void onError(int errorCode) {

    }

    @Override
    public void onPlayerLoading() {
        LogUtils.debug("luobo onPlayerLoading");
        view.showLoadingViewState(3);
    }

    @Override
    public void onPlayerPlaying() {
        LogUtils.debug("luobo  onPlayerPlaying");
        // A successful play ends a reconnect run, so the count starts again from 0.
        mReconnectTimes = 0;
        view.setTimeStampLogoVisibility(View.VISIBLE);
        view.showLoadingViewState(1);
    }

    @Override
    public void onPlayerError(String reason, int errorMsg) {
        LogUtils.debug("luobo  onPlayerError reason:" + reason + ", code:" + errorMsg);
    }

    @Override
    public void firstFrameTime(long firstFrameTime, boolean isHardWareDecoder) {
        LogUtils.debug("luobo  firstFrameTime");
    }

    @Override
    public void onPlayerReConnect() {
        LogUtils.debug("luobo  onPlayerReConnect");
        LogUtils.debug("QiniuPlayer:onPlayerReConnect");
        view.showLoadingViewState(4);
        mReconnectTimes++;
        long currentTime = System.currentTimeMillis();
        //20秒内重连大于5次回弹toast提示主播当前网络不稳定
        if (mReconnectTimes > 5 && (currentTime - mLastReconnectTime < 1000 * 20)) {
            YzToastUtils.show(R.string.live_network_unstable);
        }
        mLastReconnectTime = currentTime;
    }

    @Override
    public void onImageCapture(Bitmap bitmap) {
        // Frames requested through captureCurrentImage arrive here and go to the base callback.
        imageCaptureCallBack(bitmap);
    }

    @Override
    public void onBitrateChange(int bit) {
        LogUtils.debug("luobo  onBitrateChange bit:" + bit);

    }

    @Override public void onPause() {
        super.onPause();
        if (playerManager != null) {
            playerManager.onPause();
        }
    }

    @Override public void onResume() {
        super.onResume();
        if (playerManager != null) {
            playerManager.onResume();
            // Restarts the last URL if the player is not playing; after exitRoom playUrl is null,
            // so nothing restarts.
            if (!playerManager.isPlaying() && !TextUtils.isEmpty(playUrl)) {
                playerManager.start(playUrl);
            }
        }
    }

    @Override public boolean captureCurrentImage() {
        // Returns false until initStreamer has set playerManager.
        return playerManager != null && playerManager.captureCurrentImage();
    }

    @Override public void liveStateChange(LiveStateChange liveStateChange) {
        // Ignored until the join has succeeded, since mRespJoinRoom holds the room being updated.
        if (hasSuccessJoinRoom()) {
            mRespJoinRoom.room.liveState = liveStateChange.state;
            checkAnchorState(liveStateChange.state);
        }
    }

    private void checkAnchorState(int liveState) {
        // State 1 stops playback and state 0 restarts it from playUrl; any other value leaves the
        // player as it is.
        if (liveState == 1) {
            playerManager.stop();
        }
        if (liveState == 0) {
            playerManager.start(playUrl);
        }
    }

    @Override public void exitRoom() {
        super.exitRoom();
        playUrl = null;
        playerManager.exitRoom();
    }

    @Override public void close(boolean autoClose) {
        // Passes true to the base close whatever autoClose holds.
        super.close(true);
    }

    @Override public void setShareTypeAndTitleAndOther(int mShareType, String liveTitle, int obsLiveType) {
        this.shareType = mShareType;
        this.mLiveTitle = liveTitle;
        this.mObsLiveType = obsLiveType;
    }

    @Subscribe
    public void onEventMainThread(BroadcastBean bean) {
        view.showGlobalAnimation(bean);
    }
}
