/*
 * Binds the recommended-game item layout of the game detail view: a RelativeLayout root with one
 * image and one text view. Callers get a binding either by inflating the layout resource or by
 * passing an already inflated view to bind. In both cases bind looks up the two children and
 * throws if either is absent.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class AdapterGameDetailRecommendGameBinding implements ViewBinding {
    /**
     * Kept private; callers reach it through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView ivGameDetailRecommendGame;
    @NonNull
    public final TextView tvGameDetailRecommendGame;

    private AdapterGameDetailRecommendGameBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGameDetailRecommendGame, @NonNull TextView tvGameDetailRecommendGame) {
        this.rootView = rootView;
        this.ivGameDetailRecommendGame = ivGameDetailRecommendGame;
        this.tvGameDetailRecommendGame = tvGameDetailRecommendGame;
    }

    @Override
    public @NonNull RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent and false, so the root stays detached and carries no parent layout
     * params.
     */
    public static @NonNull AdapterGameDetailRecommendGameBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static @NonNull AdapterGameDetailRecommendGameBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.adapter_game_detail_recommend_game, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * i holds the id currently being looked up, so the exception message names whichever of the
     * two children returned null first.
     */
    public static @NonNull AdapterGameDetailRecommendGameBinding bind(@NonNull View view) {
        int i = R.id.iv_game_detail_recommend_game;
        ImageView ivGameDetailRecommendGame = view.findViewById(R.id.iv_game_detail_recommend_game);
        if (ivGameDetailRecommendGame != null) {
            i = R.id.tv_game_detail_recommend_game;
            TextView tvGameDetailRecommendGame = view.findViewById(R.id.tv_game_detail_recommend_game);
            if (tvGameDetailRecommendGame != null) {
                // The root must be a RelativeLayout, matching the type returned by getRoot.
                return new AdapterGameDetailRecommendGameBinding((RelativeLayout) view, ivGameDetailRecommendGame, tvGameDetailRecommendGame);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
