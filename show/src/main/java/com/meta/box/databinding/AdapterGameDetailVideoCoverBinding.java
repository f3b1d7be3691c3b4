/*
 * Binds a game detail video cover layout: a ConstraintLayout root with two CardView wrappers, a
 * horizontal and a vertical cover image, and a play icon. The inflate overloads create the tree
 * from the layout resource and pass it to bind, which resolves the five children in a fixed order.
 * Either all five are found and the private constructor stores them in final fields, or bind
 * throws for the first one that is absent.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class AdapterGameDetailVideoCoverBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final CardView flWrapperHorizontal;
    @NonNull
    public final CardView flWrapperVertical;
    @NonNull
    public final ImageView ivGameDetailCoverHorizontal;
    @NonNull
    public final ImageView ivGameDetailCoverVertical;
    @NonNull
    public final AppCompatImageView ivPlay;

    private AdapterGameDetailVideoCoverBinding(@NonNull ConstraintLayout rootView, @NonNull CardView flWrapperHorizontal, @NonNull CardView flWrapperVertical, @NonNull ImageView ivGameDetailCoverHorizontal, @NonNull ImageView ivGameDetailCoverVertical, @NonNull AppCompatImageView ivPlay) {
        this.rootView = rootView;
        this.flWrapperHorizontal = flWrapperHorizontal;
        this.flWrapperVertical = flWrapperVertical;
        this.ivGameDetailCoverHorizontal = ivGameDetailCoverHorizontal;
        this.ivGameDetailCoverVertical = ivGameDetailCoverVertical;
        this.ivPlay = ivPlay;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Equivalent to calling the three-argument inflate with a null parent and attach set to false.
     */
    public static @NonNull AdapterGameDetailVideoCoverBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Attaching is kept out of the inflate call and done with addView only when z is true. That
     * path needs a non-null viewGroup, while z false allows null.
     */
    public static @NonNull AdapterGameDetailVideoCoverBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.adapter_game_detail_video_cover, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Lookups are nested, so later ones run only after earlier ones succeed. For example, if
     * fl_wrapper_horizontal and fl_wrapper_vertical are found but iv_game_detail_cover_horizontal
     * is not, i was last set to that id and the thrown message carries its resource name.
     */
    public static @NonNull AdapterGameDetailVideoCoverBinding bind(@NonNull View view) {
        int i = R.id.fl_wrapper_horizontal;
        CardView flWrapperHorizontal = view.findViewById(R.id.fl_wrapper_horizontal);
        if (flWrapperHorizontal != null) {
            i = R.id.fl_wrapper_vertical;
            CardView flWrapperVertical = view.findViewById(R.id.fl_wrapper_vertical);
            if (flWrapperVertical != null) {
                i = R.id.iv_game_detail_cover_horizontal;
                ImageView ivGameDetailCoverHorizontal = view.findViewById(R.id.iv_game_detail_cover_horizontal);
                if (ivGameDetailCoverHorizontal != null) {
                    i = R.id.iv_game_detail_cover_vertical;
                    ImageView ivGameDetailCoverVertical = view.findViewById(R.id.iv_game_detail_cover_vertical);
                    if (ivGameDetailCoverVertical != null) {
                        i = R.id.iv_play;
                        AppCompatImageView ivPlay = view.findViewById(R.id.iv_play);
                        if (ivPlay != null) {
                            // The passed view is cast to ConstraintLayout, so binding a tree with
                            // another root type throws ClassCastException after the child lookups
                            // succeed.
                            return new AdapterGameDetailVideoCoverBinding((ConstraintLayout) view, flWrapperHorizontal, flWrapperVertical, ivGameDetailCoverHorizontal, ivGameDetailCoverVertical, ivPlay);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
