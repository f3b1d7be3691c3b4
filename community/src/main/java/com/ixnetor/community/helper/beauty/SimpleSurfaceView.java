/*
 * Shows a live camera preview in a SurfaceView and passes every NV21 preview frame, with a
 * rotation, to an optional frame listener. Surface callbacks drive the lifecycle: surfaceCreated
 * notifies the context listener and opens and configures the camera, and surfaceDestroyed releases
 * it and closes the encoder object made in init. The fields width and height are shared:
 * initCameara replaces them with the chosen preview size, onPreviewFrame reports them, and layout
 * falls back to them. Measuring uses a size given from outside, while layout resizes the view to
 * the rotated preview's aspect ratio.
 */
package com.ixnetor.community.helper.beauty;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.ScreenUtils;
import com.ixnetor.common.util.CheckPhoneCameraAuthirityUtils;
import com.ixnetor.community.helper.video.VideoRecoderHelper;
import com.ixnetor.community.util.CheckCameraIsUseUtils;

import java.io.IOException;
import java.util.List;

import javax.microedition.khronos.egl.EGLContext;

public class SimpleSurfaceView extends SurfaceView implements Camera.PreviewCallback, SurfaceHolder.Callback {
	public Camera m_camera;
	SurfaceHolder m_surfaceHolder;
	AvcEncoder avcCodec;
	byte[] videoData;
	/**
	 * Start at 720x480 and act as the minimum in the preview-size search. After initCameara they
	 * hold the size actually requested, so a later switchCamera searches from that size.
	 */
	int width=720;
	int height=480;
	int framerate=20;
	int bitrate = 2500000 ;
	boolean isDestroyCamera = false;
	/**
	 * Camera 1 is opened first when a front camera is reported; otherwise camera 0 is used and
	 * onlyBackCamera makes switchCamera refuse.
	 */
	private int cameraId=1;
	private boolean onlyBackCamera = false;
	
	
	
	private OnFrameAvailableListener mOnFrameAvailableHandler;
	private OnEGLContextListener mOnEGLContextHandler;

	/**
	 * 请注意TextureId的刷新机制
	 */
	public interface OnFrameAvailableListener {
		void onFrameAvailable(byte[] videoData, int mTextureId, EGLContext eglContext, int rotation, int textureWidth,int textureHeight);
	}

	public interface OnEGLContextListener {
		void onEGLContextReady();
	}
	
	public SimpleSurfaceView(Context context) {
		super(context);
		init();
	}
	 
	public SimpleSurfaceView(Context context, int surface_width, int surface_height) {
		super(context);
		mViewWidth = surface_width;
		mViewHeight = surface_height;
		init();
	}

