package com.ixnetor.community.helper.beauty;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.community.helper.live.filter.AbsFilterConfig;
import com.ixnetor.community.helper.live.filter.PgFilterConfig;
import com.ixnetor.community.helper.video.VideoDataProcessor;
import com.ixnetor.community.helper.video.VideoRecoderHelper;
import com.ixnetor.community.util.CheckCameraIsUseUtils;

import java.io.IOException;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL10;

/**
 * Local camera view of the 1v1 call with skin smoothing: the camera renders into an OES texture,
 * {@link VideoDataProcessor} smooths it, and every processed frame (NV21) goes to the frame handler.
 * When the beauty engine gives no result the raw camera frame is passed on.
 */
public class CustomizedCameraRenderer extends GLSurfaceView implements GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener, Camera.PreviewCallback {

    private static final int FRAME_FORMAT_NV21 = 3;

    private Camera mCamera;
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
    private SurfaceTexture mSurfaceTexture;
    private int mTextureId;
    private int previewWidth = 640;
    private int previewHeight = 480;
    private int mContentWidth;
    private int mContentHeight;
    private volatile byte[] mLastPreviewFrame;
    private VideoDataProcessor mVideoDataProcessor;
    private AbsFilterConfig mFilterConfig;

    private OnFrameAvailableHandler mOnFrameAvailableHandler;
    private OnEGLContextHandler mOnEGLContextHandler;

    public interface OnFrameAvailableHandler {
        void onFrameAvailable(byte[] data, int textureId, int format, int rotation, int ContentWidth, int ContentHeight);
    }

    public interface OnEGLContextHandler {
        void onEGLContextReady(EGLContext mEGLContext);
    }

    public CustomizedCameraRenderer(Context context, int contentWidth, int contentHeight) {
        super(context);
        mContentWidth = contentWidth;
        mContentHeight = contentHeight;
        setEGLContextClientVersion(2);
        setRenderer(this);
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    public void setmContentWidthAndHeight(int contentWidth, int contentHeight) {
        mContentWidth = contentWidth;
        mContentHeight = contentHeight;
        requestLayout();
    }

    public void setOnFrameAvailableHandler(OnFrameAvailableHandler handler) {
        mOnFrameAvailableHandler = handler;
    }

    public void setOnEGLContextHandler(OnEGLContextHandler handler) {
        mOnEGLContextHandler = handler;
    }

    public void setBeautyFilterConfig(AbsFilterConfig filterConfig) {
        mFilterConfig = filterConfig;
        if (mVideoDataProcessor != null && filterConfig instanceof PgFilterConfig) {
            mVideoDataProcessor.setFilterConfig((PgFilterConfig) filterConfig);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mContentWidth > 0 && mContentHeight > 0) {
            setMeasuredDimension(mContentWidth, mContentHeight);
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        mTextureId = textures[0];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, mTextureId);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        releaseCamera();
        synchronized (this) {
            if (mSurfaceTexture != null) {
                mSurfaceTexture.release();
            }
            mSurfaceTexture = new SurfaceTexture(mTextureId);
        }
        mSurfaceTexture.setOnFrameAvailableListener(this);
        openCamera();
        mVideoDataProcessor = new VideoDataProcessor(previewWidth, previewHeight);
        if (mFilterConfig instanceof PgFilterConfig) {
            mVideoDataProcessor.setFilterConfig((PgFilterConfig) mFilterConfig);
        }
        if (mOnEGLContextHandler != null) {
            mOnEGLContextHandler.onEGLContextReady(((EGL10) EGLContext.getEGL()).eglGetCurrentContext());
        }
    }

    private void openCamera() {
        if (!VideoRecoderHelper.isSupportFrontCamera()) {
            cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
        }
        try {
            mCamera = Camera.open(cameraId);
            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setPreviewSize(previewWidth, previewHeight);
            parameters.setPreviewFormat(ImageFormat.NV21);
            mCamera.setParameters(parameters);
            Camera.Size size = mCamera.getParameters().getPreviewSize();
            previewWidth = size.width;
            previewHeight = size.height;
            mCamera.setPreviewTexture(mSurfaceTexture);
            mCamera.setPreviewCallback(this);
            mCamera.startPreview();
        } catch (IOException | RuntimeException e) {
            LogUtils.e("CustomizedCameraRenderer open camera failed: " + e);
            releaseCamera();
        }
    }

    private void releaseCamera() {
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        synchronized (this) {
            if (mSurfaceTexture == null) {
                return;
            }
            mSurfaceTexture.updateTexImage();
        }
        byte[] data = null;
        if (mVideoDataProcessor != null) {
            mVideoDataProcessor.onProcessData(mTextureId, cameraId);
            mVideoDataProcessor.GetOutputToScreen(getWidth(), getHeight());
            data = mVideoDataProcessor.getBeautyByte();
        }
        if (data == null) {
            data = mLastPreviewFrame;
        }
        if (data != null && mOnFrameAvailableHandler != null) {
            int rotation = cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT ? 270 : 90;
            mOnFrameAvailableHandler.onFrameAvailable(data, mTextureId, FRAME_FORMAT_NV21, rotation, previewWidth, previewHeight);
        }
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        requestRender();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        mLastPreviewFrame = data;
    }

    /**
     * Switches to the front (true) or back camera; false when the wanted camera is the current one
     * or the device has no front camera.
     */
    public boolean onSwitchCamera(boolean toFront) {
        int wanted = toFront ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        if (wanted == cameraId || (toFront && !VideoRecoderHelper.isSupportFrontCamera())) {
            return false;
        }
        cameraId = wanted;
        queueEvent(new Runnable() {
            @Override
            public void run() {
                releaseCamera();
                openCamera();
                if (mVideoDataProcessor != null) {
                    mVideoDataProcessor.onSwitchCamera(cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT);
                }
            }
        });
        return true;
    }

    public boolean openShinningLight() {
        return CheckCameraIsUseUtils.openShinningLight(mCamera, cameraId);
    }

    public boolean closeShinningLight() {
        return CheckCameraIsUseUtils.closeShinningLight(mCamera, cameraId);
    }

    public void onDestroy() {
        releaseCamera();
        synchronized (this) {
            if (mSurfaceTexture != null) {
                mSurfaceTexture.release();
                mSurfaceTexture = null;
            }
        }
        mOnFrameAvailableHandler = null;
        mOnEGLContextHandler = null;
    }
}
