/*
 * Forwards PGAction calls to the prettify engine and the GL context manager, both held in static
 * fields shared by every wrapper instance. prepareEngine or ensureEngine must run first. Most
 * engine methods call checkEngineReady and throw IllegalStateException while engine is null, and
 * release() returns the wrapper to that state. initialiseEngineWithKey parses the key, starts a
 * background SdkTask thread and then initialises the engine with the context stored by
 * prepareEngine. The GL methods instead do nothing, or return null or 0, until
 * initGLContextManager has created a manager.
 */
package us.renbenix.prettifyengine.assist;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.sdk.support.SdkInitializer;
import com.sdk.support.SdkTask;

import java.nio.ByteBuffer;

import javax.microedition.khronos.egl.EGLContext;

import us.renbenix.pgskinprettifyengine.PGGLContextManager;
import us.renbenix.pgskinprettifyengine.PGSkinPrettifyEngine;
import us.renbenix.prettifyengine.EngineKeyHolder;
import us.renbenix.prettifyengine.KeyParser;
import us.renbenix.prettifyengine.PGPrettifySDK;
import us.renbenix.prettifyengine.entity.CameraInfo;

public class PGEngineWrapper
{
	/**
	 * Null before prepareEngine or ensureEngine has run, and again after release().
	 */
	private static PGSkinPrettifyEngine engine;
	/**
	 * Holds the newest thread from startWorkerThread; release() interrupts it and clears the
	 * field.
	 */
	private static Thread renderThread = null;

	private static PGGLContextManager glContextManager;

	private static CameraInfo cameraInfo;
	/**
	 * Set only by prepareEngine and later passed to InitialiseEngine.
	 */
	private static Context context;

	public PGEngineWrapper()
	{
	}

	public void prepareEngine(Context appContext)
	{
		// Replaces the shared engine unconditionally, unlike ensureEngine, and records the context
		// that initialiseEngineWithKey uses later.
		engine = new PGSkinPrettifyEngine();
		context = appContext;
		SdkInitializer.init(appContext);
	}

	public void ensureEngine()
	{
		if (engine == null)
			engine = new PGSkinPrettifyEngine();
	}

	public void setCameraInfo(CameraInfo info)
	{
		cameraInfo = info;
	}

	public void onScreenOrientationChanged(int orientation, Boolean mirrored)
	{
	}

	public void onCameraOrientationChanged(int orientation, Boolean mirrored)
	{
	}

	public void setSticker(String path)
	{
	}

	public void removeSticker()
	{
	}

	public boolean initialiseEngine(String key, boolean flag)
	{
		// Passing null also clears any key bytes an earlier initialiseEngineWithKey call left in
		// EngineKeyHolder.
		return initialiseEngineWithKey(key, flag, null);
	}

	public boolean initialiseEngineWithKey(String key, boolean flag, byte[] keyBytes)
	{
		// Runs first, so a missing engine throws before the key holder or the parser state
		// changes.
		checkEngineReady();

		EngineKeyHolder.keyBytes = keyBytes;
		KeyParser.parse(key);
		String licenseStr = KeyParser.getLicense();

		// TextUtils.isEmpty is true for both a null and an empty license. Either case logs and
		// returns false without starting the worker thread.
		if (!TextUtils.isEmpty(licenseStr))
		{
			// The worker thread starts before InitialiseEngine is called, so it runs even when
			// InitialiseEngine then returns false.
			startWorkerThread(KeyParser.getTaskParam());
			return engine.InitialiseEngine(context, licenseStr, flag);
		}
		
		Log.e(PGPrettifySDK.TAG, "InitialiseEngine() params key is wrong");
		return false;
	}

