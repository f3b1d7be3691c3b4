package com.ixnetor.community.helper.video;

import android.content.Context;
import android.os.Build;

import java.nio.ByteBuffer;

import us.renbenix.pgskinprettifyengine.PGSkinPrettifyEngine;
import us.renbenix.prettifyengine.PGPrettifySDK;
import us.renbenix.prettifyengine.entity.CameraInfo;

/**
 * Skin smoothing for the 1v1 call frames: the camera geometry comes from {@link CameraInfo}, the
 * values set here reach the engine on the next frame.
 */
public class SingleCallSkinUtils {
    private PGPrettifySDK mPGSkinUtils;
    private String key;
    private CameraInfo cameraInfo;
    private int cameraFace;

    private boolean mSkinChange;
    private float mPinkValue = 0.4f;
    private float mWhitenValue = 0.5f;
    private float mReddenValue = 0.7f;
    private boolean mSoftenChange;
    private int mSoftenValue = 70;

    public SingleCallSkinUtils(Context context) {
        mPGSkinUtils = new PGPrettifySDK(context, false);
    }

    public void setBeautyKey(String key) {
        this.key = key;
    }

    public void setCameraInfo(CameraInfo cameraInfo) {
        this.cameraInfo = cameraInfo;
        mPGSkinUtils.setCameraInfo(cameraInfo);
    }

    public void setCamereFace(int cameraIndex) {
        this.cameraFace = cameraIndex;
    }

    public void onSwitchCamera(CameraInfo cameraInfo) {
        setCameraInfo(cameraInfo);
        mPGSkinUtils.onCameraOriChanged(cameraInfo.orientation, false);
    }

    public void SetSkinColor(float fPinking, float fWhitening, float fRedden) {
        mSkinChange = true;
        mPinkValue = fPinking;
        mWhitenValue = fWhitening;
        mReddenValue = fRedden;
    }

    public void SetSkinSoftenStrength(int iSoftenStrength) {
        mSoftenChange = true;
        mSoftenValue = iSoftenStrength;
    }

    private int getWidth() {
        return cameraInfo == null ? 0 : cameraInfo.width;
    }

    private int getHeight() {
        return cameraInfo == null ? 0 : cameraInfo.height;
    }

    /**
     * The engine is set up on the first frame; a frame comes either as NV21 data or as a texture.
     */
    public void frameProcess(byte[] data, int textureId, boolean isFirstFrame, boolean isInitEGL) {
        if (isFirstFrame) {
            mPGSkinUtils.InitialiseEngine(key, isInitEGL);
            mPGSkinUtils.SetSizeForAdjustInput(getWidth(), getHeight());
            mPGSkinUtils.SetOutputFormat(PGSkinPrettifyEngine.PG_PixelFormat.PG_Pixel_NV21);
            mPGSkinUtils.SetSkinSoftenAlgorithm(PGSkinPrettifyEngine.PG_SoftenAlgorithm.PG_SoftenAlgorithmContrast);
            mSkinChange = true;
            mSoftenChange = true;
        }
        if (mSkinChange) {
            mPGSkinUtils.SetSkinColor(mPinkValue, mWhitenValue, mReddenValue);
            mSkinChange = false;
        }
        if (mSoftenChange) {
            mPGSkinUtils.SetSkinSoftenStrength(mSoftenValue);
            mSoftenChange = false;
        }
        // The front camera (face 1) is mirrored on the input.
        mPGSkinUtils.SetOrientForAdjustInput(cameraFace == 1
                ? PGSkinPrettifyEngine.PG_Orientation.PG_OrientationMirrored
                : PGSkinPrettifyEngine.PG_Orientation.PG_OrientationNormal);
        if (data != null) {
            mPGSkinUtils.SetInputFrameByNV21(data, getWidth(), getHeight());
        } else if (textureId > 0) {
            mPGSkinUtils.SetInputFrameByTexture(textureId, getWidth(), getHeight());
        }
        mPGSkinUtils.RunEngine();
    }

    public void GetOutputToScreen(int w, int h) {
        mPGSkinUtils.GetOutputToScreen(w, h);
    }

    public byte[] getSkinSoftenByte() {
        ByteBuffer buff;
        if (Build.VERSION.SDK_INT >= 23) {
            buff = mPGSkinUtils.SkinSoftenGetResult();
        } else {
            buff = mPGSkinUtils.SkinSoftenGetResultByEGLImage();
        }
        if (buff == null) return null;
        buff.clear();
        byte[] ba = new byte[buff.capacity()];
        buff.get(ba, 0, ba.length);
        return ba;
    }
}
