/*
 * A RelativeLayout that lets outside code watch each touch event after normal dispatch has run,
 * without changing the result. It also logs, for down and up events, whether the children consumed
 * the event.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixtevo.utils.LogUtils;

public class HookRelativeLayout extends RelativeLayout {

    private View.OnTouchListener listener;

    public HookRelativeLayout(Context context) {
        super(context);
    }

    public HookRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Normal dispatch runs first, so the listener sees events after the children; its return
        // value is ignored, so it can never consume an event.
        boolean dispatchTouchEvent = super.dispatchTouchEvent(ev);

        if (listener != null) {
            listener.onTouch(this, ev);
        }
        // getAction is not masked, so pointer actions that carry index bits match neither case and
        // are not logged.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                LogUtils.i("ACTION_DOWN 被子控件消耗的结果：" + dispatchTouchEvent);
                break;
            case MotionEvent.ACTION_UP:
                LogUtils.i("ACTION_UP 被子控件消耗的结果：" + dispatchTouchEvent);
                break;
        }

        return dispatchTouchEvent;
    }

    public void setOnHookTouchListener(View.OnTouchListener listener) {
        this.listener = listener;
    }
}
