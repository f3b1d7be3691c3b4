/*
 * Packages one call to the prettify engine as a Runnable, so it can be built on one thread and
 * executed wherever run() is invoked. Each constructor stores the ParamType and copies its
 * arguments into the fields that the matching case in run() reads. Several constructors send the
 * same argument to different fields depending on the type, and any field they skip keeps its Java
 * default. run() forwards to a PGEngineWrapper whose engine and GL context manager are static, so
 * all actions share one engine even though each action builds its own wrapper. Results land in
 * succeeded, intResult, resultBuffer or eglContext, and the getters read them afterwards.
 */
package us.renbenix.prettifyengine.assist;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.nio.ByteBuffer;

import javax.microedition.khronos.egl.EGLContext;

import us.renbenix.pgskinprettifyengine.PGSkinPrettifyEngine;
import us.renbenix.prettifyengine.entity.CameraInfo;

/**
 * Command object for one engine call: a constructor records the ParamType plus its arguments,
 * run() dispatches to the wrapper, and the outcome is read back through isSuccess(),
 * getIntResult(), getResultBuffer() or getEGLContext().
 */
public class PGAction extends PGActionBase
{
	/**
	 * PGEngineWrapper has only static fields, so this per-action instance still reaches the engine
	 * and GL context manager shared by every action.
	 */
	private PGEngineWrapper engine = new PGEngineWrapper();

	/**
	 * UNDEFINE has no case in run(), so an action built with it does nothing when run.
	 */
	private ParamType actionType = ParamType.UNDEFINE;
	private Context context;
	private CameraInfo cameraInfo;

	/**
	 * Set only by the (type, int, boolean) constructor and read by both the onScreenOriChanged and
	 * onCameraOriChanged cases.
	 */
	private int orientationDegrees;
	private boolean orientationMirrored;

	private String stickerPath;
	/**
	 * Set by the byte[] constructor for every type except SetInputImageByJpegBuffer.
	 */
	private byte[] stickerBuffer;
	private String engineKey;
	private boolean engineFlag;
	/**
	 * Both InitialiseEngine2 and InitialiseEngine3 read engineKey and engineFlag, but only
	 * InitialiseEngine3 passes these bytes on.
	 */
	private byte[] engineKeyBytes;

	private int inputWidth, inputHeight;
	private PGSkinPrettifyEngine.PG_PixelFormat outputFormat;
	private boolean mirroredEnabled;

	private String watermarkPath;
	private PGSkinPrettifyEngine.PG_BlendMode watermarkBlendMode;
	/**
	 * The six values go to setParamForAdjustWatermark in this order.
	 */
	private float watermarkParam1, watermarkParam2, watermarkParam3, watermarkParam4, watermarkParam5, watermarkParam6;
	private int watermarkStrength;

	private PGSkinPrettifyEngine.PG_SoftenAlgorithm softenAlgorithm;
	private PGSkinPrettifyEngine.PG_Orientation inputOrientation;
	/**
	 * Raw frame bytes plus width and height, shared by the NV21, YV12 and I420 cases.
	 */
	private byte[] inputFrame;
	private int inputFrameWidth, inputFrameHeight;
	/**
	 * textureFlags is read only by SetInputFrameByTexture4; SetInputFrameByTexture3 uses just the
	 * first three values.
	 */
	private int textureId, textureWidth, textureHeight, textureFlags;
	private int outputScreenWidth, outputScreenHeight;
	private int colorFilterStrength;
	private int skinSoftenStrength;
	/**
	 * Passed to the wrapper's initGLContext, which ignores it unless a GL context manager already
	 * exists.
	 */
	private int glContextIndex;

	public PGAction(ParamType type)
	{
		this.actionType = type;
	}

	/**
	 * Used by SetSkinColor; the three channels reach setSkinColor in red, green, blue order.
	 */
	public PGAction(ParamType type, float red, float green, float blue)
	{
		this.actionType = type;
		this.skinColorRed = red;
		this.skinColorGreen = green;
		this.skinColorBlue = blue;
	}

