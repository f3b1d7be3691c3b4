/*
 * Wraps the view_game_assistant_recommend layout and exposes only its ConstraintLayout root.
 * inflate builds the tree and hands it to bind, which needs no child lookups and so only checks
 * and casts the root.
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

public final class ViewGameAssistantRecommendBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ViewGameAssistantRecommendBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGameAssistantRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGameAssistantRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only. The view is added in the next step when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.view_game_assistant_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGameAssistantRecommendBinding bind(@NonNull View rootView) {
        // Turns a null root into a NullPointerException with the message rootView, despite the
        // @NonNull annotation.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is not a ConstraintLayout.
        return new ViewGameAssistantRecommendBinding((ConstraintLayout) rootView);
    }
}
