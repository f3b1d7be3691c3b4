// Replacement of pieces of Easemob EaseUI (com.hyphenate.easeui; its served ease-im-kit is androidx-based,
// this program is on the support library), written from this program's callers: the chronometer view the
// call and recording screens use (an android.widget.Chronometer).
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Chronometer;

public class MyChronometer extends Chronometer {

    public MyChronometer(Context context) {
        super(context);
    }

    public MyChronometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyChronometer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
