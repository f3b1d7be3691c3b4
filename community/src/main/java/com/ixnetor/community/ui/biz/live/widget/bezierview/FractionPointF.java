package com.ixnetor.community.ui.biz.live.widget.bezierview;

import android.graphics.PointF;

/**
 * A point on a bezier path together with the animation fraction it was computed for.
 */
public class FractionPointF extends PointF {

    private float fraction;

    public FractionPointF() {
    }

    public FractionPointF(float x, float y) {
        super(x, y);
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getFraction() {
        return fraction;
    }

    public void setFraction(float fraction) {
        this.fraction = fraction;
    }
}
