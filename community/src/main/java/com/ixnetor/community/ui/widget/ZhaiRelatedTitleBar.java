/*
 * Builds a title bar from a layout with two clickable text tabs and a circle page indicator, and
 * both constructors run the same inflation and wiring. A tab click highlights that tab through the
 * shared colour reset and then calls the matching method of the registered listener. The indicator
 * has to be bound to a ViewPager through setViewPagerForIndicator after construction. Code can
 * also highlight a tab directly without firing the listener.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.viewpagerindicator.CirclePageIndicator;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;

/**
 * The view is its own click listener, so both tabs are handled in one onClick switched on the view
 * id.
 */
public class ZhaiRelatedTitleBar extends RelativeLayout implements View.OnClickListener {
    private YzTextView ytvTabNews,ytvTabZhaiyou;
    private CirclePageIndicator indicator;

    public interface OnTitleBarClickListener{

        void onNewsClick();

        void onZhaiyouClick();
    }

    private OnTitleBarClickListener onTitleBarClickListener;

    public ZhaiRelatedTitleBar(Context context) {
        super(context);
        init();
    }

    /**
     * The indicator is set in init, which every constructor calls, so it exists by the time this
     * runs; it then tracks the given pager's pages.
     */
    public void setViewPagerForIndicator(ViewPager viewPager){
        indicator.setViewPager(viewPager);
    }

    public ZhaiRelatedTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_zhai_related_title_bar, this);
        indicator = findViewById(R.id.indicator);
        ytvTabNews = findViewById(R.id.ytv_tab_news);
        ytvTabZhaiyou = findViewById(R.id.ytv_tab_zhaiyou);
        ytvTabNews.setOnClickListener(this);
        ytvTabZhaiyou.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Without a listener, clicks do not even change the highlighted tab.
        if(onTitleBarClickListener != null){
            switch (v.getId()) {
                case R.id.ytv_tab_news:
                    changeToNewsTab();
                    // The highlight changes before the callback, so the listener already sees the
                    // news tab marked.
                    onTitleBarClickListener.onNewsClick();
                    break;
                case R.id.ytv_tab_zhaiyou:
                    changeToZhaiyouTab();
                    onTitleBarClickListener.onZhaiyouClick();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Only the highlight changes here; unlike a click, the listener is not called.
     */
    public void changeToNewsTab(){
        changeTabState(ytvTabNews);
    }

    public void changeToZhaiyouTab(){
        changeTabState(ytvTabZhaiyou);
    }

    /**
     * All tabs are reset to the dimmed colour first, then the chosen one is set to full white, so
     * exactly one tab stands out.
     */
    private void changeTabState(TextView tabName) {
        if(getResources() != null){
            ytvTabNews.setTextColor(getResources().getColor(R.color.white80));
            ytvTabZhaiyou.setTextColor(getResources().getColor(R.color.white80));
            tabName.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Passing null turns off both the callbacks and the highlighting that clicks cause.
     */
    public void setOnTitleBarClickListener(OnTitleBarClickListener onTitleBarClickListener) {
        this.onTitleBarClickListener = onTitleBarClickListener;
    }
}
