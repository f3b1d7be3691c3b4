package com.ixnetor.community.ui.biz.live.widget.gift.object.cupid;

import com.ixnetor.community.surface_animation.base.BitmapSprite;
import com.ixnetor.community.ui.biz.live.widget.gift.utils.GiftDirUtils;

/**
 * @描述: 丘比特飘落的爱心, 每帧下落 speed 像素, 透明度在上下之间来回变化
 */
public class Heart extends BitmapSprite {

    private static final String HEART = GiftDirUtils.getCupidDir() + "icon_cupid_heart.png";

    private int speed;
    /**
     * true: alpha goes up, false: alpha goes down
     */
    private boolean alphaDirection;

    public Heart() {
        addBitmapPath(HEART);
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public boolean getAlphaDirection() {
        return alphaDirection;
    }

    public void setAlphaDirection(boolean alphaDirection) {
        this.alphaDirection = alphaDirection;
    }
}
