/*
 * A RecyclerView that scrolls to its last item on request. Unless forced, it holds off while a
 * finger is down or within two seconds of the last scroll-state change. dispatchTouchEvent sets
 * isHold on down and clears it on up or cancel, onScrollStateChanged stamps lastScrollTime, and
 * scrollToEnd reads both. hasScrolledToEnd checks whether the last item is fully visible, and
 * works only with a LinearLayoutManager.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ixtevo.utils.LogUtils;

public class YzRecyclerView extends RecyclerView {

    private long lastScrollTime;
    private boolean isHold;

    public YzRecyclerView(Context context) {
        super(context);
    }

    public YzRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }


    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Stamped on every state change, including the change to idle, so the two-second window
        // counts from when scrolling stops.
        lastScrollTime = System.currentTimeMillis();
    }

    public void scrollToEnd(boolean isForce) {
        LogUtils.i("YzRecyclerView -> scrollToEnd：" + isForce);
        if (isForce) {
            // An adapter must already be set, because getAdapter() is dereferenced here without a
            // check.
            scrollToPosition(getAdapter().getItemCount() - 1);
        } else {
            LogUtils.i("YzRecyclerView -> isHold:" + isHold + " lastScrollTime:" + (System.currentTimeMillis() -
                    lastScrollTime));
            LogUtils.i("YzRecyclerView -> 滚动：" + (!isHold && (System.currentTimeMillis() - lastScrollTime) >= 2000));
            // Example: a last change at 10000 ms and a call at 11500 ms gives 1500, which is under
            // 2000, so no scroll; a call at 12000 ms scrolls.
            if (!isHold && (System.currentTimeMillis() - lastScrollTime) >= 2000)
                scrollToPosition(getAdapter().getItemCount() - 1);
        }
    }

    public boolean hasScrolledToEnd() {
        boolean hasScrolledToEnd = false;
        if (getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
            // With an empty list, count minus 1 is -1, which equals RecyclerView.NO_POSITION, so
            // this yields true.
            hasScrolledToEnd = layoutManager.getItemCount() - 1 == layoutManager.findLastCompletelyVisibleItemPosition();
        } else {
            LogUtils.e("not LinearLayoutManager !!!");
        }
        return hasScrolledToEnd;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {


        switch (ev.getAction()) {

            case MotionEvent.ACTION_DOWN:
                LogUtils.debug("devlog, YzRecyclerView -> ACTION_DOWN");
                isHold = true;
                break;
            case MotionEvent.ACTION_UP:
                isHold = false;
                LogUtils.debug("devlog, YzRecyclerView -> ACTION_UP");
                break;

            case MotionEvent.ACTION_CANCEL:
                LogUtils.debug("devlog, YzRecyclerView -> ACTION_CANCEL");
                isHold = false;
                break;
        }
        // The event always passes through; only the hold flag is tracked.
        return super.dispatchTouchEvent(ev);
    }
}
