/*
 * Binds the game detail cover layout, a ConstraintLayout holding a horizontal and a vertical cover
 * ImageView. Both inflate overloads build the tree and hand it to bind. bind returns a binding
 * only when both image views are found, and otherwise throws with the id of the absent one.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class AdapterGameDetailCoverBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivGameDetailCoverHor;
    @NonNull
    public final ImageView ivGameDetailCoverVer;

    private AdapterGameDetailCoverBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGameDetailCoverHor, @NonNull ImageView ivGameDetailCoverVer) {
        this.rootView = rootView;
        this.ivGameDetailCoverHor = ivGameDetailCoverHor;
        this.ivGameDetailCoverVer = ivGameDetailCoverVer;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static @NonNull AdapterGameDetailCoverBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent argument only supplies layout params during inflation. The root is added to
     * viewGroup afterwards when z is true, which requires viewGroup to be non-null.
     */
    public static @NonNull AdapterGameDetailCoverBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.adapter_game_detail_cover, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * With two children, i names iv_game_detail_cover_hor if the first lookup fails, and
     * iv_game_detail_cover_ver if only the second one fails. The root cast then requires a
     * ConstraintLayout.
     */
    public static @NonNull AdapterGameDetailCoverBinding bind(@NonNull View view) {
        int i = R.id.iv_game_detail_cover_hor;
        ImageView ivGameDetailCoverHor = view.findViewById(R.id.iv_game_detail_cover_hor);
        if (ivGameDetailCoverHor != null) {
            i = R.id.iv_game_detail_cover_ver;
            ImageView ivGameDetailCoverVer = view.findViewById(R.id.iv_game_detail_cover_ver);
            if (ivGameDetailCoverVer != null) {
                return new AdapterGameDetailCoverBinding((ConstraintLayout) view, ivGameDetailCoverHor, ivGameDetailCoverVer);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
