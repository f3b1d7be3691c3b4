/*
 * Shows one floating view above other apps and moves or removes it. Display sizes are read from
 * the application context. The view, its layout params, the WindowManager and the shown flag are
 * static and shared. showCallVoiceWindow must run before updateViewLayout, because an update does
 * nothing until params exist. removeView detaches the view and clears the stored reference;
 * dismissView only detaches it.
 */
package com.ixnetor.community.util;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

import com.hyphenate.easeui.widget.MyChronometer;
import com.ixnetor.community.YzApplication;

public class WindowManagerUtil {
    private static WindowManager mWindowManager = null;
    private static Context mContext = YzApplication.context;
    private static View view;
    private static LayoutParams params = null;
    private static boolean isShow = false;
    public static int displayWidth() {
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display currDisplay = mWindowManager.getDefaultDisplay();
        return currDisplay.getWidth();
    }

    public static int displayHeight() {
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display currDisplay = mWindowManager.getDefaultDisplay();
        return currDisplay.getHeight();
    }

    public static void showCallVoiceWindow(Context context,View mView) {
        isShow = true;
        view = mView;
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        params = new LayoutParams();
        // Below Android O the older system-alert window type is used; from O on only
        // TYPE_APPLICATION_OVERLAY is allowed for such windows.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            params.type = LayoutParams.TYPE_SYSTEM_ALERT;
        else
            params.type = LayoutParams.TYPE_APPLICATION_OVERLAY;
        params.format = PixelFormat.RGBA_8888;
        // The overlay never takes focus, so keys go to the app underneath, and touches outside it
        // pass through.
        params.flags = LayoutParams.FLAG_NOT_FOCUSABLE
                | LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.gravity = Gravity.LEFT | Gravity.TOP;
        // With top-left gravity the view starts 200 px from the right edge and 200 px down: a 1080
        // px wide display gives x = 880.
        params.x = mWindowManager.getDefaultDisplay().getWidth() - 200;
        params.y = 200;
        Display currDisplay = mWindowManager.getDefaultDisplay();
        int screenWidth = currDisplay.getWidth();
        int screenHeight = currDisplay.getHeight();
        params.width = LayoutParams.WRAP_CONTENT;
        params.height = LayoutParams.WRAP_CONTENT;
        mWindowManager.addView(mView, params);

    }
    private static MyChronometer chronometer;
    public static void setChronometer(MyChronometer chronometer_){
        chronometer = chronometer_;
    }

    public static void removeView(){
        // The view is detached first, while the stored reference is still set, and then the state
        // is cleared.
        dismissView();
        isShow = false;
        view = null;
    }
    public static void dismissView() {
        try {
            if (mWindowManager != null && view != null) {
                mWindowManager.removeView(view);
            }
        }catch (Exception e){
            System.out.print(e.getMessage().toString());
        }
    }
    public static void updateViewLayout(View view,int x, int y){
        if (mWindowManager != null && view != null && params!=null) {
            // The shared params are changed, so later updates keep the new position.
            params.x = x;
            params.y = y;
            mWindowManager.updateViewLayout(view,params);
        }
    }

}
