package com.meta.box.ui.community;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.meta.box.data.base.DataResult;

import me.drakeet.support.toast.ToastCompat;

/** CommentEditFragment's answer to a sent comment: closes on success, else tells the server's message. */
public final class CommentSendObserver<T> implements Observer<T> {
    private final CommentEditFragment fragment;

    public CommentSendObserver(CommentEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(T value) {
        if (!(value instanceof DataResult) || fragment.getContext() == null) {
            return;
        }
        DataResult<?> result = (DataResult<?>) value;
        if (result.isSuccess()) {
            fragment.getBinding().sendCommentEdit.setText("");
            fragment.dismissAllowingStateLoss();
        } else {
            String message = result.getMessage();
            ToastCompat.makeText(fragment.requireContext(), message == null ? "评论失败" : message, Toast.LENGTH_SHORT).getBaseToast().show();
        }
    }
}
