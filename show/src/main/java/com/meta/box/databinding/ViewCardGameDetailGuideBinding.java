/*
 * Binds view_card_game_detail_guide, a ConstraintLayout root with a swipe Lottie animation and two
 * text views. bind resolves lav_swipe_animation, tv_i_known and tv_swipe_tip in that order. It
 * keeps the current id in i so the NullPointerException names the first missing view. The inflate
 * overloads produce a detached view, add it to the parent when z is true, and bind it.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.telriro.show.R;

public final class ViewCardGameDetailGuideBinding implements ViewBinding {

    /**
     * getRoot returns this view, the one bind received, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView lavSwipeAnimation;

    @NonNull
    public final TextView tvIKnown;

    @NonNull
    public final TextView tvSwipeTip;

    private ViewCardGameDetailGuideBinding(@NonNull ConstraintLayout constraintLayout, @NonNull LottieAnimationView lottieAnimationView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.lavSwipeAnimation = lottieAnimationView;
        this.tvIKnown = textView;
        this.tvSwipeTip = textView2;
    }

    @NonNull
    public static ViewCardGameDetailGuideBinding bind(@NonNull View view) {
        int i = R.id.lav_swipe_animation;
        LottieAnimationView lottieAnimationView = (LottieAnimationView) view.findViewById(i);
        if (lottieAnimationView != null) {
            // Reached only when the animation view exists; from here a null result reports
            // tv_i_known instead of lav_swipe_animation.
            i = R.id.tv_i_known;
            TextView textView = (TextView) view.findViewById(i);
            if (textView != null) {
                i = R.id.tv_swipe_tip;
                TextView textView2 = (TextView) view.findViewById(i);
                if (textView2 != null) {
                    // Every child exists, so the binding is built, and each public field refers to
                    // a view inside the root.
                    return new ViewCardGameDetailGuideBinding((ConstraintLayout) view, lottieAnimationView, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ViewCardGameDetailGuideBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passing a null parent and false yields a detached view with no parent layout parameters,
        // which the caller adds wherever needed.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewCardGameDetailGuideBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // With z true, viewGroup must be non-null or addView below throws.
        View viewInflate = layoutInflater.inflate(R.layout.view_card_game_detail_guide, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
