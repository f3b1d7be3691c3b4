/*
 * Front flowers of the red-wine gift; each getBitmap call returns the loader's flowers bitmap.
 */
package com.ixnetor.community.ui.biz.live.widget.gift.redwine;

import android.graphics.Bitmap;

import com.ixnetor.community.surface_animation.base.DObject;

public class RedWineFrontFlower extends DObject {

    @Override
    public Bitmap getBitmap() {
        return RedWineSourceLoader.getInstance().getFlowers();
    }
}
