/*
 * Binds the floating-ball assistant layout, whose root is a ConstraintLayout. inflate builds the
 * view tree from floating_ball_game_assistant_layout and passes its root to bind. bind finds the
 * icon233 ImageView and the MotionLayout and keeps them with the root in final fields. bind also
 * accepts a tree inflated elsewhere, and throws NullPointerException naming the first required id
 * it cannot find.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class FloatingBallGameAssistantLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView icon233;
    @NonNull
    public final MotionLayout motionLayout;

    private FloatingBallGameAssistantLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView icon233, @NonNull MotionLayout motionLayout) {
        this.rootView = rootView;
        this.icon233 = icon233;
        this.motionLayout = motionLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FloatingBallGameAssistantLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FloatingBallGameAssistantLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is passed as false even when attaching is requested, so the call returns
        // the layout root itself for bind; parent still supplies layout params, and a true flag
        // with a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.floating_ball_game_assistant_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FloatingBallGameAssistantLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break leaves id naming the view that
        // was not found; later lookups are skipped.
        missingId: {
            id = R.id.icon233;
            ImageView icon233 = (ImageView) rootView.findViewById(id);
            if (icon233 == null) {
                break missingId;
            }

            id = R.id.motionLayout;
            MotionLayout motionLayout = (MotionLayout) rootView.findViewById(id);
            if (motionLayout == null) {
                break missingId;
            }

            return new FloatingBallGameAssistantLayoutBinding((ConstraintLayout) rootView, icon233,
                    motionLayout);
        }
        // getResourceName expands the id into its full name, so with no MotionLayout in the tree
        // the message ends in id/motionLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
