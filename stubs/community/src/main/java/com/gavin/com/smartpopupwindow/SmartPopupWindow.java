// Replacement of SmartPopupWindow (com.gavin.com.smartpopupwindow; no registry serves it), written from
// this program's callers: a PopupWindow built by a Builder (size, window dim alpha, dismiss on outside
// touch) that can be placed relative to an anchor view. Vertical positions: 0 centre, 1 above, 2 below,
// 3 align top, 4 align bottom; horizontal: 0 centre, 1 left of, 2 right of, 3 align left, 4 align right.
package com.gavin.com.smartpopupwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class SmartPopupWindow extends PopupWindow {

    public static final int VERTICAL_CENTER = 0;
    public static final int VERTICAL_ABOVE = 1;
    public static final int VERTICAL_BELOW = 2;
    public static final int VERTICAL_ALIGN_TOP = 3;
    public static final int VERTICAL_ALIGN_BOTTOM = 4;

    public static final int HORIZONTAL_CENTER = 0;
    public static final int HORIZONTAL_LEFT = 1;
    public static final int HORIZONTAL_RIGHT = 2;
    public static final int HORIZONTAL_ALIGN_LEFT = 3;
    public static final int HORIZONTAL_ALIGN_RIGHT = 4;

    private final Activity activity;
    private float alpha = 1f;
    private OnDismissListener userDismissListener;

    private SmartPopupWindow(Activity activity, View contentView, int width, int height) {
        super(contentView, width, height, true);
        this.activity = activity;
        super.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
                if (userDismissListener != null) {
                    userDismissListener.onDismiss();
                }
            }
        });
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        userDismissListener = onDismissListener;
    }

    public void showAtAnchorView(View anchor, int verticalPos, int horizontalPos) {
        showAtAnchorView(anchor, verticalPos, horizontalPos, 0, 0);
    }

    public void showAtAnchorView(View anchor, int verticalPos, int horizontalPos, int x, int y) {
        View content = getContentView();
        content.measure(makeSpec(getWidth()), makeSpec(getHeight()));
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int left = location[0];
        int top = location[1];
        switch (horizontalPos) {
            case HORIZONTAL_LEFT:
                left -= width;
                break;
            case HORIZONTAL_RIGHT:
                left += anchor.getWidth();
                break;
            case HORIZONTAL_ALIGN_LEFT:
                break;
            case HORIZONTAL_ALIGN_RIGHT:
                left += anchor.getWidth() - width;
                break;
            default:
                left += (anchor.getWidth() - width) / 2;
                break;
        }
        switch (verticalPos) {
            case VERTICAL_ABOVE:
                top -= height;
                break;
            case VERTICAL_BELOW:
                top += anchor.getHeight();
                break;
            case VERTICAL_ALIGN_TOP:
                break;
            case VERTICAL_ALIGN_BOTTOM:
                top += anchor.getHeight() - height;
                break;
            default:
                top += (anchor.getHeight() - height) / 2;
                break;
        }
        showAtLocation(anchor, Gravity.NO_GRAVITY, left + x, top + y);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        setWindowAlpha(alpha);
    }

    private static int makeSpec(int size) {
        if (size == ViewGroup.LayoutParams.WRAP_CONTENT || size == ViewGroup.LayoutParams.MATCH_PARENT) {
            return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
    }

    private void setWindowAlpha(float value) {
        if (activity == null || alpha >= 1f) {
            return;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = value;
        activity.getWindow().setAttributes(lp);
    }

    public static class Builder {
        private final Activity activity;
        private final View contentView;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private float alpha = 1f;
        private boolean outsideTouchDismiss;

        private Builder(Activity activity, View contentView) {
            this.activity = activity;
            this.contentView = contentView;
        }

        public static Builder build(Activity activity, View view) {
            return new Builder(activity, view);
        }

        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /** Alpha of the activity's window while the popup shows (below 1 dims it). */
        public Builder setAlpha(float alpha) {
            this.alpha = alpha;
            return this;
        }

        public Builder setOutsideTouchDismiss(boolean dismiss) {
            this.outsideTouchDismiss = dismiss;
            return this;
        }

        public SmartPopupWindow createPopupWindow() {
            SmartPopupWindow window = new SmartPopupWindow(activity, contentView, width, height);
            window.alpha = alpha;
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setOutsideTouchable(outsideTouchDismiss);
            window.setFocusable(outsideTouchDismiss);
            return window;
        }
    }
}
