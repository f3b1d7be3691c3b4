// Plain stand-in for the PGSkinPrettifyEngine beauty engine (us.renbenix.*, a renamed proprietary SDK; no
// registry serves it), written from this program's callers. The native engine is not rebuilt and no
// licence is ever accepted: initialising fails, so every engine call answers false / 0 / null and frames
// pass through unchanged.
// The SDK's facade the app drives (its own assist/ wrappers are in the tree): with no licence accepted
// the engine never starts.
package us.renbenix.prettifyengine;

import android.content.Context;

import java.nio.ByteBuffer;

import us.renbenix.pgskinprettifyengine.PGSkinPrettifyEngine;
import us.renbenix.prettifyengine.entity.CameraInfo;

public class PGPrettifySDK {
    public static final String TAG = "PGPrettifySDK";

    public PGPrettifySDK(Context context, boolean useThread) { }
    public void onCameraOriChanged(int oriAngle, boolean isZoom) { }
    public void setCameraInfo(CameraInfo cameraInfo) { }
    public boolean InitialiseEngine(String key, boolean initEGL) { return false; }
    public boolean SetSizeForAdjustInput(int width, int height) { return false; }
    public boolean SetOutputFormat(PGSkinPrettifyEngine.PG_PixelFormat format) { return false; }
    public boolean SetSkinSoftenAlgorithm(PGSkinPrettifyEngine.PG_SoftenAlgorithm algorithm) { return false; }
    public boolean SetOrientForAdjustInput(PGSkinPrettifyEngine.PG_Orientation orientation) { return false; }
    public boolean SetInputFrameByNV21(byte[] nv21Data, int width, int height) { return false; }
    public boolean SetInputFrameByTexture(int textureId, int width, int height, int channelOrder) { return false; }
    public boolean SetInputFrameByTexture(int textureId, int width, int height) { return false; }
    public void RunEngine() { }
    public boolean GetOutputToScreen(int width, int height) { return false; }
    public boolean SetColorFilterStrength(int strength) { return false; }
    public boolean SetSkinColor(float r, float g, float b) { return false; }
    public boolean SetOutputOrientation(PGSkinPrettifyEngine.PG_Orientation orientation) { return false; }
    public boolean SetSkinSoftenStrength(int strength) { return false; }
    public ByteBuffer SkinSoftenGetResult() { return null; }
    public ByteBuffer SkinSoftenGetResultByEGLImage() { return null; }
    public int GetOutputTextureID() { return 0; }
    public boolean SetColorFilterByName(String filterName) { return false; }
    public void renderSticker(byte[] stickerInfo) { }
}
