/*
 * Builds PopupWindows around a given content view with a transparent background, focus on and
 * outside touches off, and shows one at the bottom centre of a parent view. The two builders
 * differ only in how isFull sizes the window.
 */
package com.ixnetor.community.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class PopupWindowUtils {
    public static PopupWindow getPopupWindow(Context context, boolean isFull, View contentView, Integer anim) {
        PopupWindow cameraPopMenu = new PopupWindow(context);
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Full mode fills the parent in both directions and turns clipping off, which lets the
        // window extend past the screen bounds instead of being pushed inside them.
        if (isFull) {
            height = ViewGroup.LayoutParams.MATCH_PARENT;
            width = ViewGroup.LayoutParams.MATCH_PARENT;
            cameraPopMenu.setClippingEnabled(false);
        }
        cameraPopMenu.setContentView(contentView);
        cameraPopMenu.setWidth(width);
        cameraPopMenu.setHeight(height);
        cameraPopMenu.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        cameraPopMenu.setFocusable(true);
        cameraPopMenu.setOutsideTouchable(false);
        cameraPopMenu.update();
        // A null anim keeps the PopupWindow's default animation style.
        if (anim != null) {
            cameraPopMenu.setAnimationStyle(anim);
        }
        return cameraPopMenu;
    }

    /**
     * 体型适应大小
     *
     * @param context
     * @param isFull
     * @param contentView
     * @param anim
     * @return
     */
    public static PopupWindow getPopupWindow2(Context context, boolean isFull, View contentView, Integer anim) {
        PopupWindow cameraPopMenu = new PopupWindow(context);

        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        int width = ViewGroup.LayoutParams.WRAP_CONTENT;

        // In this builder full mode only stretches the width. Height still wraps the content, and
        // clipping stays on.
        if (isFull) {
            height = ViewGroup.LayoutParams.WRAP_CONTENT;
            width = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        cameraPopMenu.setContentView(contentView);
        cameraPopMenu.setWidth(width);
        cameraPopMenu.setHeight(height);
        cameraPopMenu.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        cameraPopMenu.setFocusable(true);
        cameraPopMenu.setOutsideTouchable(false);
        cameraPopMenu.update();
        if (anim != null) {
            cameraPopMenu.setAnimationStyle(anim);
        }
        return cameraPopMenu;
    }


    public static void showAtLocation(View view, PopupWindow cameraPopMenu) {
        // Anchored to the bottom edge, horizontally centred, with no offset. The view only
        // supplies the window token, so any attached view in the target window works.
        cameraPopMenu.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

}
