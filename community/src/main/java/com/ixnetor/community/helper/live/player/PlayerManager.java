/*
 * Holds one process-wide player and ties its playback to an activity's SurfaceView, the host's
 * pause state and phone calls. A caller runs enter with the view and listener, start with a URL,
 * onPause and onResume around the host lifecycle, and exitRoom on leaving, while the surface
 * callbacks attach or detach the display. start plays at once only when the host is not paused, a
 * surface exists and a URL is stored. Otherwise playback waits until surfaceCreated finds a stored
 * URL and an idle player. A call-state listener mutes the player while a call rings or is active
 * and unmutes it when the phone is idle.
 */
package com.ixnetor.community.helper.live.player;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.community.YzApplication;

public class PlayerManager implements SurfaceHolder.Callback {
    /**
     * Created on the first getManager call and never cleared, so the same player instance serves
     * every room.
     */
    private static PlayerManager manager;
    private IPlayer<SurfaceView> player;//播放器
    private SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    /**
     * Kept so a later surfaceCreated can start it; exitRoom nulls it so a recreated surface will
     * not replay the old room's stream.
     */
    private String playUrl;
    /**
     * 主播暂停，surface状态回调混沌的情况
     * SurfaceHolder的实例会变，surface的变化会导致直播流的重连变得混沌。
     * 加入当前状态 防止
     */
    private boolean surfaceHolderValid;
    /**
     * Set by onPause and cleared by onResume and exitRoom; while true, start only stores the URL.
     */
    private boolean hostPause;
    private TelephonyManager telephonyManager;

    /**
     * 单例方法
     *
     * @return
     */
    public static PlayerManager getManager() {
        if (manager == null) {
            manager = new PlayerManager();
        }
        return manager;
    }

    /**
     * 构造方法
     */
    private PlayerManager() {
        LogUtils.debug("chenhj, PlayerManager -> PlayerManager");
        //实例化播放器和初始化播放器
        player = new QiniuPlayer2_1();
        // Built with the application context, so the player does not hold on to any activity.
        player.init(YzApplication.context);

        //电话监听管理器
        telephonyManager = (TelephonyManager) YzApplication.context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * 电话状态监听对象
     */
    private PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            // RINGING and OFFHOOK both mute and only IDLE unmutes, so the sound returns when the
            // phone goes back to idle.
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE://电话挂断。揭示如果没有其它电话存在，电话保持静止（idle）
                    LogUtils.i("CALL_STATE_IDLE挂断");
                    if (player != null)
                        player.setMute(false);
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK://电话接通
                    LogUtils.i("CALL_STATE_OFFHOOK接通");
                    if (player != null)
                        player.setMute(true);
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    LogUtils.i("CALL_STATE_RINGING响铃");
                    if (player != null)
                        player.setMute(true);
                    break;
            }
        }
    };

    /**
     * Activity的onCreate中的总体设置。
     *
     * @param surfaceView
     */
    public void enter(SurfaceView surfaceView, IPlayer.PlayerStateListener stateListener) {
        LogUtils.debug("chenhj, PlayerManager -> enter");
        player.setStateListener(stateListener);
        //播放surfaceview
        this.surfaceView = surfaceView;
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        // Registered on each enter and removed in exitRoom with LISTEN_NONE; without this
        // registration a call would not mute the stream.
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);//电话监听设置，必须
    }

    /**
     * Activity的onPause回调，标记宿主暂停
     */
    public void onPause() {
        LogUtils.debug("chenhj, PlayerManager -> onPause");
        hostPause = true;
    }

    /**
     * 记录播放地址，状态有效时开始播放。
     *
     * @param playUrl
     */
    public void start(String playUrl) {
        // Example: start called before the surface exists only stores the URL; surfaceCreated then
        // plays it because the player is not yet playing.
        LogUtils.debug("chenhj, PlayerManager -> start " + isValidLive());
        this.playUrl = playUrl;
        if (isValidLive())
            player.play(playUrl);
    }

    /**
     * 当surfaceholder valid 和  playurl有效时，play有效
     *
     * @return
     */
    private boolean isValidLive() {
        log("surfaceHolderValid:" + surfaceHolderValid);
        log("hostPause:" + hostPause);
        log("playUrl:" + playUrl);
        return !hostPause && surfaceHolderValid && playUrl != null;
    }

    /**
     * 播放的核心surface在整个生命周期：创建、改变、死亡callback中置对应状态flag，和设置surface
     *
     * @param holder
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        LogUtils.debug("chenhj, PlayerManager -> surfaceCreated");
        surfaceHolderValid = true;
        player.setDisplayView(surfaceView);//设置播放对象
        boolean isPlaying = player.isPlaying();
        log("isPlaying:" + isPlaying);
        // The isPlaying check keeps a stream that kept running while the surface was recreated
        // from being restarted. Unlike isValidLive, this path does not consult hostPause.
        if (playUrl != null && !isPlaying)
            player.play(playUrl);
    }

    private void log(String s) {
        LogUtils.i(s);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        LogUtils.debug("chenhj, PlayerManager -> surfaceChanged");
    }

    public void stop() {
        LogUtils.debug("chenhj, PlayerManager -> stop");
        if (player != null) {
            player.stopAndReset();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        LogUtils.debug("chenhj, PlayerManager -> surfaceDestroyed");
        surfaceHolderValid = false;
        // Only the display is detached; the stream itself is not stopped here.
        player.setDisplayView(null);
    }

    public void onResume() {
        LogUtils.debug("chenhj, PlayerManager -> onResume");
        hostPause = false;
    }

    public void exitRoom() {
        LogUtils.debug("chenhj, PlayerManager -> exitRoom");
        // Cleared first so no surface callback arriving during teardown can restart this stream.
        playUrl = null;
        // resetAndExit runs only when the player reports playing. The logged time covers just
        // muting, detaching and queueing the release, since the release itself runs on a
        // background thread.
        if (player.isPlaying()) {
            long startTime = System.currentTimeMillis();
            player.resetAndExit();
            LogUtils.debug("chenhj, resetAndExit CostTime -> " + (System.currentTimeMillis() - startTime));
        }

        if (surfaceHolder != null) {
            // Without removing the callback, surface events from the old view would still reach
            // this shared manager after leaving.
            surfaceHolder.removeCallback(this);
        }
        hostPause = false;
        surfaceHolder = null;
        surfaceView = null;
        if (player != null) {
            player.setStateListener(null);
        }
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public void setMute(boolean isMute){
        player.setMute(isMute);
    }

    /**
     * Fragment结束时解除播放器的显示view
     */
    public void withFragFinish() {
        if (player != null) {
            // Only detaches the display; the URL, the playback and the call listener stay until
            // exitRoom.
            player.setDisplayView(null);
        }
    }

    public int getVideoWidth() {
        // Returns 0 with no player; the player itself also returns 0 before its media player
        // exists.
        return player == null ? 0 : player.getVideoWidth();
    }

    public int getVideoHeight() {
        return player == null ? 0 : player.getVideoHeight();
    }

    public boolean captureCurrentImage(){
        return player != null ? player.captureCurrentImage() : false;
    }

}
