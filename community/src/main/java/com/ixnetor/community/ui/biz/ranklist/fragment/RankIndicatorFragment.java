/*
 * Runs a tabbed page: subclasses supply tab titles and child fragments, and this class shows them
 * in a ViewPager with a scrollable title strip bound to it. initView calls initTitle and
 * initFragment first, because the pager adapter and the strip read TITLE and mFragmentList right
 * after. Tapping a title moves the pager to that page. Each page change stores selectedPosition
 * and passes the index to selectIndicator. An optional listener is called on global layout passes
 * of the strip view.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentRankSecondIndidatorBinding;
import com.ixnetor.community.ui.biz.livelist.adapter.FragmentVpAdapter;
import com.ixnetor.community.ui.widget.YZTitleBar;

import java.util.ArrayList;
import java.util.Arrays;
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

/**
 * @Title 多选卡基类
 * @Description 标题 可变的FragmentBase
 */
public abstract class RankIndicatorFragment<T extends FragmentRankSecondIndidatorBinding, M extends BaseModel, P extends BasePresenter> extends YzBaseFragment<T, M, P>
		implements ViewPager.OnPageChangeListener{

	/**
	 * Filled by subclasses in initFragment and handed to the pager adapter, so its order must
	 * match TITLE.
	 */
	protected List<BaseFragment> mFragmentList = new ArrayList<>();
	protected MagicIndicator                 mPageIndicator;
	protected YZTitleBar                     mYzTitleBar;
	private ViewPager                    mFragmentVp;
	private OnMagicIndicatorListener     mOnMagicIndicatorListener;
	/**
	 * Must be set to a non-null array in initTitle, since initView passes it to the adapter and to
	 * Arrays.asList. Its length sets the number of tabs.
	 */
	protected String[] TITLE;
	/**
	 * Starts at page 0 and is updated in onPageSelected before selectIndicator runs.
	 */
	protected int selectedPosition = 0;
	private FragmentVpAdapter mFragmentAdapter;

	@Override protected int getLayoutId() {
		return R.layout.fragment_rank_second_indidator;
	}

	@Override protected void initView(Bundle savedInstance) {
		super.initView(savedInstance);

		mYzTitleBar = binding.yzTitleBar;

		// Both hooks must run before the adapter and strip are built below, since those read TITLE
		// and mFragmentList.
		initTitle();

		initFragment();

		mPageIndicator = binding.rankIndicator;
		// This listener is never removed, so onFinishListener can fire on every layout pass of the
		// strip, not only the first. The callback is read at that time, so one set after initView
		// still receives calls.
		mPageIndicator.getViewTreeObserver()
				.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override public void onGlobalLayout() {
						if (mOnMagicIndicatorListener != null) {
							mOnMagicIndicatorListener.onFinishListener();
						}
					}
				});

		mFragmentVp = binding.fragmentVp;

		mFragmentAdapter = new FragmentVpAdapter<BaseFragment>(fragmentManager, mFragmentList, TITLE);
		mFragmentVp.setAdapter(mFragmentAdapter);
		mFragmentVp.addOnPageChangeListener(this);
		// Runs after the pager has its adapter, because ViewPagerHelper.bind links the strip to
		// this pager.
		initMagicIndicator();
	}

	public void requetData() {}


	private void initMagicIndicator() {
		final List<String> titleList = Arrays.asList(TITLE);
		CommonNavigator commonNavigator = new CommonNavigator(getContext());
		// With adjust mode off, titles keep their own widths and the strip scrolls rather than
		// splitting the width evenly.
		commonNavigator.setAdjustMode(false);
		commonNavigator.setAdapter(new CommonNavigatorAdapter() {
			@Override public int getCount() {
				return titleList.size();
			}

			@Override public IPagerTitleView getTitleView(Context context, final int index) {
				SimplePagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
				colorTransitionPagerTitleView.setNormalColor(getResColor(R.color.translucent_white_20));
				colorTransitionPagerTitleView.setSelectedColor(getResColor(R.color.white));
				colorTransitionPagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
				colorTransitionPagerTitleView.setText(titleList.get(index));
				// Adds 5dp of horizontal padding on each side, converted to pixels for the screen
				// density.
				colorTransitionPagerTitleView.setPadding(DensityUtil.dip2px(getContext(), 5), 0,
						DensityUtil.dip2px(getContext(), 5), 0);
				colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
				colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
					@Override public void onClick(View view) {
						// index is captured per title, so each tap selects its own page; the
						// resulting onPageSelected then notifies the subclass.
						mFragmentVp.setCurrentItem(index);
					}
				});
				return colorTransitionPagerTitleView;
			}

			@Override public IPagerIndicator getIndicator(Context context) {
				IconIndicator indicator = null;
				// decodeResource returns null when the image cannot be decoded; in that case this
				// method returns null.
				Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_tab_point);
				if (icon != null) {
					indicator = new IconIndicator(context, icon);
					// The icon's height is used as its vertical offset.
					indicator.setmYOffset(icon.getHeight());
				}
				return indicator;
			}
		});
		mPageIndicator.setNavigator(commonNavigator);
		ViewPagerHelper.bind(mPageIndicator, mFragmentVp);
	}

	@Override public void onPageScrollStateChanged(int state) {

	}

	@Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	/**
	 * The field is stored first so that selectIndicator can read the new position.
	 */
	@Override public void onPageSelected(int position) {
		selectedPosition = position;

		selectIndicator(position);
	}

	public void setOnMagicIndicatorListener(OnMagicIndicatorListener onMagicIndicatorListener) {
		mOnMagicIndicatorListener = onMagicIndicatorListener;
	}

	/**
	 * 子类需要重写此方法，在其中添加自己的title装进TITLE
	 */
	public abstract void initTitle();

	/**
	 * 子类需要重写此方法，在其中添加自己的Fragment
	 */
	public abstract void initFragment();

	/**
	 * 子类需要重写此方法，响应标签位置的切换
	 */
	public abstract void selectIndicator(int position);


	public interface OnMagicIndicatorListener {
		/**
		 * 标签初始化完成时进行回调
		 */
		void onFinishListener();
	}
}
