/*
 * Thin static accessors for resources. All of them read from the application-wide Resources or
 * context held by BaseApplication, not from a caller's context, so none needs a Context argument.
 * Drawables are loaded through ResourcesCompat with a null theme, so theme attributes are not
 * resolved.
 */
package com.ixnetor.common.util;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;

import com.ixnetor.common.base.BaseApplication;

public class ResourceUtils {
    public static int getColor(int resid) {
        return BaseApplication.getResource().getColor(resid);
    }

    public static Drawable getDrawable(int resid) {
        return ResourcesCompat.getDrawable(BaseApplication.getResource(), resid, null);
    }

    public static String getString(int resId) {
        return BaseApplication.getResource().getString(resId);
    }

    public static int getInteger(int resId) {
        return BaseApplication.getResource().getInteger(resId);
    }

    public static String[] getStringArray(int resId) {
        return BaseApplication.getResource().getStringArray(resId);
    }

    public static int getDimensionPixelSize(int resid) {
        return BaseApplication.getResource().getDimensionPixelSize(resid);
    }

    /**
     * Returns the raw float dimension, while getDimensionPixelSize converts it to an int pixel
     * size.
     */
    public static float getDimensionPixel(int resid) {
        return BaseApplication.getResource().getDimension(resid);
    }

    public static int getIdentifier(String name, String defType,
                                    String defPackage) {
        // Returns 0 when no resource matches the name, type and package.
        return BaseApplication.getResource().getIdentifier(name, defType, defPackage);
    }

    public static AssetManager getAsset() {
        return BaseApplication.context.getAssets();
    }

    public static Resources getResource() {
        return BaseApplication.getResource();
    }
}
