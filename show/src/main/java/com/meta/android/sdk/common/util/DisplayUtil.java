/*
 * Converts between dp, sp and pixels and reports screen size, density and orientation, caching
 * display metrics in public static fields. measureScreen fills those fields from the context's
 * resources, and the context getters call it lazily while their field is still null. Conversions
 * scale by the scaled density, cached or read live, after normalizeScale rounds it up to a fixed
 * bucket. They then round to the nearest integer by adding 0.5 before truncating.
 */
package com.meta.android.sdk.common.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public final class DisplayUtil {

    /**
     * Written by measureScreen and also settable by callers; getScaledDensity ignores it while it
     * is null or not positive.
     */
    public static Float scaledDensity;

    public static Float screenDensity;

    public static Integer screenDensityDpi;

    /**
     * True when the measured width is less than the height.
     */
    public static Boolean horizontalScreen;

    public static Integer screenHeight;

    public static Integer screenWidth;

    /**
     * Rounds the density up to the next of 1, 1.5, 2 or 3 and leaves anything above 3 unchanged,
     * e.g. 1.3 becomes 1.5, 2.625 becomes 3 and 3.5 stays 3.5.
     */
    public static float normalizeScale(float scale) {
        if (scale <= 1f) {
            scale = 1f;
        } else if (scale <= 1.5f) {
            scale = 1.5f;
        } else if (scale <= 2f) {
            scale = 2f;
        } else if (scale <= 3f) {
            scale = 3f;
        }
        return scale;
    }

    public static float getScaledDensity(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context can't be null");
        }
        return normalizeScale(scaledDensity != null && scaledDensity > 0
                ? scaledDensity
                : context.getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * With a density of 1.3, normalized to 1.5, 5 dp gives 7.5 + 0.5 = 8 px.
     */
    public static int dp2px(Context context, float dp) {
        float scale = getScaledDensity(context);
        return (int) (dp * scale + 0.5f);
    }

    /** dp2px without a context: the cached scaled density, else the system's. */
    public static int dp2px(float dp) {
        float density = scaledDensity != null && scaledDensity > 0
                ? scaledDensity : Resources.getSystem().getDisplayMetrics().scaledDensity;
        return (int) (dp * normalizeScale(density) + 0.5f);
    }

    /** getScreenWidth without a context: the cached width, else the system display's. */
    public static int getScreenWidth() {
        return screenWidth != null ? screenWidth : Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Returns the cached value, measuring first if needed; if measureScreen leaves the field null
     * because there is no window manager, unboxing it throws NullPointerException, and the other
     * context getters behave the same way.
     */
    public static float getScreenDensity(Context context) {
        if (screenDensity == null) {
            measureScreen(context);
        }
        return screenDensity;
    }

    public static int getScreenDensityDpi(Context context) {
        if (screenDensityDpi == null) {
            measureScreen(context);
        }
        return screenDensityDpi;
    }

    public static int getScreenWidth(Context context) {
        if (screenWidth == null) {
            measureScreen(context);
        }
        return screenWidth;
    }

    public static int getScrrenHeight(Context context) {
        if (screenHeight == null) {
            measureScreen(context);
        }
        return screenHeight;
    }

    public static int getStatusBarHeight(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context can't be null");
        }
        try {
            int resourceId;
            Resources resources = context.getResources();
            // Looks up the platform's own status_bar_height dimension; an id of 0 means it was not
            // found, and 24 dp is used instead.
            resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                return resources.getDimensionPixelSize(resourceId);
            } else {
                return dp2px(context, 24);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return dp2px(context, 24);
        }
    }

    public static boolean isHorizontalScreen(Context context) {
        boolean isHorizontalScreen;
        if (horizontalScreen != null) {
            isHorizontalScreen = horizontalScreen;
        } else {
            measureScreen(context);
            isHorizontalScreen = horizontalScreen;
        }
        // Negates the cached flag, so this returns true when the width is at least the height.
        return !isHorizontalScreen;
    }

    public static boolean isVerticalScreen(Context context) {
        if (horizontalScreen != null) {
            // Returns the cached flag directly: true when the width is less than the height.
            return horizontalScreen;
        }
        measureScreen(context);
        return horizontalScreen;
    }

    public static void measureScreen(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context can't be null");
        }
        // Returns early only when width, height, density and dpi are all set; scaledDensity and
        // horizontalScreen are not checked.
        if (screenWidth != null && screenHeight != null && screenDensity != null
                && screenDensityDpi != null) {
            return;
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(
                Context.WINDOW_SERVICE);
        // Without a window manager nothing is cached; the metrics themselves come from the
        // resources, not from this service.
        if (windowManager == null) {
            return;
        }
        DisplayMetrics outMetrics = context.getResources().getDisplayMetrics();
        screenWidth = outMetrics.widthPixels;
        screenHeight = outMetrics.heightPixels;
        screenDensity = outMetrics.density;
        screenDensityDpi = outMetrics.densityDpi;
        // Overwrites any scaledDensity a caller set, so later conversions use the measured value.
        scaledDensity = outMetrics.scaledDensity;
        horizontalScreen = screenWidth < screenHeight;
    }

    /**
     * Divides by the same normalized scaled density, so px2dp and px2sp give identical results;
     * e.g. 30 px at scale 3 gives 10.
     */
    public static int px2dp(Context context, float px) {
        float scale = getScaledDensity(context);
        return (int) (px / scale + 0.5f);
    }

    public static int px2sp(Context context, float px) {
        float scale = getScaledDensity(context);
        return (int) (px / scale + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        float scale = getScaledDensity(context);
        return (int) (sp * scale + 0.5f);
    }
}
