/*
 * Binds the view_floating_ball_banner_ad layout: a ConstraintLayout root holding a FrameLayout
 * container and an ImageView field, tvClose. inflate builds the tree, and bind finds both children
 * by id in order. It throws a NullPointerException naming the first one missing.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class ViewFloatingBallBannerAdBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Found by id anywhere under the root, so this view may be a nested descendant, not only a
     * direct child.
     */
    @NonNull
    public final FrameLayout flAdContainer;
    /**
     * The view with id tvClose must be an ImageView or a subclass; otherwise the assignment from
     * findViewById throws ClassCastException.
     */
    @NonNull
    public final ImageView tvClose;

    private ViewFloatingBallBannerAdBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flAdContainer, @NonNull ImageView tvClose) {
        this.rootView = rootView;
        this.flAdContainer = flAdContainer;
        this.tvClose = tvClose;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFloatingBallBannerAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFloatingBallBannerAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params. Attaching happens in the next step, once, and only
        // when attachToParent is true with a non-null parent.
        View root = inflater.inflate(R.layout.view_floating_ball_banner_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFloatingBallBannerAdBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // flAdContainer is checked before tvClose, so if both are absent the message names
        // flAdContainer.
        missingId: {
            id = R.id.flAdContainer;
            FrameLayout flAdContainer = rootView.findViewById(id);
            if (flAdContainer == null) {
                break missingId;
            }

            id = R.id.tvClose;
            ImageView tvClose = rootView.findViewById(id);
            if (tvClose == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new ViewFloatingBallBannerAdBinding((ConstraintLayout) rootView, flAdContainer, tvClose);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
