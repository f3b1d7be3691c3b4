/*
 * Shows the fans of one user in a pull-to-refresh RecyclerView and pages through them using the
 * presenter. initExtra reads the user id. initView sets up the refresh layout, starts the first
 * refresh and attaches FenSiAdapter, which shares mUserList with this fragment. The presenter
 * answers with refreshSuccess, loadMoreSuc or requestFail: a refresh replaces the list contents, a
 * load-more appends to them, and each answer ends the refresh layout's pending state. onItemClick
 * opens the zone page of the user at the tapped position in that same list.
 */
package com.ixnetor.community.ui.biz.zone.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.utils.StringUtils;
import com.lcodecore.tkrefreshlayout.Footer.YzFooterView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.YzHeaderView;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.ui.widget.DefualtLayoutView;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentFensiListBinding;
import com.ixnetor.community.entity.net.UserEntity;
import com.ixnetor.community.entity.net.ZoneGetFenSiListEntity;
import com.ixnetor.community.helper.FansFollowManager;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.ui.biz.zone.adapter.FenSiAdapter;
import com.ixnetor.community.ui.biz.zone.contract.FenSiContract;
import com.ixnetor.community.ui.biz.zone.model.FenSiPageModel;
import com.ixnetor.community.ui.biz.zone.presenter.FenSiPagePresenter;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.YzToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ZoneFenSiListFragment extends
		YzBaseFragment<FragmentFensiListBinding, FenSiPageModel, FenSiPagePresenter> implements
		FenSiContract.View {

	private TwinklingRefreshLayout mTwinklingRefreshLayout;// 刷新控件
	private FenSiAdapter mAdapter;
	private RecyclerView mRecyclerView;// 粉丝列表
	private DefualtLayoutView mCommonEmptyView;
	/**
	 * FenSiAdapter gets this same list object, so it must only be changed in place with clear and
	 * addAll and never reassigned, or the adapter would keep drawing the old list.
	 */
	private List<UserEntity> mUserList = new ArrayList<>();// 粉丝列表
	/**
	 * Used by every refreshData call; loadMore passes no id.
	 */
	private String mUserID = "";

	@Override
	protected void initExtra(FragmentIntent intent) {
		super.initExtra(intent);
		// Holds null if the intent has no "user_id" extra.
		mUserID = intent.getString("user_id");
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_fensi_list;
	}

	@Override
	protected void initView(Bundle savedInstance) {
		super.initView(savedInstance);
		mTwinklingRefreshLayout = binding.refresLayout;
		mCommonEmptyView = binding.emptyLayout;
		mRecyclerView = binding.recyclerview;
		mTwinklingRefreshLayout.setEnableLoadmore(true);
		mTwinklingRefreshLayout.setAutoLoadMore(true);
		mTwinklingRefreshLayout.setHeaderView(new YzHeaderView(getContext()));
		YzFooterView footerView = new YzFooterView(getContext());
		// The first string is the footer text while loading and the second is the text once paging
		// has ended.
		footerView.setFooterText(getString(R.string.loading_data),getString(R.string.no_more_data));
		mTwinklingRefreshLayout.setBottomView(footerView);
		//进入页面后重置关注信息的关注状态
		FansFollowManager.getInstance().clearAllFansFollowData();
		mTwinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
			@Override
			public void onRefresh(TwinklingRefreshLayout refreshLayout) {
				super.onRefresh(refreshLayout);
				// A pull-down asks for the first page of this user's fans and records an analytics
				// event.
				presenter.refreshData(mUserID);
				TalkingDataHelper.getINSTANCE().onEvent(getContext(),"me_fans_refresh");
			}

			@Override
			public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
				super.onLoadMore(refreshLayout);
				// No user id is passed here, so which user and which page come next is kept by the
				// presenter.
				presenter.loadMore();
				TalkingDataHelper.getINSTANCE().onEvent(getContext(),"me_fans_more");
			}
		});
		//刷新数据
		presenter.refreshData(mUserID);
		//设置适配器
		mAdapter = new FenSiAdapter(mUserList, presenter);
		//设置显示数据
		mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
		mRecyclerView.setAdapter(mAdapter);
		// The title bar's left view records a return event and then closes the page.
		binding.myZoneTitlebar.getLeftView().setOnClickListener(v -> {
			TalkingDataHelper.getINSTANCE().onEvent(getContext(),"me_fans_return");
			finish();
		});
	}

	@Override
	public void onItemClick(View v, int position) {
		// The position indexes mUserList directly, which matches the row because the adapter draws
		// that same list; the uid is joined with "" to pass it as a String.
		UserEntity userEntity = mUserList.get(position);
		BusinessHelper.getInstance().goZonePage(this, userEntity.getUid() + "");
		TalkingDataHelper.getINSTANCE().onEvent(getContext(),"me_fans_userhomepage");
	}

	@Override
	public void refreshSuccess(ZoneGetFenSiListEntity result) {
		// finishRefreshing ends the pull-down state in both branches, with true after a good
		// response and false after a failed one.
		if (result.httpRequestSuccess()) {
			if(CollectionsUtils.isEmpty(result.getData())){
				//获取数据为空,显示空布局
				mCommonEmptyView.setVisibility(View.VISIBLE);
				mTwinklingRefreshLayout.setLoadingMore(true);
			}else{
				//获取数据不为空
				mCommonEmptyView.setVisibility(View.GONE);
				mTwinklingRefreshLayout.setLoadingMore(false);
				//更新列表数据
				mUserList.clear();
				mUserList.addAll(result.getData());
				mAdapter.notifyDataSetChanged();
			}
			mTwinklingRefreshLayout.finishRefreshing(true);
		} else {
			YzToastUtils.show(result.getDetail());
			// After a failed response mUserList keeps its earlier rows and the empty layout is
			// made visible.
			mCommonEmptyView.setVisibility(View.VISIBLE);
			mTwinklingRefreshLayout.finishRefreshing(false);
		}
	}

	@Override
	public void loadMoreSuc(ZoneGetFenSiListEntity result) {
		if (result.httpRequestSuccess()) {
			if(CollectionsUtils.isEmpty(result.getData())){
				// An empty page means paging is over, so the footer switches to its no-more-data
				// state.
				mTwinklingRefreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.NO_MORE_DATA);
			}else{
				//加载更多数据
				mUserList.addAll(result.getData());
				mTwinklingRefreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_SUCCESS);
				mAdapter.notifyDataSetChanged();
			}
		} else {
			YzToastUtils.show(result.getDetail());
			mTwinklingRefreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_FAIL);
		}
	}

	@Override
	public void requestFail(String msg) {
		// A null or empty message falls back to the generic network-error toast.
		if (StringUtils.isEmpty(msg)) {
			YzToastUtils.showNetWorkError();
		} else {
			YzToastUtils.show(msg);
		}
		// This callback doesn't say which request failed, so it stops both the load-more footer
		// and the refresh header.
		mTwinklingRefreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_FAIL);
		mTwinklingRefreshLayout.finishRefreshing(false);

	}
}
