package com.ixnetor.common.util;

import android.content.Context;

import com.ixnetor.common.base.BaseApplication;

/**
 * dp, sp and px conversions; the forms without a context use the application's display metrics.
 */
public class DensityUtil {

    public static int dip2px(float dpValue) {
        return dip2px(BaseApplication.context, dpValue);
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dp2px(float dpValue) {
        return dip2px(BaseApplication.context, dpValue);
    }

    public static int dp2px(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    public static int dipToPx(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int pxToDip(Context context, float pxValue) {
        return px2dip(context, pxValue);
    }

    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}
