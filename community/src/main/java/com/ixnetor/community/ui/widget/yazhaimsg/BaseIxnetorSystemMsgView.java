package com.ixnetor.community.ui.widget.yazhaimsg;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Common base for the system message views. Subclasses inflate their own layout and must assign
 * ixnetorMsgTime and mMainContent, since this class never sets them.
 */
public class BaseIxnetorSystemMsgView extends LinearLayout {

    public TextView ixnetorMsgTime;
    public LinearLayout mMainContent;

    public BaseIxnetorSystemMsgView(Context context) {
        this(context, null);
    }
    public BaseIxnetorSystemMsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
