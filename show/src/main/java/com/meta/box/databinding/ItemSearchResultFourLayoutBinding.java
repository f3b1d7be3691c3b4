/*
 * Binds the fourth search-result item: a ConstraintLayout root with an inner clContent layout, a
 * game icon, a MyRatingBar and six text views. inflate produces the view from the item layout,
 * adds it to a parent only on request, and passes it to bind. bind resolves the nine children by
 * ID one after another and constructs the binding only after all are found, so every public field
 * is non-null once a binding exists. The fields match those of ItemSearchResultThirdLayoutBinding
 * one for one, though each class inflates its own layout resource.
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

public final class ItemSearchResultFourLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as ConstraintLayout, so a view of another type under cl_content makes the assignment
     * in bind throw ClassCastException rather than break.
     */
    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final ImageView imgGameIcon;

    @NonNull
    public final MyRatingBar ratingbar;

    @NonNull
    public final TextView tvAppSize;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvGameStatus;

    @NonNull
    public final TextView tvScore;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvWordTag;

    private ItemSearchResultFourLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clContent, @NonNull ImageView imgGameIcon,
            @NonNull MyRatingBar ratingbar, @NonNull TextView tvAppSize, @NonNull TextView tvDesc,
            @NonNull TextView tvGameStatus, @NonNull TextView tvScore, @NonNull TextView tvTitle,
            @NonNull TextView tvWordTag) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.imgGameIcon = imgGameIcon;
        this.ratingbar = ratingbar;
        this.tvAppSize = tvAppSize;
        this.tvDesc = tvDesc;
        this.tvGameStatus = tvGameStatus;
        this.tvScore = tvScore;
        this.tvTitle = tvTitle;
        this.tvWordTag = tvWordTag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchResultFourLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with no parent: the root gets no layout params
        // from a parent and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchResultFourLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives parent for layout params but never attaches the view. Attaching is
        // left to the addView below, so a null parent with attachToParent true throws there.
        View root = inflater.inflate(R.layout.item_search_result_four_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchResultFourLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup overwrites id before searching, so after a break id names exactly the view
        // that was missing. For example, if every view up to tv_desc is found and tv_desc is
        // absent, the message carries tv_desc's resource name and the later views are never
        // searched.
        missingId: {
            id = R.id.cl_content;
            ConstraintLayout clContent = rootView.findViewById(id);
            if (clContent == null) {
                break missingId;
            }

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

            id = R.id.tv_desc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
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

            id = R.id.tv_word_tag;
            TextView tvWordTag = rootView.findViewById(id);
            if (tvWordTag == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; any other root type throws
            // ClassCastException here.
            return new ItemSearchResultFourLayoutBinding((ConstraintLayout) rootView, clContent, imgGameIcon, ratingbar, tvAppSize, tvDesc, tvGameStatus, tvScore, tvTitle, tvWordTag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
