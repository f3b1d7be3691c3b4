/*
 * Extends BaseFragment to tie soft-keyboard and dialog state to fragment visibility. Hiding the
 * fragment hides the keyboard, writes adjust-resize to the window and dismisses each tracked
 * CustomDialog. Showing it reapplies the last mode passed to setSoftInputMode and shows those
 * dialogs again. The loading overloads register the shared loading dialog under DialogID.LOADING,
 * and hideLoading cancels that id. currentSoftInputMode is the state that setSoftInputMode writes
 * and onHiddenChanged reads back.
 */
package com.ixnetor.common.base;

import android.content.DialogInterface;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.R;
import com.ixnetor.common.constant.DialogID;
import com.ixnetor.common.ui.widget.dialog.CustomDialog;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.lib_key_board.keyboardswitch.KeyboardUtil;

import io.reactivex.disposables.Disposable;

public abstract class YzBaseFragment<T extends ViewDataBinding, M extends BaseModel, P extends
        BasePresenter> extends BaseFragment<T, M, P> {

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden && getView() != null) {
            KeyboardUtil.hideKeyboard(getView());
            setDefaultSoftInputMode();// hide时控制过windowsoftInputMode
        } else {
            // This branch runs on show, and also on hide when the view is already null; either way
            // the saved mode is reapplied.
            setSoftInputMode(currentSoftInputMode);
        }
        resumeOrPauseAllDialog(hidden);
    }

    /**
     * Walks dialogContainer by index and acts only on CustomDialog entries, skipping other kinds.
     * dismissFromHidden is reset first and set true only just before a dismiss caused by hiding,
     * so on show, or with no CustomDialog, it stays false.
     */
    private void resumeOrPauseAllDialog(boolean isHidden) {
        //循环所有Dialog

        dismissFromHidden = false;
        if (dialogContainer != null && dialogContainer.size() > 0) {
            for (int i = 0; i < dialogContainer.size(); i++) {
                DialogInterface dialogInterface = dialogContainer.valueAt(i);
                if (dialogInterface instanceof CustomDialog) {
                    CustomDialog dialog = (CustomDialog) dialogInterface;
                    if (isHidden) {
                        //隐藏时标记为因隐藏而dismiss
                        dismissFromHidden = true;
                        dialog.dismiss();
                    } else {
                        //显示恢复
                        dialog.show();
                    }
                }
            }
        }
    }

    private final static int DEFAULT_SOFT_INPUT_MODE = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;

    /**
     * Holds the last mode passed to setSoftInputMode. It starts as adjust-resize and is reapplied
     * when the fragment is shown again.
     */
    private int currentSoftInputMode = DEFAULT_SOFT_INPUT_MODE;

    private void setDefaultSoftInputMode() {
        // Writes the window directly and leaves currentSoftInputMode untouched, so the mode to
        // restore on show survives the hide.
        getBaseActivity().getWindow().setSoftInputMode(DEFAULT_SOFT_INPUT_MODE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyInMyTask() {
        super.onDestroyInMyTask();
        KeyboardUtil.hideKeyboard(getView());
        // Unlike hiding, destruction goes through setSoftInputMode, so currentSoftInputMode is
        // also reset to the default.
        setSoftInputMode(DEFAULT_SOFT_INPUT_MODE);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Cancels by the same LOADING id that every showLoading overload registers its dialog
        // under.
        cancelDialog(DialogID.LOADING);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        showDialog(CustomDialogUtils.showCommonLoadingDialog(getContext(),
                ResourceUtils.getString(R.string.plz_wait)), DialogID.LOADING);
    }

    @Override
    public void showLoading(String msg) {
        super.showLoading(msg);
        showDialog(CustomDialogUtils.showCommonLoadingDialog(getContext(), msg), DialogID.LOADING);
    }

    @Override
    public void showLoading(String msg, Disposable unSubscriber) {
        super.showLoading(msg, unSubscriber);
        showDialog(CustomDialogUtils.showCommonLoadingDialog(getContext(), msg), DialogID.LOADING,
                unSubscriber);
    }

    @Override
    public void showLoading(Disposable unSubscriber) {
        super.showLoading();
        // Uses the please-wait string as the tip and hands the Disposable to showDialog along with
        // the LOADING id.
        showDialog(CustomDialogUtils.showCommonLoadingDialog(getContext(),
                ResourceUtils.getString(R.string.plz_wait)), DialogID.LOADING, unSubscriber);

    }


    public void setSoftInputMode(final int softinputMode) {
        // With no activity or window, this returns before storing, so currentSoftInputMode changes
        // only when the window is actually updated.
        if (getBaseActivity() == null || getBaseActivity().getWindow() == null) {
            return;
        }
        currentSoftInputMode = softinputMode;
        LogUtils.debug("dev, YzBaseFragment : " + getClass().getSimpleName() + " setSoftInputMode : "
                + Integer.toHexString(softinputMode) + "  currentSoftInputMode : " + Integer.toHexString
                (currentSoftInputMode));

        getBaseActivity().getWindow().setSoftInputMode(softinputMode);
    }

}
