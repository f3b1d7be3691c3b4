package com.meta.box.core.dialog;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.meta.box.ui.dialog.SimpleDialogFragment;

/**
 * Hands the simple dialog's result to the builder that opened it: the pressed button's code to
 * onResult, then 0 (left) to onLeftClick or 1 (right) to onRightClick.
 */
public final class FragmentResultListener implements androidx.fragment.app.FragmentResultListener {
    private final SimpleDialogFragment.Builder builder;
    private final FragmentActivity activity;

    public FragmentResultListener(SimpleDialogFragment.Builder builder, FragmentActivity activity) {
        this.builder = builder;
        this.activity = activity;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        int code = result.getInt("SimpleDialogFragment_Result_Key", 2);
        if (builder.onResult != null) {
            builder.onResult.invoke(code);
        }
        if (code == 0 && builder.onLeftClick != null) {
            builder.onLeftClick.invoke();
        } else if (code == 1 && builder.onRightClick != null) {
            builder.onRightClick.invoke();
        }
    }
}
