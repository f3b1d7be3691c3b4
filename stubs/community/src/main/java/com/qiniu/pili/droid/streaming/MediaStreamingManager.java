// Plain stand-in for the Qiniu PLDroid media streaming SDK (com.qiniu.pili.droid.streaming; no registry
// serves it), written from this program's callers. There is no camera, encoder or RTMP push on this
// host: nothing is captured or sent.
package com.qiniu.pili.droid.streaming;

import android.content.Context;
import android.opengl.GLSurfaceView;

/**
 * The streaming session. Once prepared, resume() reports READY (a preview with no frames) and
 * startStreaming() reports CONNECTING then STREAMING to the state listener, though nothing is
 * captured or pushed; stopStreaming() reports SHUTDOWN. Unprepared, resume() reports
 * OPEN_CAMERA_FAIL and startStreaming() fails.
 */
public class MediaStreamingManager {

    private StreamingStateChangedListener stateListener;
    private StreamingProfile profile;
    private boolean prepared;

    public MediaStreamingManager(Context context, GLSurfaceView surfaceView, AVCodecType codecType) {
    }

    public boolean prepare(CameraStreamingSetting cameraSetting, MicrophoneStreamingSetting micSetting,
                           Object watermarkSetting, StreamingProfile profile) {
        this.profile = profile;
        prepared = true;
        return true;
    }

    public void setStreamingProfile(StreamingProfile profile) {
        this.profile = profile;
    }

    public boolean resume() {
        report(prepared ? StreamingState.READY : StreamingState.OPEN_CAMERA_FAIL);
        return prepared;
    }

    private void report(StreamingState state) {
        if (stateListener != null) {
            stateListener.onStateChanged(state, null);
        }
    }

    public void pause() {
    }

    public void destroy() {
        prepared = false;
    }

    public boolean startStreaming() {
        if (!prepared) {
            return false;
        }
        report(StreamingState.CONNECTING);
        report(StreamingState.STREAMING);
        return true;
    }

    public boolean stopStreaming() {
        report(StreamingState.SHUTDOWN);
        return true;
    }

    public boolean switchCamera() {
        return false;
    }

    public boolean turnLightOn() {
        return false;
    }

    public boolean turnLightOff() {
        return false;
    }

    public void setVideoFilterType(CameraStreamingSetting.VIDEO_FILTER_TYPE type) {
    }

    public void updateFaceBeautySetting(CameraStreamingSetting.FaceBeautySetting setting) {
    }

    public void setEncodingMirror(boolean mirror) {
    }

    public void setStreamingSessionListener(StreamingSessionListener listener) {
    }

    public void setStreamStatusCallback(StreamStatusCallback callback) {
    }

    public void setAudioSourceCallback(AudioSourceCallback callback) {
    }

    public void setStreamingStateListener(StreamingStateChangedListener listener) {
        stateListener = listener;
    }

    public void setStreamingPreviewCallback(StreamingPreviewCallback callback) {
    }

    public void setSurfaceTextureCallback(SurfaceTextureCallback callback) {
    }

    /** No frame is captured here: the callback is not called. */
    public void captureFrame(int width, int height, FrameCapturedCallback callback) {
    }
}