	public void startWorkerThread(final int param)
	{
		// Each call overwrites renderThread, so release() can reach only the most recently started
		// thread.
		renderThread = new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				SdkTask task = new SdkTask(param);
				task.execute();
			}
		});
		renderThread.start();
	}

	public boolean setSizeForAdjustInput(int width, int height)
	{
		checkEngineReady();
		return engine.SetSizeForAdjustInput(width, height);
	}

	public boolean setOutputFormat(PGSkinPrettifyEngine.PG_PixelFormat format)
	{
		checkEngineReady();
		return engine.SetOutputFormat(format);
	}

	public boolean setDisplayMirroredEnable(boolean enabled)
	{
		checkEngineReady();
		return engine.SetDisplayMirroredEnable(enabled);
	}

	public boolean setWatermarkByPath(String path, PGSkinPrettifyEngine.PG_BlendMode mode)
	{
		checkEngineReady();
		return engine.SetWatermarkByPath(path, mode);
	}

	public boolean setParamForAdjustWatermark(float value1, float value2, float value3, float value4, float value5, float value6)
	{
		checkEngineReady();
		return engine.SetParamForAdjustWatermark(value1, value2, value3, value4, value5, value6);
	}

	public boolean setWatermarkStrength(int strength)
	{
		checkEngineReady();
		return engine.SetWatermarkStrength(strength);
	}

	public boolean setSkinSoftenAlgorithm(PGSkinPrettifyEngine.PG_SoftenAlgorithm algorithm)
	{
		checkEngineReady();
		return engine.SetSkinSoftenAlgorithm(algorithm);
	}

	public boolean setOrientForAdjustInput(PGSkinPrettifyEngine.PG_Orientation orientation)
	{
		checkEngineReady();
		return engine.SetOrientForAdjustInput(orientation);
	}

	public boolean setInputFrameByNV21(byte[] frame, int width, int height)
	{
		checkEngineReady();
		return engine.SetInputFrameByNV21(frame, width, height);
	}

	public boolean setInputFrameByYV12(byte[] frame, int width, int height)
	{
		checkEngineReady();
		return engine.SetInputFrameByYV12(frame, width, height);
	}

	public boolean setInputFrameByI420(byte[] frame, int width, int height)
	{
		checkEngineReady();
		return engine.SetInputFrameByI420(frame, width, height);
	}

	public boolean setInputFrameByTexture4(int texture, int width, int height, int flags)
	{
		checkEngineReady();
		// The flags go to the four-argument SetInputFrameByTexture overload;
		// setInputFrameByTexture3 below uses the three-argument one.
		return engine.SetInputFrameByTexture(texture, width, height, flags);
	}

	public boolean setInputFrameByTexture3(int texture, int width, int height)
	{
		checkEngineReady();
		return engine.SetInputFrameByTexture(texture, width, height);
	}

	public void runEngine()
	{
		checkEngineReady();
		engine.RunEngine();
	}

	public boolean getOutputToScreen(int width, int height)
	{
		checkEngineReady();
		return engine.GetOutputToScreen(width, height);
	}

	public boolean setColorFilterStrength(int strength)
	{
		checkEngineReady();
		return engine.SetColorFilterStrength(strength);
	}

	public boolean setSkinColor(float red, float green, float blue)
	{
		checkEngineReady();
		return engine.SetSkinColor(red, green, blue);
	}

	public boolean setOutputOrientation(PGSkinPrettifyEngine.PG_Orientation orientation)
	{
		checkEngineReady();
		return engine.SetOutputOrientation(orientation);
	}

	public boolean setSkinSoftenStrength(int strength)
	{
		checkEngineReady();
		return engine.SetSkinSoftenStrength(strength);
	}

	public boolean setMatrixForAdjustDisplay(float[] matrix)
	{
		checkEngineReady();
		return engine.SetMatrixForAdjustDisplay(matrix);
	}

	public void release()
	{
		// Destroying and nulling the engine makes every checked method throw until the engine is
		// created again.
		if (engine != null)
		{
			engine.DestroyEngine();
			engine = null;
		}

		// The thread is interrupted and dropped only when its interrupt flag is not already set;
		// if the flag is set, the reference is kept. interrupt() only sets that flag, so the task
		// ends only if it reacts to the flag.
		if ((renderThread != null) && (!renderThread.isInterrupted()))
		{
			renderThread.interrupt();
			renderThread = null;
		}
	}

	public ByteBuffer getSkinSoftenResult()
	{
		checkEngineReady();
		return engine.SkinSoftenGetResult();
	}

	public ByteBuffer getSkinSoftenResultByEGLImage()
	{
		checkEngineReady();
		return engine.SkinSoftenGetResultByEGLImage();
	}

	public int getActualOutputWidth()
	{
		checkEngineReady();
		return engine.GetActualOutputWidth();
	}

	public int getActualOutputHeight()
	{
		checkEngineReady();
		return engine.GetActualOutputHeight();
	}

	public int getOutputTextureId()
	{
		checkEngineReady();
		return engine.GetOutputTextureID();
	}

	public boolean setColorFilterByName(String name)
	{
		checkEngineReady();
		return engine.SetColorFilterByName(name);
	}

	/**
	 * Guard called by the engine-backed methods; the message names prePare because that case
	 * recreates the engine.
	 */
	public void checkEngineReady()
	{
		if (engine == null)
			throw new IllegalStateException("PGSkinPrettifyEngine release already or do not call prePare()");
	}

	public void renderSticker(byte[] buffer)
	{
	}

	public boolean setInputImageByJpegPath(String path, int quality)
	{
		checkEngineReady();
		return engine.SetInputImageByJpegPath(path, quality);
	}

	public boolean setInputImageByPngPath(String path)
	{
		checkEngineReady();
		return engine.SetInputImageByPngPath(path);
	}

	public boolean setInputImageByBitmap(Bitmap bitmap)
	{
		checkEngineReady();
		return engine.SetInputImageByBitmap(bitmap);
	}

	public boolean setInputImageByJpegBuffer(byte[] buffer, int quality)
	{
		checkEngineReady();
		return engine.SetInputImageByJpegBuffer(buffer, quality);
	}

	public boolean getOutputToJpegPath(String path, int quality)
	{
		checkEngineReady();
		return engine.GetOutputToJpegPath(path, quality);
	}

	public boolean getOutputToPngPath(String path, boolean alpha)
	{
		checkEngineReady();
		return engine.GetOutputToPngPath(path, alpha);
	}

	public boolean getOutputToBitmap(Bitmap bitmap)
	{
		checkEngineReady();
		return engine.GetOutputToBitmap(bitmap);
	}

	public boolean setWatermarkByBitmap(Bitmap bitmap, PGSkinPrettifyEngine.PG_BlendMode mode)
	{
		checkEngineReady();
		return engine.SetWatermarkByBitmap(bitmap, mode);
	}

	public boolean setAdjustContrastStrength(int strength)
	{
		checkEngineReady();
		return engine.SetAdjustContrastStrength(strength);
	}

	public boolean setFacialPointsForShaping(PointF origin, PointF[] points1, PointF[] points2, PointF[] points3)
	{
		return false;
	}

	public void initGLContextManager()
	{
		// Created once. Later calls keep the existing manager and skip initGLContext(0) until
		// releaseContext clears the field.
		if (glContextManager == null)
		{
			glContextManager = new PGGLContextManager();
			glContextManager.initGLContext(0);
		}
	}

	public EGLContext getEGLContext()
	{
		return glContextManager == null ? null : glContextManager.getEGLContext();
	}

	public void initGLContext(int index)
	{
		// Without a manager the index is ignored; initGLContextManager itself already initialises
		// index 0.
		if (glContextManager != null)
			glContextManager.initGLContext(index);
	}

	public void releaseContext()
	{
		// Nulling the field lets the next initGLContextManager call build a fresh manager.
		if (glContextManager != null)
		{
			glContextManager.releaseContext();
			glContextManager = null;
		}
	}

	public void addSurface(SurfaceHolder holder)
	{
		if (glContextManager != null)
			glContextManager.addSurface(holder);
	}

	public void presentSurface()
	{
		if (glContextManager != null)
			glContextManager.presentSurface();
	}

	public void addCodecSurface(Surface surface)
	{
		if (glContextManager != null)
			glContextManager.addCodecSurface(surface);
	}

	public void activateCodecGLContext()
	{
		if (glContextManager != null)
			glContextManager.activateCodecGLContext();
	}

	public void presentCodecSurface()
	{
		if (glContextManager != null)
			glContextManager.presentCodecSurface();
	}

	public void releaseSurface()
	{
		if (glContextManager != null)
			glContextManager.releaseSurface();
	}

	public void activateOurGLContext()
	{
		if (glContextManager != null)
			glContextManager.activateOurGLContext();
	}

	public void deactivateOurGLContext()
	{
		if (glContextManager != null)
			glContextManager.deactivateOurGLContext();
	}

	public int createGLExtTexture()
	{
		// Returns 0 when no manager exists, otherwise the id the manager creates.
		return glContextManager == null ? 0 : glContextManager.createGLExtTexture();
	}

	public void deleteGLExtTexture(int texture)
	{
		if (glContextManager != null)
			glContextManager.deleteGLExtTexture(texture);
	}
}
