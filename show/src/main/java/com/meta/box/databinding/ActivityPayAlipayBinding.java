/*
 * Wraps the ConstraintLayout root of the activity_pay_alipay layout with no child views looked up;
 * inflate builds the layout and bind casts the root.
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

public final class ActivityPayAlipayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityPayAlipayBinding(@NonNull ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    @NonNull
    public static ActivityPayAlipayBinding bind(@NonNull View view) {
        // A null view throws NullPointerException naming rootView; a root that is not a
        // ConstraintLayout fails the cast with ClassCastException.
        Objects.requireNonNull(view, "rootView");
        return new ActivityPayAlipayBinding((ConstraintLayout) view);
    }

    @NonNull
    public static ActivityPayAlipayBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root has no container layout params.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityPayAlipayBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Always passes attach false so the call returns the new root; the parent, when given,
        // only supplies layout params before addView.
        View view = layoutInflater.inflate(R.layout.activity_pay_alipay, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
