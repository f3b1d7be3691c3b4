/*
 * A frame-by-frame lobster gift animation driven by a numeric state. Each getBitmap call looks up
 * the current frame in the shared lobster bitmap cache by a key built from the state and two frame
 * counters, then advances those counters. State 1 runs into the looping state 2, state 3 runs into
 * the looping state 4, and each finished loop notifies the frames-complete listener.
 */
package com.ixnetor.community.ui.biz.live.widget.gift.object;

import android.graphics.Bitmap;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.community.surface_animation.base.DObject;
import com.ixnetor.community.ui.biz.live.widget.gift.helper.AnimationBitmapLurCache;
import com.ixnetor.community.ui.biz.live.widget.gift.utils.GiftDirUtils;

/**
 * @描述: 龙虾
 */
public class Lobster extends DObject {
    /**
     * 大钳
     */
    private static final String[] LOBSTER_CLAW = new String[13];
    /**
     * 闪动
     */
    private static final String[] LOBSTER_FLASH = new String[6];
    /**
     * 小钳
     */
    private static final String[] LOBSTER_DOWN = new String[10];

    static {
        // Each array holds one entry per frame from the directory helper; in the code here their
        // lengths are what bound the body and flash counters.
        for (int i = 0; i < LOBSTER_CLAW.length; i++) {
            LOBSTER_CLAW[i] = GiftDirUtils.getLobsterClaw(i);
        }
        for (int i = 0; i < LOBSTER_FLASH.length; i++) {
            LOBSTER_FLASH[i] = GiftDirUtils.getLobsterFlash(i);
        }
        for (int i = 0; i < LOBSTER_DOWN.length; i++) {
            LOBSTER_DOWN[i] = GiftDirUtils.getLobsterDown(i);
        }
    }

    /**
     * States 1 to 4 are advanced in getBitmap, while state 0 and any other value keep showing a
     * single still key.
     */
    private int state;
    private int bodyIdx;
    private int flashIdx;

    /**
     * 切换动画状态
     *
     */
    public void setState(int state) {
        this.state = state;
        //龙虾的下标清空
        bodyIdx = 0;
        flashIdx = 0;
    }

    /**
     * The key combines the state with the counters that state uses: state 1 with bodyIdx 4 gives
     * "1-4", and state 4 with bodyIdx 12 and flashIdx 3 gives "4-12-3".
     */
    private String getKey() {
        String key = "";
        switch (state) {
            case 0:
                key = state + "";
                break;
            case 1:
                key = state + "-" + bodyIdx;
                break;
            case 2:
                key = state + "-" + flashIdx;
                break;
            case 3:
                key = state + "-" + bodyIdx;
                break;
            //大闪动
            case 4:
                key = state + "-" + bodyIdx + "-" + flashIdx;
                break;
            default:
                key = state + "";
                break;
        }
        return key;
    }

    @Override
    public Bitmap getBitmap() {
        // The key is built before the counters move, so the returned bitmap is the current frame
        // and the increments below choose the next one.
        String key = getKey();
        Bitmap bitmap = AnimationBitmapLurCache.getInstance().getLobsterBitmap(key);
        LogUtils.i("龙虾getBitMap" + state);
        if (state == 1) {
            bodyIdx++;
            // There are ten frames, so after the frame keyed "1-9" the counter reaches 10 and
            // setState(2) resets both counters, starting the flash loop at "2-0".
            if (bodyIdx == LOBSTER_DOWN.length) {
                //抱小钳动画播放完毕，转为闪动动画播放
                setState(2);
            }
        } else if (state == 2) {
            flashIdx++;
            // The flash loop wraps to 0 and never leaves state 2 by itself, so the listener is
            // told once per six-frame loop.
            if (flashIdx == LOBSTER_FLASH.length) {
                flashIdx = 0;
                if (onFramesCompleteListener != null) {
                    //播放完成通知
                    onFramesCompleteListener.onComplete(state);
                }
            }
        } else if (state == 3) {
            bodyIdx++;
            // After the thirteenth claw frame, setState(4) zeroes both counters, so the first
            // state-4 key is "4-0-0"; after that bodyIdx is pinned to 12, giving "4-12-1" and so
            // on.
            if (bodyIdx == LOBSTER_CLAW.length) {
                //抱大钳动画播放完毕，转为大闪动动画播放
                setState(4);
            }
        } else if (state == 4) {
            //body一直保持最后一张
            bodyIdx = LOBSTER_CLAW.length - 1;
            flashIdx++;
            if (flashIdx == LOBSTER_FLASH.length) {
                flashIdx = 0;
                if (onFramesCompleteListener != null) {
                    //播放完成通知
                    onFramesCompleteListener.onComplete(state);
                }
            }
        }
        // A cache miss returns null and leaves the previous width and height in place.
        if (bitmap != null) {
            width = bitmap.getWidth();
            height = bitmap.getHeight();
        }
        return bitmap;
    }


}