	/**
	 * Which field gets the int depends on the type; for any type not listed, the value is dropped
	 * and run() sees 0 or null. For createGLExtTexture and deleteGLExtTexture the value goes into
	 * textureId; createGLExtTexture ignores it and returns the new texture in intResult.
	 */
	public PGAction(ParamType type, int param)
	{
		this.actionType = type;

		if (type == ParamType.SetWatermarkStrength)
			this.watermarkStrength = param;
		else if (type == ParamType.SetColorFilterStrength)
			this.colorFilterStrength = param;
		else if (type == ParamType.SetSkinSoftenStrength)
			this.skinSoftenStrength = param;
		else if (type == ParamType.initGLContext)
			this.glContextIndex = param;
		else if (type == ParamType.createGLExtTexture || type == ParamType.deleteGLExtTexture)
			this.textureId = param;
		else if (type == ParamType.SetAdjustContrastStrength)
			this.contrastStrength = param;
	}

	/**
	 * Only SetSizeForAdjustInput and GetOutputToScreen keep the pair, and other types drop both
	 * ints. For example, (GetOutputToScreen, 1080, 1920) sets outputScreenWidth to 1080 and
	 * outputScreenHeight to 1920, while inputWidth and inputHeight stay 0.
	 */
	public PGAction(ParamType type, int param1, int param2)
	{
		this.actionType = type;

		if (type == ParamType.SetSizeForAdjustInput)
		{
			this.inputWidth = param1;
			this.inputHeight = param2;
		}
		else if (type == ParamType.GetOutputToScreen)
		{
			this.outputScreenWidth = param1;
			this.outputScreenHeight = param2;
		}
	}

	/**
	 * Stores texture id, width and height whatever the type, and leaves textureFlags at 0. The
	 * SetInputFrameByTexture3 case reads these three values.
	 */
	public PGAction(ParamType type, int param1, int param2, int param3)
	{
		this.actionType = type;
		this.textureId = param1;
		this.textureWidth = param2;
		this.textureHeight = param3;
	}

	/**
	 * Same as the three-int form, plus the flags that only the SetInputFrameByTexture4 case
	 * forwards.
	 */
	public PGAction(ParamType type, int param1, int param2, int param3, int param4)
	{
		this.actionType = type;
		this.textureId = param1;
		this.textureWidth = param2;
		this.textureHeight = param3;
		this.textureFlags = param4;
	}

	/**
	 * The degrees and mirror flag are read by the onScreenOriChanged and onCameraOriChanged cases.
	 */
	public PGAction(ParamType type, int param, boolean mirrored)
	{
		this.actionType = type;
		this.orientationDegrees = param;
		this.orientationMirrored = mirrored;
	}

	/**
	 * Only the PGRenderManager case reads context. It hands it to prepareEngine, which keeps it
	 * for the later InitialiseEngine call.
	 */
	public PGAction(ParamType type, Context context)
	{
		this.actionType = type;
		this.context = context;
	}

	/**
	 * The string is kept only for setSticker, SetColorFilterByName and the two PNG path types
	 * (GetOutputToPngPath then writes without alpha); the JPEG path types take the constructor
	 * below, which also sets the quality.
	 */
	public PGAction(ParamType type, String param)
	{
		this.actionType = type;

		if (type == ParamType.setSticker)
			this.stickerPath = param;
		else if (type == ParamType.SetColorFilterByName)
			this.colorFilterName = param;
		else if (type == ParamType.SetInputImageByPngPath || type == ParamType.GetOutputToPngPath)
			this.pngPath = param;
	}

	/**
	 * Used by SetInputImageByJpegPath and GetOutputToJpegPath; the int is the JPEG quality.
	 */
	public PGAction(ParamType type, String path, int quality)
	{
		this.actionType = type;
		this.jpegPath = path;
		this.jpegQuality = quality;
		this.jpegOutputQuality = quality;
	}

	public PGAction(ParamType type, String path, PGSkinPrettifyEngine.PG_BlendMode mode)
	{
		this.actionType = type;
		this.watermarkPath = path;
		this.watermarkBlendMode = mode;
	}

	/**
	 * Used by InitialiseEngine2 and InitialiseEngine3; the byte array is ignored by
	 * InitialiseEngine2.
	 */
	public PGAction(ParamType type, String param1, boolean param2, byte[] param3)
	{
		this.actionType = type;
		this.engineKey = param1;
		this.engineFlag = param2;
		this.engineKeyBytes = param3;
	}

