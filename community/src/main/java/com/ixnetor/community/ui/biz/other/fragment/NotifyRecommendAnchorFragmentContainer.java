/*
 * Hosts an AnchorRecommendFragment for a list of anchors delivered as JSON in the fragment intent.
 * initExtra parses the "json_key" string into dataList. initView then passes that list to the
 * child under "data_key" with the container flag set, so the child hides its own title bar and,
 * after a successful follow, finishes this container.
 */
package com.ixnetor.community.ui.biz.other.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.utils.JsonUtils;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentNotifyReconmandAnchorContainerBinding;
import com.ixnetor.community.entity.net.HomePageRoomDataBean;
import com.ixnetor.community.entity.net.NotifyReconmmendAnchorEntity;
import com.ixnetor.community.ui.widget.YZTitleBar;

import java.util.ArrayList;
import java.util.List;

public class NotifyRecommendAnchorFragmentContainer extends YzBaseFragment<FragmentNotifyReconmandAnchorContainerBinding, NullModel, NullPresenter> {
	/**
	 * Filled by initExtra and handed to the child. Whatever it holds when initView runs is what
	 * the child shows.
	 */
	private ArrayList<HomePageRoomDataBean.RecommendEntity> dataList = new ArrayList<>();
	private YZTitleBar yzTitleBar;
	private FragmentTransaction fragmentTransaction;
	private FragmentManager fragmentManager;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_notify_reconmand_anchor_container;
	}

	@Override
	protected void initExtra(FragmentIntent intent) {
		String json = intent.getString("json_key");
		LogUtils.debug("--------RECONMMEND_ANCHOR_NOITFY----------" + json);
		// The string must parse into an entity with a non-null anchor list, because both are
		// dereferenced without checks.
		NotifyReconmmendAnchorEntity entity = JsonUtils.getBean(NotifyReconmmendAnchorEntity.class, json);
		List<HomePageRoomDataBean.RecommendEntity> list = entity.getAnchorList();
		dataList.addAll(list);
	}

	@Override
	protected void initView(Bundle savedInstance) {
		super.initView(savedInstance);
		yzTitleBar = binding.yzTitleBar;
		// The title bar's right view closes this container.
		yzTitleBar.getRightView().setOnClickListener(v -> finish());
		Fragment fragment = new AnchorRecommendFragment();
		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList("data_key", dataList);
		bundle.putBoolean("is_from_recommendanchor_container", true);
		fragment.setArguments(bundle);
		// The child fragment manager is used so the child lives inside this fragment, and
		// getParentFragment() in the child returns this container.
		fragmentManager = getChildFragmentManager();
		fragmentTransaction = fragmentManager.beginTransaction();
		if (fragment.isAdded()) {
			fragmentTransaction.show(fragment);
		} else {
			fragmentTransaction.add(R.id.fragment_container, fragment);
		}
		fragmentTransaction.commit();
	}
}
