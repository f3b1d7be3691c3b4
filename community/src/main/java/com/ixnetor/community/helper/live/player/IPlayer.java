/*
 * Defines the contract a live-stream player keeps for a display view of type T. It is initialised
 * with a Context, then given a view and a URL. It reports loading, playing, reconnect, error,
 * bitrate, first-frame and screenshot events through one PlayerStateListener.
 */
package com.ixnetor.community.helper.live.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

public interface IPlayer<T extends View> {

    public interface PlayerStateListener {

        /**
         * 加载视频中
         */
        void onPlayerLoading();

        /**
         * 正常播放中
         */
        void onPlayerPlaying();

        /**
         * 重连中
         */
        void onPlayerReConnect();
        void onImageCapture(Bitmap bitmap);

        void onPlayerError(String message,int code);

        void onBitrateChange(int bitRate);
        /**
         * Receives the milliseconds from the start of playback to the first frame, and whether
         * that frame was actually reported as playing.
         */
        void firstFrameTime(long time,boolean isMaskFirstFrame);
    }

    void init(Context context);

    void play(String url);

    void setDisplayView(T displayView);

    void setStateListener(PlayerStateListener stateListener);

    void stopAndReset();

    void resetAndExit();

    boolean isPlaying();

    int getVideoWidth();

    int getVideoHeight();

    void setMute(boolean isMute);

    boolean captureCurrentImage();

}