	/**
	 * Any other type drops the orientation.
	 */
	public PGAction(ParamType type, PGSkinPrettifyEngine.PG_Orientation param)
	{
		this.actionType = type;

		if (type == ParamType.SetOrientForAdjustInput)
			this.inputOrientation = param;
		else if (type == ParamType.SetOutputOrientation)
			this.outputOrientation = param;
	}

	/**
	 * Read only by the SetOutputFormat case.
	 */
	public PGAction(ParamType type, PGSkinPrettifyEngine.PG_PixelFormat param)
	{
		this.actionType = type;
		this.outputFormat = param;
	}

	/**
	 * Read only by the SetSkinSoftenAlgorithm case.
	 */
	public PGAction(ParamType type, PGSkinPrettifyEngine.PG_SoftenAlgorithm param)
	{
		this.actionType = type;
		this.softenAlgorithm = param;
	}

	/**
	 * The setCameraInfo case hands this object to the wrapper, which keeps it in a static field.
	 */
	public PGAction(ParamType type, CameraInfo cameraInfo)
	{
		this.actionType = type;
		this.cameraInfo = cameraInfo;
	}

	/**
	 * The array is kept as the JPEG buffer for SetInputImageByJpegBuffer (with quality 0), else as
	 * the sticker buffer, which only renderSticker reads.
	 */
	public PGAction(ParamType type, byte[] param)
	{
		this.actionType = type;

		if (type == ParamType.SetInputImageByJpegBuffer)
			this.jpegBuffer = param;
		else
			this.stickerBuffer = param;
	}

	/**
	 * Used by the NV21, YV12 and I420 input cases; the array and sizes are forwarded unchanged.
	 */
	public PGAction(ParamType type, byte[] param1, int param2, int param3)
	{
		this.actionType = type;
		this.inputFrame = param1;
		this.inputFrameWidth = param2;
		this.inputFrameHeight = param3;
	}

	/**
	 * Used by SetInputImageByBitmap and GetOutputToBitmap.
	 */
	public PGAction(ParamType type, Bitmap bitmap)
	{
		this.actionType = type;
		this.bitmap = bitmap;
	}

	/**
	 * Used by SetWatermarkByBitmap.
	 */
	public PGAction(ParamType type, Bitmap bitmap, PGSkinPrettifyEngine.PG_BlendMode mode)
	{
		this.actionType = type;
		this.bitmap = bitmap;
		this.watermarkBlendMode = mode;
	}

	/**
	 * Read only by the addSurface case.
	 */
	public PGAction(ParamType type, SurfaceHolder holder)
	{
		this.actionType = type;
		this.surfaceHolder = holder;
	}

	/**
	 * Read only by the addCodecSurface case.
	 */
	public PGAction(ParamType type, Surface surface)
	{
		this.actionType = type;
		this.codecSurface = surface;
	}

	/**
	 * The PostTaskOnRenderThread case calls task.run() directly, inside this action's run().
	 */
	public PGAction(ParamType type, Runnable task)
	{
		this.actionType = type;
		this.postedTask = task;
	}

	/**
	 * Used by SetDisplayMirroredEnable.
	 */
	public PGAction(ParamType type, boolean enabled)
	{
		this.actionType = type;
		this.mirroredEnabled = enabled;
	}

	/**
	 * Used by SetMatrixForAdjustDisplay.
	 */
	public PGAction(ParamType type, float[] matrix)
	{
		this.actionType = type;
		this.displayMatrix = matrix;
	}

	/**
	 * Used by SetParamForAdjustWatermark.
	 */
	public PGAction(ParamType type, float param1, float param2, float param3, float param4, float param5, float param6)
	{
		this.actionType = type;
		this.watermarkParam1 = param1;
		this.watermarkParam2 = param2;
		this.watermarkParam3 = param3;
		this.watermarkParam4 = param4;
		this.watermarkParam5 = param5;
		this.watermarkParam6 = param6;
	}

	/**
	 * Stays false for every case that assigns no result, such as RunEngine, release or the GL
	 * context calls. It also stays false if run() threw, so it reports only on cases that store a
	 * boolean.
	 */
	public boolean isSuccess()
	{
		return succeeded;
	}

