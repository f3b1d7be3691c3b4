/*
 * Shows an anchor's credit page: a header with average score, star bar, connection-rate ring,
 * comment total and per-star bars, above a refreshable list of user evaluations. initView builds
 * the header views first and binds the presenter's adapter. It then asks the presenter for the
 * comment list and the comment details, using the uid that newInstance stored under extraUid. The
 * contract setters fill the header widgets; setHeadView attaches the cached header to the list,
 * and setEmptyView swaps the list for the empty layout.
 */
package com.ixnetor.community.ui.biz.zone.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.ui.widget.CustomStarBar;
import com.ixnetor.common.ui.widget.HFRecyclerView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentZoneAnchorCreditBinding;
import com.ixnetor.community.ui.biz.zone.contract.ZoneAnchorCreditContract;
import com.ixnetor.community.ui.biz.zone.model.ZoneAnchorCreditModel;
import com.ixnetor.community.ui.biz.zone.presenter.ZoneAnchorCreditPresenter;
import com.ixnetor.community.ui.biz.zone.view.SingleLiveStarEvaluateProgressView;
import com.ixnetor.community.ui.widget.PercentCircleProgressView;

public class ZoneAnchorCreditFragment extends BaseFragment<FragmentZoneAnchorCreditBinding,
		ZoneAnchorCreditModel, ZoneAnchorCreditPresenter> implements ZoneAnchorCreditContract.View {

	private HFRecyclerView recyclerUserEvaluateList;
	private TwinklingRefreshLayout twinkRefreshLayout;
	private LinearLayoutManager linearLayoutManager;

	private View headView;
	private CustomStarBar customStarBar;
	private PercentCircleProgressView circleProgressView;
	private YzTextView yztvCommentScore;
	private YzTextView yztvCommentTotal;
	private SingleLiveStarEvaluateProgressView fiveStarProgressView;
	private SingleLiveStarEvaluateProgressView fourStarProgressView;
	private SingleLiveStarEvaluateProgressView threeStarProgressView;
	private SingleLiveStarEvaluateProgressView twoStarProgressView;
	private SingleLiveStarEvaluateProgressView oneStarProgressView;
	private FrameLayout flEmptyLayout;
	private String userUid;

	@Override
	protected void initView(Bundle savedInstance) {
		super.initView(savedInstance);
		// Runs before the requests below so the header widget fields are not null when the setters
		// run.
		initHeadView();

		twinkRefreshLayout = binding.twinkRefreshLayout;
		recyclerUserEvaluateList = binding.recyclerUserEvaluateList;
		flEmptyLayout = binding.flEmptyLayout;
		linearLayoutManager = new LinearLayoutManager(getContext());
		recyclerUserEvaluateList.setLayoutManager(linearLayoutManager);
		recyclerUserEvaluateList.setAdapter(presenter.getAdapter());
		// Without arguments, userUid stays null and is passed as null to both requests.
		if (getArguments() != null) {
			userUid = getArguments().getString("extraUid");
		}
		presenter.requestAnchorSingleLiveCommentRecordList(userUid);
		presenter.requestAnchorSingleLiveCommentDetails(userUid);
	}

	private void initHeadView() {
		// Inflated with no parent so it can be handed to the list later through setHeadView; the
		// lookups below cache the header widgets once.
		headView = LayoutInflater.from(getContext()).inflate(R.layout.view_anchor_credit_head, null);
		customStarBar = headView.findViewById(R.id.custom_star_bar);
		circleProgressView = headView.findViewById(R.id.percent_circle_progress);
		yztvCommentScore = headView.findViewById(R.id.yztv_comment_score);
		yztvCommentTotal = headView.findViewById(R.id.yztv_comment_total);
		fiveStarProgressView = headView.findViewById(R.id.view_evaluate_progress_five_star);
		fourStarProgressView = headView.findViewById(R.id.view_evaluate_progress_four_star);
		threeStarProgressView = headView.findViewById(R.id.view_evaluate_progress_three_star);
		twoStarProgressView = headView.findViewById(R.id.view_evaluate_progress_two_star);
		oneStarProgressView = headView.findViewById(R.id.view_evaluate_progress_one_star);
	}

	public static ZoneAnchorCreditFragment newInstance(String userUid) {
		ZoneAnchorCreditFragment creditFragment = new ZoneAnchorCreditFragment();
		Bundle bundle = new Bundle();
		// The key must match the one initView reads back.
		bundle.putString("extraUid", userUid);
		creditFragment.setArguments(bundle);
		return creditFragment;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_zone_anchor_credit;
	}

	/**
	 * 主播单视频评语列表
	 */
	@Override
	public TwinklingRefreshLayout getTwinkRefreshLayout() {
		return twinkRefreshLayout;
	}

	/**
	 * 主播接通率 环形进度图
	 */
	@Override
	public void setSingleLiveConnectionRate(float progress) {
		// The ring colour is picked from the float before truncation: below 60 uses color1, 60 up
		// to but not including 90 uses color3, and 90 and above uses color2. For example, 89.9
		// gets color3 but the ring shows 89.
		int ringColor;
		if (progress < 60) {
			ringColor = ResourceUtils.getColor(R.color.single_live_connection_rate_color1);
		} else if (progress >= 60 && progress < 90) {
			ringColor = ResourceUtils.getColor(R.color.single_live_connection_rate_color3);
		} else {
			ringColor = ResourceUtils.getColor(R.color.single_live_connection_rate_color2);
		}
		circleProgressView.setRingColor(ringColor);
		circleProgressView.setProgress((int) progress);
	}

	/**
	 * 设置主播平均评论分数
	 */
	@Override
	public void setAvgEvaluateScore(float commentScore) {
		// Makes the score text and star bar visible before filling them.
		yztvCommentScore.setVisibility(View.VISIBLE);
		customStarBar.setVisibility(View.VISIBLE);
		// Concatenating with an empty string prints the float as Java formats it, so 4.5 shows as
		// 4.5 and 4 as 4.0.
		yztvCommentScore.setText("" + commentScore);
		customStarBar.setStarMark(commentScore);
	}

	/**
	 * 5星级所占百分比
	 */
	@Override
	public void setFiveStarProgressView(float fiveStarProgress) {
		fiveStarProgressView.setProgress(fiveStarProgress);
	}

	/**
	 * 4星级所占百分比
	 */
	@Override
	public void setFourStarProgressView(float fourStarProgress) {
		fourStarProgressView.setProgress(fourStarProgress);
	}

	/**
	 * 3星级所占百分比
	 */
	@Override
	public void setThreeStarProgressView(float threeStarProgress) {
		threeStarProgressView.setProgress(threeStarProgress);
	}

	/**
	 * 2星级所占百分比
	 */
	@Override
	public void setTwoStarProgressView(float twoStarProgress) {
		twoStarProgressView.setProgress(twoStarProgress);
	}

	/**
	 * 1星级所占百分比
	 */
	@Override
	public void setOneStarProgressView(float oneStarProgress) {
		oneStarProgressView.setProgress(oneStarProgress);
	}

	@Override
	public void setCommentTotal(int totalNum) {
		String title = ResourceUtils.getString(R.string.video_evaluate_count);
		// The string resource carries a #Number# placeholder; for example, a total of 12 replaces
		// it with 12.
		title = title.replace("#Number#", "" + totalNum);
		yztvCommentTotal.setText(title);
	}

	@Override
	public void setEmptyView(boolean isShow) {
		// The empty layout and the refresh layout are always set to opposite visibility.
		flEmptyLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
		twinkRefreshLayout.setVisibility(!isShow ? View.VISIBLE : View.GONE);
	}

	@Override
	public void setHeadView() {
		// Attaches the header inflated in initHeadView; the setters write to its widgets whether
		// or not it is attached yet.
		recyclerUserEvaluateList.setHeadView(headView);
	}
}
