package com.ixnetor.community.ui.widget.yazhaimsg;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 官方消息: a message of one text only, under its time (the single-line kind of
 * {@link BaseIxnetorSystemMsgView}).
 */
public class IxneTorMsgSingleLineView extends BaseIxnetorSystemMsgView {

    public TextView mSingleMsgContentTv;

    public IxneTorMsgSingleLineView(Context context) {
        this(context, null);
    }

    public IxneTorMsgSingleLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        ixnetorMsgTime = new TextView(context);
        ixnetorMsgTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        ixnetorMsgTime.setTextColor(Color.GRAY);
        ixnetorMsgTime.setGravity(Gravity.CENTER);
        LayoutParams timeLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        timeLp.topMargin = (int) (10 * density);
        timeLp.bottomMargin = (int) (6 * density);
        addView(ixnetorMsgTime, timeLp);

        mMainContent = new LinearLayout(context);
        mMainContent.setOrientation(VERTICAL);
        mMainContent.setBackgroundColor(Color.WHITE);
        int padding = (int) (12 * density);
        mMainContent.setPadding(padding, padding, padding, padding);
        mSingleMsgContentTv = new TextView(context);
        mSingleMsgContentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mSingleMsgContentTv.setTextColor(0xFF333333);
        mMainContent.addView(mSingleMsgContentTv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mMainContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
