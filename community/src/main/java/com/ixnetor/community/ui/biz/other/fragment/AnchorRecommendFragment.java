/*
 * Shows a three-column grid of recommended anchors, lets the user toggle which ones to follow, and
 * follows every selected anchor in one request. onCreate reads the arguments into
 * recommendEntities, removes the current user's own entry, and starts with every remaining anchor
 * selected. initView then builds the grid and the adapter over that same list. The adapter reports
 * each toggle through selectAnchor, which keeps mSelectEntityList and the button colour in step.
 * The care button sends the selected uids joined by commas. On success it either asks the listener
 * to reload, when the parent is CareAboutLiveFragment, or finishes the parent fragment.
 */
package com.ixnetor.community.ui.biz.other.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentNotifyReconmandAnchorBinding;
import com.ixnetor.community.entity.net.HomePageRoomDataBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.livelist.adapter.GridDecorationAll;
import com.ixnetor.community.ui.biz.livelist.fragment.CareAboutLiveFragment;
import com.ixnetor.community.ui.biz.other.adapter.AnchorReconmmendAdapter;
import com.ixnetor.community.ui.biz.other.contract.CareAnchorContract;
import com.ixnetor.community.ui.biz.other.model.CareAnchorModel;
import com.ixnetor.community.ui.biz.other.presenter.CareAnchorPresenter;
import com.ixnetor.community.util.YzToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AnchorRecommendFragment extends YzBaseFragment<FragmentNotifyReconmandAnchorBinding, CareAnchorModel, CareAnchorPresenter> implements
		AnchorReconmmendAdapter.ItemOnclickListener, CareAnchorContract.View {

	/**
	 * Anchors shown in the grid. The same list object backs the adapter, and selectAnchor indexes
	 * into it by position.
	 */
	private ArrayList<HomePageRoomDataBean.RecommendEntity> recommendEntities;
	/**
	 * Read from the arguments; when true, this fragment's title bar is hidden.
	 */
	private boolean mIsFromRecommendContainer = false;
	/**
	 * Anchors currently chosen for following. It only ever receives entries taken from
	 * recommendEntities, so contains and remove match the entries in the grid.
	 */
	private ArrayList<HomePageRoomDataBean.RecommendEntity> mSelectEntityList = new ArrayList<>();
	private RecyclerView mRecyclerView;
	private YzTextView mCareBtn;
	private AnchorReconmmendAdapter adapter;
	/**
	 * Optional callback. It is only used after a successful follow, and only when the parent is
	 * CareAboutLiveFragment.
	 */
	private RefreshCareAnchorLayoutListener refreshCareAnchorLayoutListener;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			recommendEntities = bundle.getParcelableArrayList("data_key");
			mIsFromRecommendContainer = bundle.getBoolean("is_from_recommendanchor_container", false);
			// Filtering runs before the selection copy and before initView builds the adapter, so
			// the user's own entry is absent from both.
			filterData(recommendEntities);
			//默认是所有推荐进来的人都被选中了
			mSelectEntityList.addAll(recommendEntities);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_notify_reconmand_anchor;
	}


	public void setRefreshCareAnchorLayoutListener(RefreshCareAnchorLayoutListener refreshCareAnchorLayoutListener) {
		this.refreshCareAnchorLayoutListener = refreshCareAnchorLayoutListener;
	}

	@Override
	protected void initView(Bundle savedInstance) {
		super.initView(savedInstance);
		mCareBtn = binding.careBtn;
		mRecyclerView = binding.recyclerView;
		// Three columns. The decoration is given the same 3, so the two values must change
		// together.
		mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
		mRecyclerView.addItemDecoration(new GridDecorationAll(3, getContext(),R.drawable.item_recyclerview_divider_care_anchor));
		if (mIsFromRecommendContainer) {
			binding.titleBar.setVisibility(View.GONE);
		}
		mCareBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AnchorRecommendFragment.this.mutilCareAnchor();
			}
		});
		// Inside CareAboutLiveFragment the root is padded at the top by the page title-bar height
		// and at the bottom by the bottom-bar height, and the title bar is hidden.
		if (getParentFragment() instanceof CareAboutLiveFragment) {
			binding.rootLayout.setPadding(0, (int) ResourceUtils.getDimensionPixel(R.dimen.live_page_titlebar_height), 0, (int) ResourceUtils
					.getDimensionPixel(R.dimen
							.main_layout_bottom_title_height));
			binding.titleBar.setVisibility(View.GONE);
		}
		initData();
	}

	/**
	 * The adapter receives recommendEntities directly, so onCreate must already have filled it.
	 * This runs at the end of initView, once mRecyclerView is set.
	 */
	private void initData() {
		adapter = new AnchorReconmmendAdapter(getContext(), recommendEntities);
		adapter.setItemOnclickListener(this);
		mRecyclerView.setAdapter(adapter);
	}

	/**
	 * desc: 一键关注多个主播..
	 */
	public void mutilCareAnchor() {

		// An empty selection only shows a hint toast, and no request is sent.
		if (mSelectEntityList.size() == 0) {
			YzToastUtils.show(activity.getString(R.string.please_select_fond_anchor));
		} else {
			// Joins the selected uids with commas and then strips the trailing comma. For example,
			// uids 12 and 34 give "12,34," and then "12,34".
			StringBuilder stringBuilder = new StringBuilder();
			for (int i = 0; i < mSelectEntityList.size(); i++) {
				HomePageRoomDataBean.RecommendEntity entity = mSelectEntityList.get(i);
				stringBuilder.append(entity.getUid() + ",");
			}
			stringBuilder.deleteCharAt(stringBuilder.lastIndexOf(","));
			String uids = stringBuilder.toString();
			HttpUtils.mutileCareAboutAnchor(AccountInfoUtils.getCurrentUid(), uids).subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>() {
				@Override
				public void onSuccess(BaseBean result) {
					// A response can arrive without a transport error and still be rejected. In
					// that case its detail text is toasted instead.
					if (result.httpRequestSuccess()) {
						YzToastUtils.show(getString(R.string.attention_anchor_succeed));
						//如果是从关注详情进来的那么就要  重新拉数据
						LogUtils.debug("-----------AnchorRecommendFragment------------ = " + getParentFragment().getClass().getSimpleName());
						// Inside the care page the listener reloads the followed data. Under any
						// other parent, such as the notification container, the parent fragment is
						// finished.
						if (getParentFragment() instanceof CareAboutLiveFragment) {
							//需要拉取数据
							if (refreshCareAnchorLayoutListener != null) {
								refreshCareAnchorLayoutListener.refreshCareAnchorData();
							}
						} else {
							//如果是从推荐内容列表进来的话 ,成功了就要finish
							((YzBaseFragment) getParentFragment()).finish();
						}
						// This return keeps the detail toast below from also showing on success.
						return;
					}
					YzToastUtils.show(result.getDetail());
				}

				@Override
				public void onFailed(int code, String msg) {
					// Both failure paths show the same generic failure toast after the base
					// handling.
					super.onFailed(code, msg);
					YzToastUtils.show(getString(R.string.attention_anchor_fail));
				}

				@Override
				public void onException(Throwable e) {
					super.onException(e);
					YzToastUtils.show(getString(R.string.attention_anchor_fail));
				}
			});
		}
	}

	/**
	 * Called by the adapter when a cell is toggled. The entity is looked up by position in
	 * recommendEntities. The contains checks keep duplicates out of the selection and make a
	 * repeated deselect harmless. The button colour is refreshed afterwards.
	 */
	@Override
	public void selectAnchor(int position, boolean isSelected, HomePageRoomDataBean.RecommendEntity entity) {
		HomePageRoomDataBean.RecommendEntity recommendEntity = recommendEntities.get(position);
		if (isSelected) {
			if (!mSelectEntityList.contains(recommendEntity)) {
				mSelectEntityList.add(recommendEntity);
			}
		} else {
			if (mSelectEntityList.contains(recommendEntity)) {
				mSelectEntityList.remove(recommendEntity);
			}
		}
		upDateBtnColor();
	}

	/**
	 * desc: 更新底部按钮的颜色
	 */
	private void upDateBtnColor() {
		// While nothing is selected the button gets a grey background with gray28 text; otherwise
		// it gets the firefly style with white text. This is only called after a toggle.
		if (mSelectEntityList.size() == 0) {
			//置灰
			mCareBtn.setBackground(ResourceUtils.getDrawable(R.drawable.shape_gray_btn_round_rect));
			mCareBtn.setTextColor(getResColor(R.color.gray28));
		} else {
			//非置灰
			mCareBtn.setBackground(ResourceUtils.getDrawable(R.drawable.selector_firefly_btn_style));
			mCareBtn.setTextColor(getResColor(R.color.white));
		}
	}

	/**
	 * Removes the first entry whose uid equals the current user's uid, then stops. Removing inside
	 * the loop causes no skipped index because the method returns right after the removal. An
	 * empty list, or no current user, leaves the list unchanged.
	 */
	private void filterData(List<HomePageRoomDataBean.RecommendEntity> dataList) {
		if (CollectionsUtils.isEmpty(dataList)) {
			return;
		}
		//过滤 掉自己在推荐列表里的 数据
		for (int i = 0; i < dataList.size(); i++) {
			HomePageRoomDataBean.RecommendEntity value = dataList.get(i);
			if (AccountInfoUtils.getCurrentUser() != null) {
				if (value.getUid() == AccountInfoUtils.getCurrentUser().uid) {
					dataList.remove(value);
					return;
				}
			}
		}

	}

	/**
	 * Implemented by the host inside the care page, so it can reload its data after a successful
	 * follow.
	 */
	public interface RefreshCareAnchorLayoutListener {
		void refreshCareAnchorData();
	}
}
