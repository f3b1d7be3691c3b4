/*
 * Abstract base for home-page list fragments that must be able to show a title navigation bar; by
 * default they report the bar as hidden.
 */
package com.ixnetor.community.ui.biz.livelist.fragment;

import android.databinding.ViewDataBinding;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.YzBaseFragment;

public abstract class HomePageListBaseFragment<T extends ViewDataBinding, M extends BaseModel,
		P extends BasePresenter> extends YzBaseFragment<T, M, P> {
	public abstract void showTitleNavigationBar();
	public boolean titleNavigationBarIsShow(){
		return false;
	}
}
