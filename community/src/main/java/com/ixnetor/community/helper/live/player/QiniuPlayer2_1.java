/*
 * Wraps PLMediaPlayer as an IPlayer over a SurfaceView, creating the media player lazily once a
 * surface is attached. play stores the URL, and playIfPrepared and makePlayIfReady set the data
 * source and prepare asynchronously. The prepared callback starts playback, and the info callbacks
 * report playing state, first-frame time and bitrate to the listener. isStopPlay is the shared
 * playing flag read by the prepared callback, the reconnect handler and isPlaying. Errors report a
 * reconnect, schedule a delayed rebuild through a Handler, or finally report onPlayerError, and
 * stopping hands release to a thread pool so the caller is not blocked.
 */
package com.ixnetor.community.helper.live.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.ScreenUtils;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnImageCapturedListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PLOnVideoFrameListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.common.a;
import com.ixnetor.common.util.FileUtil;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.community.util.StorageUtils;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QiniuPlayer2_1 implements IPlayer<SurfaceView> {
    private Context context;
    private AVOptions mAVOptions;
    private PLMediaPlayer mMediaPlayer;
    private SurfaceView mSurfaceView;
    /**
     * Turns false when makePlayIfReady starts a URL and true again only in resetAndExit;
     * stopAndReset leaves it alone, so a reconnect rebuild keeps the playing state.
     */
    private boolean isStopPlay = true;
    private String mPlayUrl;
    private PlayerStateListener playerStateListener;
    /**
     * Set when a data source is prepared; together with firstFrameVisibleTime it is zeroed in
     * resetAndExit, so each stream reports its first-frame time at most once.
     */
    private long startPlayTime = 0;
    private long firstFrameVisibleTime = 0;
    /**
     * Tracks whether a non-null view was last passed to setDisplayView; playIfPrepared does
     * nothing while it is false.
     */
    private boolean mSurfaceCreated = false;
    /**
     * Set once playing is reported and cleared by stopAndReset, so captures are refused on a media
     * player that has not yet shown playback.
     */
    private boolean mCanCaptureImage;
    private FrameData mFrameData = new FrameData();

    /**
     * 初始化方法
     *
     * @param context
     */
    @Override
    public void init(Context context) {
        this.context = context;
        // initOption builds the options only once, so later init calls reuse them and do not
        // request audio focus again.
        initOption();

    }

    @Override
    public void setStateListener(PlayerStateListener playerStateListener) {
        this.playerStateListener = playerStateListener;
    }

    @Override
    public void play(String playUrl) {
        LogUtils.debug("chenhj, true play");
        mPlayUrl = playUrl;
        // With no surface attached the URL only waits in mPlayUrl; setDisplayView does not start
        // it, so a later play call is needed.
        playIfPrepared();
    }

    @Override
    public void setDisplayView(SurfaceView displayView) {
        setCoreDisplayView(displayView);
    }

    @Override
    public void stopAndReset() {
        if (mMediaPlayer != null) {
            // Muting and detaching run on the caller's thread, and release runs on a fixed pool of
            // five threads. The field is nulled at once, so the next play builds a fresh
            // PLMediaPlayer instead of touching the one being released.
            mCanCaptureImage = false;
            // release player
            mMediaPlayer.setVolume(0, 0);
            mMediaPlayer.setDisplay(null);
            mExecutorService.execute(new ReleaseRunnable(mMediaPlayer));
            mMediaPlayer = null;
            log("release");
        } else
            log("stopAndReset failed -- >mMediaPlayer == null");
    }

    @Override
    public int getVideoWidth() {
        return mMediaPlayer != null ? mMediaPlayer.getVideoWidth() : 0;
    }

    @Override
    public int getVideoHeight() {
        return mMediaPlayer != null ? mMediaPlayer.getVideoHeight() : 0;
    }

    @Override
    public void resetAndExit() {

        mPlayUrl = null;
        isStopPlay = true;
        // Called before the timestamps are zeroed, so a stream that never reported playing still
        // reports its elapsed time, flagged false.
        callFirstFrameListener(false);
        startPlayTime = 0;
        firstFrameVisibleTime = 0;
        //player正常退出，视频不会有hidden动画时间，不在这里处理动画机制。

        stopAndReset();
    }

    @Override
    public boolean isPlaying() {
        // Reflects the requested state, not the media player's; it is already true while
        // preparation is still running.
        return !isStopPlay;
    }

    @Override
    public void setMute(boolean isMute) {
        if (mMediaPlayer != null) {
            if (isMute) {
                // Applies only to the current media player; a media player built later by
                // initMediaPlayer is not given this setting.
                mMediaPlayer.setVolume(0f,0f);
            } else {
                mMediaPlayer.setVolume(1f, 1f);
            }
        }
    }

    /**
     * 初始化配置
     */
    private void initMediaPlayer() {
        // Every media player built here gets the same listener objects, so error counters and
        // callbacks carry over across rebuilds.
        mMediaPlayer = new PLMediaPlayer(context, mAVOptions);
        mMediaPlayer.setOnPreparedListener(preparedListener);
        mMediaPlayer.setOnVideoSizeChangedListener(videoSizeChangedListener);
        mMediaPlayer.setOnCompletionListener(completionListener);
        mMediaPlayer.setOnErrorListener(errorListener);
        mMediaPlayer.setOnInfoListener(infoListener);
        mMediaPlayer.setOnBufferingUpdateListener(bufferingUpdateListener);
        mMediaPlayer.setOnImageCapturedListener(plOnImageCapturedListener);
        mMediaPlayer.setWakeMode(context, PowerManager.PARTIAL_WAKE_LOCK);
        a.a(5);
    }

    /**
     * Builds the media player when a surface arrives before any URL, so play later only has to set
     * the source.
     */
    private void actsOnSurfaceCreate() {
        if (mMediaPlayer != null) {
            mMediaPlayer.setDisplay(mSurfaceView.getHolder());
        } else {
            initMediaPlayer();
            mMediaPlayer.setDisplay(mSurfaceView.getHolder());
            log("new MediaPlayer");
        }
    }

    private void setCoreDisplayView(SurfaceView displayView) {
        mSurfaceView = displayView;
        if (displayView != null) {
            log("surfaceCreate");
            actsOnSurfaceCreate();
            mSurfaceCreated = true;
        } else {
            log("surfaceDestroy");
            if (mMediaPlayer != null)
                mMediaPlayer.setDisplay(null);
            mSurfaceCreated = false;
        }
    }

    //只有surface有效时才执行，必要时创建播放器
    private void playIfPrepared() {
        log("playIfPrepared -> " + mSurfaceCreated);
        if (mSurfaceCreated && mSurfaceView != null) {
            if (mMediaPlayer == null) {
                initMediaPlayer();
                mMediaPlayer.setDisplay(mSurfaceView.getHolder());
            }
            makePlayIfReady();
        }
    }

    //只有播放地址非空且与当前数据源不同时才开始播放
    private void makePlayIfReady() {
        log("makePlayIfReady");
        // equals against getDataSource keeps a repeated play of the same URL on the same media
        // player from preparing twice. After stopAndReset the new media player has no source,
        // equals returns false and the same URL is prepared again.
        if (!TextUtils.isEmpty(mPlayUrl) && !mPlayUrl.equals(mMediaPlayer.getDataSource())) {
            log("makePlay -> " + mPlayUrl);
            // Marked playing before prepareAsync, because onPrepared starts the stream only while
            // isStopPlay is false.
            isStopPlay = false;
            if (playerStateListener != null)
                playerStateListener.onPlayerLoading();
            try {
                startPlayTime = System.currentTimeMillis();
                mMediaPlayer.setDataSource(mPlayUrl);
                mMediaPlayer.prepareAsync();
            } catch (UnsatisfiedLinkError e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 初始化播放参数（超时、解码方式），并申请音频焦点
     */
    private void initOption() {
        if (mAVOptions == null) {
            mAVOptions = new AVOptions();
            // the unit of timeout is ms
            mAVOptions.setInteger("timeout", 10 * 1000);//取数据超时
            mAVOptions.setInteger("mediacodec", 2);//硬解码优先，次之软解
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // Focus is requested without a change listener, only when the options are first built.
            audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            log("new mAVOptions");
        }
    }

    /**
     * 处理fullscreen问题。
     *
     * @param videoHeight
     * @param videoWidth
     * @param view
     */
    protected void fullScreenVideo(int videoHeight, int videoWidth, View view) {
        // Non-positive sizes are skipped, which also keeps the ratios below from dividing by zero.
        if (videoHeight > 0 && videoWidth > 0) {
            // The view's layout params must be MarginLayoutParams, or this cast throws.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            //screen
            int screenWidth = ScreenUtils.getScreenWidth(context);
            int screenHeight = ScreenUtils.getScreenHeight(context);
            //layout
            int layoutWidth, layoutHeight;
            float videoRatio = (float) videoHeight / videoWidth;
            float screenRatio = (float) screenHeight / screenWidth;

            // Scales the view to cover the screen by matching the side whose ratio is the limit
            // and letting the other overflow. Example: a 1280x720 video on a 1080x1920 screen
            // gives videoRatio 0.5625, which is below 1.78, so the height is 1920 and the width is
            // 1920*1280/720 = 3413.
            if (videoRatio > screenRatio) {
                layoutWidth = screenWidth;
                layoutHeight = screenWidth * videoHeight / videoWidth;
            } else {
                layoutHeight = screenHeight;
                layoutWidth = screenHeight * videoWidth / videoHeight;
            }
            layoutParams.topMargin = 0;
            layoutParams.width = layoutWidth;
            layoutParams.height = layoutHeight;
            view.setLayoutParams(layoutParams);
            view.requestLayout();
        }
    }

    /**
     * 播放的片段状态监听器，和播放的具体逻辑关系不大。监听处理普遍属于UI逻辑，可以提出来单独监听。
     */

    /**
     * 准备完毕的listener
     */
    private PLOnPreparedListener preparedListener = new PLOnPreparedListener() {
        @Override
        public void onPrepared(int preparedTime) {
            // Skips starting when resetAndExit ran during preparation or when the media player was
            // already handed off for release.
            if (!isStopPlay && mMediaPlayer != null) {
                log("onPrepared");
                mMediaPlayer.start();
            }
        }
    };

    private PLOnVideoSizeChangedListener videoSizeChangedListener = new PLOnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(int width, int height) {
            if (mMediaPlayer != null && mSurfaceView != null) {
                // The sizes passed to this callback are ignored; they are read back from the media
                // player.
                fullScreenVideo(getVideoHeight(),
                        getVideoWidth(), mSurfaceView);
            }
        }
    };

    /**
     * 視頻幀數據
     */
    private class FrameData {
        byte[] data;
        int size;
        int width;
        int height;
        int format;
        long ts;
    }

    private PLOnVideoFrameListener plOnVideoFrameListener = new PLOnVideoFrameListener() {

        @Override
        public void onVideoFrameAvailable(byte[] data, int size, int width, int height, int format, long ts) {
            if (mFrameData != null) {
                mFrameData.data = data;
                mFrameData.size = size;
                mFrameData.width = width;
                mFrameData.height = height;
                mFrameData.format = format;
                mFrameData.ts = ts;
            }
        }
    };

    /**
     * 播放结束的回调
     */
    private PLOnCompletionListener completionListener = new PLOnCompletionListener() {
        @Override
        public void onCompletion() {

        }
    };

    /**
     * 播放错误的回调
     */
    private PLOnErrorListener errorListener = new PLOnErrorListener() {

        // Both counters live in the listener, so they persist across media player rebuilds and are
        // zeroed only when onPlayerError is reported.
        private int reconnectTime = 0;
        private int manualReconnect = 0;

        @Override
        public boolean onError(int errorCode) {
            log("Error happened, errorCode = " + errorCode);
            // Example with a listener set: the first two -2 errors only report a reconnect and
            // return false. The third -2 reaches default and schedules a rebuild, and every later
            // -2 goes there too. An error code of -3 always breaks after reporting bitrate 0 and a
            // reconnect.
            switch (errorCode) {
                case -3:
                    if (playerStateListener != null) {
                        playerStateListener.onBitrateChange(0);
                        playerStateListener.onPlayerReConnect();
                        reconnectTime++;
                        break;
                    }
                    // no listener: falls through to the manual reconnect below
                case -2:
                    if (playerStateListener != null) {
                        playerStateListener.onPlayerReConnect();
                        reconnectTime++;
                        if (reconnectTime < 3)
                            break;
                    }
                default:
                    // Each error that reaches default counts one manual reconnect; once more than
                    // three were scheduled, the listener gets onPlayerError instead.
                    if (manualReconnect > 3) {
                        manualReconnect = 0;
                        reconnectTime = 0;
                        if (playerStateListener != null) {
                            playerStateListener.onPlayerError("#" + errorCode,errorCode);
                        }
                    } else {
                        manualReconnect++;
                        sendReconnectMessage();
                    }
                    return true;
            }
            return false;
        }
    };

    /**
     * 交互信息的回调
     */
    private PLOnInfoListener infoListener = new PLOnInfoListener() {
        @Override
        public void onInfo(int what, int extra) {
            switch (what) {
                case 701:
                    if (playerStateListener != null) {
                    }
                    break;
                // Both codes mark playing; the first report fixes the first-frame time with
                // success true. These effects need a listener, so without one captures stay
                // disabled.
                case 3:
                case 702:
                    if (playerStateListener != null) {
                        playerStateListener.onPlayerPlaying();
                        callFirstFrameListener(true);
                        mCanCaptureImage = true;
                    }
                    break;
                case 20001:
                    LogUtils.debug("yaoshi ------> MEDIA_INFO_VIDEO_BITRATE" + extra);
                    if (playerStateListener != null)
                        playerStateListener.onBitrateChange(extra);
                    break;
            }
        }
    };

    /**
     * 缓冲进度的回调
     */
    private PLOnBufferingUpdateListener bufferingUpdateListener = new PLOnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(int percent) {

        }
    };

    /**
     * 讲道理，这个图片保存的方法是放在其他线程的。
     */
    private PLOnImageCapturedListener plOnImageCapturedListener = new PLOnImageCapturedListener() {
        @Override
        public void onImageCaptured(final byte[] bytes) {
            log("chenhj, ImageCapture onImageCaptured");

            // Writes the bytes to a temp file and decodes them on an IO thread, then delivers the
            // result on the main thread. Empty bytes give a null Bitmap, and an exception thrown
            // while decoding reaches onError; with a listener set, both cases deliver
            // onImageCapture(null).
            Observable.create(new Observable.OnSubscribe<Bitmap>() {
                @Override
                public void call(Subscriber<? super Bitmap> subscriber) {
                    Bitmap screenShot = null;
                    if (playerStateListener != null&&bytes!=null&&bytes.length>0) {
                        log("chenhj, ImageCapture onImageCaptured " + bytes.length / 1024f);
                        String tempFile = StorageUtils.getCommonFile(StorageUtils.CommonDirType.COMMON_DIR_TYPE_TEMP,
                                "share_screenshot_pic.jpg").getAbsolutePath();
                        FileUtil.byte2File(bytes, tempFile);
                        // Every capture writes to the same file name, so each capture overwrites
                        // the previous one; copy yields a mutable RGB_565 bitmap.
                        screenShot = BitmapFactory.decodeFile(tempFile).copy(Bitmap.Config.RGB_565,true);
                    }
                    subscriber.onNext(screenShot);
                    subscriber.onCompleted();
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Bitmap>() {
                        @Override
                        public void onCompleted() {
                            log("chenhj, ImageCapture onImageCaptured onCompleted");
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            log("chenhj, ImageCapture onImageCaptured onError");
                            if (playerStateListener != null) {
                                playerStateListener.onImageCapture(null);
                            }
                        }

                        @Override
                        public void onNext(Bitmap bitmap) {
                            log("chenhj, ImageCapture onImageCaptured onNext");
                            if (playerStateListener != null) {
                                playerStateListener.onImageCapture(bitmap);
                            }
                        }
                    });
        }
    };


    /**
     * 线程创建的对象
     */
    private ExecutorService mExecutorService = Executors.newFixedThreadPool(5);

    /**
     * 线程Runnable
     */
    private class ReleaseRunnable implements Runnable {
        /**
         * Holds the instance handed off by stopAndReset, since that method nulls the field right
         * after queueing.
         */
        private PLMediaPlayer player;

        public ReleaseRunnable(PLMediaPlayer player) {
            this.player = player;
        }

        @Override
        public void run() {
            releasePlayer(player);
        }
    }

    /**
     * 释放播放器
     * @param player
     */
    private void releasePlayer(PLMediaPlayer player) {
        long start = System.currentTimeMillis();
        player.release();
        LogUtils.debug("chenhj","release CostTime-> " + (System.currentTimeMillis() - start));
    }


    /**
     * 重连：网络可用时重建播放器重新播放，否则继续等待
     */
    private class ReconnectHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            // Only message 1 is sent, by sendReconnectMessage; it is ignored once resetAndExit has
            // set isStopPlay.
            if (msg.what == 1 && !isStopPlay) {
                if (SystemTool.isNetAvailable(context)) {
                    // stopAndReset clears the media player and play builds a new one, provided a
                    // surface is attached. Because the new media player has no data source, the
                    // same URL is prepared again.
                    if (mMediaPlayer != null) {
                        stopAndReset();
                        play(mPlayUrl);
                    }
                } else {
                    // With no network the message re-posts itself every 500 ms until the network
                    // returns or playback is stopped.
                    sendReconnectMessage();
                }
            }
        }
    }

    /**
     * The handler is bound to the looper of the thread that constructs this player.
     */
    private Handler mHandler = new ReconnectHandler();

    private void callFirstFrameListener(boolean isSuccess) {
        // Reports only once per stream, because later calls find firstFrameVisibleTime non-zero.
        // Example: a start at 1000 ms and playing reported at 1800 ms give firstFrameTime(800,
        // true).
        if (firstFrameVisibleTime == 0 && startPlayTime != 0) {
            firstFrameVisibleTime = System.currentTimeMillis();
            if (playerStateListener != null) {
                playerStateListener.firstFrameTime(firstFrameVisibleTime - startPlayTime,isSuccess);
            }
        }
    }

    private void sendReconnectMessage() {
        log("sendReconnectMessage");
        if (playerStateListener != null) {
        }
        // Removing pending messages first keeps at most one rebuild queued, so a burst of errors
        // yields a single retry 500 ms after the last one.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendMessageDelayed(mHandler.obtainMessage(1), 500);
    }

    private void log(String s) {
        LogUtils.i("QiniuPlayer : " +s);
    }

    /**
     * 截屏图片
     * @return
     */
    @Override
    public boolean captureCurrentImage(){
        // Allowed only after playing was reported on the current media player. The image arrives
        // later through plOnImageCapturedListener, so true only means a capture was requested.
        if(mMediaPlayer!=null&&mCanCaptureImage){
            log("chenhj, ImageCapture captureImage");
            mMediaPlayer.captureImage(0);
            return true;
        }
        return false;
    }

}
