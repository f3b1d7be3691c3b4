/*
 * Wraps the root ConstraintLayout of the dialog_fragment_notice layout behind ViewBinding; bind
 * checks only for null and the root type, since no child views are looked up.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

import java.util.Objects;

public final class DialogFragmentNoticeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private DialogFragmentNoticeBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static DialogFragmentNoticeBinding bind(@NonNull View view) {
        // A null view throws NullPointerException with the message rootView; a
        // non-ConstraintLayout root then fails at the cast below.
        Objects.requireNonNull(view, "rootView");
        return new DialogFragmentNoticeBinding((ConstraintLayout) view);
    }

    @NonNull
    public static DialogFragmentNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here; attaching is manual, so attachToParent true
        // needs a non-null parent.
        View view = inflater.inflate(R.layout.dialog_fragment_notice, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
