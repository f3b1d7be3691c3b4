/*
 * Binds the related-game info search item: an icon, a MyRatingBar and four text views for size,
 * status, score and title inside a ConstraintLayout root. inflate builds the view from the item
 * layout, adds it to a parent only when asked, and passes it to bind. bind resolves all six
 * children by ID and builds the binding only when every one is present. Callers then fill the
 * public fields directly; the binding holds no other state.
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

public final class ItemSearchRelateGameInfoLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgGameIcon;

    @NonNull
    public final MyRatingBar ratingbar;

    @NonNull
    public final TextView tvAppSize;

    @NonNull
    public final TextView tvGameStatus;

    @NonNull
    public final TextView tvScore;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, and bind is its only caller, so every field it sets is non-null.
     */
    private ItemSearchRelateGameInfoLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgGameIcon, @NonNull MyRatingBar ratingbar,
            @NonNull TextView tvAppSize, @NonNull TextView tvGameStatus, @NonNull TextView tvScore,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imgGameIcon = imgGameIcon;
        this.ratingbar = ratingbar;
        this.tvAppSize = tvAppSize;
        this.tvGameStatus = tvGameStatus;
        this.tvScore = tvScore;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchRelateGameInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchRelateGameInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching is done by hand below.
        View root = inflater.inflate(R.layout.item_search_relate_game_info_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchRelateGameInfoLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in a fixed order and stop at the first missing ID. If tv_app_size and
        // tv_title were both absent, only tv_app_size would be reported, since the break comes
        // before tv_title is tried.
        missingId: {
            id = R.id.img_game_icon;
            ImageView imgGameIcon = rootView.findViewById(id);
            if (imgGameIcon == null) {
                break missingId;
            }

            id = R.id.ratingbar;
            MyRatingBar ratingbar = rootView.findViewById(id);
            if (ratingbar == null) {
                break missingId;
            }

            id = R.id.tv_app_size;
            TextView tvAppSize = rootView.findViewById(id);
            if (tvAppSize == null) {
                break missingId;
            }

            id = R.id.tv_game_status;
            TextView tvGameStatus = rootView.findViewById(id);
            if (tvGameStatus == null) {
                break missingId;
            }

            id = R.id.tv_score;
            TextView tvScore = rootView.findViewById(id);
            if (tvScore == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ItemSearchRelateGameInfoLayoutBinding((ConstraintLayout) rootView,
                    imgGameIcon, ratingbar, tvAppSize, tvGameStatus, tvScore, tvTitle);
        }
        // id holds whichever lookup failed, and getResourceName turns it into the name shown in
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
