// Plain stand-in for the Qiniu PLDroidPlayer SDK (com.pili.pldroid.player; no registry serves it), written
// from this program's callers. There is no decoder or stream client on this host: a data source is
// kept, but nothing is ever prepared or played, so no listener is called.
package com.pili.pldroid.player;

import android.content.Context;
import android.view.SurfaceHolder;

public class PLMediaPlayer {

    private String dataSource;

    public PLMediaPlayer(Context context, AVOptions options) {
    }

    public void setOnPreparedListener(PLOnPreparedListener listener) {
    }

    public void setOnVideoSizeChangedListener(PLOnVideoSizeChangedListener listener) {
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
    }

    public void setOnBufferingUpdateListener(PLOnBufferingUpdateListener listener) {
    }

    public void setOnImageCapturedListener(PLOnImageCapturedListener listener) {
    }

    public void setOnVideoFrameListener(PLOnVideoFrameListener listener) {
    }

    public void setWakeMode(Context context, int mode) {
    }

    public void setDisplay(SurfaceHolder holder) {
    }

    public void setVolume(float left, float right) {
    }

    /** Throws IOException like the SDK's (a source it cannot open). */
    public void setDataSource(String path) throws java.io.IOException {
        dataSource = path;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void prepareAsync() {
    }

    public void start() {
    }

    public void release() {
        dataSource = null;
    }

    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }

    public void captureImage(long delayMs) {
    }
}
