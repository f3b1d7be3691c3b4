/*
 * Owns one Agora RtcEngine for calls. The constructor creates it with the app id resource and the
 * handler below, and most public methods pass straight through to it. Engine events are relayed to
 * a single SingleCallStateCallBackListener when one is set. destroy() detaches the singleton and
 * tears the engine down on a new thread; while that runs, teardownPending makes instance() wait,
 * so a new engine is only created after the old one is destroyed. LocalSurfaceView feeds camera
 * frames in through pushExternalVideoFrame, and its destroy() is called from this teardown.
 */
package com.ixnetor.community.ui.biz.chat.proxy;

import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.view.SurfaceView;

import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.AgoraVideoFrame;
import io.agora.rtc.video.VideoCanvas;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * rtc 频道管理
 */

public class SingleCallUtils {
    /**
     * Created lazily by instance(). destroy() clears it before the engine is torn down on a
     * background thread.
     */
    private static SingleCallUtils                  instance;
    /**
     * Set under the class lock by destroy() and cleared by the teardown thread; while it is true,
     * instance() blocks.
     */
    private static boolean                          teardownPending;
    private        RtcEngine                        mRtcEngine;
    private        SingleCallStateCallBackListener  listener;

    /**
     * The handler field is initialized before this body runs, so create() receives a non-null
     * handler. Any creation failure becomes an unchecked exception carrying the full stack trace,
     * so a failed creation produces no instance.
     */
    private SingleCallUtils() {
        try {
            mRtcEngine = RtcEngine.create(YzApplication.context, ResourceUtils.getString(R.string.agora_app_id),
                    mRtcEventHandler);
            mRtcEngine.setChannelProfile(0);
            // The log goes to the path from createFile(), which is null if the file could not be
            // made.
            mRtcEngine.setLogFile(createFile());
        } catch (Exception e) {
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    /**
     * Synchronized on the class, the same lock destroy() uses; wait() releases it, which lets the
     * teardown thread take it to clear teardownPending and call notifyAll().
     */
    public synchronized static SingleCallUtils instance() {
        boolean interrupted = false;
        // The loop re-checks the flag after every wakeup. An interrupt does not end the wait; it
        // is recorded and restored afterwards so the caller still sees it.
        while (teardownPending) {
            try {
                SingleCallUtils.class.wait();
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
        // Example: after destroy() and a finished teardown, instance is null and teardownPending
        // is false, so this builds a fresh engine.
        if (instance == null) {
            if (instance == null) {
                instance = new SingleCallUtils();
            }
        }
        return instance;
    }

    /**
     * 加入频道
     */
    public int joinChannel(String channelKey, String channelName, String optionalInfo, int optionalUid) {
        // Returns the engine's status code unchanged, like the other pass-through methods.
        return mRtcEngine.joinChannel(channelKey, channelName, optionalInfo, optionalUid);
    }

    public int leaveChannel() {
        return mRtcEngine.leaveChannel();
    }

    public SurfaceView createRendererView(Context context) {
        return RtcEngine.CreateRendererView(context);
    }

    public int enableVideo() {
        return mRtcEngine.enableVideo();
    }

    public int setVideoProfile(int videoRate, boolean swapWidthAndHeight) {
        return mRtcEngine.setVideoProfile(videoRate, swapWidthAndHeight);
    }

    public int setupLocalVideo(SurfaceView surfaceView, int uid) {
        return mRtcEngine.setupLocalVideo(new VideoCanvas(surfaceView,
                VideoCanvas.RENDER_MODE_HIDDEN, uid));
    }

    public int setupRemoteVideo(SurfaceView surfaceView, int uid) {
        return mRtcEngine.setupRemoteVideo(new VideoCanvas(surfaceView,
                VideoCanvas.RENDER_MODE_HIDDEN, uid));
    }

    /**
     * 设置是否流畅度优先于画质
     */
    public int setVideoQualityParameters(boolean preferFrameRateOverImageQuality) {
        return mRtcEngine.setVideoQualityParameters(preferFrameRateOverImageQuality);
    }

    public int startPreview() {
        return mRtcEngine.startPreview();
    }

    public int setDefaultAudioRouteToSpeakerPhone(boolean defaultToSpeaker) {
        return mRtcEngine.setDefaultAudioRoutetoSpeakerphone(defaultToSpeaker);
    }

    public int setCameraTorchOn(boolean isOn) {
        return mRtcEngine.setCameraTorchOn(isOn);
    }



    /**
     * 变成外部视频源
     */
    public void setExternalVideoSource(boolean enable, boolean useTexture, boolean pushMode) {
        mRtcEngine.setExternalVideoSource(enable, useTexture, pushMode);
    }

    /**
     * 推送视频帧
     */
    public boolean pushExternalVideoFrame(AgoraVideoFrame frame) {
        // Called from the local view's frame callbacks for every rendered frame; the boolean is
        // the engine's own result.
        return mRtcEngine.pushExternalVideoFrame(frame);
    }

    /**
     * Only one listener is held; a new call replaces the old one, and null stops forwarding.
     */
    public void setSingleCallCallBackListener(SingleCallStateCallBackListener listener) {
        this.listener = listener;
    }

    /**
     * Each override forwards only when a listener is set, so events that arrive while none is set
     * are dropped.
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {

        /**
         * 第一帧解码成功
         */
        @Override
        public void onFirstRemoteVideoDecoded(final int uid, final int width, final int height, final int elapsed) {

            if (listener != null) {
                listener.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
            }
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            if (listener != null) {
                listener.onUserOffline(uid, reason);
            }
        }

        // Video mute changes are received but not forwarded.
        @Override
        public void onUserMuteVideo(int uid, boolean muted) {
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            if (listener != null) {
                listener.onJoinChannelSuccess(channel, uid, elapsed);
            }
        }

        @Override
        public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
            if (listener != null) {
                listener.onRejoinChannelSuccess(channel, uid, elapsed);
            }
        }

        /**
         * 离开频道
         */

        @Override
        public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
            if (listener != null) {
                listener.onLeaveChannel();
            }
        }

        /**
         * 有人加入频道
         */
        @Override
        public void onUserJoined(final int uid, final int elapsed) {
            if (listener != null) {
                listener.onUserJoined(uid, elapsed);
            }
        }

        @Override
        public void onUserEnableVideo(int uid, boolean enabled) {
            if (listener != null) {
                listener.onUserEnableVideo(uid, enabled);
            }
        }

        @Override
        public void onConnectionInterrupted() {
            if (listener != null) {
                listener.onConnectionInterrupted();
            }
        }

        @Override
        public void onConnectionLost() {
            if (listener != null) {
                listener.onConnectionLost();
            }
        }

        /**
         * 错误回调
         */
        @Override
        public void onError(final int err) {
            if (listener != null) {
                listener.onError(err);
            }
        }
    };

    /**
     * Does nothing unless this is the current singleton. Teardown runs on a new thread, so it can
     * finish after this method returns.
     */
    public void destroy() {
        // The identity check under the class lock lets only the current singleton tear down, so an
        // old reference cannot destroy a newer engine. Clearing instance and setting
        // teardownPending together makes instance() wait instead of building a second engine
        // during teardown.
        synchronized (SingleCallUtils.class) {
            if (instance != this) {
                return;
            }
            instance = null;
            teardownPending = true;
        }
        ObservableWrapper.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) throws Exception {
                LogUtils.debug("yaoshi ----- >start：" + System.currentTimeMillis());
                try {
                    // Views are detached before the engine is destroyed.
                    // LocalSurfaceView.instance() creates an object if none exists, so its
                    // destroy() always has one to reset.
                    mRtcEngine.setupLocalVideo(null);
                    mRtcEngine.setupRemoteVideo(null);
                    RtcEngine.destroy();
                    LocalSurfaceView.instance().destroy();
                    mRtcEngine = null;
                } finally {
                    // Runs even if a step above throws, so threads waiting in instance() are
                    // always released.
                    synchronized (SingleCallUtils.class) {
                        teardownPending = false;
                        SingleCallUtils.class.notifyAll();
                    }
                }
            }
        }).subscribeOn(Schedulers.newThread()).subscribe();

    }

    public String createFile() {
        try {
            // mkdir creates only the last directory level, under the external storage root.
            File dir = new File(Environment.getExternalStorageDirectory() + "/AGORALog/");
            if (!dir.exists()) dir.mkdir();
            File file = new File(Environment.getExternalStorageDirectory() + "/AGORALog/Log.txt");
            if (!file.exists())
                file.createNewFile();

            return file.getAbsolutePath();
        } catch (FileNotFoundException e) {
        } catch (Exception e) {
        }
        // Any exception while making the directory or the file ends here with a null path.
        return null;
    }

}
