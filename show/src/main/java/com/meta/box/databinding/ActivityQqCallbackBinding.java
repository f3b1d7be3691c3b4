/*
 * Wraps the ConstraintLayout root of the activity_qq_callback layout; no child views are bound, so
 * the binding exposes only getRoot.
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

public final class ActivityQqCallbackBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityQqCallbackBinding(@NonNull ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    @NonNull
    public static ActivityQqCallbackBinding bind(@NonNull View view) {
        // A null view throws NullPointerException with the message rootView before the cast to
        // ConstraintLayout is tried.
        Objects.requireNonNull(view, "rootView");
        return new ActivityQqCallbackBinding((ConstraintLayout) view);
    }

    @NonNull
    public static ActivityQqCallbackBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with a null parent and attach false, so the view is returned unattached.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityQqCallbackBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attach stays false so inflate hands back the new root; when attachToParent is true the
        // view is added by hand and viewGroup must be non-null.
        View view = layoutInflater.inflate(R.layout.activity_qq_callback, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
