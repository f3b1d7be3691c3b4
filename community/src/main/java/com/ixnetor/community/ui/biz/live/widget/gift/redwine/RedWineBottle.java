/*
 * Red-wine bottle object whose bitmap is fetched from the shared source loader singleton on every
 * getBitmap call.
 */
package com.ixnetor.community.ui.biz.live.widget.gift.redwine;

import android.graphics.Bitmap;

import com.ixnetor.community.surface_animation.base.DObject;

/**
 * 红酒瓶
 **/

public class RedWineBottle extends DObject {

    @Override
    public Bitmap getBitmap() {
        return RedWineSourceLoader.getInstance().getBottle();
    }
}
