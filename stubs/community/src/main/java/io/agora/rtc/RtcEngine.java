// Plain stand-in for the Agora RTC engine (io.agora.rtc:full-sdk, whose served jar needs its native
// library, Android ABIs only), written from this program's callers (the 1v1 call's SingleCallUtils
// and LocalSurfaceView). No media is captured, sent or received here: settings are accepted, and
// joining a channel reports success to the program's handler (on the engine's own thread, as the
// SDK does). The channels joined in this process are kept by name: when another device's engine
// (a test plays the other party of a call with one) joins the same channel, each member's handler
// hears of the other (onUserJoined, and, for a member whose video is on, onFirstRemoteVideoDecoded:
// no frame is carried, the remote view stays blank); a member leaving is reported to the others as
// offline.
package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.agora.rtc.video.AgoraVideoFrame;
import io.agora.rtc.video.VideoCanvas;

public class RtcEngine {
    private static RtcEngine engine;

    /** The joined channels of this process, by name: their members' engines. */
    private static final Map<String, List<RtcEngine>> CHANNELS = new HashMap<>();

    private final IRtcEngineEventHandler handler;
    private String logFile;
    private int channelProfile;
    private String channel;
    private int uid;
    private boolean video;

    /** Another device's engine (the program's own is create()'s). */
    public RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (engine == null) {
            engine = new RtcEngine(handler);
        }
        return engine;
    }

    public static synchronized void destroy() {
        if (engine != null) {
            engine.leaveChannel();
        }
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
        leaveChannel();
        List<RtcEngine> others;
        synchronized (CHANNELS) {
            List<RtcEngine> members = CHANNELS.computeIfAbsent(channelName, k -> new ArrayList<>());
            others = new ArrayList<>(members);
            members.add(this);
            channel = channelName;
            uid = optionalUid;
        }
        Thread callback = new Thread(() -> {
            handler.onJoinChannelSuccess(channelName, optionalUid, (int) (System.currentTimeMillis() - start));
            for (RtcEngine other : others) {
                other.met(this);
                met(other);
            }
        }, "rtc-callback");
        callback.setDaemon(true);
        callback.start();
        return 0;
    }

    /** This member hears of another in its channel. */
    private void met(RtcEngine other) {
        handler.onUserJoined(other.uid, 0);
        if (other.video) {
            handler.onFirstRemoteVideoDecoded(other.uid, 0, 0, 0);
        }
    }

    public int leaveChannel() {
        List<RtcEngine> others;
        synchronized (CHANNELS) {
            List<RtcEngine> members = channel == null ? null : CHANNELS.get(channel);
            if (members == null || !members.remove(this)) {
                return 0;
            }
            others = new ArrayList<>(members);
            channel = null;
        }
        int left = uid;
        Thread callback = new Thread(() -> {
            for (RtcEngine other : others) {
                other.handler.onUserOffline(left, 0);
            }
        }, "rtc-callback");
        callback.setDaemon(true);
        callback.start();
        return 0;
    }

    public int enableVideo() {
        video = true;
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
