/*
 * Red-wine cup object that hands each getBitmap call to the shared source loader singleton.
 */
package com.ixnetor.community.ui.biz.live.widget.gift.redwine;

import android.graphics.Bitmap;

import com.ixnetor.community.surface_animation.base.DObject;

public class RedWineCup extends DObject {

    @Override
    public Bitmap getBitmap() {
        return RedWineSourceLoader.getInstance().getCup();
    }

}
