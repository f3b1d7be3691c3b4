// Plain stand-in for the Agora RTC engine's event handler (see RtcEngine): the callbacks this
// program overrides; the stand-in engine calls onJoinChannelSuccess,
// onUserJoined, onFirstRemoteVideoDecoded and onUserOffline.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {

    /** A call's statistics. */
    public static class RtcStats {
        public int totalDuration;
    }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onUserMuteVideo(int uid, boolean muted) {
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserEnableVideo(int uid, boolean enabled) {
    }

    public void onConnectionInterrupted() {
    }

    public void onConnectionLost() {
    }

    public void onError(int err) {
    }
}
