/*
 * Wraps the ConstraintLayout root of the activity_game_assistant layout; no child views are looked
 * up, so bind only checks and casts the root.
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

public final class ActivityGameAssistantBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityGameAssistantBinding(@NonNull ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    @NonNull
    public static ActivityGameAssistantBinding bind(@NonNull View view) {
        // Throws NullPointerException with the message rootView for a null view; a root of another
        // type fails the cast below.
        Objects.requireNonNull(view, "rootView");
        return new ActivityGameAssistantBinding((ConstraintLayout) view);
    }

    @NonNull
    public static ActivityGameAssistantBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Same as the three-argument form, with no parent and no attach.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityGameAssistantBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attach is always false here so inflate returns the new root itself; attaching is done by
        // hand afterwards.
        View view = layoutInflater.inflate(R.layout.activity_game_assistant, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
