// Plain stand-in for the Agora RTC engine (io.agora.rtc:full-sdk, whose served jar needs its native
// library, Android ABIs only), written from this program's callers (the 1v1 call's SingleCallUtils
// and LocalSurfaceView). No media is captured, sent or received here: settings are accepted, and
// joining a channel reports success to the program's handler (on the engine's own thread, as the
// SDK does); no other member ever joins, so no other event arrives.
package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;

import io.agora.rtc.video.AgoraVideoFrame;
import io.agora.rtc.video.VideoCanvas;

public class RtcEngine {
    private static RtcEngine engine;

    private final IRtcEngineEventHandler handler;
    private String logFile;
    private int channelProfile;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (engine == null) {
            engine = new RtcEngine(handler);
        }
        return engine;
    }

    public static synchronized void destroy() {
        engine = null;
    }

    /** A view for a video stream; nothing is ever drawn into it here. */
    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int setChannelProfile(int profile) {
        channelProfile = profile;
        return 0;
    }

    public int setLogFile(String filePath) {
        logFile = filePath;
        return 0;
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        long start = System.currentTimeMillis();
        Thread callback = new Thread(() -> handler.onJoinChannelSuccess(channelName, optionalUid,
                (int) (System.currentTimeMillis() - start)), "rtc-callback");
        callback.setDaemon(true);
        callback.start();
        return 0;
    }

    public int leaveChannel() {
        return 0;
    }

    public int enableVideo() {
        return 0;
    }

    public int setVideoProfile(int profile, boolean swapWidthAndHeight) {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas local) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas remote) {
        return 0;
    }

    public int setVideoQualityParameters(boolean preferFrameRateOverImageQuality) {
        return 0;
    }

    public int startPreview() {
        return 0;
    }

    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        return 0;
    }

    public int setCameraTorchOn(boolean isOn) {
        return 0;
    }

    public void setExternalVideoSource(boolean enable, boolean useTexture, boolean pushMode) {
    }

    /** No channel is joined, so no frame is sent. */
    public boolean pushExternalVideoFrame(AgoraVideoFrame frame) {
        return false;
    }
}
