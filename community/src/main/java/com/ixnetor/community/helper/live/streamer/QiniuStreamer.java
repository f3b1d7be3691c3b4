/*
 * Adapts the Qiniu Pili streaming SDK's MediaStreamingManager to IStreamer. The calls must run in
 * order: init stores the GLSurfaceView, setBeautyFiler supplies the optional external filter, and
 * setConfig builds the profile, camera and microphone settings, then creates, prepares and resumes
 * the manager. Publishing runs on a background thread that retries until the SDK reports success
 * or stopAndRelease raises stopStreaming; IOERROR and DISCONNECTED states restart that thread
 * through reconnect. When the external filter is usable, onDrawFrame renders through it and keeps
 * its output bytes, and onPreviewFrame copies those bytes into the preview buffer; otherwise the
 * SDK's built-in face beauty is used.
 */
package com.ixnetor.community.helper.live.streamer;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;

import com.ixtevo.utils.LogUtils;
import com.qiniu.android.dns.DnsManager;
import com.qiniu.android.dns.IResolver;
import com.qiniu.android.dns.NetworkInfo;
import com.qiniu.android.dns.http.DnspodFree;
import com.qiniu.android.dns.local.AndroidDnsServer;
import com.qiniu.android.dns.local.Resolver;
import com.qiniu.pili.droid.streaming.AVCodecType;
import com.qiniu.pili.droid.streaming.AudioSourceCallback;
import com.qiniu.pili.droid.streaming.CameraStreamingSetting;
import com.qiniu.pili.droid.streaming.FrameCapturedCallback;
import com.qiniu.pili.droid.streaming.MediaStreamingManager;
import com.qiniu.pili.droid.streaming.MicrophoneStreamingSetting;
import com.qiniu.pili.droid.streaming.StreamStatusCallback;
import com.qiniu.pili.droid.streaming.StreamingPreviewCallback;
import com.qiniu.pili.droid.streaming.StreamingProfile;
import com.qiniu.pili.droid.streaming.StreamingSessionListener;
import com.qiniu.pili.droid.streaming.StreamingState;
import com.qiniu.pili.droid.streaming.StreamingStateChangedListener;
import com.qiniu.pili.droid.streaming.SurfaceTextureCallback;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.helper.live.filter.AbsFilterConfig;
import com.ixnetor.community.helper.live.filter.IBeautyFilter;
import com.ixnetor.community.helper.live.filter.PGFilterKey;
import com.ixnetor.community.helper.live.filter.QiniuFilterConfig;
import com.ixnetor.community.util.YzToastUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URISyntaxException;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * One object serves as every SDK callback; buildStreamManager registers it on the manager, but
 * registers the preview and texture callbacks only when the external filter is usable.
 */
