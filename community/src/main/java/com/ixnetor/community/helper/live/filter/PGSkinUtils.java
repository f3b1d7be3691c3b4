/*
 * Drives the PGPrettifySDK skin engine for a stream of frames. Setters store the size, key and
 * skin values and mark them as changed. frameProcess sets up the engine on the first frame, pushes
 * changed values, feeds in NV21 data or a texture, runs the engine and keeps the NV21 result.
 * Static flags request a one-time image capture before or after processing. The result can also be
 * read as a byte copy or as an output texture id.
 */
package com.ixnetor.community.helper.live.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

import us.renbenix.pgskinprettifyengine.PGSkinPrettifyEngine;
import us.renbenix.prettifyengine.PGPrettifySDK;

public class PGSkinUtils {
    private final String LOG_TAG = "PGSkinUtils";
    private Context mContext;
    private PGPrettifySDK mPGSkinUtils;

    /**
     * The engine key is read only by initEngine, so it must be set before the first frame.
     */
    private String key;
    /**
     * Each change flag pairs with its value: a setter raises it, and frameProcess pushes the value
     * to the engine on the next frame and clears the flag.
     */
    private boolean mSkinChange;
    /**
     * Defaults that initEngine uses when no skin values were set before the first frame.
     */
    private float mPinkValue = 0.4f;
    private float mWhitenValue = 0.5f;
    private float mReddenValue = 0.7f;

    private boolean mSoftenChange;
    private int mSoftenValue = 70;

    private boolean mFilterChange;
    private String mFilterName = "";

    private boolean mFilterStrengthChange;
    private int mFilterStrength = 100;

    private PGSkinPrettifyEngine.PG_SoftenAlgorithm mAlgorithm;
    private boolean mAlgorithmChange;

    /**
     * Frame size for engine input and captures; setPreviewSize must run before the first frame,
     * because initEngine passes it to SetSizeForAdjustInput.
     */
    private int height;
    private int width;

    private FrameData mFrameData = new FrameData();

