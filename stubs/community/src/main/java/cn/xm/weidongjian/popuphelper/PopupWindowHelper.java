// Replacement of PopupHelper (cn.xm.weidongjian.popuphelper; no registry serves it), written from this
// program's callers: shows a content view in a PopupWindow along the bottom of the screen or above a
// view, dimming the activity behind it (unless turned off) until it is dismissed.
package cn.xm.weidongjian.popuphelper;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopupWindowHelper {

    private static final float DIM_ALPHA = 0.5f;

    private final Context context;
    private final View popupView;
    private PopupWindow popupWindow;
    private boolean dimBackground = true;
    private PopupWindow.OnDismissListener onDismissListener;

    public PopupWindowHelper(Context context, View view) {
        this.context = context;
        this.popupView = view;
    }

    public void setDimbackground(boolean dimBackground) {
        this.dimBackground = dimBackground;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    /** Full-width popup at the bottom of the window the anchor is in. */
    public void showFromBottom(View anchor) {
        initPopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
        dim(true);
    }

    /** Popup at the bottom, sized by the given params. */
    public void showFromBottom(View anchor, ViewGroup.LayoutParams params) {
        initPopupWindow(params.width, params.height);
        popupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
        dim(true);
    }

    /** Popup whose bottom sits on the anchor's top (plus the offsets). */
    public void showFromViewTop(View anchor, int xOffset, int yOffset) {
        initPopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        popupWindow.showAsDropDown(anchor, xOffset, -(anchor.getHeight() + popupView.getMeasuredHeight()) + yOffset);
        dim(true);
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void initPopupWindow(int width, int height) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (popupView.getParent() instanceof ViewGroup) {
            ((ViewGroup) popupView.getParent()).removeView(popupView);
        }
        popupWindow = new PopupWindow(popupView, width, height, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dim(false);
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                }
            }
        });
    }

    private void dim(boolean on) {
        if (!dimBackground) {
            return;
        }
        Activity activity = activity(context);
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = on ? DIM_ALPHA : 1f;
        window.setAttributes(lp);
    }

    private static Activity activity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
