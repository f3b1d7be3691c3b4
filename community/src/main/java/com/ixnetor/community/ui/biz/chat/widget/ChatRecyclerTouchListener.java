/*
 * Callback that receives the touched view together with its MotionEvent.
 */
package com.ixnetor.community.ui.biz.chat.widget;

import android.view.MotionEvent;
import android.view.View;

public interface ChatRecyclerTouchListener{
    public void onChatRecyclerTouchListener(View touchView,MotionEvent e);
}
