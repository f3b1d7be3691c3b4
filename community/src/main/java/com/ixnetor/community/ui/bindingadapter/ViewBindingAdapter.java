/*
 * Adapters usable on any View: hideSoftInput closes the keyboard when bound to true, and onTouch
 * forwards every touch event to a ChatRecyclerTouchListener.
 */
package com.ixnetor.community.ui.bindingadapter;

import android.databinding.BindingAdapter;
import android.view.MotionEvent;
import android.view.View;

import com.ixnetor.community.lib_key_board.keyboardswitch.KeyboardUtil;
import com.ixnetor.community.ui.biz.chat.widget.ChatRecyclerTouchListener;

public class ViewBindingAdapter {

    @BindingAdapter("hideSoftInput")
    public static void hideSoftInput(View view, boolean isHide) {
        // Binding false does nothing; it never opens the keyboard.
        if (isHide) {
            KeyboardUtil.hideKeyboard(view);
        }
    }

    @BindingAdapter(value = {"onTouch"})
    public static void onTouch(View view, ChatRecyclerTouchListener touchListener) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                touchListener.onChatRecyclerTouchListener(v, event);
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs after the listener has seen it.
                return false;
            }
        });
    }

}