	/**
	 * Set only by GetActualOutputWidth, GetActualOutputHeight, GetOutputTextureID and
	 * createGLExtTexture; otherwise it stays 0. createGLExtTexture also yields 0 when no GL
	 * context manager exists.
	 */
	public int getIntResult()
	{
		return intResult;
	}

	/**
	 * Non-null only after SkinSoftenGetResult or SkinSoftenGetResultByEGLImage, and then holds
	 * whatever buffer the engine returned.
	 */
	public ByteBuffer getResultBuffer()
	{
		return resultBuffer;
	}

	/**
	 * null until a getEGLContext type has run, and also when no GL context manager exists.
	 */
	public EGLContext getEGLContext()
	{
		return eglContext;
	}

	@Override
	public void run()
	{
		// Each case reads only the fields its constructor filled. Cases whose wrapper method calls
		// checkEngineReady throw IllegalStateException out of run() while the shared engine is
		// null, and no result field changes.
		switch (this.actionType)
		{
			case PGRenderManager:
				engine.prepareEngine(context);
				break;
			// prePare creates an engine only when none exists. PGRenderManager always replaces it
			// and also records the context.
			case prePare:
				engine.ensureEngine();
				break;
			case setCameraInfo:
				engine.setCameraInfo(this.cameraInfo);
				break;
			case onScreenOriChanged:
				engine.onScreenOrientationChanged(orientationDegrees, orientationMirrored);
				break;
			case onCameraOriChanged:
				engine.onCameraOrientationChanged(orientationDegrees, orientationMirrored);
				break;
			case setSticker:
				engine.setSticker(this.stickerPath);
				break;
			case removeSticker:
				engine.removeSticker();
				break;
			case InitialiseEngine2:
				this.succeeded = engine.initialiseEngine(engineKey, engineFlag);
				break;
			case InitialiseEngine3:
				this.succeeded = engine.initialiseEngineWithKey(engineKey, engineFlag, engineKeyBytes);
				break;
			case SetSizeForAdjustInput:
				this.succeeded = engine.setSizeForAdjustInput(inputWidth, inputHeight);
				break;
			case SetOutputFormat:
				this.succeeded = engine.setOutputFormat(outputFormat);
				break;
			case SetDisplayMirroredEnable:
				this.succeeded = engine.setDisplayMirroredEnable(this.mirroredEnabled);
				break;
			case SetWatermarkByPath:
				this.succeeded = engine.setWatermarkByPath(watermarkPath, watermarkBlendMode);
				break;
			case SetParamForAdjustWatermark:
				this.succeeded = engine.setParamForAdjustWatermark(watermarkParam1, watermarkParam2, watermarkParam3, watermarkParam4,
						watermarkParam5, watermarkParam6);
				break;
			case SetWatermarkStrength:
				this.succeeded = engine.setWatermarkStrength(watermarkStrength);
				break;
			case SetSkinSoftenAlgorithm:
				this.succeeded = engine.setSkinSoftenAlgorithm(softenAlgorithm);
				break;
			case SetOrientForAdjustInput:
				this.succeeded = engine.setOrientForAdjustInput(inputOrientation);
				break;
			case SetInputFrameByNV21:
				this.succeeded = engine.setInputFrameByNV21(inputFrame, inputFrameWidth, inputFrameHeight);
				break;
			case SetInputFrameByYV12:
				this.succeeded = engine.setInputFrameByYV12(inputFrame, inputFrameWidth, inputFrameHeight);
				break;
			case SetInputFrameByI420:
				this.succeeded = engine.setInputFrameByI420(inputFrame, inputFrameWidth, inputFrameHeight);
				break;
			case SetInputFrameByTexture4:
				this.succeeded = engine.setInputFrameByTexture4(textureId, textureWidth, textureHeight, textureFlags);
				break;
			case SetInputFrameByTexture3:
				this.succeeded = engine.setInputFrameByTexture3(textureId, textureWidth, textureHeight);
				break;
			case RunEngine:
				engine.runEngine();
				break;
			case GetOutputToScreen:
				this.succeeded = engine.getOutputToScreen(outputScreenWidth, outputScreenHeight);
				break;
			case SetColorFilterStrength:
				this.succeeded = engine.setColorFilterStrength(colorFilterStrength);
				break;
			case SetSkinColor:
				this.succeeded = engine.setSkinColor(this.skinColorRed, skinColorGreen, skinColorBlue);
				break;
			case SetOutputOrientation:
				this.succeeded = engine.setOutputOrientation(outputOrientation);
				break;
			case SetSkinSoftenStrength:
				this.succeeded = engine.setSkinSoftenStrength(skinSoftenStrength);
				break;
			case SetMatrixForAdjustDisplay:
				this.succeeded = engine.setMatrixForAdjustDisplay(displayMatrix);
				break;
			// Afterwards the shared engine is null, so every checked case throws until
			// PGRenderManager or prePare runs again.
			case release:
				engine.release();
				break;
			case SkinSoftenGetResult:
				this.resultBuffer = engine.getSkinSoftenResult();
				break;
			case SkinSoftenGetResultByEGLImage:
				this.resultBuffer = engine.getSkinSoftenResultByEGLImage();
				break;
			case GetActualOutputWidth:
				this.intResult = engine.getActualOutputWidth();
				break;
			case GetActualOutputHeight:
				this.intResult = engine.getActualOutputHeight();
				break;
			case GetOutputTextureID:
				this.intResult = engine.getOutputTextureId();
				break;
			case SetColorFilterByName:
				this.succeeded = engine.setColorFilterByName(colorFilterName);
				break;
			case renderSticker:
				engine.renderSticker(stickerBuffer);
				break;
			case SetInputImageByJpegPath:
				this.succeeded = engine.setInputImageByJpegPath(jpegPath, jpegQuality);
				break;
			case SetInputImageByPngPath:
				this.succeeded = engine.setInputImageByPngPath(pngPath);
				break;
			case SetInputImageByBitmap:
				this.succeeded = engine.setInputImageByBitmap(bitmap);
				break;
			case SetInputImageByJpegBuffer:
				this.succeeded = engine.setInputImageByJpegBuffer(jpegBuffer, jpegQuality);
				break;
			case GetOutputToJpegPath:
				this.succeeded = engine.getOutputToJpegPath(jpegPath, jpegOutputQuality);
				break;
			case GetOutputToPngPath:
				this.succeeded = engine.getOutputToPngPath(pngPath, outputPngAlpha);
				break;
			case GetOutputToBitmap:
				this.succeeded = engine.getOutputToBitmap(bitmap);
				break;
			case SetWatermarkByBitmap:
				this.succeeded = engine.setWatermarkByBitmap(bitmap, watermarkBlendMode);
				break;
			case SetAdjustContrastStrength:
				this.succeeded = engine.setAdjustContrastStrength(contrastStrength);
				break;
			case SetFacialPointsForShaping:
				this.succeeded = engine.setFacialPointsForShaping(facialPointOrigin, facialPointsGroup1, facialPointsGroup2,
						facialPointsGroup3);
				break;
			// Must run before the other GL cases. Until then they do nothing, and getEGLContext
			// and createGLExtTexture yield null and 0.
			case PGContextManager:
				engine.initGLContextManager();
				break;
			case initGLContext:
				engine.initGLContext(glContextIndex);
				break;
			case releaseContext:
				engine.releaseContext();
				break;
			case addSurface:
				engine.addSurface(surfaceHolder);
				break;
			case presentSurface:
				engine.presentSurface();
				break;
			case addCodecSurface:
				engine.addCodecSurface(codecSurface);
				break;
			case activateCodecGLContext:
				engine.activateCodecGLContext();
				break;
			case presentCodecSurface:
				engine.presentCodecSurface();
				break;
			case releaseSurface:
				engine.releaseSurface();
				break;
			case activateOurGLContext:
				engine.activateOurGLContext();
				break;
			case deactivateOurGLContext:
				engine.deactivateOurGLContext();
				break;
			case createGLExtTexture:
				this.intResult = engine.createGLExtTexture();
				break;
			case deleteGLExtTexture:
				engine.deleteGLExtTexture(textureId);
				break;
			case getEGLContext:
				eglContext = engine.getEGLContext();
				break;
			// Executes synchronously on whichever thread is running this action.
			case PostTaskOnRenderThread:
				postedTask.run();
				break;
			// Types with no case, such as UNDEFINE, leave every result at its initial value.
			default:
				break;
		}
	}

