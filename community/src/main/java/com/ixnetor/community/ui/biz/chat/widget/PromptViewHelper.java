package com.ixnetor.community.ui.biz.chat.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * The small menu (copy, delete, speaker ...) shown over a chat message on a long press. A
 * {@link PromptViewManager} makes the menu's view and says where it stands; a tap on an item is
 * reported by its position and closes the menu.
 */
public class PromptViewHelper {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Makes the menu's view for a prompt; {@link #bindData} wires item taps to
     * {@link #onItemClick}.
     */
    public abstract static class PromptViewManager {

        protected final Activity activity;
        private final String[] dataArray;
        private final Location location;
        private View promptView;
        private OnItemClickListener onItemClickListener;

        public PromptViewManager(Activity activity, String[] dataArray, Location location) {
            this.activity = activity;
            this.dataArray = dataArray;
            this.location = location;
        }

        public abstract View inflateView();

        public abstract void bindData(View view, String[] dataArray);

        public View getPromptView() {
            if (promptView == null) {
                promptView = inflateView();
                bindData(promptView, dataArray);
            }
            return promptView;
        }

        public Location getLocation() {
            return location;
        }

        protected void onItemClick(int position) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        }

        void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }
    }

    private final Activity activity;
    private PromptViewManager promptViewManager;
    private PopupWindow popupWindow;
    private OnItemClickListener onItemClickListener;

    public PromptViewHelper(Activity activity) {
        this.activity = activity;
    }

    public void setPromptViewManager(PromptViewManager promptViewManager) {
        this.promptViewManager = promptViewManager;
        promptViewManager.setOnItemClickListener(position -> {
            dismissPopupWindow();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Shows the manager's menu at the view (called from the view's long press).
     */
    public void addPrompt(View srcView) {
        if (promptViewManager == null || activity == null || activity.isFinishing()) {
            return;
        }
        dismissPopupWindow();
        View promptView = promptViewManager.getPromptView();
        if (promptView.getParent() instanceof ViewGroup) {
            ((ViewGroup) promptView.getParent()).removeView(promptView);
        }
        popupWindow = new PopupWindow(promptView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        promptView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = promptView.getMeasuredWidth();
        int height = promptView.getMeasuredHeight();
        int[] location = new int[2];
        srcView.getLocationOnScreen(location);
        int x;
        int y;
        switch (promptViewManager.getLocation()) {
            case TOP_LEFT:
                x = location[0];
                y = location[1] - height;
                break;
            case TOP_RIGHT:
                x = location[0] + srcView.getWidth() - width;
                y = location[1] - height;
                break;
            case BOTTOM_LEFT:
                x = location[0];
                y = location[1] + srcView.getHeight();
                break;
            case BOTTOM_CENTER:
                x = location[0] + (srcView.getWidth() - width) / 2;
                y = location[1] + srcView.getHeight();
                break;
            case BOTTOM_RIGHT:
                x = location[0] + srcView.getWidth() - width;
                y = location[1] + srcView.getHeight();
                break;
            case TOP_CENTER:
            default:
                x = location[0] + (srcView.getWidth() - width) / 2;
                y = location[1] - height;
                break;
        }
        popupWindow.showAtLocation(srcView, Gravity.NO_GRAVITY, x, y);
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void dismissPopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
