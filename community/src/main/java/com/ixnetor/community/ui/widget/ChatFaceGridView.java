/*
 * Grid view for chat-room expressions, adding nothing to BaseGridView beyond its two constructors.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * @Description: 聊天室表情
 */
public class ChatFaceGridView extends BaseGridView {

    public ChatFaceGridView(Context context) {
        super(context);
    }

    public ChatFaceGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
