package com.ixnetor.community.ui.biz.live.widget.gift.redwine;

import android.graphics.Bitmap;

import com.ixnetor.community.surface_animation.base.DObject;

/**
 * One falling petal of the red wine gift; the kind picks one of the petal images of
 * {@link RedWineSourceLoader}.
 */
public class RedWinePetal extends DObject {

    private final int kind;
    private int speed;

    public RedWinePetal(int kind) {
        this.kind = kind;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    @Override
    protected Bitmap getBitmap() {
        return RedWineSourceLoader.getInstance().getPetal(kind);
    }
}
