/*
 * Front frame of the red-wine gift, drawn from the bitmap the shared source loader returns.
 */
package com.ixnetor.community.ui.biz.live.widget.gift.redwine;

import android.graphics.Bitmap;

import com.ixnetor.community.surface_animation.base.DObject;

public class RedWineFrontFrame extends DObject {

    @Override
    public Bitmap getBitmap() {
        return RedWineSourceLoader.getInstance().getFrontFrame();
    }
}
