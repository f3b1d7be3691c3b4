/*
 * Shows one family's detail page: a header with the leader, logo, award and live counts and a
 * collapsible notice, above two member rank tabs in a ViewPager inside a ScrollableLayout.
 * initExtra reads familyID and week from the arguments, and initView wires the views and asks the
 * presenter for data; the presenter answers through setData, which fills the header and hands each
 * member list to its tab fragment. Changing the logo runs popup, then camera or album result, then
 * crop, then upload, then a fresh fetch. mImageUri and mSavedBigImg are shared between
 * initPopupWindows, fromCamera and onActivityResult.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.helper.UriSupportHelper;
import com.ixnetor.common.ui.widget.ExpandableRelativeLayout;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.ui.widget.scrollablelayout.ScrollableLayout;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FraviewGmentFamliyDetailHeadBinding;
import com.ixnetor.community.entity.net.FamilyDetailEntity;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.ui.biz.livelist.adapter.FragmentVpAdapter;
import com.ixnetor.community.ui.biz.photo.activity.CropActivity;
import com.ixnetor.community.ui.biz.ranklist.contract.FamilyDetailContract;
import com.ixnetor.community.ui.biz.ranklist.model.FamilyDetailModel;
import com.ixnetor.community.ui.biz.ranklist.presenter.FamilyDetailPresenter;
import com.ixnetor.community.ui.widget.CommonEmptyView;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.ui.widget.popupwindow.FamilyZoneFaceChangePopupWindow;
import com.ixnetor.community.ui.widget.rank_list.CrownView;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.FileDirManager;
import com.ixnetor.community.util.UiTool;
import com.ixnetor.community.util.YzToastUtils;

import java.io.File;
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

public class FamilyDetailFragment extends YzBaseFragment<FraviewGmentFamliyDetailHeadBinding, FamilyDetailModel,
		FamilyDetailPresenter> implements ViewPager.OnPageChangeListener, View.OnClickListener, ExpandableRelativeLayout
		.OnSizeChangeListener, FamilyDetailContract.View {
	/**
	 * The two tab fragments are added to mFragmentList before the adapter is built and before the
	 * first tab is made the scroll container, because both read the list. The fetch comes last
	 * because setData writes into the views bound above. The back listener returns false after
	 * logging.
	 */
	@Override
	protected void initView(Bundle savedInstance) {
		super.initView(savedInstance);
		rl_expandable_layout = binding.rlExpandableLayout;
		iv_expand_shrink = binding.ivExpandShrink;
		iv_expand_shrink.setOnClickListener(this);
		familyLeaderName = binding.includeName.familyLeaderName;
		familyLeaderHeader = binding.includeName.familyLeaderHeader;
		headerLayout = binding.includeName.headerLayout;
		headerCrown = binding.familyHeaderView;
		ytv_get_award_num = binding.ytvGetAwardNum;
		ytv_open_live_num = binding.ytvOpenLiveNum;
		ytv_notice = binding.ytvNotice;
		tileBar = binding.ixnetorTitle;
		commonEmptyView = binding.commonEmptyView;
		initPopupWindows();
		rl_expandable_layout.setOnSizeChangeListener(this);
		mFragmentList.add(mWeekRank);
		mFragmentList.add(mTotalRank);
		mPageIndicator = binding.rankIndicator;
		mFragmentVp = binding.fragmentVp;
		mFragmentAdapter = new FragmentVpAdapter(fragmentManager, mFragmentList, TITLE);
		mFragmentVp.setAdapter(mFragmentAdapter);
		mFragmentVp.addOnPageChangeListener(this);
		initMagicIndicator();
		mScrollableLayout = binding.fyScrollview;
		mScrollableLayout.getHelper().setCurrentScrollableContainer(mFragmentList.get(0));
		presenter.getDataFromNet(familyID, week);
		tileBar.setOnBackClickListener(new YZTitleBar.OnBackPressListener() {
			@Override
			public boolean onBackClick() {
				TalkingDataHelper.getINSTANCE().onEvent(getContext(), "familyhomepage_return");
				return false;
			}
		});

	}

	ExpandableRelativeLayout rl_expandable_layout;
	ImageView iv_expand_shrink;
	YzTextView ytv_notice;
	protected LinearLayout headerLayout;
	protected YzImageView familyLeaderHeader;
	protected YzTextView familyLeaderName;
	protected CrownView headerCrown;
	/**
	 * Defaults apply only when the fragment has no arguments; initExtra replaces both fields from
	 * the bundle.
	 */
	protected String familyID = "";
	protected String week = "0";
	protected YZTitleBar tileBar;
	protected CommonEmptyView commonEmptyView;
	YzTextView ytv_get_award_num, ytv_open_live_num;
	protected ScrollableLayout mScrollableLayout;
	private FamilyZoneFaceChangePopupWindow familyZoneFaceChangePopupWindow;
	private String filePath;
	private List<FamilyDetailEntity.MembersEntity> dataList = new ArrayList<>();

	/**
	 * Builds the target path for a new photo as the public temp picture directory plus "<current
	 * millis>.jpeg", and turns it into a Uri for the popup. fromCamera later reads the same
	 * mImageUri and mSavedBigImg, so this must run before any camera result arrives.
	 */
	private void initPopupWindows() {
		String path = FileDirManager.getPublicDir(FileDirManager.PubDirType.PUB_DIR_TYPE_PIC_TEMP);
		String filePath = System.currentTimeMillis() + ".jpeg";
		mSavedBigImg = path + File.separator + filePath;
		mImageUri = UriSupportHelper.getUriForFile(getContext(), mSavedBigImg);
		familyZoneFaceChangePopupWindow = new FamilyZoneFaceChangePopupWindow(getContext(), this, mImageUri);
	}


	/**
	 * The arguments written here are the ones initExtra reads back, and they use the same key
	 * strings. 128 is the request code given to the fragment stack.
	 */
	public static void start(BaseView base, String week, String familyID) {
		FragmentIntent intent = new FragmentIntent(FamilyDetailFragment.class);
		intent.getArguments().putString("familyID", familyID);
		intent.getArguments().putString("week", week);
		base.startFragmentForResult(intent, 128);
	}

	/**
	 * Bundle.getString returns null for a missing key, so a bundle without "familyID" or "week"
	 * overwrites the defaults with null rather than keeping them.
	 */
	@Override
	protected void initExtra(FragmentIntent intent) {
		super.initExtra(intent);
		if (getArguments() != null) {
			familyID = getArguments().getString("familyID");
			week = getArguments().getString("week");
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fraview_gment_famliy_detail_head;
	}

	/**
	 * Built once when the class loads. Index 0 is the weekly title and index 1 the all-time title,
	 * matching the order of mWeekRank and mTotalRank in mFragmentList. The adapter and the
	 * indicator both index into this order.
	 */
	protected static final String[] TITLE = new String[]{ResourceUtils.getString(R.string.rank_week), ResourceUtils
			.getString(R.string.RANK_ALL)};
	protected List<FamilyMemberBaseFragment> mFragmentList = new ArrayList<>();
	private FragmentVpAdapter mFragmentAdapter;
	private MagicIndicator mPageIndicator;
	private ViewPager mFragmentVp;
	private FamilyMemberBaseFragment mWeekRank = new FamilyMemberBaseFragment();
	private FamilyMemberBaseFragment mTotalRank = new FamilyMemberBaseFragment();

	@Override
	public void onClick(View v) {
		// The icon is chosen from the state after the toggle: an expanded layout shows the pull-up
		// icon and a collapsed one shows the pull-down icon.
		switch (v.getId()) {
			case R.id.iv_expand_shrink:
				rl_expandable_layout.expandOrShrink();
				iv_expand_shrink.setImageResource(rl_expandable_layout.isExpanded() ? R.mipmap.icon_family_pull_up :
						R.mipmap.icon_family_donw_pull);
				break;
		}
	}

	@Override
	public void setData(final FamilyDetailEntity entity) {
		final FamilyDetailEntity.BossEntity bossEntity = entity.boss;
		if (bossEntity != null) {
			ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(bossEntity.face), familyLeaderHeader,
					R.mipmap.default_place_holder_circle);
			familyLeaderName.setText(bossEntity.nickname);
			headerLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					BusinessHelper.getInstance().goOtherZone(FamilyDetailFragment.this, "" + bossEntity.uid);
				}
			});
		}
		// members feeds the weekly tab and rank feeds the all-time tab. Each call replaces that
		// tab's list reference.
		mWeekRank.initData(entity.members);
		mTotalRank.initData(entity.rank);
		((TextView) tileBar.getTitleView()).setText("" + entity.fname);
		// The placeholder is set on the inner image view before loadHeader, so a missing or failed
		// logo shows the family default circle.
		if (headerCrown.getmHeaderIv() != null) {
			headerCrown.getmHeaderIv().setOtherCircleHolder(R.mipmap.icon_family_circle_default);
		}
		headerCrown.loadHeader(entity.logo, R.mipmap.icon_family_circle_default);
		// 判断公会是否解散
		if (2 == entity.status) {
			// With status 2 the rank area is hidden and only the empty view with the stopped text
			// shows. Any other status reverses this.
			commonEmptyView.setVisibility(View.VISIBLE);
			commonEmptyView.setEmptyTip(getString(R.string.family_stop));
			mScrollableLayout.setVisibility(View.GONE);

		} else {
			commonEmptyView.setVisibility(View.GONE);
			mScrollableLayout.setVisibility(View.VISIBLE);
		}

		// Appending "" makes the argument a String, so the String overload of setText is used for
		// these counts.
		ytv_get_award_num.setText(entity.winnum + "");
		ytv_open_live_num.setText(entity.livenum + "");

		// An empty notice gets gray placeholder text, hides the toggle, and collapses the layout
		// to 35dp. The other branch does not reset the text color or the toggle. Only onSizeChange
		// shows the toggle again.
		if (StringUtils.isEmpty(entity.notice)) {
			ytv_notice.setTextColor(ContextCompat.getColor(getContext(), R.color.gray6_color));
			ytv_notice.setText(R.string.empty_notice_now);
			iv_expand_shrink.setVisibility(View.GONE);
			rl_expandable_layout.shrink(DensityUtil.dip2px(getContext(), 35));
		} else {
			ytv_notice.setText(entity.notice);

		}
	}

	@Override
	public void onSizeChange(boolean needExpand) {
		iv_expand_shrink.setVisibility(needExpand ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 16 goes to the camera path only with RESULT_OK, and 17 goes to the album path whatever
		// the result code, relying on the null check there. 257 is the crop request code passed to
		// CropActivity below; it uploads the path found under "crop_image_path". Integer.parseInt
		// needs familyID to hold a decimal integer.
		switch (requestCode) {
			case 16:
				if (resultCode == Activity.RESULT_OK) {
					fromCamera(data);
				}
				break;
			case 17:
				fromPhotoAlbum(data);
				break;
			case 257:
				if (data != null) {
					String imagePath = data.getStringExtra("crop_image_path");
					filePath = imagePath;
					presenter.upLoadPhoto(filePath, getActivity(), Integer.parseInt(familyID), week);
				}
				break;
			default:
				break;
		}
	}

	private String mSavedBigImg = "";
	private Uri mImageUri;


	private void fromCamera(Intent data) {
		mImageUri = Uri.parse(mImageUri.getPath().replace("file://", ""));
		CropActivity.goToCropAct(mImageUri, mSavedBigImg, FamilyDetailFragment.this, 257);
	}

	private void fromPhotoAlbum(Intent data) {
		// The album Uri is resolved to a file path. If it cannot be resolved, the user gets an
		// invalid-picture toast and cropping is skipped. For a valid pick, the chosen file's own
		// path is both the crop source and the save path.
		if (data != null) {
			String selectedImgPath = ImageUtil.getImagePathFromSystemPhotoUri(getContext(), data.getData());
			if (selectedImgPath == null) {
				YzToastUtils.show(ResourceUtils.getString(R.string.pic_is_invalid));
				return;
			}
			mImageUri = Uri.parse(selectedImgPath);
			CropActivity.goToCropAct(mImageUri, selectedImgPath, FamilyDetailFragment.this, 257);
		}
	}

	@Override
	public void upLoadPhotoSuccess(BaseBean baseBean) {
		// Code 1 refetches the page so setData reloads the new logo. Code -3 shows the logo-change
		// failure toast. Any other code is ignored.
		if (baseBean.getCode() == 1) {
			presenter.getDataFromNet(familyID, week);
		} else if (baseBean.getCode() == -3) {
			YzToastUtils.show(ResourceUtils.getString(R.string.change_family_logo_fail));

		}

	}

	@Override
	public void upLoadPhotoFail(String error) {
		YzToastUtils.show(error);
	}

	private void initMagicIndicator() {
		final List<String> titleList = Arrays.asList(TITLE);
		CommonNavigator commonNavigator = new CommonNavigator(getContext());
		// Adjust mode spreads the two titles across the indicator width. Each title view is 15sp
		// bold, fades from the normal tab color to white when selected, and switches the pager
		// when clicked.
		commonNavigator.setAdjustMode(true);

		commonNavigator.setAdapter(new CommonNavigatorAdapter() {
			@Override
			public int getCount() {
				return titleList.size();
			}

			@Override
			public IPagerTitleView getTitleView(Context context, final int index) {
				SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
				simplePagerTitleView.setNormalColor(getResColor(R.color.home_page_tab_norma_colort));
				simplePagerTitleView.setSelectedColor(getResColor(R.color.white));
				simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
				simplePagerTitleView.setText(titleList.get(index));
				simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
				simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mFragmentVp.setCurrentItem(index);
					}
				});
				return simplePagerTitleView;
			}

			@Override
			public IPagerIndicator getIndicator(Context context) {
				// The dot bitmap's height is also used as the vertical offset. If decoding returns
				// null, no indicator is returned and only the titles show.
				Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_tab_point);
				IconIndicator indicator = null;
				if (bitmap != null) {
					indicator = new IconIndicator(context, bitmap);
					indicator.setmYOffset(bitmap.getHeight());
				}
				return indicator;
			}
		});
		mPageIndicator.setNavigator(commonNavigator);
		// Binding makes pager swipes move the indicator; the click listeners above cover the
		// reverse direction.
		ViewPagerHelper.bind(mPageIndicator, mFragmentVp);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Besides logging the tab, this hands the ScrollableLayout the selected tab's list.
		// Without it, scrolling after a tab change would keep driving the other tab's
		// RecyclerView.
		FamilyMemberBaseFragment fragment = mFragmentList.get(position);
		fragment.clickStatis(position);
		mScrollableLayout.getHelper().setCurrentScrollableContainer(fragment);
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

}
