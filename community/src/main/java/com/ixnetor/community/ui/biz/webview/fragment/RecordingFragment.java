/*
 * Builds a two-tab record screen: a view pager holding two RecordFragment pages, with a
 * MagicIndicator tab strip bound to it. initView fills the tab titles and the page list in
 * matching order, then builds the indicator and sets the pager adapter. Tapping a tab switches the
 * page and logs an analytics event chosen by frangmetType and the tab index. Destroying the view
 * logs a return event.
 */
package com.ixnetor.community.ui.biz.webview.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;

import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentRecordingLayoutBinding;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.ui.biz.livelist.adapter.FragmentVpAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.IconIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class RecordingFragment extends YzBaseFragment<FragmentRecordingLayoutBinding, NullModel,NullPresenter> {
	private ViewPager mViewPager;
	/**
	 * Tab labels, where index i names page i of fragments; the navigator adapter takes its tab
	 * count from this list's size.
	 */
	private final List<String> TITLE = new ArrayList<>();
	private MagicIndicator mMagicIndicator;
	/**
	 * Picks the analytics event names in sendTalkData. Only 1 and 2 log anything, so any other
	 * value, including the default 0, logs nothing.
	 */
	protected int frangmetType;
	/**
	 * Pages handed to the pager adapter. Their order must match TITLE, because tab index and page
	 * index are used interchangeably.
	 */
	protected ArrayList<YzBaseFragment> fragments = new ArrayList<>();
	
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_recording_layout;
	}
	
	@Override
	protected void initView(Bundle savedInstance) {
		super.initView(savedInstance);
		mViewPager = binding.viewPager;
		mMagicIndicator = binding.magicIndicator;
		binding.backBtn.setOnClickListener(v -> {
			finish();
		});
		// Index 0 is the expense tab and index 1 the pay tab, the same order initFragments adds
		// its pages.
		TITLE.add(ResourceUtils.getString(R.string.expense_record) + " ");
		TITLE.add(" " + ResourceUtils.getString(R.string.pay_record));
		// mViewPager must already be assigned here, because initIndicator binds the indicator to
		// it. The fragments list must be filled before the adapter is built from it.
		initFragments();
		initIndicator();
		FragmentVpAdapter mFragmentAdapter = new FragmentVpAdapter<YzBaseFragment>(this.fragmentManager, fragments);
		mViewPager.setAdapter(mFragmentAdapter);
		
	}
	
	/**
	 * Record types 0 and 1 select the page URLs through GoWebHelper. A subclass overriding this
	 * must add exactly as many pages as TITLE has entries.
	 */
	protected void initFragments() {
		RecordFragment expensesRecord = RecordFragment.getRecordFragment(0);
		RecordFragment rechargeRecord = RecordFragment.getRecordFragment(1);
		fragments.add(expensesRecord);
		fragments.add(rechargeRecord);
	}
	
	private void initIndicator() {
		CommonNavigator commonNavigator = new CommonNavigator(getContext());
		// With adjust mode off, each title keeps its own width instead of the titles sharing the
		// strip's width evenly.
		commonNavigator.setAdjustMode(false);
		commonNavigator.setAdapter(mCnaAdapter);
		mMagicIndicator.setNavigator(commonNavigator);
		// Binding forwards the pager's scroll and selection changes to the indicator, so swiping
		// moves the tab highlight as well.
		ViewPagerHelper.bind(mMagicIndicator, mViewPager);
	}
	
	/**
	 * Example: with frangmetType 2 and index 1, this logs "me_dew_obtainrecord"; with frangmetType
	 * 1 and index 0, it logs "me_dew_goldfirefly_consumerecord". Any index other than 0 counts as
	 * the second tab.
	 */
	private void sendTalkData(int index) {
		if (frangmetType == 1) {
			if (index == 0) {
				TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_dew_goldfirefly_consumerecord");
			} else {
				TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_dew_goldfirefly_obtainrecord");
			}
		} else if (frangmetType == 2) {
			if (index == 0) {
				TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_dew_consumerecord");
			} else {
				TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_dew_obtainrecord");
			}
		}
		
	}
	
	CommonNavigatorAdapter mCnaAdapter = new CommonNavigatorAdapter() {
		@Override
		public int getCount() {
			return TITLE.size();
		}
		
		@Override
		public IPagerTitleView getTitleView(Context context, final int index) {
			SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
			titleView.setNormalColor(getResColor(R.color.black11));
			titleView.setSelectedColor(getResColor(R.color.black14));
			titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			titleView.setText(TITLE.get(index));
			titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
			// Only a tap on a title logs an event; changing pages by swiping does not call
			// sendTalkData.
			titleView.setOnClickListener(v -> {
				mViewPager.setCurrentItem(index);
				sendTalkData(index);
			});
			return titleView;
		}
		
		@Override
		public IPagerIndicator getIndicator(Context context) {
			// If the icon fails to decode, the method returns null and no indicator is drawn under
			// the tabs. Otherwise the icon's height is used as the vertical offset.
			Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_tab_point);
			IconIndicator indicator = null;
			if (null != bitmap) {
				indicator = new IconIndicator(context, bitmap);
				indicator.setmYOffset(bitmap.getHeight());
			}
			return indicator;
		}
	};
	
	/**
	 * Called when the view previously created by {@link #onCreateView} has
	 * been detached from the fragment.  The next time the fragment needs
	 * to be displayed, a new view will be created.  This is called
	 * after {@link #onStop()} and before {@link #onDestroy()}.  It is called
	 * <em>regardless</em> of whether {@link #onCreateView} returned a
	 * non-null view.  Internally it is called after the view's state has
	 * been saved but before it has been removed from its parent.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Logs the return event each time this view is destroyed.
		TalkingDataHelper.getINSTANCE().onEvent(getContext(), "recharge_record_return");
	}
	
}
