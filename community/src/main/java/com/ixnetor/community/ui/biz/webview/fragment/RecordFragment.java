/*
 * Shows one web page, whose address arrives as the "extra_url" intent extra, in the layout's web
 * view.
 */
package com.ixnetor.community.ui.biz.webview.fragment;

import android.os.Bundle;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentRecorderBinding;
import com.ixnetor.community.helper.GoWebHelper;

public class RecordFragment extends YzBaseFragment<FragmentRecorderBinding, NullModel, NullPresenter> {
	
	private String url;
	
	/**
	 * Builds the intent from the URL that GoWebHelper returns for recordType, then creates the
	 * fragment through the base factory. The cast holds only if that factory builds the class
	 * named in the intent.
	 */
	public static RecordFragment getRecordFragment(int recordType) {
		return (RecordFragment) BaseFragment.getFragment(getIntent(GoWebHelper.getInstance().getWebShiUrl(recordType)));
	}

	public static FragmentIntent getIntent(String url) {
		FragmentIntent fragmentIntent = new FragmentIntent(RecordFragment.class);
		fragmentIntent.putString("extra_url", url);
		return fragmentIntent;
	}

	@Override
	protected void initExtra(FragmentIntent intent) {
		super.initExtra(intent);
		// The key must match the one getIntent writes; a missing extra leaves url null.
		url = intent.getString("extra_url");
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_recorder;
	}
	
	@Override
	protected void initView(Bundle savedInstance) {
		super.initView(savedInstance);
		// Uses the url read in initExtra, so the extras must be read before the view is built.
		binding.yzwebview.initData(this, url, null, true, true);
	}
	
}
