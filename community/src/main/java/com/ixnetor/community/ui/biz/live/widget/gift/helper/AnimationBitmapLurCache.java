/*
 * LRU cache of decoded lobster gift frames, created once per process and keyed by strings of the
 * form "state-index-index". getLobsterBitmap returns a cached frame, or decodes it from the app
 * assets and stores it. States 2 and 4 composite a claw frame with a flash frame. sizeOf counts
 * bytes, so the capacity is a quarter of the maximum heap in bytes, and releaseAllSource empties
 * the cache.
 */
package com.ixnetor.community.ui.biz.live.widget.gift.helper;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.support.v4.util.LruCache;

import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.surface_animation.base.ISourceLoader;
import com.ixnetor.community.ui.biz.live.widget.gift.utils.GiftDirUtils;

import java.io.IOException;

/**
 * 龙虾礼物动画帧位图的LruCache，容量为最大可用内存的四分之一
 */
public class AnimationBitmapLurCache extends LruCache<String, Bitmap> implements ISourceLoader {

    private static AnimationBitmapLurCache instance;

    private AssetManager assetManager;
    private Matrix matrix;

    public static AnimationBitmapLurCache getInstance() {
        if (instance == null) {
            instance = new AnimationBitmapLurCache();
        }
        return instance;
    }

    private AnimationBitmapLurCache() {
        // Capacity is in bytes to match sizeOf; a 512 MB max heap gives 128 MB of frames.
        super((int) (Runtime.getRuntime().maxMemory() / 4));
        assetManager = YzApplication.context.getAssets();
        matrix = new Matrix();
    }

    /**
     * Key examples: "0" and "1-3" give lobster-down frames 0 and 3, "3-2" gives claw frame 2,
     * "2-5" gives claw frame 0 with flash 5, and "4-2-5" gives claw frame 2 with flash 5. Other
     * states yield null, and non-numeric or short keys throw from parseInt or the array index.
     */
    public Bitmap getLobsterBitmap(String id) {
        Bitmap bitmap = get(id);
        if (bitmap == null) {
            String[] split = id.split("-");
            int state = Integer.parseInt(split[0]);
            if (state == 0) {
                //回弹到正常
                String path = GiftDirUtils.getLobsterDown(0);
                bitmap = decodeBitmap(path);
            } else if (state == 1) {
                //龙虾头部向下运动
                int index = Integer.parseInt(split[1]);
                String path = GiftDirUtils.getLobsterDown(index);
                bitmap = decodeBitmap(path);
            } else if (state == 2) {
                //虾钳第一帧叠加闪光帧
                int clawIndex = Integer.parseInt(split[1]);
                Bitmap claw = decodeBitmap(GiftDirUtils.getLobsterClaw(0));
                Bitmap star = decodeBitmap(GiftDirUtils.getLobsterFlash(clawIndex), Bitmap.Config.ARGB_8888);
                // The composite takes the claw's size and draws the claw first, then the flash at
                // the same origin so it sits on top; both sources are recycled because only the
                // composite is kept.
                bitmap = Bitmap.createBitmap(claw.getWidth(), claw.getHeight(), Bitmap.Config.ARGB_4444);
                Canvas canvas = new Canvas(bitmap);
                canvas.drawBitmap(claw, 0, 0, null);
                canvas.drawBitmap(star, 0, 0, null);
                claw.recycle();
                star.recycle();
            } else if (state == 3) {
                //虾钳帧
                int clawIndex = Integer.parseInt(split[1]);
                String path = GiftDirUtils.getLobsterClaw(clawIndex);
                bitmap = decodeBitmap(path);
            } else if (state == 4) {
                //虾钳帧叠加闪光帧
                int clawIndex = Integer.parseInt(split[1]);
                int starIndex = Integer.parseInt(split[2]);
                Bitmap claw = decodeBitmap(GiftDirUtils.getLobsterClaw(clawIndex));
                Bitmap star = decodeBitmap(GiftDirUtils.getLobsterFlash(starIndex), Bitmap.Config.ARGB_8888);
                bitmap = Bitmap.createBitmap(claw.getWidth(), claw.getHeight(), Bitmap.Config.ARGB_4444);
                Canvas canvas = new Canvas(bitmap);
                canvas.drawBitmap(claw, 0, 0, null);
                canvas.drawBitmap(star, 0, 0, null);
                claw.recycle();
                star.recycle();
            }
        }
        // Null results from failed decodes are not stored, so the same key is decoded again on the
        // next request.
        if (bitmap != null) {
            put(id, bitmap);
        }
        return bitmap;
    }

    /**
     * Bytes held by the bitmap: row stride times height.
     */
    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getHeight() * value.getRowBytes();
    }
    /**
     * Opens the asset and hands the stream, with 320, to ImageUtil; an IOException is printed and
     * null is returned.
     */
    private Bitmap decodeBitmap(String path, Bitmap.Config bitmapConfig) {
        Bitmap bitmap = null;
        try {
            bitmap = ImageUtil.decodeBitmapFromStream(YzApplication.context.getResources(), assetManager.open(path), 320);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    private Bitmap decodeBitmap(String path) {
       return decodeBitmap(path, Bitmap.Config.ARGB_4444);
    }

    /**
     * Empties the whole cache through evictAll when the animation's sources are released.
     */
    @Override
    public void releaseAllSource() {
        super.evictAll();
    }
}
