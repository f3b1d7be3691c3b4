/*
 * Inflates a title bar holding an avatar, two tabs and an open-house button, and passes each click
 * to one registered listener. The two tabs act as a pair. changeTabState resets both to white80
 * and colours the chosen one white, whether a tap or changeToCityTab/changeToWorldTab triggers it.
 * Both constructors call init, which looks up the views once, so every other method depends on
 * that layout being inflated. The page indicator is looked up only when a ViewPager is attached.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.viewpagerindicator.CirclePageIndicator;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.R;

/**
 * 首页Titlebar
 * 
 */
@Deprecated
public class HomeMainPageTitleBar extends LinearLayout implements View.OnClickListener {

    private YzImageView yivUserface;

    private TextView tvTabLive;

    private TextView tvTabRankList;

    private TextView tvOpenHouse;

    /**
     * Only one listener is kept. Setting a new one replaces the old one, and setting null turns
     * click dispatch off.
     */
    private OnTitleBarClickListener onTitleBarClickListener;

    public HomeMainPageTitleBar(Context context) {
        super(context);
        init(context);
    }

    public HomeMainPageTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this as the root attaches the layout's children to this LinearLayout, so
        // the findViewById calls below search those children.
        inflate(context, R.layout.layout_homepage_house_titlebar, this);

        yivUserface = findViewById(R.id.yiv_userface);
        tvTabLive = findViewById(R.id.tv_tab_live);
        tvTabRankList = findViewById(R.id.tv_tab_rank_list);
        tvOpenHouse = findViewById(R.id.tv_open_house);

        // This view is the single click handler for all four children, and onClick tells them
        // apart by id.
        yivUserface.setOnClickListener(this);
        tvTabLive.setOnClickListener(this);
        tvTabRankList.setOnClickListener(this);
        tvOpenHouse.setOnClickListener(this);
    }

    /**
     * Requires the inflated layout to contain R.id.indicator as a CirclePageIndicator; otherwise
     * the cast or the call fails.
     */
    public void setViewPagerForIndicator(ViewPager viewPager) {
        CirclePageIndicator indicator = findViewById(R.id.indicator);
        indicator.setViewPager(viewPager);
    }

    public YzImageView getUserfaceView() {
        return yivUserface;
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored entirely while no listener is set, so the tab text colours also stay
        // unchanged until one is registered.
        if (onTitleBarClickListener != null) {
            // Any id not listed in the cases gets no action.
            switch (v.getId()) {
                case R.id.yiv_userface:
                    onTitleBarClickListener.userfaceClick();
                    break;
                case R.id.tv_tab_live:
                    // The highlight is updated before the listener runs, so a listener that reads
                    // or overrides the tab state sees the new selection.
                    changeTabState(tvTabLive);

                    onTitleBarClickListener.liveTabClick();
                    break;
                case R.id.tv_tab_rank_list:
                    changeTabState(tvTabRankList);

                    onTitleBarClickListener.rankListTabClick();
                    break;
                // The open-house button leaves the tab colours unchanged.
                case R.id.tv_open_house:
                    onTitleBarClickListener.liveClick();
                    break;
            }
        }
    }

    /** 切换小房间按钮与排行版按钮 */
    private void changeTabState(TextView tabName) {
        // Both tabs are reset before one is highlighted, so only one ever looks selected. Passing
        // tvTabRankList leaves the live tab at white80 and makes the rank-list tab white.
        tvTabLive.setTextColor(getResources().getColor(R.color.white80));
        tvTabRankList.setTextColor(getResources().getColor(R.color.white80));

        tabName.setTextColor(getResources().getColor(R.color.white));
    }

    /** 切换到"城市"按钮	*/
    public void changeToCityTab() {
        // Only the colour changes here. The listener is not called, so switching tabs from code
        // fires no callback.
        changeTabState(tvTabLive);
    }
    /** 切换到"世界"按钮	*/
    public void changeToWorldTab() {
        changeTabState(tvTabRankList);
    }

    public void setOnTitleBarClickListener(OnTitleBarClickListener onTitleBarClickListener) {
        this.onTitleBarClickListener = onTitleBarClickListener;
    }

    /** 设置"城市"按钮文字 */
    public void setLiveText(String text) {
        // Only the live tab's label changes; its highlight state stays as it was.
        tvTabLive.setText(text);
    }

    /** 设置"开启小房间"按钮文字 */
    public void displayOpenHouse(boolean display) {
        tvOpenHouse.setText(R.string.start_live);
    }

    /**
     * onClick calls these methods on the UI thread.
     */
    public interface OnTitleBarClickListener {

        /** 头像图片点击 */
        void userfaceClick();

        /** 查看小房间按钮点击 */
        void liveTabClick();

        /** 查看排行榜按钮点击 */
        void rankListTabClick();

        /** 开启小房间按钮点击 */
        void liveClick();
    }

}
