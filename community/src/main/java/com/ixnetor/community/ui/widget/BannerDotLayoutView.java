/*
 * Horizontal row of dot images used as the page indicator under a carousel. initDot builds the
 * dots once and marks the first as selected. selectDot later repaints every dot so that only the
 * one at the given index uses the selected drawable. Both methods share mDotViewList, so selectDot
 * has no effect until initDot has added dots.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.community.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 轮播图 底部指示器
 */
public class BannerDotLayoutView extends LinearLayout {

    /**
     * Pixel value of 10dp, used as the left margin of every dot, so the first dot is also shifted
     * right by this amount.
     */
    private final int DOT_HORIZONTAL_SPACING =  DensityUtil.dip2px(getContext(),10);
    private final int DOT_SIZE =  DensityUtil.dip2px(getContext(),5);
    private List<ImageView> mDotViewList = new ArrayList<>();

    public BannerDotLayoutView(Context context) {
        this(context, null);
    }

    public BannerDotLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * With a count of 0 or 1 nothing is added, so a single-page banner shows no indicator; each
     * call with a larger count appends that many new dots to both the layout and the list.
     */
    public void initDot(int dotCount) {
        if (dotCount > 1) {
            // One LayoutParams instance is shared by all dots, so they all get the same
            // wrap-content size and left margin.
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(DOT_HORIZONTAL_SPACING, 0, 0, 0);

            for (int i = 0; i < dotCount; i++) {
                ImageView imageView = new YzImageView(getContext());
                if (i == 0) {
                    imageView.setImageResource(R.drawable.shape_circle_dot_white_selected);
                } else {
                    imageView.setImageResource(R.drawable.shape_circle_dot_white_unselected);
                }
                mDotViewList.add(imageView);
                addView(imageView, layoutParams);
            }
        }
    }

    public void selectDot(int position) {
        // Indexes at or past the dot count are ignored; for 3 dots, selectDot(1) gives dot 1 the
        // selected drawable and dots 0 and 2 the unselected one.
        if (position < mDotViewList.size()) {
            for (int i = 0; i < mDotViewList.size(); i++) {
                ImageView imageView = mDotViewList.get(i);
                if (i == position) {
                    imageView.setImageResource(R.drawable.shape_circle_dot_white_selected);
                } else {
                    imageView.setImageResource(R.drawable.shape_circle_dot_white_unselected);
                }
            }
        }
    }
}
