/*
 * Builds a system message card from ixnetor_msg_multi_line_view. The constructors inflate the
 * layout into this view and bind a title, body text, a click tip, the inherited time and
 * main-content fields, and a container for extra bottom rows. All of these are public fields that
 * callers fill directly.
 */
package com.ixnetor.community.ui.widget.yazhaimsg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetor.community.R;

public class IxneTorMsgMultiLineView extends BaseIxnetorSystemMsgView {
    public LinearLayout mBottomMsgContentLayout;
    public TextView mTopMsgTitle;
    public TextView mTopMsgContent;
    public TextView tvClickTips;

    public IxneTorMsgMultiLineView(Context context) {
        this(context, null);
    }

    public IxneTorMsgMultiLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    private void initView(Context context) {
        try {
            View root = LayoutInflater.from(context).inflate(R.layout.ixnetor_msg_multi_line_view, this, true);
            tvClickTips = root.findViewById(R.id.tv_click_tips);
            ixnetorMsgTime = (TextView) root.findViewById(R.id.ixnetor_msg_time);
            mTopMsgTitle = root.findViewById(R.id.top_msg_title);
            mTopMsgContent = root.findViewById(R.id.top_msg_content_tv);
            mBottomMsgContentLayout = root.findViewById(R.id.ixnetor_msg_bottom_content_layout);
            mMainContent = (LinearLayout) root.findViewById(R.id.main_content);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }
}