	/**
	 * Each constant stores an int in index that need not match ordinal(). setNotUseOrientation has
	 * ordinal 45 but index 59, and PostTaskOnRenderThread has ordinal 63 but index 100.
	 */
	public static enum ParamType
	{
		UNDEFINE(0),
		PGRenderManager(1),
		prePare(2),
		setCameraInfo(3),
		onScreenOriChanged(4),
		onCameraOriChanged(5),
		setSticker(6),
		removeSticker(7),
		InitialiseEngine2(8),
		InitialiseEngine3(9),
		SetSizeForAdjustInput(10),
		SetOutputFormat(11),
		SetDisplayMirroredEnable(12),
		SetWatermarkByPath(13),
		SetParamForAdjustWatermark(14),
		SetWatermarkStrength(15),
		SetSkinSoftenAlgorithm(16),
		SetOrientForAdjustInput(17),
		SetInputFrameByNV21(18),
		SetInputFrameByYV12(19),
		SetInputFrameByI420(20),
		SetInputFrameByTexture4(21),
		SetInputFrameByTexture3(22),
		RunEngine(23),
		GetOutputToScreen(24),
		SetColorFilterStrength(25),
		SetSkinColor(26),
		SetOutputOrientation(27),
		SetSkinSoftenStrength(28),
		SetMatrixForAdjustDisplay(29),
		release(30),
		SkinSoftenGetResult(31),
		SkinSoftenGetResultByEGLImage(32),
		GetActualOutputWidth(33),
		GetActualOutputHeight(34),
		GetOutputTextureID(35),
		SetColorFilterByName(36),
		renderSticker(37),
		SetInputImageByJpegPath(38),
		SetInputImageByPngPath(39),
		SetInputImageByBitmap(40),
		SetInputImageByJpegBuffer(41),
		GetOutputToJpegPath(42),
		GetOutputToPngPath(43),
		GetOutputToBitmap(44),
		setNotUseOrientation(59),
		SetWatermarkByBitmap(60),
		SetAdjustContrastStrength(61),
		SetFacialPointsForShaping(62),
		PGContextManager(45),
		initGLContext(46),
		releaseContext(47),
		addSurface(48),
		presentSurface(49),
		addCodecSurface(50),
		activateCodecGLContext(51),
		presentCodecSurface(52),
		releaseSurface(53),
		activateOurGLContext(54),
		deactivateOurGLContext(55),
		createGLExtTexture(56),
		deleteGLExtTexture(57),
		getEGLContext(58),
		PostTaskOnRenderThread(100);

