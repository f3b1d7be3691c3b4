// Plain stand-in for the PGSkinPrettifyEngine beauty engine (us.renbenix.*, a renamed proprietary SDK; no
// registry serves it), written from this program's callers. The native engine is not rebuilt and no
// licence is ever accepted: initialising fails, so every engine call answers false / 0 / null and frames
// pass through unchanged.
package us.renbenix.pgskinprettifyengine;

import android.content.Context;
import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public class PGSkinPrettifyEngine {

    public enum PG_PixelFormat { PG_Pixel_NV21, PG_Pixel_RGBA, PG_Pixel_BGRA, PG_Pixel_YV12, PG_Pixel_I420 }

    public enum PG_SoftenAlgorithm { PG_SoftenAlgorithmSkinColor, PG_SoftenAlgorithmContrast }

    public enum PG_Orientation {
        PG_OrientationNormal, PG_OrientationRightRotate90, PG_OrientationRightRotate180, PG_OrientationRightRotate270,
        PG_OrientationFlippedMirrored, PG_OrientationFlipped, PG_OrientationMirrored
    }

    public enum PG_BlendMode { PG_BlendNormal, PG_BlendMultiply, PG_BlendScreen, PG_BlendOverlay }

    public boolean InitialiseEngine(Context context, String license, boolean initEGL) { return false; }
    public void DestroyEngine() { }
    public boolean SetSizeForAdjustInput(int width, int height) { return false; }
    public boolean SetOutputFormat(PG_PixelFormat format) { return false; }
    public boolean SetDisplayMirroredEnable(boolean enabled) { return false; }
    public boolean SetWatermarkByPath(String path, PG_BlendMode mode) { return false; }
    public boolean SetWatermarkByBitmap(Bitmap bitmap, PG_BlendMode mode) { return false; }
    public boolean SetParamForAdjustWatermark(float a, float b, float c, float d, float e, float f) { return false; }
    public boolean SetWatermarkStrength(int strength) { return false; }
    public boolean SetSkinSoftenAlgorithm(PG_SoftenAlgorithm algorithm) { return false; }
    public boolean SetOrientForAdjustInput(PG_Orientation orientation) { return false; }
    public boolean SetInputFrameByNV21(byte[] frame, int width, int height) { return false; }
    public boolean SetInputFrameByYV12(byte[] frame, int width, int height) { return false; }
    public boolean SetInputFrameByI420(byte[] frame, int width, int height) { return false; }
    public boolean SetInputFrameByTexture(int texture, int width, int height, int flags) { return false; }
    public boolean SetInputFrameByTexture(int texture, int width, int height) { return false; }
    public void RunEngine() { }
    public boolean GetOutputToScreen(int width, int height) { return false; }
    public boolean SetColorFilterStrength(int strength) { return false; }
    public boolean SetSkinColor(float red, float green, float blue) { return false; }
    public boolean SetOutputOrientation(PG_Orientation orientation) { return false; }
    public boolean SetSkinSoftenStrength(int strength) { return false; }
    public boolean SetMatrixForAdjustDisplay(float[] matrix) { return false; }
    public ByteBuffer SkinSoftenGetResult() { return null; }
    public ByteBuffer SkinSoftenGetResultByEGLImage() { return null; }
    public int GetActualOutputWidth() { return 0; }
    public int GetActualOutputHeight() { return 0; }
    public int GetOutputTextureID() { return 0; }
    public boolean SetColorFilterByName(String name) { return false; }
    public boolean SetInputImageByJpegPath(String path, int quality) { return false; }
    public boolean SetInputImageByPngPath(String path) { return false; }
    public boolean SetInputImageByBitmap(Bitmap bitmap) { return false; }
    public boolean SetInputImageByJpegBuffer(byte[] buffer, int quality) { return false; }
    public boolean GetOutputToJpegPath(String path, int quality) { return false; }
    public boolean GetOutputToPngPath(String path, boolean alpha) { return false; }
    public boolean GetOutputToBitmap(Bitmap bitmap) { return false; }
    public boolean SetAdjustContrastStrength(int strength) { return false; }
}
