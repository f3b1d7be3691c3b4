/*
 * Holds the views of one ranked row: an icon, a rank_shape view, a MyRatingBar, and five text
 * views. bind searches the root for these eight children in field order and throws on the first
 * one that is absent. The inflate overloads build item_rank_child_game_info_layout and pass the
 * result to bind. Callers then fill the public fields directly, and getRoot returns the
 * ConstraintLayout to place in a list or parent.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meta.box.ui.view.MyRatingBar;
import com.telriro.show.R;

public final class ItemRankChildGameInfoLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView imgGameIcon;
    /**
     * rankShape is held as a plain View, so any view type with rank_shape is accepted.
     */
    @NonNull
    public final View rankShape;
    @NonNull
    public final MyRatingBar ratingbar;
    @NonNull
    public final TextView tvBegin;
    @NonNull
    public final TextView tvGameDesc;
    @NonNull
    public final TextView tvGameName;
    @NonNull
    public final TextView tvRank;
    @NonNull
    public final TextView tvScore;

    private ItemRankChildGameInfoLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgGameIcon, @NonNull View rankShape, @NonNull MyRatingBar ratingbar, @NonNull TextView tvBegin, @NonNull TextView tvGameDesc, @NonNull TextView tvGameName, @NonNull TextView tvRank, @NonNull TextView tvScore) {
        this.rootView = rootView;
        this.imgGameIcon = imgGameIcon;
        this.rankShape = rankShape;
        this.ratingbar = ratingbar;
        this.tvBegin = tvBegin;
        this.tvGameDesc = tvGameDesc;
        this.tvGameName = tvGameName;
        this.tvRank = tvRank;
        this.tvScore = tvScore;
    }

    @NonNull
    public static ItemRankChildGameInfoLayoutBinding bind(@NonNull View view) {
        // Each lookup first records its ID in i; if img_game_icon, rank_shape and ratingbar are
        // found but tv_begin is null, the exception names tv_begin, and tv_game_desc onward are
        // never searched.
        int i = R.id.img_game_icon;
        ImageView imgGameIcon = (ImageView) view.findViewById(R.id.img_game_icon);
        if (imgGameIcon != null) {
            i = R.id.rank_shape;
            View rankShape = view.findViewById(R.id.rank_shape);
            if (rankShape != null) {
                i = R.id.ratingbar;
                // The view must be a MyRatingBar or a subclass; otherwise the cast throws
                // ClassCastException before the null check.
                MyRatingBar ratingbar = (MyRatingBar) view.findViewById(R.id.ratingbar);
                if (ratingbar != null) {
                    i = R.id.tv_begin;
                    TextView tvBegin = (TextView) view.findViewById(R.id.tv_begin);
                    if (tvBegin != null) {
                        i = R.id.tv_game_desc;
                        TextView tvGameDesc = (TextView) view.findViewById(R.id.tv_game_desc);
                        if (tvGameDesc != null) {
                            i = R.id.tv_game_name;
                            TextView tvGameName = (TextView) view.findViewById(R.id.tv_game_name);
                            if (tvGameName != null) {
                                i = R.id.tv_rank;
                                TextView tvRank = (TextView) view.findViewById(R.id.tv_rank);
                                if (tvRank != null) {
                                    i = R.id.tv_score;
                                    TextView tvScore = (TextView) view.findViewById(R.id.tv_score);
                                    if (tvScore != null) {
                                        // All eight children were found; the root cast is
                                        // unchecked and throws ClassCastException for a root that
                                        // is not a ConstraintLayout.
                                        return new ItemRankChildGameInfoLayoutBinding((ConstraintLayout) view, imgGameIcon, rankShape, ratingbar, tvBegin, tvGameDesc, tvGameName, tvRank, tvScore);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message names the resource for i, the last ID tried, which is the one that returned
        // null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemRankChildGameInfoLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // A null parent with no attachment leaves adding the row to the caller.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemRankChildGameInfoLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup is used only for layout params; a true flag requires it to be non-null for the
        // addView call below.
        View inflate = layoutInflater.inflate(R.layout.item_rank_child_game_info_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
