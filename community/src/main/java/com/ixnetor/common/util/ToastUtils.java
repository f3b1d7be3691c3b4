/*
 * Shows toasts from any thread by posting to the main looper, reusing one static Toast. getToast
 * creates it once, with the context of the first caller, and later calls only change its text and
 * gravity, so a new message replaces the one on screen. releaseToast drops it so the next call
 * builds a fresh one. The debug helpers show and log only when CommonConfig.DEBUG_MODE is set.
 */
package com.ixnetor.common.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import com.ixtevo.constants.CommonConfig;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.BaseApplication;

public class ToastUtils {

    /**
     * Shared by every show method and created lazily on the main thread by getToast.
     */
    private static Toast toast = null;

    public static void show(final String aMessage) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                // setText is still needed: getToast returns the held toast unchanged, so without
                // it the old text would show.
                toast = ToastUtils.getToast(BaseApplication.context, aMessage);
                toast.setText(aMessage);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
    }

    public static void show(final Context context, final String aMessage) {
        show(aMessage);
    }

    public static void show(final Context context, int resourceID) {
        show(ResourceUtils.getString(resourceID));
    }

    public static void show(int resourceID) {
        show(ResourceUtils.getString(resourceID));
    }

    private static Toast getToast(Context context, String aMessage) {
        if (toast == null) {
            // The message is used only at first creation; the toast keeps this context for later
            // shows.
            toast = Toast.makeText(context, aMessage, Toast.LENGTH_SHORT);
        }
        return toast;
    }

    public static void toastWithTime(final Context context,
                                     final String aMessage, final int toastTime) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                toast = ToastUtils.getToast(context, aMessage);
                toast.setText(aMessage);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
    }

    public static void show(final String aMessage, final int gravity,
                            final int xOffset, final int yOffset) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                toast = ToastUtils.getToast(BaseApplication.context, aMessage);
                toast.setText(aMessage);
                toast.setGravity(gravity, xOffset, yOffset);
                toast.show();
            }
        });
    }

    public static void releaseToast() {
        // The next show creates a new Toast, with BaseApplication.context or the context passed to
        // toastWithTime.
        toast = null;
    }

    public static void show(final Context context, int resourceID,
                            final int gravity, final int xOffset, final int yOffset) {
        show(ResourceUtils.getString(resourceID), gravity, xOffset, yOffset);
    }

    public static void show(final String aMessage, final int gravity) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                toast = ToastUtils.getToast(BaseApplication.context, aMessage);
                toast.setText(aMessage);
                // Fixed offsets of 20 and 100 pixels from the edge set by the given gravity.
                toast.setGravity(gravity, 20, 100);
                toast.show();
            }
        });
    }

    public static void debugApp(String msg) {
        if (CommonConfig.DEBUG_MODE) {
            // The prefix marks debug text; nothing is shown or logged outside debug mode.
            show("测试说明->" + msg);
            LogUtils.i("测试说明->" + msg);
        }
    }

    /**
     * 屏幕的底部
     */
    public static void showBottom(String msg) {
        show(msg, Gravity.BOTTOM);
    }

    public static void debugShowToast(String msg) {
        if (CommonConfig.DEBUG_MODE) {
            ToastUtils.show("测试说明：" + msg);
        }
    }

}
