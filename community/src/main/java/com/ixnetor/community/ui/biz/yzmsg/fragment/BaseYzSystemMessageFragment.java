/*
 * Provides the shared list screen for system-message fragments: a bottom-anchored vertical
 * RecyclerView with transparent 10dp gaps, an adapter supplied by the subclass, and
 * pull-to-refresh routed to the subclass's refresh. Subclasses call super.initView before touching
 * the list, because the adapter is only attached there.
 */
package com.ixnetor.community.ui.biz.yzmsg.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentYzSystemMessageBinding;
import com.ixnetor.community.ui.widget.decoration.DividerItemDecoration;

/**
 * 系统消息基类
 */

public abstract class BaseYzSystemMessageFragment
		<T extends FragmentYzSystemMessageBinding, M extends BaseModel, P extends BasePresenter>
		extends YzBaseFragment<T, M, P> {
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_yz_system_message;
	}

	@Override
	protected void initView(Bundle savedInstance) {
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity,
				LinearLayoutManager.VERTICAL, false);
		// Stacking from the end anchors the list to its newest, bottom items, so a short list sits
		// at the bottom like a chat.
		linearLayoutManager.setStackFromEnd(true);
		binding.recyclerView.setLayoutManager(linearLayoutManager);
		// With the item animator removed, inserting a whole page at index 0 or a pushed item at
		// the end appears without animation.
		binding.recyclerView.setItemAnimator(null);

		DividerItemDecoration decoration = new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL);
		decoration.setColor(Color.TRANSPARENT);
		decoration.setItemSize(DensityUtil.dip2px(10f));
		binding.recyclerView.addItemDecoration(decoration);

		// getAdapter is called once here, so a subclass can create its adapter lazily inside that
		// method.
		binding.recyclerView.setAdapter(getAdapter());

		binding.tkRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
			@Override
			public void onRefresh(final TwinklingRefreshLayout refreshLayout) {

				// The base never calls finishRefreshing, so each refresh implementation has to end
				// the refresh animation itself.
				refresh();
			}

		});
	}
	protected abstract void refresh();
	protected abstract RecyclerView.Adapter getAdapter();
}
