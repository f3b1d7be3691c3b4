/*
 * Implements BaseView with no behavior. Every void method returns at once, and every getter
 * returns false, null or zero. Callers can then invoke view methods on it without first checking
 * for a real view.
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

/**
 * 方便View为空时的主动调用
 */
public class NullView implements BaseView {
    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void showLoading(String msg, Disposable unSubscriber) {
    }

    @Override
    public void showLoading(Disposable unSubscriber) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError() {
    }

    /**
     * Reports that it is not destroyed, so callers that check isDestroy before acting go on to the
     * other no-op methods.
     */
    @Override
    public boolean isDestroy() {
        return false;
    }

    @Override
    public BaseFragment getFragment() {
        // No fragment backs this view, so callers must null-check the result.
        return null;
    }

    @Override
    public void finish() {
    }

    @Override
    public String getResString(int id) {
        // This returns null instead of looking up the id, because this view has no Context to
        // resolve it against.
        return null;
    }

    @Override
    public int getResColor(int id) {
        // Zero is the fully transparent ARGB value, and it is returned for every id.
        return 0;
    }

    @Override
    public void showDialog(Dialog dialog, int id) {
    }

    @Override
    public void cancelDialog(int id) {
    }

    @Override
    public void startFragment(Class<? extends RootFragment> clazz) {
    }

    @Override
    public void startFragment(FragmentIntent intent) {
    }

    @Override
    public void startFragmentForResult(FragmentIntent intent, int requestCode) {
    }

    @Override
    public void startActivity(Intent intent) {
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
    }

    @Override
    public void dismissBtnDialog() {
    }

    @Override
    public void showBtnLoading(TextView btn) {
    }

    @Override
    public void showBtnLoading() {
    }

    @Override
    public Context getContext() {
        // Code that builds dialogs or inflates views from this context must check it for null
        // first.
        return null;
    }

    @Override
    public BaseActivity getBaseActivity() {
        return null;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void showDialog(Dialog dialog, int id, Disposable disposable) {
    }

    @Override
    public void showDialog(Dialog dialog, int id, Disposable disposable,
                           DialogInterface.OnDismissListener listener) {
    }

    @Override
    public void cancelAllDialogs() {
    }
}
