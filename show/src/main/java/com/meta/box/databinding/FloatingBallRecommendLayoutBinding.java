/*
 * Binds the two children of the recommend layout, an image and a MotionLayout, under a
 * ConstraintLayout root. inflate creates the views and hands the root to bind, which looks up both
 * ids in order and throws naming the first one absent.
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

public final class FloatingBallRecommendLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon233;

    @NonNull
    public final MotionLayout motionLayout;

    private FloatingBallRecommendLayoutBinding(@NonNull ConstraintLayout rootView,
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
    public static FloatingBallRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FloatingBallRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching happens below and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.floating_ball_recommend_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FloatingBallRecommendLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it holds the missing one; if icon233 is
        // absent, motionLayout is never searched.
        missingId: {
            id = R.id.icon233;
            ImageView icon233 = rootView.findViewById(R.id.icon233);
            if (icon233 == null) {
                break missingId;
            }

            id = R.id.motionLayout;
            MotionLayout motionLayout = rootView.findViewById(R.id.motionLayout);
            if (motionLayout == null) {
                break missingId;
            }

            // The cast requires the root passed to bind to be a ConstraintLayout; otherwise a
            // ClassCastException is thrown.
            return new FloatingBallRecommendLayoutBinding((ConstraintLayout) rootView, icon233,
                    motionLayout);
        }
        // The resource name, not the raw integer, goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
