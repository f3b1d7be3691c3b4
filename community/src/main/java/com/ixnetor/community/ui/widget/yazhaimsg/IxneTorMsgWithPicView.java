/*
 * Shows a system message with a picture, a caption and link-capable body text, inflated from
 * ixnetor_msg_with_pic_view. At construction it also sizes the picture to the screen width minus
 * 44dp, with a height of 0.6 times that width, so every picture keeps the same aspect ratio.
 */
package com.ixnetor.community.ui.widget.yazhaimsg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtevo.utils.ScreenUtils;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.ForbidScrollLinkTextView;

public class IxneTorMsgWithPicView extends BaseIxnetorSystemMsgView {
    public YzImageView mMsgPic;
    public TextView mPicDesc;
    public ForbidScrollLinkTextView mBottomMsgContent;

    public IxneTorMsgWithPicView(Context context) {
        this(context, null);
    }

    public IxneTorMsgWithPicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Height-to-width ratio applied to the picture in initView.
     */
    public final double FACTOR = 0.6;

    private void initView(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.ixnetor_msg_with_pic_view, this, true);
        ixnetorMsgTime = (TextView) root.findViewById(R.id.ixnetor_msg_time);
        mMsgPic = root.findViewById(R.id.ixnetor_msg_iv);
        mPicDesc = root.findViewById(R.id.pic_desc);
        mBottomMsgContent = root.findViewById(R.id.bottom_msg_content);
        mMainContent = (LinearLayout) root.findViewById(R.id.main_content);
        // The params object is changed in place without a setLayoutParams call, which is enough
        // here because this runs in the constructor, before the first layout pass. Example: on a
        // 1080px-wide screen where 44dp is 132px, the width is 948 and the height is (int)(948 *
        // 0.6) = 568.
        ViewGroup.LayoutParams mPicLp = mMsgPic.getLayoutParams();
        mPicLp.width = ScreenUtils.getScreenWidth(getContext()) - DensityUtil.dip2px(getContext(), 44.0F);
        mPicLp.height = (int) (mPicLp.width * FACTOR);
    }

}
