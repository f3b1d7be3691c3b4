/*
 * Binds the activity_web layout, whose FrameLayout root also serves as the web fragment container;
 * both fields end up referring to one view.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

import java.util.Objects;

public final class ActivityWebBinding implements ViewBinding {
    @NonNull
    public final FrameLayout flWebFragmentContainer;
    @NonNull
    private final FrameLayout rootView;

    private ActivityWebBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flWebFragmentContainer) {
        this.rootView = rootView;
        this.flWebFragmentContainer = flWebFragmentContainer;
    }

    @NonNull
    public static ActivityWebBinding bind(@NonNull View view) {
        // A null view throws NullPointerException naming rootView; a root that is not a
        // FrameLayout fails the cast.
        Objects.requireNonNull(view, "rootView");
        FrameLayout frameLayout = (FrameLayout) view;
        // Passes the root twice, so children added to the container are added directly to the
        // root.
        return new ActivityWebBinding(frameLayout, frameLayout);
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attach false keeps the return value as the new root; addView below attaches it when
        // asked.
        View view = layoutInflater.inflate(R.layout.activity_web, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
