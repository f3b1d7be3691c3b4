/*
 * Inflates ixnetor_msg_update_view into this view at construction and binds its parts to public
 * fields, including the time and main-content fields inherited from the base view. Callers then
 * fill those fields directly.
 */
package com.ixnetor.community.ui.widget.yazhaimsg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.LinkTextView;

/**
 * System message with a title, a link-capable body and an update area. All of them come from
 * ixnetor_msg_update_view.
 */
public class IxneTorMsgUpdateView extends BaseIxnetorSystemMsgView {
    public TextView mTopMsgTitle;
    public LinkTextView mBottomMsgContent;
    public LinearLayout mUpdateLayout;

    public IxneTorMsgUpdateView(Context context) {
        this(context, null);
    }

    public IxneTorMsgUpdateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this with attachToRoot set to true makes the inflated layout children of this
        // view, so root is this view itself and the lookups below search its new subtree.
        View root = LayoutInflater.from(context).inflate(R.layout.ixnetor_msg_update_view, this, true);

        ixnetorMsgTime = (TextView) root.findViewById(R.id.ixnetor_msg_time);
        mTopMsgTitle = root.findViewById(R.id.top_msg_title);
        mBottomMsgContent = root.findViewById(R.id.bottom_msg_content);
        mUpdateLayout = root.findViewById(R.id.update_layout);
        mMainContent = (LinearLayout) root.findViewById(R.id.main_content);
    }


}
