/*
 * A rank row with a left label and an optional left icon, a right text and three header images.
 * initView inflates the layout and keeps header_1 to header_3 in mHeaderViews in that order.
 * parseAttr then applies the XML attributes, so it must run second because it writes into the
 * label. After construction, setRightContent updates the right text.
 */
package com.ixnetor.community.ui.biz.zone.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 等级榜、魅力榜item。
 */
public class ZoneInfoRankItem extends RelativeLayout{

    private TextView        mLeftContent;
    private TextView        mRightContent;
    private YzImageView header1;
    private YzImageView header2;
    private YzImageView header3;
    /**
     * Holds the three header views in display order: index 0 is header_1 and index 2 is header_3.
     */
    private List<YzImageView> mHeaderViews = new ArrayList<>();
    /**
     * Equals the number of headers added to mHeaderViews in initView.
     */
    private final int MAX_HEADER_COUNT = 3;

    public ZoneInfoRankItem(Context context) {
        this(context,null);
    }

    public ZoneInfoRankItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        parseAttr(context,attrs);
    }

    private void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_zone_info_rank_item_layout, this, true);
        // The casts require these ids to be YzTextView in the layout; otherwise construction
        // throws ClassCastException.
        mLeftContent = (YzTextView) rootView.findViewById(R.id.left_text_content);
        mRightContent = (YzTextView) rootView.findViewById(R.id.right_content_text);
        header1 = rootView.findViewById(R.id.header_1);
        mHeaderViews.add(header1);
        header2 = rootView.findViewById(R.id.header_2);
        mHeaderViews.add(header2);
        header3 = rootView.findViewById(R.id.header_3);
        mHeaderViews.add(header3);
    }

    private void parseAttr(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ZoneInfoRankItem);
        int n = typedArray.getIndexCount();
        // Visits only attributes set in the XML, so undeclared ones keep the layout defaults.
        for (int i = 0; i < n; i++) {
            int attr = typedArray.getIndex(i);
            switch (attr){
                case R.styleable.ZoneInfoRankItem_left_text_content:
                    String leftContent = typedArray.getString(attr);
                    if (StringUtils.isNotEmpty(leftContent)) {
                        mLeftContent.setText(leftContent);
                    }
                    break;
                case R.styleable.ZoneInfoRankItem_left_text_icon:
                    int resId = typedArray.getResourceId(attr, 0);
                    // A value of 0 means no drawable was given, so no icon is set here.
                    if (resId!=0) {
                        ViewUtils.setDrawableLeft(mLeftContent,resId);
                    }
                    break;
            }
        }
        typedArray.recycle();
    }

    public void setRightContent(String rightContent) {
        // Empty text is skipped, and the right text keeps its previous value.
        if (StringUtils.isNotEmpty(rightContent)) {
            mRightContent.setText(rightContent);
        }
    }
}