		private int index;

		private ParamType(int index)
		{
			this.index = index;
		}
	}

	/**
	 * Result slots written by run(). Each keeps its initial value unless a case assigns it, and
	 * running the same action again overwrites only the slot its type uses.
	 */
	private boolean succeeded = false;
	private EGLContext eglContext = null;
	private int intResult = 0;
	private ByteBuffer resultBuffer;

	/**
	 * Filled by the float (red, green, blue) constructor for SetSkinColor.
	 */
	private float skinColorRed, skinColorGreen, skinColorBlue;
	private PGSkinPrettifyEngine.PG_Orientation outputOrientation;
	private String colorFilterName;
	private String pngPath;

	private Surface codecSurface;
	private SurfaceHolder surfaceHolder;
	private Runnable postedTask;

	private String jpegPath;
	/**
	 * jpegQuality feeds the two JPEG input cases and jpegOutputQuality feeds GetOutputToJpegPath.
	 * The (String, int) constructor sets both to the same value, while the byte[] constructor
	 * leaves them at 0.
	 */
	private int jpegQuality;
	private int jpegOutputQuality;
	private byte[] jpegBuffer;
	private boolean outputPngAlpha;

	/**
	 * Input source for SetInputImageByBitmap and SetWatermarkByBitmap, and the destination bitmap
	 * for GetOutputToBitmap.
	 */
	private Bitmap bitmap;

	private int contrastStrength;

	private PointF facialPointOrigin;
	private PointF[] facialPointsGroup1;
	private PointF[] facialPointsGroup2;
	private PointF[] facialPointsGroup3;

	private float[] displayMatrix;
}
