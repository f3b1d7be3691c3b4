package com.meta.box.ui.community;

import com.common.ext.ViewExtKt;

/** Run after the dialog resumes: puts the focus and the keyboard on the comment field. */
public final class CommentShowRunnable implements Runnable {
    private final CommentEditFragment fragment;

    public CommentShowRunnable(CommentEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.getView() == null) {
            return;
        }
        fragment.getBinding().sendCommentEdit.requestFocus();
        ViewExtKt.showKeyboard(fragment.getBinding().sendCommentEdit);
    }
}
