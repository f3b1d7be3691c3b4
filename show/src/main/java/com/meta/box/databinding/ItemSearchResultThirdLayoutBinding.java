/*
 * Binds the third search-result item: a ConstraintLayout root containing clContent, a game icon, a
 * MyRatingBar and six text views for size, description, status, score, title and word tag. Both
 * inflate overloads inflate the item layout and hand the result to bind, which can also wrap a
 * view inflated by other means. bind finds the nine children in declaration order and creates the
 * binding only when all of them exist; otherwise it throws with the first missing ID. Its fields
 * and lookup order mirror ItemSearchResultFourLayoutBinding, but it inflates a different layout
 * resource.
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

public final class ItemSearchResultThirdLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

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

    /**
     * Private, so instances come only from bind, which has already null-checked every argument.
     */
    private ItemSearchResultThirdLayoutBinding(@NonNull ConstraintLayout rootView,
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
    public static ItemSearchResultThirdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates a detached view with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchResultThirdLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attach to false keeps the parent's layout params and leaves
        // the add to the explicit addView call, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_search_result_third_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchResultThirdLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Leaving this block by break skips the return, so control reaches the throw with id set
        // to the lookup that failed.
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
            // If the view under ratingbar is not a MyRatingBar, this assignment throws
            // ClassCastException rather than breaking out of the block.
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

            // tv_word_tag is searched last, so it is reported missing only when the eight earlier
            // views all exist.
            id = R.id.tv_word_tag;
            TextView tvWordTag = rootView.findViewById(id);
            if (tvWordTag == null) {
                break missingId;
            }

            return new ItemSearchResultThirdLayoutBinding((ConstraintLayout) rootView, clContent,
                    imgGameIcon, ratingbar, tvAppSize, tvDesc, tvGameStatus, tvScore, tvTitle,
                    tvWordTag);
        }
        // getResourceName converts the numeric ID into its resource name, so the message says
        // which view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
