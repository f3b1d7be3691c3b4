/*
 * Drives an Android camera preview, video recording and playback of the result on one
 * SurfaceHolder. Surface callbacks steer the lifecycle: surfaceChanged opens and configures the
 * selected camera through startPreview, and surfaceDestroyed tears down recorder, camera and
 * preview through stop. record creates a fresh .mp4 in the public video directory and gives the
 * unlocked camera to a MediaRecorder. play shows that same file on the surface with a MediaPlayer,
 * and startPreview releases any player before reopening the camera. Camera, parameters, recorder,
 * player and output file are instance fields shared by these paths; the sizing statics are shared
 * by every instance.
 */
package com.ixnetor.community.helper.video;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;

import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.util.CameraPreviewSizeUtils;
import com.ixnetor.common.util.DeviceUtils;
import com.ixnetor.community.ui.biz.zone.lisenter.VideoPlayLisenter;
import com.ixnetor.community.util.FileDirManager;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

public class VideoRecoderHelper implements MediaRecorder.OnErrorListener, SurfaceHolder.Callback {

    /**
     * These statics are read and rewritten by prepareCameraParaments and checkFullWidth, so a
     * fallback on one device changes the target size for all later instances.
     */
    public static boolean NEED_FULL_SCREEN = false;
    public static int SMALL_VIDEO_HEIGHT = 1280;
    public static int SMALL_VIDEO_WIDTH = 720;
    protected static int MAX_FRAME_RATE = 20;
    public static int mSupportedPreviewWidth = 0;
    protected Camera camera;
    protected Camera.Parameters mParameters = null;
    protected SurfaceHolder mSurfaceHolder;
    protected List<Camera.Size> mSupportedPreviewSizes;
    protected OnPreparedListener mOnPreparedListener;
    protected OnErrorListener mOnErrorListener;
    /**
     * Starts at MAX_FRAME_RATE; prepareCameraParaments lowers or raises it to a rate the camera
     * reports as supported.
     */
    protected int mFrameRate = MAX_FRAME_RATE;
    protected int mCameraId = Camera.CameraInfo.CAMERA_FACING_BACK;

    protected volatile boolean mRecording;
    protected volatile long mPreviewFrameCallCount = 0;
    private String mFrameRateCmd = "";
    protected boolean mSurfaceCreated;
    protected boolean mStartPreview;
    private boolean preViewFlag = true;
    private MediaRecorder mMediaRecorder;
    private File mVecordFile;
    private MediaPlayer player;
    private VideoPlayLisenter videoPlayLisenter;

