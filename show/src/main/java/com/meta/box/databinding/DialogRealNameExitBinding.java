/*
 * Binds the views of the dialog_real_name_exit layout to typed final fields, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree from that layout and
 * passes its root to bind. bind finds ten required children by id and checks each one for null in
 * a fixed order. Only when all ten are present does it call the private constructor. The root
 * given to bind must itself be a ConstraintLayout, and getRoot returns it. No field changes after
 * construction, so one instance describes exactly one inflated tree.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class DialogRealNameExitBinding implements ViewBinding {
    /**
     * Root of the bound tree and the same object that was passed to bind; getRoot is its only
     * accessor.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final View bottomLine;
    @NonNull
    public final ConstraintLayout clDialogRoot;
    @NonNull
    public final ConstraintLayout clRealNameContent;
    @NonNull
    public final AppCompatImageView ivRealNameState;
    @NonNull
    public final View sRealNameSpace;
    @NonNull
    public final AppCompatTextView tvRealNameContent;
    @NonNull
    public final AppCompatTextView tvRealNameDetail;
    @NonNull
    public final AppCompatTextView tvRealNameLeft;
    @NonNull
    public final TextView tvRealNameRight;
    @NonNull
    public final AppCompatTextView tvRealNameTitle;

    /**
     * Only bind calls this, after null-checking every argument, so each field holds a view already
     * found inside rootView.
     */
    private DialogRealNameExitBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine, @NonNull ConstraintLayout clDialogRoot, @NonNull ConstraintLayout clRealNameContent, @NonNull AppCompatImageView ivRealNameState, @NonNull View sRealNameSpace, @NonNull AppCompatTextView tvRealNameContent, @NonNull AppCompatTextView tvRealNameDetail, @NonNull AppCompatTextView tvRealNameLeft, @NonNull TextView tvRealNameRight, @NonNull AppCompatTextView tvRealNameTitle) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.clDialogRoot = clDialogRoot;
        this.clRealNameContent = clRealNameContent;
        this.ivRealNameState = ivRealNameState;
        this.sRealNameSpace = sRealNameSpace;
        this.tvRealNameContent = tvRealNameContent;
        this.tvRealNameDetail = tvRealNameDetail;
        this.tvRealNameLeft = tvRealNameLeft;
        this.tvRealNameRight = tvRealNameRight;
        this.tvRealNameTitle = tvRealNameTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogRealNameExitBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a check fails the exception below names the
        // first view that was absent. The checks run in field-declaration order: if both
        // clRealNameContent and tvRealNameTitle are absent, only clRealNameContent is reported.
        int id = R.id.bottomLine;
        View view = rootView.findViewById(R.id.bottomLine);
        if (view != null) {
            id = R.id.clDialogRoot;
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView.findViewById(R.id.clDialogRoot);
            if (constraintLayout != null) {
                id = R.id.clRealNameContent;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) rootView.findViewById(R.id.clRealNameContent);
                if (constraintLayout2 != null) {
                    id = R.id.ivRealNameState;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) rootView.findViewById(R.id.ivRealNameState);
                    if (appCompatImageView != null) {
                        id = R.id.sRealNameSpace;
                        View view2 = rootView.findViewById(R.id.sRealNameSpace);
                        if (view2 != null) {
                            id = R.id.tvRealNameContent;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) rootView.findViewById(R.id.tvRealNameContent);
                            if (appCompatTextView != null) {
                                id = R.id.tvRealNameDetail;
                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) rootView.findViewById(R.id.tvRealNameDetail);
                                if (appCompatTextView2 != null) {
                                    id = R.id.tvRealNameLeft;
                                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) rootView.findViewById(R.id.tvRealNameLeft);
                                    if (appCompatTextView3 != null) {
                                        id = R.id.tvRealNameRight;
                                        TextView textView = (TextView) rootView.findViewById(R.id.tvRealNameRight);
                                        if (textView != null) {
                                            id = R.id.tvRealNameTitle;
                                            AppCompatTextView appCompatTextView4 = (AppCompatTextView) rootView.findViewById(R.id.tvRealNameTitle);
                                            if (appCompatTextView4 != null) {
                                                // rootView is cast only here, after every child was
                                                // found. A root that is not a ConstraintLayout
                                                // therefore fails with ClassCastException rather
                                                // than with the missing-view error.
                                                return new DialogRealNameExitBinding((ConstraintLayout) rootView, view, constraintLayout, constraintLayout2, appCompatImageView, view2, appCompatTextView, appCompatTextView2, appCompatTextView3, textView, appCompatTextView4);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the saved int id into
        // its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogRealNameExitBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the returned root is detached and gets no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRealNameExitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params suited to that parent
        // without attaching the root; attaching is done separately below. When attachToParent is
        // true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.dialog_real_name_exit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child throws even though the root may already
        // sit inside parent.
        return bind(root);
    }
}
