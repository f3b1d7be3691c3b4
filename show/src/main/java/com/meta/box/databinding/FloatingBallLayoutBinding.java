/*
 * Binds the floating-ball overlay layout, whose root is a FrameLayout, by inflating
 * floating_ball_layout and resolving five descendants: two ImageViews, the MotionLayout, a
 * ConstraintLayout and a TextView. bind keeps them with the root in final fields and throws
 * NullPointerException naming the first required id it cannot locate.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class FloatingBallLayoutBinding implements ViewBinding {
    /**
     * The root is typed as FrameLayout, so getRoot returns that type and bind requires the root to
     * be one.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView icon233;
    @NonNull
    public final ImageView iconQuiteGame;
    @NonNull
    public final MotionLayout motionLayout;
    @NonNull
    public final ConstraintLayout quiteGame;
    @NonNull
    public final TextView tvQuite;

    private FloatingBallLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon233,
            @NonNull ImageView iconQuiteGame, @NonNull MotionLayout motionLayout,
            @NonNull ConstraintLayout quiteGame, @NonNull TextView tvQuite) {
        this.rootView = rootView;
        this.icon233 = icon233;
        this.iconQuiteGame = iconQuiteGame;
        this.motionLayout = motionLayout;
        this.quiteGame = quiteGame;
        this.tvQuite = tvQuite;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FloatingBallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FloatingBallLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation returns the layout root itself; attaching afterwards with addView
        // requires parent to be non-null.
        View root = inflater.inflate(R.layout.floating_ball_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FloatingBallLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each search, so leaving this block by break keeps the id of the
        // view that was not found; a successful run returns from inside the block and never
        // reaches the throw.
        missingId: {
            id = R.id.icon233;
            ImageView icon233 = (ImageView) rootView.findViewById(id);
            if (icon233 == null) {
                break missingId;
            }

            id = R.id.iconQuiteGame;
            ImageView iconQuiteGame = (ImageView) rootView.findViewById(id);
            if (iconQuiteGame == null) {
                break missingId;
            }

            id = R.id.motionLayout;
            MotionLayout motionLayout = (MotionLayout) rootView.findViewById(id);
            if (motionLayout == null) {
                break missingId;
            }

            id = R.id.quiteGame;
            ConstraintLayout quiteGame = (ConstraintLayout) rootView.findViewById(id);
            if (quiteGame == null) {
                break missingId;
            }

            id = R.id.tvQuite;
            TextView tvQuite = (TextView) rootView.findViewById(id);
            if (tvQuite == null) {
                break missingId;
            }

            // The FrameLayout cast is reached only after all five views are found, so a root of
            // the wrong type throws ClassCastException here rather than the missing-id error.
            return new FloatingBallLayoutBinding((FrameLayout) rootView, icon233, iconQuiteGame,
                    motionLayout, quiteGame, tvQuite);
        }
        // For example, a tree without tvQuite produces a message ending in id/tvQuite.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
