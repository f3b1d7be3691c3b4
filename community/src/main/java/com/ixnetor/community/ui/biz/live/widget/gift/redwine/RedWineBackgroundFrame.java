/*
 * Draws the red-wine background frame by returning whatever bitmap the shared source loader
 * currently holds for it.
 */
package com.ixnetor.community.ui.biz.live.widget.gift.redwine;

import android.graphics.Bitmap;

import com.ixnetor.community.surface_animation.base.DObject;

public class RedWineBackgroundFrame extends DObject {

    @Override
    public Bitmap getBitmap() {
        return RedWineSourceLoader.getInstance().getBackgroundFrame();
    }
}
