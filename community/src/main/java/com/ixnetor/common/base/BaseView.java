/*
 * Contract a presenter uses to reach its screen: loading indicators, dialogs tracked by integer
 * id, resource lookups, and navigation to activities and fragments. BaseFragment implements it. It
 * declares none of getContext, startActivity, startActivityForResult or isDestroy, so those come
 * from its superclasses. In BaseFragment, a dialog shown under an id that is already open replaces
 * the old one, and cancelDialog closes the dialog stored under an id.
 */
package com.ixnetor.common.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.allen.fragmentstack.FragmentIntent;
import com.allen.fragmentstack.RootFragment;

import io.reactivex.disposables.Disposable;

public interface BaseView {

	public void showLoading(String title);


	public void showLoading();

	public void showLoading(String title ,Disposable subscription);

	public void showLoading(Disposable subscription);

	public BasePresenter getPresenter();

	public BaseActivity getBaseActivity();

	public BaseFragment getFragment();

	public void hideLoading();

	public void showError();

	public Context getContext();

	public void dismissBtnDialog();

	public String getResString(int resId);

	public int getResColor(int resId);

	public void showDialog(Dialog dialog,int id);

	public void showDialog(Dialog dialog,int id,Disposable subscription);

	public void showDialog(Dialog dialog,int id,Disposable subscription, DialogInterface.OnDismissListener onDismissListener);

	public void cancelDialog(int id);

	public void cancelAllDialogs();

	public void showBtnLoading(TextView btnView);

	public void showBtnLoading();

	public void startActivity(Intent intent);

	public void startActivityForResult(Intent intent, int requestCode);

	public void startFragment(Class<? extends RootFragment> cls);

	public void startFragment(FragmentIntent intent);

	public void startFragmentForResult(FragmentIntent intent, int requestCode);

	void finish();

	boolean isDestroy();
}
