/*
 * Wraps the followed-lives list in a screen with a title bar. It reads a user id from the fragment
 * intent and hosts one CareAboutLiveFragment in fragment_container through its child fragment
 * manager. initExtra supplies mUserID, which initView forwards to the child as arguments only when
 * it is non-empty. onAttachFragment captures a child that is already attached, so initView shows
 * that child instead of adding a second one.
 */
package com.ixnetor.community.ui.biz.zone.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentTakecareLayoutBinding;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.ui.biz.livelist.fragment.CareAboutLiveFragment;
import com.ixnetor.community.ui.widget.YZTitleBar;

public class TakeCareContainerFragment extends YzBaseFragment<FragmentTakecareLayoutBinding,
		NullModel, NullPresenter> {
	private FragmentTransaction fragmentTransaction;
	private FragmentManager fragmentManager;
	private CareAboutLiveFragment careAboutLiveFragment;
	private YZTitleBar mYzTitleBar;
	private String mUserID = "";
	public static String USER_ID = "userID";

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_takecare_layout;
	}

	@Override
	protected void initExtra(FragmentIntent intent) {
		super.initExtra(intent);
		// Reads the key held in USER_ID, so launchers must put the id under that same key.
		mUserID = intent.getString(USER_ID);
	}

	@Override
	protected void initView(Bundle savedInstance) {
		super.initView(savedInstance);
		mYzTitleBar = binding.myZoneTitlebar;
		// This listener is replaced further down by one that also logs an event, so only the later
		// one runs.
		mYzTitleBar.getLeftView().setOnClickListener((View view) -> {
            finish();
        });


		// The child manager keeps the hosted list scoped to this fragment rather than to the
		// activity.
		fragmentManager = getChildFragmentManager();
		fragmentTransaction = fragmentManager.beginTransaction();

		if (careAboutLiveFragment == null) {
			careAboutLiveFragment = new CareAboutLiveFragment();
			// With an empty id no arguments are set, so the child sees null from getArguments.
			if(StringUtils.isNotEmpty(mUserID)){
				Bundle bundle = new Bundle();
				bundle.putString("userId",mUserID);
				bundle.putBoolean("flag",true);
				careAboutLiveFragment.setArguments(bundle);
			}
			fragmentTransaction.add(R.id.fragment_container, careAboutLiveFragment);
			fragmentTransaction.commit();
		} else {
			fragmentTransaction.show(careAboutLiveFragment);
		}
		// Replaces the earlier back listener; a tap logs me_follow_return and then closes the
		// screen.
		mYzTitleBar.getLeftView().setOnClickListener(view -> {
			TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_follow_return");
			finish();
        });
	}

	@Override
	public void onAttachFragment(Fragment childFragment) {
		super.onAttachFragment(childFragment);
		// Only the first CareAboutLiveFragment that attaches is kept, because the field must still
		// be null.
		if (childFragment != null && careAboutLiveFragment == null && childFragment instanceof CareAboutLiveFragment) {
			careAboutLiveFragment = (CareAboutLiveFragment) childFragment;
			LogUtils.debug("----------onAttachFragment----------- = " + childFragment.getClass().getSimpleName());
		}
	}
}