    /**
     * The helper registers itself for surface callbacks, so the preview starts only once the
     * surface reports a size. The listener is stored only when a holder is given.
     */
    public VideoRecoderHelper(Activity act, final SurfaceHolder surfaceHolder, VideoPlayLisenter lisenter) {
        if (surfaceHolder != null) {
            surfaceHolder.addCallback(this);
            if (!DeviceUtils.hasHoneycomb()) {
                surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            }

            videoPlayLisenter = lisenter;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceHolder = holder;
        mSurfaceCreated = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        mSurfaceHolder = holder;

        System.out.println("-------surfaceChanged------- width = " + width + "---height--- = " + height);

        // Each size change tries to start the preview; startPreview returns at once while
        // mStartPreview is already set, so repeated changes do not reopen the camera.
        startPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceHolder = null;
        mSurfaceCreated = false;
        // The surface is gone, so recording, the camera and the preview flag are all reset; the
        // next surfaceChanged opens the camera again.
        stop();
    }

    // ///////////////////////////////////////Camera///////////////////////////

    public void switchCamera() {
        // Toggles between back and front; any id other than back, including a front id, leads to
        // the back camera.
        if (mCameraId == Camera.CameraInfo.CAMERA_FACING_BACK) {
            switchCamera(Camera.CameraInfo.CAMERA_FACING_FRONT);
        } else {
            switchCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
        }
    }

    public void record() {
        // The previous recording file is deleted, so only one recording is kept per helper at a
        // time.
        if (mVecordFile != null && mVecordFile.isFile()) {
            mVecordFile.delete();
        }
        createRecordDir();
        // Recording is skipped when no output file could be created.
        if (mVecordFile == null) {
            return;
        }
        try {
            initRecord();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Any earlier recorder is released first. The camera must be unlocked before setCamera so the
     * recorder can use it.
     */
    private void initRecord() throws IOException {
        releaseRecord();
        mMediaRecorder = new MediaRecorder();
        mMediaRecorder.reset();
        if (camera != null) {
            camera.unlock();
            mMediaRecorder.setCamera(camera);
        }
        mMediaRecorder.setOnErrorListener(this);
        mMediaRecorder.setPreviewDisplay(mSurfaceHolder.getSurface());
        // MediaRecorder requires the sources before the output format, and the encoders, size, bit
        // rate and frame rate after it; prepare and start come last.
        mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        // The recorded size, 2048000 bit/s rate and 15 fps are fixed here, independent of the
        // preview size and mFrameRate chosen for the camera.
        mMediaRecorder.setVideoSize(1280, 720);

        mMediaRecorder.setVideoEncodingBitRate(2048000);
        mMediaRecorder.setVideoFrameRate(15);
        mMediaRecorder.setOrientationHint(getRecorderOrientation());
        mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mMediaRecorder.setOutputFile(mVecordFile.getAbsolutePath());

        // If prepare or start fails, abortRecord releases the recorder and relocks the camera so
        // the preview keeps working.
        try {
            mMediaRecorder.prepare();
            mMediaRecorder.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            abortRecord();
        } catch (final RuntimeException e) {
            e.printStackTrace();
            abortRecord();
        } catch (Exception e) {
            e.printStackTrace();
            abortRecord();
        }
    }

    /**
     * Relocking gives the camera back to this process after the recorder had it unlocked; a failed
     * lock is only printed.
     */
    private void abortRecord() {
        releaseRecord();
        if (camera != null) {
            try {
                camera.lock();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Plays the last recorded file on the same surface as the preview. Any failure, such as a
     * missing file or a surface that is gone, is printed and swallowed.
     */
    public void play() {
        try {
            player = new MediaPlayer();
            Log.d("play:", "");
            player.reset();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            String vidioPath = mVecordFile.getAbsolutePath();
            player.setDataSource(vidioPath);
            Log.d("play:", vidioPath);
            player.setDisplay(mSurfaceHolder);
            player.prepare();
            // When playback ends the player is released and the listener is told; playStart is
            // reported just before start.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    releasePlayer();
                    if (videoPlayLisenter != null) {
                        videoPlayLisenter.playFinish();
                    }
                }
            });
            if (videoPlayLisenter != null) {
                videoPlayLisenter.playStart();
            }
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Pausing and resuming act only on an existing player; after completion the player is null and
     * these calls do nothing.
     */
    public void playPause() {
        if (player != null && player.isPlaying()) {
            player.pause();
            if (videoPlayLisenter != null) {
                videoPlayLisenter.playPause();
            }
        }
    }

    public void playStart() {
        if (player != null) {
            player.start();
            if (videoPlayLisenter != null) {
                videoPlayLisenter.playStart();
            }
        }
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private void createRecordDir() {

        // The public video directory is created when missing.
        File sampleDir = new File(FileDirManager.getPublicDir(FileDirManager.PubDirType.PUB_DIR_TYPE_VIDEO));// 创建file
        if (!sampleDir.exists()) { //不存在则创建
            sampleDir.mkdirs();
        }
        File vecordDir = sampleDir;

		/* 创建一个文件 */
        try {
            // createTempFile adds a unique part between the prefix and suffix, so the name is
            // current millis, "temp", a unique part and ".mp4". An IOException is only printed.
            mVecordFile = File.createTempFile("" + System.currentTimeMillis() + "temp", ".mp4", vecordDir);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Order matters: the recorder is stopped, then released, then the camera is freed; stopPreview
     * afterwards finds no camera and just clears mStartPreview.
     */
    public void stop() {
        stopRecord();
        releaseRecord();
        freeCameraResource();
        stopPreview();
    }

    private void releaseRecord() {
        if (mMediaRecorder != null) {
            // The error listener is detached before release; the field is set to null only when
            // release returns normally.
            mMediaRecorder.setOnErrorListener(null);
            try {
                mMediaRecorder.release();
                mMediaRecorder = null;
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void stopRecord() {
        mRecording = false;
        if (mMediaRecorder != null) {
            mMediaRecorder.setOnErrorListener(null);
            // Errors from stop are printed and swallowed, and the recorder object is kept for
            // releaseRecord to free; MediaRecorder.stop throws a RuntimeException when no data was
            // recorded.
            mMediaRecorder.setPreviewDisplay(null);

            try {
                mMediaRecorder.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (RuntimeException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void startPreview() {
        // The flag is set before the camera opens, so after a failed attempt further calls return
        // early until stopPreview clears it.
        if (mStartPreview) {
            return;
        }

        if (mSurfaceHolder == null) {
            return;
        }
        mStartPreview = true;

        try {
            releasePlayer();
            initCamera();
            if (null != mOnPreparedListener) {
                mOnPreparedListener.onPrepared();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (null != mOnErrorListener) {
                // Failures are reported to the error listener with code 102 and extra 0.
                mOnErrorListener.onVideoError(102, 0);
            }
            Log.e("jianxi", "startPreview fail :" + e.getMessage());
        }
    }

    private void initCamera() {
        try {
            // A camera still held is released before another is opened.
            if (camera != null) {
                freeCameraResource();
            }

            // 判断是否获取到前后摄像头
            if (mCameraId == Camera.CameraInfo.CAMERA_FACING_BACK) {
                // Camera.open() without an id opens the first back-facing camera; the front camera
                // is opened by its id.
                camera = Camera.open();
            } else {
                camera = Camera.open(mCameraId);
            }
            prepareCameraParaments();
            camera.setDisplayOrientation(getCameraOrientation());
            camera.startPreview();
            camera.setPreviewDisplay(mSurfaceHolder);
            onStartPreviewSuccess();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty hook run after the preview has started, for subclasses to override.
     */
    protected void onStartPreviewSuccess() {
    }

    public void stopPreview() {
        // Release errors are only logged; the camera reference is dropped and the flag cleared
        // either way, so the next startPreview opens a new camera.
        if (camera != null) {
            try {
                camera.stopPreview();
                camera.setPreviewCallback(null);
                camera.release();
            } catch (Exception e) {
                Log.e("jianxi", "stopPreview...");
            }
            camera = null;
        }
        mStartPreview = false;
    }

    protected void prepareCameraParaments() {
        mParameters = camera.getParameters();
        if (mParameters != null) {

            List<Integer> sptFrameRate = mParameters.getSupportedPreviewFrameRates();
            if (sptFrameRate != null) {
                // When 20 fps is not supported, the list is sorted and scanned from the top for
                // the highest rate not above 20; with [15, 24, 30] the result is 15. When every
                // rate is above 20, as in [24, 30], the lowest, 24, is used.
                if (!sptFrameRate.contains(MAX_FRAME_RATE)) {
                    boolean findFrame = false;
                    Collections.sort(sptFrameRate);
                    for (int i = sptFrameRate.size() - 1; i >= 0; i--) {
                        if (sptFrameRate.get(i) <= MAX_FRAME_RATE) {
                            mFrameRate = sptFrameRate.get(i);
                            findFrame = true;
                            break;
                        }
                    }
                    if (!findFrame) {
                        mFrameRate = sptFrameRate.get(0);
                    }
                } else {
                    mFrameRate = MAX_FRAME_RATE;
                }
            }

            mParameters.set("orientation", "portrait");
            mParameters.set("rotation", getCameraOrientation());
            mParameters.setPreviewFrameRate(mFrameRate);

            /*
             * 采集帧尺寸设置
             */
            mSupportedPreviewSizes = mParameters.getSupportedPreviewSizes();

            CameraPreviewSizeUtils.getInstance();
            Camera.Size framePreSize = CameraPreviewSizeUtils.getOptimalSize(mSupportedPreviewSizes,
                    SMALL_VIDEO_WIDTH, SMALL_VIDEO_HEIGHT);
            // Without a matching size the preview is fixed at 640 by 360. The statics are
            // rewritten: SMALL_VIDEO_HEIGHT becomes 360, and SMALL_VIDEO_WIDTH becomes 640 or 360
            // depending on NEED_FULL_SCREEN.
            if (framePreSize == null) {
                Log.e(getClass().getSimpleName(), "传入高度不支持或未找到对应宽度,请按照要求重新设置，否则会出现一些严重问题");
                mSupportedPreviewWidth = 640;
                checkFullWidth(640, 360);
                SMALL_VIDEO_HEIGHT = 360;
                mParameters.setPreviewSize(mSupportedPreviewWidth, SMALL_VIDEO_HEIGHT);
            } else {
                mParameters.setPreviewSize(framePreSize.width, framePreSize.height);
            }
            mParameters.setPreviewFormat(ImageFormat.YV12);

            String focusModel = getAutoFocusMode();
            if (StringUtils.isNotEmpty(focusModel)) {
                mParameters.setFocusMode(focusModel);
            }

            // Camera id 1 is the value of CAMERA_FACING_FRONT, so the portrait scene mode is tried
            // only for the front camera.
            if (mCameraId == 1) {
                List<String> sceneModes = mParameters.getSupportedSceneModes();
                if (isSupported(sceneModes, "portrait")) {
                    mParameters.setSceneMode("portrait");
                }
            }

            List<String> whiteBalanceModes = mParameters.getSupportedWhiteBalance();
            if (isSupported(whiteBalanceModes, "auto")) {
                mParameters.setWhiteBalance("auto");
            }
            // Stabilization is read and set through raw string keys; it is switched on only when
            // the camera reports the value "true".
            String eis_supported = mParameters.get("video-stabilization-supported");
            String eis_mode = "video-stabilization";
            boolean isSupported = "true".equals(eis_supported);
            if (isSupported) {
                mParameters.set(eis_mode, "true");
            }
            // The cam_mode keys are set for every model except the three listed.
            if (!DeviceUtils.isDevice("GT-N7100", "GT-I9308", "GT-I9300")) {
                mParameters.set("cam_mode", 1);
                mParameters.set("cam-mode", 1);
            }
            camera.setParameters(mParameters);
        }
    }

    /**
     * Picks the full or normal length for SMALL_VIDEO_WIDTH according to the static
     * NEED_FULL_SCREEN switch.
     */
    private void checkFullWidth(int fullLenght, int normalLenght) {
        if (NEED_FULL_SCREEN) {
            SMALL_VIDEO_WIDTH = fullLenght;
        } else {
            SMALL_VIDEO_WIDTH = normalLenght;
        }
    }

    /**
     * Preference order: continuous-picture for the listed models when supported, otherwise
     * continuous-video, then auto. Null means the focus mode is left unchanged.
     */
    private String getAutoFocusMode() {
        if (mParameters != null) {
            List<String> focusModels = mParameters.getSupportedFocusModes();
            String model = Build.MODEL;
            if ((model.startsWith("GT-I950") || model.endsWith("SCH-I959") || model.endsWith("MEIZU MX3"))
                    && isSupported(focusModels, Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                return Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE;
            } else if (isSupported(focusModels, Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                return Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO;
            } else if (isSupported(focusModels, Camera.Parameters.FOCUS_MODE_AUTO)) {
                return Camera.Parameters.FOCUS_MODE_AUTO;
            }
        }
        return null;
    }

    private boolean isSupported(List<String> supportValues, String param) {
        // A null list from the camera counts as unsupported.
        return supportValues != null && supportValues.contains(param);
    }

    private void freeCameraResource() {
        if (camera != null) {
            // Unlike stopPreview, this does not catch exceptions and leaves mStartPreview
            // unchanged.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.lock();
            camera.release();
            camera = null;
        }
    }

    public String getVideoPath() {
        // An empty string means no file was ever created.
        return mVecordFile != null ? mVecordFile.getAbsolutePath() : "";
    }

	/* 获取相机预览旋转角度 */

    private int getCameraOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(mCameraId, info);
        System.out.println("-------getCameraOrientation------- = " + info.orientation);
        // For the front camera the preview is turned by 360 minus the sensor orientation, so a
        // sensor mounted at 270 gives 90; the back camera uses the sensor value unchanged.
        if (mCameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - info.orientation);
        } else {
            return info.orientation;
        }
    }

	/* 获取录制视频旋转角度 */

    private int getRecorderOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(mCameraId, info);
        System.out.println("-------getCameraOrientation------- = " + info.orientation);
        // The recorder hint uses the raw sensor orientation for either camera, unlike the preview
        // rotation.
        return info.orientation;
    }

    public boolean toggleFlashMode() {
        // OFF becomes TORCH, any other mode becomes OFF, and an empty or null mode becomes TORCH.
        // The result is true whenever parameters exist, even if setFlashMode could not apply the
        // mode.
        Camera.Parameters parameters = mParameters;
        try {
            if (parameters != null) {
                String mode = parameters.getFlashMode();
                if (!TextUtils.isEmpty(mode)) {
                    if (Camera.Parameters.FLASH_MODE_OFF.equals(mode)) {
                        setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    } else {
                        setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    }
                } else {
                    setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                }
                return true;
            }
        } catch (Exception e) {
            Log.e("jianxi", "toggleFlashMode", e);
        }
        return false;
    }

    private boolean setFlashMode(String flashMode) {
        if (mParameters != null && camera != null) {
            try {
                // Only TORCH and OFF are applied; any other value returns true without changing
                // the camera.
                if (Camera.Parameters.FLASH_MODE_TORCH.equals(flashMode) || Camera.Parameters.FLASH_MODE_OFF.equals(flashMode)) {
                    mParameters.setFlashMode(flashMode);
                    camera.setParameters(mParameters);
                }
                return true;
            } catch (Exception e) {
                Log.e("jianxi", "setFlashMode", e);
            }
        }
        return false;
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    @SuppressLint("NewApi")
    public static boolean isSupportFrontCamera() {
        // True only when exactly two cameras are reported, and only on Gingerbread or later where
        // the camera count can be queried.
        if (!DeviceUtils.hasGingerbread()) {
            return false;
        }

        int number = Camera.getNumberOfCameras();
        return 2 == number;
    }

    private void switchCamera(int facing) {
        // Only the front and back ids restart the preview with the new camera; any other value is
        // ignored and leaves the current camera running.
        switch (facing) {
            case Camera.CameraInfo.CAMERA_FACING_FRONT:
            case Camera.CameraInfo.CAMERA_FACING_BACK:
                this.mCameraId = facing;
                stopPreview();
                startPreview();
                break;

            default:
                break;
        }
    }

    /**
     * Called after startPreview has opened and configured the camera without an exception.
     */
    public interface OnPreparedListener {
        void onPrepared();
    }

    @Override
    public void onError(MediaRecorder mr, int what, int extra) {

    }


    /**
     * Receives preview start failures from startPreview, with what set to 102.
     */
    public interface OnErrorListener {
        void onVideoError(int what, int extra);
    }

}
