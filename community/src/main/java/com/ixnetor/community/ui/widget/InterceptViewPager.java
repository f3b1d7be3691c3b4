/*
 * A ViewPager that stops its parent from intercepting touches for a whole gesture, from down until
 * up or cancel, and tells an optional callback when the gesture starts and ends. The normal
 * ViewPager dispatch always runs after this, so paging itself is unchanged.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class InterceptViewPager extends ViewPager {

    private VPCallback mCallback;

    public InterceptViewPager(Context context) {
        super(context);
    }

    public InterceptViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(VPCallback callback) {
        mCallback = callback;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 按下时禁止父控件拦截触摸事件
                getParent().requestDisallowInterceptTouchEvent(true);
                // The callback runs before the pager handles the down event.
                if (mCallback != null) {
                    mCallback.actionDown();
                }
                break;
            // Cancel is treated like up, so the parent can intercept again even when the gesture
            // is taken away.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // 抬起或取消时恢复父控件拦截
                getParent().requestDisallowInterceptTouchEvent(false);
                if (mCallback != null) {
                    mCallback.actionUpOrCancel();
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * actionDown is called at the start of each gesture, and actionUpOrCancel at its end.
     */
    public interface VPCallback {
        void actionDown();

        void actionUpOrCancel();
    }
}
