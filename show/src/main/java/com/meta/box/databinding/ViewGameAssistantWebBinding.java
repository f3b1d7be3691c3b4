/*
 * Binds the view_game_assistant_web layout: a FrameLayout root holding a FrameLayout container and
 * a LoadingView. inflate builds the tree and passes its root to bind, which looks up
 * fl_web_container and then v_loading. It returns a binding holding both, or throws a
 * NullPointerException naming the first id not found.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meta.box.ui.view.LoadingView;
import com.telriro.show.R;

public final class ViewGameAssistantWebBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout flWebContainer;
    /**
     * The view with id v_loading must be a LoadingView or a subclass, or the assignment in bind
     * throws ClassCastException.
     */
    @NonNull
    public final LoadingView vLoading;

    private ViewGameAssistantWebBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flWebContainer, @NonNull LoadingView vLoading) {
        this.rootView = rootView;
        this.flWebContainer = flWebContainer;
        this.vLoading = vLoading;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGameAssistantWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGameAssistantWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false yields correct layout params without adding the
        // view twice.
        View root = inflater.inflate(R.layout.view_game_assistant_web, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGameAssistantWebBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Checked before v_loading, so if both views are absent the message names
            // fl_web_container.
            id = R.id.fl_web_container;
            FrameLayout flWebContainer = rootView.findViewById(id);
            if (flWebContainer == null) {
                break missingId;
            }

            id = R.id.v_loading;
            LoadingView vLoading = rootView.findViewById(id);
            if (vLoading == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a FrameLayout.
            return new ViewGameAssistantWebBinding((FrameLayout) rootView, flWebContainer, vLoading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
