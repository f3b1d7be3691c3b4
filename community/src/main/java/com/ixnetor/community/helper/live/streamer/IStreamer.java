/*
 * Declares the contract for a camera streamer bound to a View of type T. A caller gives it the
 * view, sets size, frame rate and a bitrate range with step, and attaches a beauty filter and
 * state listener. It then streams to a URL, follows the screen lifecycle, and ends with
 * stopAndRelease.
 */
package com.ixnetor.community.helper.live.streamer;

import android.graphics.Bitmap;
import android.view.View;

import com.ixnetor.community.helper.live.filter.IBeautyFilter;

public interface IStreamer<T extends View> {

    void init(T view);

    void setBeautyFiler(IBeautyFilter filter);

    void setStreamingListener(StreamerStateListener listener);

    void startStreaming(String url);

    void setConfig(int width, int height, int bitrate_min, int bitrate_max,
                   int bitrate_step, int frameRate, int orientation, String id);

    void captureCurrentImage();

    void onResume();

    void onPause();

    boolean switchCamera();

    boolean setFlashLight(boolean flashOpen);

    void stopAndRelease();

    /**
     * Reports setup, streaming start, slow network, numeric errors, video bitrate and captured
     * frames as bitmaps.
     */
    interface StreamerStateListener {
        void onInitSuccess();

        void onNetworkSlowly();

        void onStreamingSuccess();

        void onError(int what);

        void onVideoBitrate(int videobitrate);

        void onFrameCaptured(Bitmap bmp);
    }
}