public class QiniuStreamer implements AudioSourceCallback, StreamStatusCallback, StreamingPreviewCallback
        , StreamingSessionListener, StreamingStateChangedListener, SurfaceTextureCallback,IStreamer<GLSurfaceView> {

    /**
     * Null until setConfig runs; buildCameraSettings and onPreviewSizeSelected read its encoding
     * size.
     */
    private StreamingProfile mProfile;

    /**
     * Null until setConfig; startStreaming, setUseBeautyFilter and setBeautyFilterConfig use it
     * without a null check, so setConfig must run first.
     */
    private MediaStreamingManager mediaStreamingManager;

    private StreamerStateListener streamerStateListener;
    private CameraStreamingSetting cameraStreamingSetting;
    private MicrophoneStreamingSetting microphoneStreamingSetting;

    private GLSurfaceView surfaceView;
    @Override
    public void init(GLSurfaceView glSurfaceView) {
        log("init：" + glSurfaceView);
         // Only stored here; buildStreamManager hands it to the SDK, so init has to come before
         // setConfig.
         this.surfaceView = glSurfaceView;
    }

    @Override
    public void setBeautyFiler(IBeautyFilter beautyFiler) {
        // Must be set before setConfig, because canUsePGFilter decides both the camera beauty
        // settings and which callbacks get registered.
        this.iBeautyFilter = beautyFiler;

    }

    /**
     * Exit condition of the retry loop: cleared by startStreaming, set by stopAndRelease.
     */
    private boolean stopStreaming = false;
    /**
     * Set by reconnect and cleared when a StartStreamingRunnable finishes its loop normally, so a
     * second disconnect does not start a parallel retry.
     */
    private boolean isReconnecting;

    @Override
    public void setConfig(int fps, int targetbitrate, int bitratemode, int maxbitrate,
                          int minbitrate, int resolution, int codecMode, String strResolution) {
        String strBitrateMode;
        String codecString;
        // These labels only feed the debug toast; buildProfile chooses the actual bitrate adjust
        // mode.
        switch (bitratemode){
            case -1:
                strBitrateMode = "动态码率关闭";
                break;
            case 1:
                strBitrateMode = "动态码率开启：手动模式";
                break;
            default:
                strBitrateMode = "动态码率开启：自动模式";
                break;
        }
        // codecMode only picks the toast label here.
        if(codecMode == 1){
            codecString = "软编码";
        }else if(codecMode == 2){
            codecString = "硬编码";
        }else {
            codecString = "根据机型自动适配";
        }
        // The strResolution argument is overwritten. The mapping matches buildProfile: 0 and 1
        // give 480P, 3 gives 720P, and anything else gives 540P.
        switch (resolution) {
            case 0:
            case 1:
                strResolution = "480P";
                break;
            case 3:
                strResolution = "720P";
                break;
            default:
                strResolution = "540P";
                break;
        }
        YzToastUtils.debugApp(strBitrateMode+" 帧率："+fps+" 目标码率："+targetbitrate
                +" 最大码率："+maxbitrate+"最小码率："+minbitrate+" 编码方式:"+codecString+" 分辨率："+strResolution);
        // Order matters: buildCameraSettings reads the encoding size level set by buildProfile,
        // and buildStreamManager prepares the manager with all three settings.
        buildProfile(fps, resolution, targetbitrate, maxbitrate, minbitrate, bitratemode);
        buildCameraSettings();
        buildMicSettings(true);
        buildStreamManager(codecMode);
    }

    /**
     * Passes three resolvers in this order: a Resolver at a fixed address, DnspodFree, and the
     * system's default resolver. buildProfile attaches the resulting manager to the profile.
     */
    private static DnsManager getMyDnsManager() {
        IResolver r0 = null;
        IResolver r1 = new DnspodFree();
        IResolver r2 = AndroidDnsServer.defaultResolver(YzApplication.context);
        try {
            r0 = new Resolver(InetAddress.getByName("119.29.29.29"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new DnsManager(NetworkInfo.normal, new IResolver[]{r0, r1, r2});
    }

    private Thread startStreamingThread;
    @Override
    public void startStreaming(String publishUrl) {
        log("startStreaming");
        // Cleared so the new retry loop can run.
        stopStreaming = false;
        try {
            // A malformed URL is only printed; the profile is still applied and the start thread
            // still launched.
            mProfile.setPublishUrl(publishUrl);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        // Applied again so the manager picks up the new publish URL.
        mediaStreamingManager.setStreamingProfile(mProfile);
        startStreamingOnThread();
    }

    @Override
    public void onPause() {
        log("onPause");
        if(mediaStreamingManager!=null)
            mediaStreamingManager.pause();
    }

    @Override
    public boolean switchCamera() {
        log("switchCamera");
        // Returns false while no manager exists.
        return mediaStreamingManager!=null && mediaStreamingManager.switchCamera();
    }

    @Override
    public void onResume() {
        log("onResume");
        if(mediaStreamingManager!=null)
            mediaStreamingManager.resume();
    }

    @Override
    public boolean setFlashLight(boolean on) {
        log("setFlashLigh对对对t");
        if(mediaStreamingManager!=null){
            // Returns the SDK result; returns false when no manager exists.
            if (on) {
                return mediaStreamingManager.turnLightOn();
            }else {
                return mediaStreamingManager.turnLightOff();
            }
        }
        return false;
    }

    @Override
    public void setStreamingListener(StreamerStateListener streamingListener) {
        log("setStreamingListener："+streamingListener);
        streamerStateListener = streamingListener;
    }

    @Override
    public void stopAndRelease() {
        log("stopAndRelease");
        // The flag is set first so the loop exits at its next check; the interrupt wakes it early
        // if it is sleeping.
        stopStreaming = true;
        if(mediaStreamingManager!=null) {
            mediaStreamingManager.pause();
            mediaStreamingManager.destroy();
        }
        if(startStreamingThread!=null)
            startStreamingThread.interrupt();
        surfaceView = null;
        // With the listener cleared, later SDK state callbacks are no longer forwarded.
        streamerStateListener = null;
    }

    /**
     * Portrait encoding size chosen in buildProfile, e.g. 540x960 for the default resolution.
     */
    private int videoWidth;
    private int videoHeight;
    /**
     * Gates both frame callbacks; defaults to on.
     */
    private boolean beautyFilterOn = true;
    /**
     * onPreviewFrame holds it while copying the filtered frame bytes.
     */
    private Lock lock = new ReentrantLock();
    /**
     * When the external filter is usable, only the flag changes and the frame callbacks honour it;
     * otherwise the SDK's built-in beauty filter is switched on or off.
     */
    public void setUseBeautyFilter(boolean useBeautyFilter) {
        this.beautyFilterOn = useBeautyFilter;
        if (!canUsePGFilter()) {
            if (beautyFilterOn) {
                mediaStreamingManager.setVideoFilterType(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY);
            } else {
                mediaStreamingManager.setVideoFilterType(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_NONE);
            }
        }
        log("setUseBeautyFilter:" + useBeautyFilter);
    }

    @Override
    public boolean onRecordAudioFailedHandled(int errorCode) {
        // Returns false for every error code, so it reports no custom handling.
        return false;
    }

    @Override
    public boolean onRestartStreamingHandled(int errorCode) {
        return false;
    }

    @Override
    public Camera.Size onPreviewSizeSelected(List<Camera.Size> list) {
        Camera.Size size = null;
        if (list != null) {
            StreamingProfile.VideoEncodingSize videoEncodingSize = mProfile.getVideoEncodingSize(CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9);
            Iterator<Camera.Size> iterator = list.iterator();
            while (iterator.hasNext()) {
                Camera.Size size1 = iterator.next();
                if (size1.width >= videoEncodingSize.width && size1.height >= videoEncodingSize.height) {
                    size = size1;
                    break;
                }
            }
        }
        return size;
    }

    @Override
    public void notifyStreamStatusChanged(StreamingProfile.StreamStatus streamStatus) {
        LogUtils.debug("yaoshi  ------> notifyStreamStatusChanged: "+streamStatus.videoBitrate);

        if (streamerStateListener != null) {
            // Integer division reports thousands, e.g. 815000 becomes 815.
            streamerStateListener.onVideoBitrate(streamStatus.videoBitrate/1000);
        }
    }

    @Override
    public void onAudioSourceAvailable(ByteBuffer byteBuffer, int i, long l, boolean b) {

    }

    /**
     * True between the READY notification and the first STREAMING state, so onInitSuccess fires
     * once per READY and onStreamingSuccess only follows one.
     */
    private boolean readyingStreaming;
    @Override
    public void onStateChanged(StreamingState streamingState, Object extra) {
        log(streamingState.name()+"    "+"extra:"+extra);
        switch (streamingState) {
            case READY:
                if(streamerStateListener!=null && !readyingStreaming){
                    // onInitSuccess is posted to commonHandler and its exceptions are swallowed.
                    // onStreamingSuccess below is called directly on the SDK's callback thread.
                    YzApplication.commonHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                streamerStateListener.onInitSuccess();
                            }catch (Exception e){

                            }
                        }
                    });
                    readyingStreaming = true;
                }
                break;
            case STREAMING:
                if(streamerStateListener!=null && readyingStreaming){
                    readyingStreaming = false;
                    streamerStateListener.onStreamingSuccess();
                }
                break;
            // Reports a slow network and then retries publishing, unless a reconnect is already in
            // progress.
            case IOERROR:
            case DISCONNECTED:
                if(streamerStateListener!=null){
                    streamerStateListener.onNetworkSlowly();
                }
                reconnect();

                break;
            // Audio and camera failures both report -1.
            case AUDIO_RECORDING_FAIL:
                if(streamerStateListener!=null){
                    streamerStateListener.onError(-1);
                };
                break;
            case OPEN_CAMERA_FAIL:
                if(streamerStateListener!=null){
                    streamerStateListener.onError(-1);
                };
                break;
            default:
                break;
        }
    }

    /**
     * Any previous thread is interrupted, so it leaves at its next sleep, which throws
     * InterruptedException, and only the newest loop continues.
     */
    private void startStreamingOnThread(){
        if(startStreamingThread!=null)
            startStreamingThread.interrupt();
        startStreamingThread = new Thread(new StartStreamingRunnable());
        startStreamingThread.start();
    }

    /**
     * Each attempt stops the stream, waits three seconds, then calls startStreaming, so even the
     * first try starts after a delay. When the loop ends normally, isReconnecting is cleared; an
     * interrupt leaves isReconnecting unchanged.
     */
    private class StartStreamingRunnable implements Runnable{
        @Override
        public void run() {
            try {
                if (mediaStreamingManager != null) {
                    log("尝试推流");
                    boolean startStreamingSuc = false;
                    while (!stopStreaming && !startStreamingSuc) {
                        log("推流失败，三秒后重试");
                        mediaStreamingManager.stopStreaming();
                        Thread.sleep(3000);
                        startStreamingSuc = mediaStreamingManager.startStreaming();
                        log("尝试推流00");
                    }
                    log("推流完成,");
                }
                isReconnecting = false;
            }catch (InterruptedException e){
                e.printStackTrace();
            }
        }
    }


    @Override
    public boolean onPreviewFrame(byte[] data, int width, int height, int rotatedDegrees, int fmt, long tsInNanoTime) {
        // Overwrites the camera bytes with the last filtered frame, so the encoded stream carries
        // the external filter's output. Always returns true.
        if(beautyFilterOn) {
            if (canUsePGFilter()) {

                if(beautyFrameBytes!=null) {
                    lock.lock();
                    // The copy happens only when the lengths match; a buffer of another size
                    // passes through unchanged.
                    if (data.length == beautyFrameBytes.length) {
                        System.arraycopy(beautyFrameBytes, 0, data, 0, data.length);
                    }
                    lock.unlock();
                }
            } else {
                LogUtils.i("使用自带美颜");
            }
        }

        return true;
    }

    @Override
    public void onSurfaceCreated() {

    }
    private boolean isFirstFrame;
    @Override
    public void onSurfaceChanged(int width, int height) {
        // Flags the next onDrawFrame as a first frame for the filter after any surface resize.
        isFirstFrame = true;
    }

    @Override
    public void onSurfaceDestroyed() {

    }


    private IBeautyFilter<PGFilterKey, AbsFilterConfig> iBeautyFilter;
    private byte[] beautyFrameBytes;

    /**
     * 是否可以使用PG美颜滤镜
     * @return
     */
    private boolean canUsePGFilter() {
        // True only when a filter was supplied and it reports it can run.
        return iBeautyFilter!=null && iBeautyFilter.canUseFilter();
    }
    private int newTexId;
    @Override
    public int onDrawFrame(int texId, int width, int height, float[] floats) {
        if(beautyFilterOn) {
            if (canUsePGFilter()) {

                iBeautyFilter.setResolution(width, height);

                iBeautyFilter.processFrame(isFirstFrame,null, texId);

                isFirstFrame = false;
                // onPreviewFrame reads this reference under the lock.
                beautyFrameBytes = iBeautyFilter.getBeautyFrame();
                newTexId = iBeautyFilter.getBeautyTexId();
                texId = newTexId;

            }
        }

        return texId;
    }

    private void buildMicSettings(boolean isStereo) {
        this.microphoneStreamingSetting = new MicrophoneStreamingSetting();
        // Only Bluetooth SCO is set; the other microphone options keep SDK defaults.
        this.microphoneStreamingSetting.setBluetoothSCOEnabled(true);
    }

    private void buildCameraSettings() {
        this.cameraStreamingSetting = new CameraStreamingSetting();
        // Camera id 1 is used for front and 0 for back; if neither facing is found, it still falls
        // back to 1.
        if (CameraStreamingSetting.hasCameraFacing(CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT)) {
            this.cameraStreamingSetting.setCameraId(1);//初始打开前置摄像头
        } else if (CameraStreamingSetting.hasCameraFacing(CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK)) {
            this.cameraStreamingSetting.setCameraId(0);//初始打开后置摄像头
        } else {
            this.cameraStreamingSetting.setCameraId(1);//初始打开前置摄像头
        }
        // Levels 1 and 2 (480P and 540P) get a SMALL preview, while level 3 (720P) gets MEDIUM.
        if (mProfile.getEncodingSizeLevel() <= 2) {
            this.cameraStreamingSetting.setCameraPrvSizeLevel(CameraStreamingSetting.PREVIEW_SIZE_LEVEL.SMALL);
        } else {
            this.cameraStreamingSetting.setCameraPrvSizeLevel(CameraStreamingSetting.PREVIEW_SIZE_LEVEL.MEDIUM);
        }
        // The SDK's own face beauty is enabled only when the external filter cannot run.
        this.cameraStreamingSetting.setCameraPrvSizeRatio(CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9)
                .setFocusMode("auto")
                .setContinuousFocusModeEnabled(true)
                .setRecordingHint(false)
                .setResetTouchFocusDelayInMs(3000)
                .setBuiltInFaceBeautyEnabled(!canUsePGFilter()).setFaceBeautySetting(new CameraStreamingSetting.FaceBeautySetting(1.0f, 1.0f, 0.8f));
        if(!canUsePGFilter()) {
            this.cameraStreamingSetting.setVideoFilter(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY);
        }
    }

    /**
     * A beauty level of 0 turns beauty off. Type 2 is a Qiniu config whose values are percentages,
     * so red 50 becomes redden 0.5. Other types go to the external filter only when its type
     * matches, which assumes setBeautyFiler and setConfig have run.
     */
    public void setBeautyFilterConfig(AbsFilterConfig filterConfig){
        if(filterConfig.beautyFilterLevel == 0){
            setUseBeautyFilter(false);
        }else {
            setUseBeautyFilter(true);
            if(filterConfig.getFilterType() == 2){
                QiniuFilterConfig config = (QiniuFilterConfig) filterConfig;
                CameraStreamingSetting.FaceBeautySetting faceBeautySetting = cameraStreamingSetting.getFaceBeautySetting();
                faceBeautySetting.redden = config.red/100f;
                faceBeautySetting.beautyLevel = config.softLength/100f;
                faceBeautySetting.whiten = config.white/100f;
                mediaStreamingManager.updateFaceBeautySetting(faceBeautySetting);
            }else {
                if (iBeautyFilter.getFilterType() == filterConfig.getFilterType()) {
                    iBeautyFilter.setFilterConfig(filterConfig);
                }
            }
        }
    }


    private void buildProfile(int fps, int resolution, int targetbitrate, int maxbitrate, int minbitrate, int bitratemode) {
        this.mProfile = new StreamingProfile();
        StreamingProfile.AudioProfile aProfile = new StreamingProfile.AudioProfile(44100, 48000);
        // targetbitrate is scaled by 1024, e.g. 800 becomes 819200.
        StreamingProfile.VideoProfile vProfile = new StreamingProfile.VideoProfile(fps, targetbitrate *1024, 48);
        StreamingProfile.AVProfile avProfile = new StreamingProfile.AVProfile(vProfile, aProfile);

        // 0 gives Auto, 1 gives Manual, and any other value disables adjustment.
        switch (bitratemode) {
            case 0:
                mProfile.setBitrateAdjustMode(StreamingProfile.BitrateAdjustMode.Auto);
                break;
            case 1:
                mProfile.setBitrateAdjustMode(StreamingProfile.BitrateAdjustMode.Manual);
                break;
            default:
                mProfile.setBitrateAdjustMode(StreamingProfile.BitrateAdjustMode.Disable);
                break;
        }

        mProfile.setEncoderRCMode(StreamingProfile.EncoderRCModes.BITRATE_PRIORITY);
        // The same scaling applies, so min 400 and max 1200 give a range of 409600 to 1228800.
        mProfile.setVideoAdaptiveBitrateRange(minbitrate * 1024, maxbitrate * 1024);
        DnsManager dns = getMyDnsManager();
        mProfile.setDnsManager(dns)
                .setStreamStatusConfig(new StreamingProfile.StreamStatusConfig(3))
                .setSendingBufferProfile(new StreamingProfile.SendingBufferProfile(0.2f, 0.8f, 3f, 20 * 1000));
        // The encoding size level set here is read later by buildCameraSettings to choose the
        // preview size.
        switch (resolution){
            case 0:
            case 1:
                mProfile.setEncodingSizeLevel(1);
                videoWidth = 480;
                videoHeight = 854;
                break;
            case 3:
                mProfile.setEncodingSizeLevel(3);
                videoWidth = 720;
                videoHeight = 1280;
                break;
            default:
                videoWidth = 540;
                videoHeight = 960;
                mProfile.setEncodingSizeLevel(2);
                break;
        }
        mProfile.setAVProfile(avProfile);
    }

    private void buildStreamManager(int mode) {
        //设置状态回调
        this.readyingStreaming = false;
        mediaStreamingManager = new MediaStreamingManager(YzApplication.context,
                surfaceView,
                AVCodecType.HW_VIDEO_SURFACE_AS_INPUT_WITH_HW_AUDIO_CODEC
                );
        mediaStreamingManager.setEncodingMirror(true);  //控制编出的流是否需要左右镜像
        mediaStreamingManager.setStreamingSessionListener(this);
        mediaStreamingManager.setStreamStatusCallback(this);
        mediaStreamingManager.setAudioSourceCallback(this);
        mediaStreamingManager.setStreamingStateListener(this);   //断网重连 ,状态变更时会回调
        // Registered only if the filter is usable at this moment; enabling it later does not add
        // these callbacks.
        if (canUsePGFilter()) {
            mediaStreamingManager.setStreamingPreviewCallback(this);
            mediaStreamingManager.setSurfaceTextureCallback(this);
        }
        // prepare applies all settings, and resume then starts the preview, which later leads to
        // the READY state.
        mediaStreamingManager.prepare(cameraStreamingSetting, microphoneStreamingSetting
                , null, mProfile);
        mediaStreamingManager.setStreamingProfile(mProfile);//设置mProfile
        mediaStreamingManager.resume();//调用startPreview的方法
    }

    private void reconnect()
    {
        // Prevents a second retry thread while one is still looping.
        if(isReconnecting){
            log("已经在重连");
            return;
        }
        isReconnecting = true;
        startStreamingOnThread();
    }
    private void log(String msg){
        LogUtils.i("QiniuStreamer:"+msg);
    }


    /**
     * Capture is asynchronous: the bitmap reaches the listener here, not through
     * captureCurrentImage's return.
     */
    private FrameCapturedCallback frameCapturedCallback = new FrameCapturedCallback() {
        @Override
        public void onFrameCaptured(Bitmap bmp) {
            log("onFrameCaptured");

            if(streamerStateListener!=null){
                streamerStateListener.onFrameCaptured(bmp);
            }
        }
    };
    @Override
    public void captureCurrentImage() {
        if(mediaStreamingManager!=null){
            mediaStreamingManager.captureFrame(0,0,frameCapturedCallback);
        }
    }
}
