/*
 * Process-wide singleton that drives one QiniuStreamer through a live room. The caller uses
 * enterRoom to bind the view and listener, setConfigAndStartPreview to apply server config and
 * open the preview, start to publish, and exitRoom to release everything. Each call is forwarded
 * to the streamer, and the manager tracks flash state locally.
 */
package com.ixnetor.community.helper.live.streamer;

import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;

import com.ixnetor.community.entity.net.startlive_userverify.RespLiveConfig;
import com.ixnetor.community.helper.live.filter.AbsFilterConfig;
import com.ixnetor.community.helper.live.filter.IBeautyFilter;
import com.ixnetor.community.helper.live.filter.PGBeautyFilter;
import com.ixnetor.community.helper.live.filter.PGFilterKey;
import com.ixnetor.community.helper.live.filter.PgFilterConfig;

public class StreamManager {
    private static StreamManager instance;
    /**
     * Always a QiniuStreamer; setBeauty relies on this for its cast.
     */
    private IStreamer<GLSurfaceView> iStreamer = new QiniuStreamer();
    private RespLiveConfig.ConfigBean config;
    private boolean flashLightOn = false;
    private boolean isBeautyFilterOn;


    /**
     * Resets flashLightOn on every call, including on an existing instance.
     */
    public static StreamManager getInstance() {
        if (instance == null)
            instance = new StreamManager();
        instance.flashLightOn = false;
        return instance;
    }

    /**
     * Must precede setConfigAndStartPreview, because the streamer needs the surface view when it
     * builds its manager.
     */
    public void enterRoom(CameraPreviewFrameView glSurfaceView, IStreamer.StreamerStateListener streamerStateListener) {
        iStreamer.init(glSurfaceView);
        iStreamer.setStreamingListener(streamerStateListener);
    }

    private IBeautyFilter<PGFilterKey, PgFilterConfig> beautyFilter;

    public void setBeauty(AbsFilterConfig filterConfig) {
        if (iStreamer instanceof QiniuStreamer) {
            QiniuStreamer qiniuStreamer = (QiniuStreamer) iStreamer;
            qiniuStreamer.setBeautyFilterConfig(filterConfig);
        }
    }

    /**
     * 应用配置并开始预览
     */
    public void setConfigAndStartPreview(RespLiveConfig.ConfigBean configBean) {
        this.config = configBean;
        // The filter is enabled only when isbeautyfilter equals 1.
        PGFilterKey pgFilterKey = new PGFilterKey(configBean.beautyfilterkey,configBean.isbeautyfilter == 1);
        this.beautyFilter = new PGBeautyFilter();
        this.beautyFilter.setBeautyConfig(pgFilterKey);
        // Supplied before setConfig so the streamer can choose between the external filter and
        // built-in beauty.
        iStreamer.setBeautyFiler(beautyFilter);
        iStreamer.setConfig(
                configBean.fps,
                configBean.targetbitrate,
                configBean.autobitratemode,
                configBean.maxbitrate,
                configBean.minbitrate,
                configBean.resolution,
                configBean.codecmode,
                null
        );

    }

    /**
     * 开始推流
     */
    public void start(String publicUrl) {
        if (iStreamer != null)
            iStreamer.startStreaming(publicUrl);
    }


    public void exitRoom() {
        if (iStreamer != null) {
            iStreamer.stopAndRelease();
        }
        // Dropping the singleton makes the next getInstance build a fresh manager and streamer.
        iStreamer = null;
        instance = null;
    }

    public void onPause() {
        if (iStreamer != null) {
            iStreamer.onPause();
        }
    }

    public void onResume() {
        if (iStreamer != null) {
            iStreamer.onResume();
        }
    }


    public boolean switchCamera() {
        // Turns the flash off and records it as off before switching camera.
        flashLightOn = false;
        iStreamer.setFlashLight(flashLightOn);
        return iStreamer.switchCamera();
    }

    public boolean isFlashLightOn() {
        return flashLightOn;
    }

    public boolean isBeautyFilterOn() {
        return isBeautyFilterOn;
    }

    public boolean setFlashLight(boolean flashLightOn) {
        boolean actionResult = iStreamer.setFlashLight(flashLightOn);
        // On success the requested state is recorded. A failed "on" records off, and a failed
        // "off" records on; for example, setFlashLight(false) returning false leaves flashLightOn
        // true.
        this.flashLightOn = flashLightOn ? actionResult:!actionResult;
        return actionResult;
    }

    /**
     * Always returns null; the image arrives later through the listener's onFrameCaptured.
     */
    public Bitmap captureCurrentImage() {
        if (iStreamer != null) {
            iStreamer.captureCurrentImage();
        }
        return null;
    }

}
