/*
 * Shows a ranked list of single-live call records with a back button. Tapping an item opens that
 * user's zone page, and an item's comment action opens a star-bar comment dialog for that call.
 * initView wires the adapter, dialog and listeners, then asks the presenter for the rank list. The
 * presenter reaches the refresh layout and the adapter through the view getters. After a comment
 * succeeds, onComplete reloads the rank list.
 */
package com.ixnetor.community.ui.biz.yzmsg.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentYbSingleLiveCallRecordBinding;
import com.ixnetor.community.entity.im.msgpush.SingleLiveCallRecordBean;
import com.ixnetor.community.ui.biz.live.widget.SingleLiveStarBarCommentDialog;
import com.ixnetor.community.ui.biz.yzmsg.adapter.YbSingleLiveCallRecordAdapter;
import com.ixnetor.community.ui.biz.yzmsg.contract.YbSingleLiveCallRecordContract;
import com.ixnetor.community.ui.biz.yzmsg.model.YbSingleLiveCallRecordModel;
import com.ixnetor.community.ui.biz.yzmsg.presenter.YbSingleLiveCallRecordPresenter;
import com.ixnetor.community.ui.widget.decoration.DividerItemDecoration;
import com.ixnetor.community.util.BusinessHelper;

public class YbSingleLiveCallRecordFragment
		extends BaseFragment<FragmentYbSingleLiveCallRecordBinding, YbSingleLiveCallRecordModel, YbSingleLiveCallRecordPresenter>
		implements View.OnClickListener, SingleLiveStarBarCommentDialog.CommentListener, YbSingleLiveCallRecordAdapter.OnCommentClickListener, YbSingleLiveCallRecordContract.View {

	private TwinklingRefreshLayout refreshLayout;
	private YzImageView yzivBack;
	private RecyclerView recyclerviewCallRecord;
	/**
	 * Both public fields are created in initView and are null before it runs.
	 */
	public YbSingleLiveCallRecordAdapter adapter;
	public SingleLiveStarBarCommentDialog commentDialog;

	@Override
	protected void initView(Bundle savedInstance) {
		super.initView(savedInstance);
		refreshLayout = binding.refreshLayoutCallRecord;
		yzivBack = binding.yzivBack;
		recyclerviewCallRecord = binding.recyclerviewCallRecord;
		adapter = new YbSingleLiveCallRecordAdapter(getContext());
		// The dialog is created with this fragment as its host and reports back through onComplete
		// on this same fragment.
		commentDialog = new SingleLiveStarBarCommentDialog(this);
		commentDialog.setCommentListener(this);
		recyclerviewCallRecord.setLayoutManager(new LinearLayoutManager(getContext()));
		adapter.setOnCommentClickListener(this);
		recyclerviewCallRecord.setAdapter(adapter);
		// The first load is started after the adapter is attached, so the presenter's getAdapter
		// already returns a live adapter.
		presenter.getCallRecordRankList();

		initEvent();
		initItemDecoration();
	}

	private void initItemDecoration() {
		DividerItemDecoration decoration = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
		decoration.setColor(ResourceUtils.getColor(R.color.line_color));
		// A 0.5dp line converted to pixels for the screen density, drawn in line_color between
		// rows.
		decoration.setItemSize(DensityUtil.dip2px(getContext(),0.5f));
		recyclerviewCallRecord.addItemDecoration(decoration);
	}


	private void initEvent() {
		yzivBack.setOnClickListener(this);
		adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				SingleLiveCallRecordBean.CallListEntity callListEntity = adapter.getItem(position);
				// The numeric uid is turned into a String by concatenation with an empty string.
				BusinessHelper.getInstance().goZonePage(YbSingleLiveCallRecordFragment.this, callListEntity.getUid() + "");
			}
		});
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_yb_single_live_call_record;
	}

	@Override
	public TwinklingRefreshLayout getTwinklingRefreshLayout() {
		// Returns the layout assigned from the binding in initView; it is null if called before
		// initView.
		return refreshLayout;
	}

	@Override
	public BaseRecyclerAdapter<SingleLiveCallRecordBean.CallListEntity> getAdapter() {
		return adapter;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.yziv_back:
				finish();
				break;
		}
	}

	@Override
	public void onComment(SingleLiveCallRecordBean.CallListEntity callEntity) {
		// The tapped record's call id is set before the dialog opens, so the comment submitted
		// from it belongs to that call.
		commentDialog.setCallId(callEntity.getCallId());
		commentDialog.showDialog();
	}

	/**
	 * Reloading the whole rank list is how the commented record's new state reaches the screen.
	 */
	@Override
	public void onComplete() {
		//评论成功回调
		presenter.getCallRecordRankList();
	}
}
