/*
 * Receives the RTC engine events that SingleCallUtils forwards, one method per event, with uid,
 * timing and error values passed through unchanged; onLeaveChannel drops the call statistics.
 */
package com.ixnetor.community.ui.biz.chat.proxy;

/**
 * 声网状态回调的接口类
 */
public interface SingleCallStateCallBackListener {
    void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);

    void onUserOffline(int uid, int reason);

    void onJoinChannelSuccess(String channel, int uid, int elapsed);

    void onRejoinChannelSuccess(String channel, int uid, int elapsed);

    void onLeaveChannel();

    void onUserJoined(int uid, int elapsed);

    void onUserEnableVideo(int uid, boolean enabled);

    void onConnectionInterrupted();

    void onConnectionLost();

    void onError(int err);
}
