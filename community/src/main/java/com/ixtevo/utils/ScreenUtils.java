package com.ixtevo.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

/**
 * Screen, status bar and navigation bar sizes in px.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Height of the status bar, 0 when the system names none. */
    public static int getStatusHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getStatusBarHeight(Context context) {
        return getStatusHeight(context);
    }

    /** Height of the navigation bar below the app: real display height less the usable one. */
    public static int getBottomStatusHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point real = new Point();
        wm.getDefaultDisplay().getRealSize(real);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return real.y - metrics.heightPixels;
    }

    /** Width of the activity's content view, the screen width before it is laid out. */
    public static int getContentViewWidth(Activity activity) {
        View content = activity.findViewById(android.R.id.content);
        return content != null && content.getWidth() > 0 ? content.getWidth() : getScreenWidth(activity);
    }

    /** Height of the activity's content view, the screen height less the status bar before it is laid out. */
    public static int getContentViewHeight(Activity activity) {
        View content = activity.findViewById(android.R.id.content);
        return content != null && content.getHeight() > 0 ? content.getHeight() : getScreenHeight(activity) - getStatusHeight(activity);
    }
}
