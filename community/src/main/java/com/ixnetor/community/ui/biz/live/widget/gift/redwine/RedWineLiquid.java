/*
 * Supplies the wine sprite's frames. Each getBitmap call advances a counter and asks
 * RedWineSourceLoader for the liquid image with that number, clamped to the last frame of the
 * sequence chosen by one of three starter methods.
 */
package com.ixnetor.community.ui.biz.live.widget.gift.redwine;

import android.graphics.Bitmap;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.community.surface_animation.base.DObject;

public class RedWineLiquid extends DObject {
    private int index = 0;
    private int state = -1;
    private final int STATE_POUR_ANIMATION = 1;// 倒红酒动画状态
    private final int STATE_CHEER_ANIMATION_NO1 = 2;// 碰杯的第一个状态
    private final int STATE_CHEER_ANIMATION_NO2 = 3;// 碰杯的第二个状态

    @Override
    public Bitmap getBitmap() {

        // Every draw advances one frame. Pouring shows frames 1 to 12 and then holds 12, cheerCup1
        // shows 91 to 99, cheerCup2 shows 21 to 35, and before any starter the sprite stays on 90.
        index++;
        int frame = index;
        switch (state) {
            case STATE_POUR_ANIMATION:
                if (frame > 12)
                    frame = 12;
                break;

            case STATE_CHEER_ANIMATION_NO1:
                if (frame > 99)
                    frame = 99;
                break;

            case STATE_CHEER_ANIMATION_NO2:
                if (frame > 35)
                    frame = 35;
                break;
            default:
                frame = 90;
                break;
        }
        LogUtils.i("frame：" + frame);
        return RedWineSourceLoader.getInstance().getLiquid(frame);
    }

    public void pourWineAnimationStart() {
        state = STATE_POUR_ANIMATION;
        index = 0;
    }

    public void cheerCup1() {
        state = STATE_CHEER_ANIMATION_NO1;
        index = 90;
    }

    public void cheerCup2() {
        state = STATE_CHEER_ANIMATION_NO2;
        index = 20;
    }

}
