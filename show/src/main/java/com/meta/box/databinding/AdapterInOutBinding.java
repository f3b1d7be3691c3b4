/*
 * Binds the adapter_in_out layout, a ConstraintLayout root with nine children, among them a
 * RecyclerView, a RatingView and a PageMoreTextView from this app's ui.view package. inflate
 * creates the tree from the resource and passes it to bind, which can also be handed a root
 * inflated elsewhere. bind searches the root's subtree by ID in a fixed order. It builds the
 * binding only if all nine views are found, and otherwise throws, naming the first missing ID. No
 * view content or adapter is set here.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meta.box.ui.view.PageMoreTextView;
import com.meta.box.ui.view.RatingView;
import com.telriro.show.R;

public final class AdapterInOutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PageMoreTextView ftvGameDetailDesc;

    @NonNull
    public final ImageView ivGameDetailGameIcon;

    /**
     * The RecyclerView is only located here; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rvGameDetailGameCover;

    @NonNull
    public final TextView tvFeedbackGameQuestion;

    @NonNull
    public final TextView tvGameDetailGameName;

    /**
     * Declared as AppCompatTextView, so the view under this ID must be that class or a subclass.
     * Any other TextView there makes the assignment in bind throw ClassCastException.
     */
    @NonNull
    public final AppCompatTextView tvGameDetailGameRattingCount;

    @NonNull
    public final AppCompatTextView tvGameDetailInfo;

    @NonNull
    public final TextView tvRelevant;

    @NonNull
    public final RatingView vGameDetailRatting;

    private AdapterInOutBinding(@NonNull ConstraintLayout rootView, @NonNull PageMoreTextView ftvGameDetailDesc,
            @NonNull ImageView ivGameDetailGameIcon, @NonNull RecyclerView rvGameDetailGameCover,
            @NonNull TextView tvFeedbackGameQuestion, @NonNull TextView tvGameDetailGameName,
            @NonNull AppCompatTextView tvGameDetailGameRattingCount, @NonNull AppCompatTextView tvGameDetailInfo,
            @NonNull TextView tvRelevant, @NonNull RatingView vGameDetailRatting) {
        this.rootView = rootView;
        this.ftvGameDetailDesc = ftvGameDetailDesc;
        this.ivGameDetailGameIcon = ivGameDetailGameIcon;
        this.rvGameDetailGameCover = rvGameDetailGameCover;
        this.tvFeedbackGameQuestion = tvFeedbackGameQuestion;
        this.tvGameDetailGameName = tvGameDetailGameName;
        this.tvGameDetailGameRattingCount = tvGameDetailGameRattingCount;
        this.tvGameDetailInfo = tvGameDetailInfo;
        this.tvRelevant = tvRelevant;
        this.vGameDetailRatting = vGameDetailRatting;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterInOutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterInOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With the false flag the inflater returns the root unattached. When attachToParent is
        // true, addView attaches it, which needs a non-null parent.
        View root = inflater.inflate(R.layout.adapter_in_out, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterInOutBinding bind(@NonNull View rootView) {
        // id is overwritten before every findViewById, so the code after the block knows which
        // lookup failed.
        int id;
        missingId: {
            // findViewById searches the root and all its descendants, so a view at any depth under
            // the root is found. If an ID repeats, the first match in search order is the one
            // returned.
            id = R.id.ftv_game_detail_desc;
            PageMoreTextView ftvGameDetailDesc = rootView.findViewById(id);
            if (ftvGameDetailDesc == null) {
                break missingId;
            }

            id = R.id.iv_game_detail_game_icon;
            ImageView ivGameDetailGameIcon = rootView.findViewById(id);
            if (ivGameDetailGameIcon == null) {
                break missingId;
            }

            id = R.id.rv_game_detail_game_cover;
            RecyclerView rvGameDetailGameCover = rootView.findViewById(id);
            if (rvGameDetailGameCover == null) {
                break missingId;
            }

            id = R.id.tv_feedback_game_question;
            TextView tvFeedbackGameQuestion = rootView.findViewById(id);
            if (tvFeedbackGameQuestion == null) {
                break missingId;
            }

            id = R.id.tv_game_detail_game_name;
            TextView tvGameDetailGameName = rootView.findViewById(id);
            if (tvGameDetailGameName == null) {
                break missingId;
            }

            id = R.id.tv_game_detail_game_ratting_count;
            AppCompatTextView tvGameDetailGameRattingCount = rootView.findViewById(id);
            if (tvGameDetailGameRattingCount == null) {
                break missingId;
            }

            id = R.id.tv_game_detail_info;
            AppCompatTextView tvGameDetailInfo = rootView.findViewById(id);
            if (tvGameDetailInfo == null) {
                break missingId;
            }

            id = R.id.tv_relevant;
            TextView tvRelevant = rootView.findViewById(id);
            if (tvRelevant == null) {
                break missingId;
            }

            id = R.id.v_game_detail_ratting;
            RatingView vGameDetailRatting = rootView.findViewById(id);
            if (vGameDetailRatting == null) {
                break missingId;
            }

            // Ten references are passed by position, and several parameters share the TextView or
            // AppCompatTextView type. The argument order must follow the constructor's parameter
            // list exactly, or a field binds to the wrong view without any compile error.
            return new AdapterInOutBinding((ConstraintLayout) rootView, ftvGameDetailDesc, ivGameDetailGameIcon,
                    rvGameDetailGameCover, tvFeedbackGameQuestion, tvGameDetailGameName, tvGameDetailGameRattingCount,
                    tvGameDetailInfo, tvRelevant, vGameDetailRatting);
        }
        // The name comes from the resource table of the root's context, so the message reads as
        // package:id/entry for the first absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
