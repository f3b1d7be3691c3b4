package com.meta.box.ui.community;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The send button's first click handler in CommentEditFragment; the fragment sets its own click
 * listener right after, which replaces this one, so it only puts the focus back on the field.
 */
public final class SendCommentClickHandler implements Function1<View, Unit> {
    private final CommentEditFragment fragment;

    public SendCommentClickHandler(CommentEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(View view) {
        fragment.getBinding().sendCommentEdit.requestFocus();
        return Unit.INSTANCE;
    }
}
