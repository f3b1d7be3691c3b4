/*
 * A horizontal row of equal-width text tabs whose labels come from a styleable string split on
 * "-". The number of labels sets the tab count, which is otherwise 4. The first tab starts
 * selected, with the indicator drawable under it. onClick only reports the tab index to the
 * listener and never changes the styling. Only selectTabChangeState moves the selected colour,
 * indicator and state. outsideInitTabText relabels the existing tabs, or hides the whole row when
 * too few titles are given.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.community.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜的日榜，周榜，月榜等tab
 */

public class RankListTabView extends LinearLayout implements View.OnClickListener {

    /**
     * The raw label string, with tabs separated by "-".
     */
    private String textArr = null;

    private int textSelectColor;

    private int bgColor;

    private int textDefaultColor;

    private int textSize;

    private int divideVerticalColor;

    private List<TextView> tabTextViewList = new ArrayList<>();

    public static final int INDEX_FIRST_TAB = 0;
    public static final int INDEX_SECOND_TAB = 1;
    public static final int INDEX_THIRD_TAB = 2;
    public static final int INDEX_FOURTH_TAB = 3;

    private OnTabClickListener tabOnClickListener;

    private TextView lastSelectTab;
    public static final int DEFAULT_TAB_LIST_COUNT = 4;

    private int tabCount = 4;
    private Drawable indicatorSelect;
    private Drawable indicatorNo;

    public RankListTabView(Context context) {
        this(context, null);
    }

    public RankListTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RankListTabView(Context context, AttributeSet attrs,
                           int defStyle) {
        super(context, attrs, defStyle);
        initView(attrs);
    }

    public void setOnTabClickListener(OnTabClickListener tabOnClickListener) {
        this.tabOnClickListener = tabOnClickListener;
    }

    private void initView(AttributeSet attrs) {

        // Attributes are read by their position in the styleable array: 0 labels, 1 selected
        // colour, 2 default colour, 3 divider colour, 4 text size, 5 background. Each falls back
        // to a resource colour, or to 40 px for the size.
        TypedArray typeArray = getContext().obtainStyledAttributes(attrs, R.styleable.RankListTabView);
        textArr = typeArray.getString(0);
        textSelectColor = typeArray.getColor(1, getResources().getColor(R.color.black_text_color));
        textDefaultColor = typeArray.getColor(2, getResources().getColor(R.color.white2));
        bgColor = typeArray.getColor(5, getResources().getColor(R.color.list_bg_color));
        divideVerticalColor = typeArray.getColor(3, getResources().getColor(R.color.gray19_color));
        textSize = (int) typeArray.getDimension(4, 40);

        setGravity(Gravity.CENTER_VERTICAL);
        typeArray.recycle();

        setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // One shared params object with width 0 and weight 1 makes every tab take an equal share
        // of the row width.
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        ll.gravity = Gravity.TOP;
        String[] strArr = null;
        if (StringUtils.isNotEmpty(textArr)) {
            // The string is split only when it contains "-". For example, "Day-Week-Month" gives 3
            // tabs, while a string without "-" keeps 4 tabs with blank text.
            if (textArr.contains("-")) {
                strArr = textArr.split("-");
            }

        }
        if (strArr != null && strArr.length > 0) {
            tabCount = strArr.length;
        }
        indicatorSelect = getResources().getDrawable(R.mipmap.icon_tab_point);
        indicatorNo = getResources().getDrawable(R.drawable.shape_rank_list_indicator_no);

        for (int i = 0; i < tabCount; i++) {

            TextView tv = new TextView(getContext());
            tv.setMaxLines(1);
            tv.setText("");
            tv.setPadding(DensityUtil.dip2px(5), DensityUtil.dip2px(5), DensityUtil.dip2px(5), DensityUtil.dip2px(0));

            tv.setOnClickListener(this);
            // The size from getDimension is already in pixels, so it is applied in px.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            // The tag holds the tab index, which onClick reads back and passes to the listener.
            tv.setTag(i);
            tv.setTextColor(textDefaultColor);
            tv.setLayoutParams(ll);
            tv.setCompoundDrawablePadding(0);
            tv.setGravity(Gravity.CENTER_HORIZONTAL);
            if (strArr != null && strArr.length > 0) {
                // When labels exist, the tab count equals their number, so i stays within strArr.
                tv.setText(strArr[i]);
            }
            // The first tab is selected at build time without any listener call.
            if (i == 0) {
                tv.setTextColor(textSelectColor);
                tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, indicatorSelect);
                tv.setSelected(true);
                lastSelectTab = tv;
            }
            tabTextViewList.add(tv);
            addView(tv);

        }
        setPadding(DensityUtil.dip2px(0.8f), DensityUtil.dip2px(0.8f), DensityUtil.dip2px(0.8f), DensityUtil.dip2px(0.8f));
        setBackgroundColor(bgColor);
    }

    /**
     * 点击当前的tab的时候，去改变tab的显示状态
     *
     * @param selectTabIndex
     */
    public void selectTabChangeState(int selectTabIndex) {
        // Indexes outside the existing tabs are ignored.
        if (selectTabIndex < 0 || selectTabIndex >= tabTextViewList.size()) {
            return;
        }
        TextView currentSelectTab = tabTextViewList.get(selectTabIndex);
        if (lastSelectTab != currentSelectTab) {
            if (lastSelectTab != null) {
                lastSelectTab.setTextColor(textDefaultColor);
                lastSelectTab.setCompoundDrawablesWithIntrinsicBounds(null, null, null, indicatorNo);
                lastSelectTab.setSelected(false);
            }
            currentSelectTab.setCompoundDrawablesWithIntrinsicBounds(null, null, null, indicatorSelect);
            currentSelectTab.setTextColor(textSelectColor);
            currentSelectTab.setSelected(true);
            lastSelectTab = currentSelectTab;
            // lastSelectTab already equals this tab at this point, so this onClick call reports
            // nothing to the listener.
            onClick(currentSelectTab);
        }
    }

    /**
     * Reports the tab through onClick without changing styling, so the listener fires only when
     * this is not the currently styled tab.
     */
    public void selectTabView(int index) {
        if (tabTextViewList.size() > index) {
            TextView selectTab = tabTextViewList.get(index);
            onClick(selectTab);
        }
    }

    public void outsideInitTabText(List<String> titleList) {

        // At least one title per tab is required, and extra titles are ignored. With 4 tabs and 3
        // titles, the whole row is hidden.
        if (titleList == null || CollectionsUtils.isEmpty(titleList) || titleList.size() < tabTextViewList.size()) {
            setVisibility(View.GONE);
        } else {
            if (getVisibility() != View.VISIBLE) {
                setVisibility(View.VISIBLE);
            }
            TextView tv;
            for (int i = 0; i < tabTextViewList.size(); i++) {
                tv = tabTextViewList.get(i);
                tv.setText(titleList.get(i));
            }
        }

    }


    @Override
    public void onClick(View v) {
        if (v instanceof TextView) {
            // Clicking the tab that is already styled as selected does nothing. Other tabs report
            // their index, but their styling is left unchanged here.
            if (lastSelectTab != v) {
                // The tag is an Integer set at build time and is unboxed to int here.
                int index = (int) v.getTag();
                if (tabOnClickListener != null) {
                    tabOnClickListener.onTabClick(index);
                }
            }
        }
    }


    /**
     * tab点击的回调
     */
    public interface OnTabClickListener {

        void onTabClick(int toPosition);
    }
}
