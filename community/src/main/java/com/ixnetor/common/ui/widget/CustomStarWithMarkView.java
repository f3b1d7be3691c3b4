/*
 * Compound view that shows a numeric mark beside a star bar, or a no-data label when there is no
 * positive mark.
 */
package com.ixnetor.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixnetor.common.R;

public class CustomStarWithMarkView extends RelativeLayout {

    private CustomStarBar mCustomStar;
    private YzTextView mTvMark;
    private YzTextView mTvNotData;
    /**
     * Chooses how hidden children are hidden: GONE drops them from layout so the visible one can
     * take the space, while INVISIBLE keeps their space. It only affects later setMark calls.
     */
    private boolean isCenterShow=false;

    public CustomStarWithMarkView(Context context) {
        this(context,null);

    }

    public CustomStarWithMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_custom_with_mark_layout, this, true);
        mCustomStar = view.findViewById(R.id.custom_star);
        mTvMark = view.findViewById(R.id.tv_mark);
        mTvNotData = view.findViewById(R.id.tv_not_data);
    }

    public void setMark(float mark){
        // A mark of 4.5 shows the text "4.5" and 4.5 on the star bar; zero or below shows only the
        // no-data label.
        if(mark>0){
            mTvMark.setText(""+mark);
            mTvMark.setVisibility(VISIBLE);
            mCustomStar.setStarMark(mark);
            mCustomStar.setVisibility(VISIBLE);
            mTvNotData.setVisibility(isCenterShow?GONE:INVISIBLE);
        }else {
            mTvMark.setVisibility(isCenterShow?GONE:INVISIBLE);
            mCustomStar.setVisibility(isCenterShow?GONE:INVISIBLE);
            mTvNotData.setVisibility(VISIBLE);
        }
    }

    public CustomStarWithMarkView setCenterShow(boolean centerShow) {
        isCenterShow = centerShow;
        return this;
    }
}
