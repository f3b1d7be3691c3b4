/*
 * Builds a title bar with back and help buttons, three tab labels and a page indicator.
 * Construction inflates the layout and routes every click to this view's onClick. A tab click
 * recolors the tapped tab and forwards the event to a single registered listener. The changeTo
 * methods recolor a tab without notifying the listener, so a host can keep the highlight in step
 * with its pager.
 */
package com.ixnetor.community.ui.widget.rank_list;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.viewpagerindicator.CirclePageIndicator;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.R;

public class ThreeTabPagerTitleBar extends RelativeLayout implements View.OnClickListener {
	private YzImageView yiv_back;
	private YzImageView yiv_help;
	private TextView ytv_tab_charm;
	private TextView ytv_tab_rich;
	private TextView ytv_tab_family;
	private OnTitleBarClickListener onTitleBarClickListener;
	
	/**
	 * Holds the callbacks for the two buttons and three tabs; only one instance is held at a time,
	 * set through setOnTitleBarClickListener.
	 */
	public interface OnTitleBarClickListener {
		void backClick();
		void helpClick();
		void charmTabClick();
		void richTabClick();
		void familyTabClick();
	}
	
	public ThreeTabPagerTitleBar(Context context) {
		super(context);
		init(context);
	}

	public ThreeTabPagerTitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	/**
	 * Both constructors call this, so the child views exist and are clickable before any public
	 * method runs.
	 */
	private void init(Context context){
		inflate(context, R.layout.view_tab_three_pager_title_bar, this);
		
		yiv_back = findViewById(R.id.yiv_back);
		yiv_help = findViewById(R.id.yiv_help);
		
		ytv_tab_charm = findViewById(R.id.ytv_tab_charm);
		ytv_tab_rich = findViewById(R.id.ytv_tab_rich);
		ytv_tab_family = findViewById(R.id.ytv_tab_family);
		
		yiv_back.setOnClickListener(this);
		yiv_help.setOnClickListener(this);
		
		ytv_tab_charm.setOnClickListener(this);
		ytv_tab_rich.setOnClickListener(this);
		ytv_tab_family.setOnClickListener(this);
	}
	
	
	/**
	 * Looks the indicator up in the inflated layout on each call and hands it the pager, so its
	 * dots follow page changes.
	 */
	public void setViewPagerForIndicator(ViewPager pager){
		CirclePageIndicator indicator = findViewById(R.id.indicator);
		indicator.setViewPager(pager);
	}

	@Override
	public void onClick(View v) {
		// With no listener set, clicks do nothing at all, not even the tab highlight.
		if(onTitleBarClickListener == null){
			return;
		}
		
		switch (v.getId()) {
		case R.id.yiv_back:
			onTitleBarClickListener.backClick();
			break;
		case R.id.yiv_help:
			onTitleBarClickListener.helpClick();
			break;
		case R.id.ytv_tab_charm:
			changeTabState(ytv_tab_charm);
			onTitleBarClickListener.charmTabClick();
			break;
		case R.id.ytv_tab_rich:
			changeTabState(ytv_tab_rich);
			onTitleBarClickListener.richTabClick();
			break;
		case R.id.ytv_tab_family:
			changeTabState(ytv_tab_family);
			onTitleBarClickListener.familyTabClick();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Sets all three tabs to the dimmer white80 color first and then the given tab to white, so
	 * exactly one tab is highlighted, whichever one was highlighted before.
	 */
	private void changeTabState(TextView tabName){
		ytv_tab_charm.setTextColor(getResources().getColor(R.color.white80));
		ytv_tab_rich.setTextColor(getResources().getColor(R.color.white80));
		ytv_tab_family.setTextColor(getResources().getColor(R.color.white80));
		tabName.setTextColor(getResources().getColor(R.color.white));
	}
	
	/**
	 * Highlights a tab without calling the listener, for syncing the bar to a page the host
	 * selected itself.
	 */
	public void changeToCharmTab() {
		changeTabState(ytv_tab_charm);
	}
	
	public void changeToRichTab(){
		changeTabState(ytv_tab_rich);
	}
	
	public void changeToFamilyTab(){
		changeTabState(ytv_tab_family);
	}
	
	public void setOnTitleBarClickListener(OnTitleBarClickListener listener){
		onTitleBarClickListener = listener;
	}
}
