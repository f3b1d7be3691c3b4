/*
 * Wraps the view_styled_player layout, whose root is a StyledPlayerView, so callers get a typed
 * root through getRoot. No child views are bound; bind only checks the root for null and casts it.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.telriro.show.R;

public final class ViewStyledPlayerBinding implements ViewBinding {
    @NonNull
    private final StyledPlayerView rootView;

    private ViewStyledPlayerBinding(@NonNull StyledPlayerView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public StyledPlayerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewStyledPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, leaving placement to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewStyledPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false and the view is added afterwards, so a true attachToParent with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.view_styled_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewStyledPlayerBinding bind(@NonNull View rootView) {
        // Checks despite the annotation, since a Java caller can still pass null; the message
        // names the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a StyledPlayerView throws ClassCastException here.
        return new ViewStyledPlayerBinding((StyledPlayerView) rootView);
    }
}