	public SimpleSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public SimpleSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}
	
	private void init() {
		avcCodec= new AvcEncoder(width,height,framerate,bitrate);
 
		m_surfaceHolder = getHolder();
		m_surfaceHolder.setFixedSize(width,height);
		// 设置SurfaceView不维护自己的缓冲区，等待屏幕的渲染引擎将内容推送到用户面前
		m_surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		m_surfaceHolder.addCallback(this);

		// If either stored dimension is 0 the preview fields stay 0, and layout falls back to
		// width and height.
		sizes = CheckPhoneCameraAuthirityUtils.getCameraPreSize();
		if (sizes[0] != 0 && sizes[1] != 0) {
			previewWidth = sizes[0];
			previewHeight = sizes[1];
		}
	}
	
	@Override
	public void onPreviewFrame(byte[] data, Camera camera) { 
		videoData = data;
		// 角度转换
		int rotation = 0;
		// Camera 1 frames are tagged 270 degrees and camera 0 frames 90; listeners here always get
		// texture id 0 and a null EGL context, so only the byte array carries the image.
		if (cameraId==1) {
			rotation = 270;
		}else {
			rotation = 90;
		}
	
		if (mOnFrameAvailableHandler != null){ 
			mOnFrameAvailableHandler.onFrameAvailable(data, 0, null,rotation,width,height);
		}
	}
	
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// 当Surface第一次创建后会立即调用该函数。程序可以在该函数中做些渲图形的初始化工作，
		if (mOnEGLContextHandler != null) {
			mOnEGLContextHandler.onEGLContextReady();
		}
		initCameara();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		mViewWidth = width;
		mViewHeight = height;
		LogUtils.debug("devA ----->mViewWidth:" + mViewWidth + " , mViewHeight:" + mViewHeight);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// 在Surface即将被释放时被调用
		destroyCamera();
		avcCodec.close();

	}
	
	private int previewWidth;
	private int previewHeight;
	private int[] sizes;

	private void initCameara() {
		isDestroyCamera = false;
		// An existing camera is reused; switchCamera calls destroyCamera first so that the new id
		// really opens a new camera.
		if(m_camera == null){
			try {
				if (VideoRecoderHelper.isSupportFrontCamera()) {
					m_camera = Camera.open(cameraId);
					onlyBackCamera = false;
				} else {
					cameraId = 0;
					m_camera = Camera.open(cameraId);
					onlyBackCamera = true;
				}
			} catch (RuntimeException e) {
				Log.i("devC", "camera open error:" + Log.getStackTraceString(e));
				// On open failure the method returns with m_camera null, so no preview and no
				// frames follow.
				return;
			}
		}
		try {
			m_camera.setPreviewDisplay(m_surfaceHolder);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		Camera.Parameters parameters = m_camera.getParameters();

		// 选取第一个不小于当前宽高的预览尺寸
		List<Camera.Size> previewSizes = parameters.getSupportedPreviewSizes();
		// Takes the first entry in the camera's own list order whose sides both reach the current
		// size, not the smallest. Example: for 1920x1080, 1280x720, 640x480 and a 720x480 minimum,
		// 1920x1080 wins. A one-entry list skips the search.
		if (previewSizes.size() > 1) {
			for (Camera.Size size : previewSizes) {
				if (size.width >= width && size.height >= height) {
					width = previewWidth = size.width;
					height = previewHeight = size.height;
					Log.i("devC", "size==" + size.width + " " + size.height);
					break;
				} 
			}
		}

		parameters.setPreviewSize(width, height); // 设置预览图像大小
		parameters.setPictureSize(width, height); // 设置图片大小
		parameters.setPreviewFormat(ImageFormat.NV21); // 设置预览图像格式为NV21
		// Rotates only the on-screen preview; frames reaching onPreviewFrame keep sensor
		// orientation, and their rotation is reported separately.
		m_camera.setDisplayOrientation(90); // 设置预览图像的显示方向
		parameters.setRotation(90);
		
		List<Integer> list = parameters.getSupportedPreviewFormats();
		for(int val:list){
			Log.i("devC","val:"+val);
		}

		try {
			m_camera.setParameters(parameters);
		}catch (Exception e){
			Log.i("devC", "camera error:" + Log.getStackTraceString(e));
			parameters.setPreviewSize(1920, 1080); // 设置预览图像大小
			parameters.setPictureSize(1920, 1080); // 设置图片大小
			width = 1920;
			height = 1080;
			try {
				m_camera.setParameters(parameters);
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}
		m_camera.setPreviewCallback(this); // 设置回调的类
		m_camera.startPreview(); 
	}

	private void destroyCamera(){
		if (m_camera != null) {
			// The callback is removed before stopping so no frame arrives during release; nulling
			// m_camera lets initCameara open a fresh camera.
			m_camera.setPreviewCallback(null);
			m_camera.stopPreview();
			m_camera.release();
			m_camera = null;
		}
	}

	private int mViewWidth;
	private int mViewHeight;
	
	/**
	 * TextureId的刷新机制
	 */
	public void setOnFrameAvailableHandler(OnFrameAvailableListener handler) {
		mOnFrameAvailableHandler = handler;
	}
	
	/**
	 * 获取当前设备的显示设备方向
	 */
	public int getDisplayRotation() {
		int rotation = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay()
				.getRotation();
		int degree = 0;
		switch (rotation) {
			case Surface.ROTATION_0:
				degree = 0;
				break;
			case Surface.ROTATION_90:
				degree = 90;
				break;
			case Surface.ROTATION_180:
				degree = 180;
				break;
			case Surface.ROTATION_270:
				degree = 270;
				break;
		}
		return degree;
	}
	
	public void setOnEGLContextHandler(OnEGLContextListener handler) {
		mOnEGLContextHandler = handler;
	}
	
	 
	/**
	 * 切换摄像头
	 * 
	 * @return 是否切换成功
	 */
	public boolean switchCamera() {
		if(onlyBackCamera){
			return false;
		}
		// Flips between ids 0 and 1 and reopens the camera on the current surface.
		cameraId = 1 - cameraId; // 将0变成1，1变成0
		destroyCamera();
		initCameara();
		return true;
	}

	public void destroy() {
		destroyCamera();
		avcCodec.close();
	}
	
	public boolean openShinningLight(){
		return CheckCameraIsUseUtils.openShinningLight(m_camera, cameraId);
	}

	public boolean closeShinningLight(){
		return CheckCameraIsUseUtils.closeShinningLight(m_camera, cameraId);
	}

	private int mContentWidth, mContentHeight;

	@Override
	public void layout(int l, int t, int r, int b) {
		//如果预览的大小没有获取，就使用默认宽高
		if (previewHeight == 0 || previewWidth == 0){
			previewHeight = height;
			previewWidth = width;
		}

		//直播视频宽度和高度（旋转90度，宽高交换）
		int mVideoRawWidth = previewHeight;
		int mVideoRawHeight = previewWidth;
		//控件本身的宽度和高度
		int mSurfaceWidth = getMeasuredWidth();
		int mSurfaceHeight = getMeasuredHeight();

		LogUtils.debug("devB, viewerSurfaceView -> video:(" + mVideoRawWidth + "," + mVideoRawHeight + ")"
				+ "  screen:(" + mSurfaceWidth + "," + mSurfaceHeight + ")");

		//视频比例 长宽
		float mVideoRatio = mVideoRawHeight/(float)mVideoRawWidth;
		//窗口比例
		float mSurfaceRatio = mSurfaceHeight/(float)mSurfaceWidth;

		int mDesiredWidth;
		int mDesiredHeight;

		// A view narrower than the screen always fits its width, so its height follows the video
		// ratio.
		if (mSurfaceWidth < ScreenUtils.getScreenWidth(getContext())) {
			//按画面宽度计算缩放
			mDesiredWidth = mSurfaceWidth;
			mDesiredHeight = Math.round(mSurfaceWidth * mVideoRatio);    //按比例放大或缩小以充满试图
		} else {
			// A video relatively taller than the view fills the width and overflows below;
			// otherwise it fills the height and overflows sideways. Example: a 1080x1920 view has
			// ratio 1.78, equal to the video's, so the else branch gives width
			// round(1920*720/1280)=1080 and height 1920.
			if (mVideoRatio > mSurfaceRatio) {          
				// 竖屏视频画面充满宽度，高度减小，下方出现切除
				mDesiredWidth = mSurfaceWidth;
				mDesiredHeight = Math.round(mSurfaceWidth * mVideoRatio);    //按宽度放大或缩小以充满试图
			} else {                
				// 横屏屏视频画面充满高度，左右两边出现切除
				mDesiredWidth = Math.round(mSurfaceHeight * ((float) mVideoRawWidth / mVideoRawHeight));   //按高度放大或缩小以充满试图
				mDesiredHeight = mSurfaceHeight;
			}
		}

		mContentWidth = mDesiredWidth;
		mContentHeight = mDesiredHeight;
		LogUtils.debug("devB, viewerSurfaceView -> content:(" + mDesiredWidth + "," + mDesiredHeight + ")");
		LogUtils.debug("devB, viewerSurfaceView mIsLonger:  (" + l + "," + t + "," + r + "," + b + ")");

		// Keeps the left and top edges but uses the computed content size; the r and b passed in
		// are ignored.
		super.layout(l, t, l + mContentWidth, t + mContentHeight);
	}

	public void setSurfaceWidthAndHeight(int w, int h) {
		mViewHeight = h;
		mViewWidth = w;
		LogUtils.debug("devA, SimpleSurfaceView -> setSurfaceWidthAndHeight:(" + mViewWidth + "," + mViewHeight + ")");
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// The measured size is always mViewWidth by mViewHeight whatever the specs say, and 0 by 0
		// until a size is supplied.
		setMeasuredDimension(mViewWidth, mViewHeight);
		LogUtils.debug("devA, SimpleSurfaceView -> onMeasure:(" + mViewWidth + "," + mViewHeight + ")");
	}
	
}
