/*
 * Declares the operations of a skin-prettify engine. These cover camera info and orientation
 * changes; setup of input size, output format, orientation and softening algorithm; feeding a
 * frame as NV21 bytes or as a texture; running the engine; fetching output as a buffer, a texture
 * ID or a draw to the screen; and filter, colour, strength and sticker settings.
 */
package us.renbenix.prettifyengine.interfaces;

import java.nio.ByteBuffer;

import us.renbenix.pgskinprettifyengine.PGSkinPrettifyEngine;
import us.renbenix.prettifyengine.entity.CameraInfo;

public interface IPrettifyApi {

    void onCameraOriChanged(int oriAngle, boolean isZoom);

    void setCameraInfo(CameraInfo cameraInfo);

    boolean InitialiseEngine(String modelPath, boolean holdBlackEdge);

    boolean SetSizeForAdjustInput(int width, int height);

    boolean SetOutputFormat(PGSkinPrettifyEngine.PG_PixelFormat format);

    boolean SetSkinSoftenAlgorithm(PGSkinPrettifyEngine.PG_SoftenAlgorithm algorithm);

    boolean SetOrientForAdjustInput(PGSkinPrettifyEngine.PG_Orientation orientation);

    boolean SetInputFrameByNV21(byte[] nv21Data, int width, int height);

    /**
     * Overloaded with the three-argument form below, which leaves out channelOrder.
     */
    boolean SetInputFrameByTexture(int textureId, int width, int height,
                                   int channelOrder);

    boolean SetInputFrameByTexture(int textureId, int width, int height);

    void RunEngine();

    boolean GetOutputToScreen(int width, int height);

    boolean SetColorFilterStrength(int strength);

    boolean SetSkinColor(float r, float g, float b);

    boolean SetOutputOrientation(PGSkinPrettifyEngine.PG_Orientation orientation);

    boolean SetSkinSoftenStrength(int strength);

    ByteBuffer SkinSoftenGetResult();

    ByteBuffer SkinSoftenGetResultByEGLImage();

    /**
     * @return texture ID
     */
    int GetOutputTextureID();

    boolean SetColorFilterByName(String filterName);

    void renderSticker(byte[] stickerInfo);
}