    public PGSkinUtils(Context context) {
        mContext = context;
        mPGSkinUtils = new PGPrettifySDK(context, false);
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setPreviewSize(int texWidth, int texHeight) {
        this.width = texWidth;
        this.height = texHeight;
    }

    /**
     * The new values reach the engine at the next frameProcess, not at once.
     */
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

    /**
     * Pushes the current skin values so that values set before the first frame are kept, then
     * selects NV21 output and the contrast soften algorithm.
     */
    private void initEngine(boolean isInitEGL) {
        mPGSkinUtils.InitialiseEngine(key, isInitEGL);          // isInitEGL 指示是否需要初始化EGL
        mPGSkinUtils.SetSizeForAdjustInput(width, height);

        // default pixel format: Pixel_RGBX, call SetOutputFormat to change output pixel format
        mPGSkinUtils.SetOutputFormat(PGSkinPrettifyEngine.PG_PixelFormat.PG_Pixel_NV21);
        mPGSkinUtils.SetSkinColor(mPinkValue, mWhitenValue, mReddenValue);
        mPGSkinUtils.SetSkinSoftenStrength(mSoftenValue);

        // change soften algorithm to PG_SoftenAlgorithmContrast
        mPGSkinUtils.SetSkinSoftenAlgorithm(PGSkinPrettifyEngine.PG_SoftenAlgorithm.PG_SoftenAlgorithmContrast);
    }

    public void frameProcess(byte[] data, int textureId, boolean isFirstFrame, boolean isInitEGL) {
        // The engine is set up only when the caller marks a frame as the first one.
        if (isFirstFrame) {
            initEngine(isInitEGL);
        }
        {  // update property

            // change filter
            if (mFilterChange) {
                mPGSkinUtils.SetColorFilterByName(mFilterName);
                mFilterChange = false;
            }

            // change filter strength
            if (mFilterStrengthChange) {
                mPGSkinUtils.SetColorFilterStrength(mFilterStrength);
                mFilterStrengthChange = false;
            }

            if (mSoftenChange) {
                mPGSkinUtils.SetSkinSoftenStrength(mSoftenValue);
                mSoftenChange = false;
            }

            if (mSkinChange) {
                mPGSkinUtils.SetSkinColor(mPinkValue, mWhitenValue, mReddenValue);
                mSkinChange = false;
            }

            // change soften algorithm
            if (mAlgorithmChange) {
                mPGSkinUtils.SetSkinSoftenAlgorithm(mAlgorithm);
                mAlgorithmChange = false;
            }
        }

        // set input(NV21 data or texture id)
        if (data != null) {
            mPGSkinUtils.SetInputFrameByNV21(data, width, height);
        } else if (textureId > 0) {
            mPGSkinUtils.SetInputFrameByTexture(textureId, width, height);
        }

        // if mIsShouldSaveBefore is true you can save origin data to file

        saveIfNeed(true, data, width, height);
        // run engine
        mPGSkinUtils.RunEngine();


        saveIfNeed(false, null, width, height);

        // Every frame copies the full result buffer into mFrameData, together with the current
        // size.
        mFrameData.data = getSkinSoftenByte();
        mFrameData.width = width;
        mFrameData.height = height;

    }

    /**
     * One-shot capture switches: setting one to true saves the next processed frame, and
     * saveIfNeed then turns it back off.
     */
    public static boolean mIsShouldSaveBefore = false;
    public static boolean mIsShouldSaveAfter = false;
    public static boolean needSaveBitmapByTextureID = false;

    private void saveIfNeed(boolean isBefore, byte[] data, int width, int height) {
        if (isBefore) {
            if (mIsShouldSaveBefore) {
                mIsShouldSaveBefore = false;
                saveBitmapByData(true, data, width, height);
            }
        } else {
            if (mIsShouldSaveAfter) {
                mIsShouldSaveAfter = false;
                mPGSkinUtils.SetOutputOrientation(PGSkinPrettifyEngine.PG_Orientation.PG_OrientationRightRotate270);
                saveBitmapByData(false, getSkinSoftenByte(), width, height);
            }
        }
    }

    public static void saveBitmapByData(boolean isBefore, byte[] data, int width, int height) {
        Bitmap bitmap = bytes2Bitmap(data, width, height);
        saveBitmap(isBefore, bitmap);
    }

    private static Bitmap bytes2Bitmap(byte[] data, int width, int height) {
        // NV21 becomes a bitmap through an in-memory JPEG at quality 80, and the bitmap is then
        // rotated by 270 degrees.
        YuvImage image = new YuvImage(data, ImageFormat.NV21, width, height, null);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        image.compressToJpeg(new Rect(0, 0, width, height), 80, stream);
        Bitmap bmp = BitmapFactory.decodeByteArray(stream.toByteArray(), 0, stream.size());
        Matrix matrix = new Matrix();
        matrix.postRotate(270);
        Bitmap rotatedBmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotatedBmp;
    }

    public static void saveBitmap(boolean isBefore, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        // Writes test_before.jpg or test_after.jpg under /sdcard/; the content is PNG, for which
        // Bitmap.compress ignores the quality value, and write errors are only printed.
        String path = "/sdcard/";
        String name = isBefore ? "test_before.jpg" : "test_after.jpg";
        File f = new File(path, name);
        try {
            FileOutputStream out = new FileOutputStream(f);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public byte[] getSkinSoftenByte() {
        ByteBuffer buff;
        // From API 23 the result is read directly; older versions read it through an EGL image.
        if (Build.VERSION.SDK_INT >= 23) {
            buff = mPGSkinUtils.SkinSoftenGetResult();
        } else {
            buff = mPGSkinUtils.SkinSoftenGetResultByEGLImage();    // API level below 23
        }
        if (buff == null) return null;
        // clear resets position to 0 and limit to capacity, so the copy takes the whole buffer
        // whatever was read before.
        buff.clear();
        byte[] ba = new byte[buff.capacity()];
        buff.get(ba, 0, ba.length);
        return ba;
    }

    public int getSkinSoftenTextureId() {
        return mPGSkinUtils.GetOutputTextureID();
    }

    /**
     * The last processed frame, stored by frameProcess.
     */
    private class FrameData {
        int width;
        int height;
        byte[] data;
    }

}
