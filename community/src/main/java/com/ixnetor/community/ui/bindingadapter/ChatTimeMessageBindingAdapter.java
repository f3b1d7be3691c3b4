/*
 * Shows a chat message's time as readable date text, passing the raw message.time to
 * DateUtils.formatToReadableDateText and setting the result on the view.
 */
package com.ixnetor.community.ui.bindingadapter;

import android.databinding.BindingAdapter;

import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.DateUtils;
import com.ixnetor.community.entity.biz.im.BaseMessage;

/**
 * 时间类的消息界面绑定
 */

public class ChatTimeMessageBindingAdapter {

    @BindingAdapter(value = {"message"}, requireAll = false)
    public static void setTimeItem(YzTextView time, BaseMessage message) {
        long mTime = message.time;
        String txt_time = DateUtils.formatToReadableDateText(mTime);
        time.setText(txt_time);
    }
}
