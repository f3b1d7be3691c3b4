/*
 * Turns the dialog_card_game_relevant_info layout into a typed holder for its root and thirteen
 * child views, among them app-specific FolderTextView and RatingView. The inflate overloads create
 * the tree and hand it to bind. bind looks up each child by ID in a fixed order and stops at the
 * first miss, throwing an exception that names that ID. The private constructor is reached only
 * after every lookup succeeds. Callers then read the public final fields directly, and getRoot
 * returns the same view that bind received.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.meta.box.ui.view.FolderTextView;
import com.meta.box.ui.view.RatingView;
import com.telriro.show.R;

public final class DialogCardGameRelevantInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ShapeableImageView ivGameDetailGameIcon;

    @NonNull
    public final TextView tvDeveloper;

    @NonNull
    public final TextView tvDeveloperLabel;

    @NonNull
    public final TextView tvFeedbackGameQuestion;

    @NonNull
    public final FolderTextView tvGameDetailGameDesc;

    @NonNull
    public final TextView tvGameDetailGameName;

    @NonNull
    public final AppCompatTextView tvGameDetailGameRattingCount;

    @NonNull
    public final AppCompatTextView tvGameDetailInfo;

    @NonNull
    public final TextView tvGameTag;

    @NonNull
    public final TextView tvVersion;

    @NonNull
    public final TextView tvVersionLabel;

    @NonNull
    public final RatingView vGameDetailRatting;

    /**
     * Private, so instances come only from bind, which guarantees every argument was found in the
     * tree; the root and thirteen children are stored exactly as passed.
     */
    private DialogCardGameRelevantInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull ShapeableImageView ivGameDetailGameIcon, @NonNull TextView tvDeveloper, @NonNull TextView tvDeveloperLabel, @NonNull TextView tvFeedbackGameQuestion, @NonNull FolderTextView tvGameDetailGameDesc, @NonNull TextView tvGameDetailGameName, @NonNull AppCompatTextView tvGameDetailGameRattingCount, @NonNull AppCompatTextView tvGameDetailInfo, @NonNull TextView tvGameTag, @NonNull TextView tvVersion, @NonNull TextView tvVersionLabel, @NonNull RatingView vGameDetailRatting) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivGameDetailGameIcon = ivGameDetailGameIcon;
        this.tvDeveloper = tvDeveloper;
        this.tvDeveloperLabel = tvDeveloperLabel;
        this.tvFeedbackGameQuestion = tvFeedbackGameQuestion;
        this.tvGameDetailGameDesc = tvGameDetailGameDesc;
        this.tvGameDetailGameName = tvGameDetailGameName;
        this.tvGameDetailGameRattingCount = tvGameDetailGameRattingCount;
        this.tvGameDetailInfo = tvGameDetailInfo;
        this.tvGameTag = tvGameTag;
        this.tvVersion = tvVersion;
        this.tvVersionLabel = tvVersionLabel;
        this.vGameDetailRatting = vGameDetailRatting;
    }

    @NonNull
    public static DialogCardGameRelevantInfoBinding bind(@NonNull View view) {
        // Holds the ID of the lookup in progress; a null result leaves the labelled block with id
        // still set, and that value feeds the error message after the block.
        int id;
        missingId:
        {
            // Lookups run in this order, so when several views are missing only the earliest one
            // here is reported; for example, if both tv_version and iv_close are absent, the
            // message names iv_close.
            id = R.id.iv_close;
            // findViewById takes its target type from the variable; if a view with this ID exists
            // but is of another class, the assignment throws ClassCastException instead of taking
            // the missing-ID path.
            ImageView ivClose = view.findViewById(id);
            if (ivClose != null) {
                id = R.id.iv_game_detail_game_icon;
                ShapeableImageView ivGameDetailGameIcon = view.findViewById(id);
                if (ivGameDetailGameIcon != null) {
                    id = R.id.tv_developer;
                    TextView tvDeveloper = view.findViewById(id);
                    if (tvDeveloper != null) {
                        id = R.id.tv_developer_label;
                        TextView tvDeveloperLabel = view.findViewById(id);
                        if (tvDeveloperLabel != null) {
                            id = R.id.tv_feedback_game_question;
                            TextView tvFeedbackGameQuestion = view.findViewById(id);
                            if (tvFeedbackGameQuestion != null) {
                                id = R.id.tv_game_detail_game_desc;
                                FolderTextView tvGameDetailGameDesc = view.findViewById(id);
                                if (tvGameDetailGameDesc != null) {
                                    id = R.id.tv_game_detail_game_name;
                                    TextView tvGameDetailGameName = view.findViewById(id);
                                    if (tvGameDetailGameName != null) {
                                        id = R.id.tv_game_detail_game_ratting_count;
                                        // Declared as AppCompatTextView, so the view inflated for
                                        // this ID must be that class or a subclass, or the
                                        // assignment throws ClassCastException.
                                        AppCompatTextView tvGameDetailGameRattingCount = view.findViewById(id);
                                        if (tvGameDetailGameRattingCount != null) {
                                            id = R.id.tv_game_detail_info;
                                            AppCompatTextView tvGameDetailInfo = view.findViewById(id);
                                            if (tvGameDetailInfo != null) {
                                                id = R.id.tv_game_tag;
                                                TextView tvGameTag = view.findViewById(id);
                                                if (tvGameTag != null) {
                                                    id = R.id.tv_version;
                                                    TextView tvVersion = view.findViewById(id);
                                                    if (tvVersion != null) {
                                                        id = R.id.tv_version_label;
                                                        TextView tvVersionLabel = view.findViewById(id);
                                                        if (tvVersionLabel != null) {
                                                            id = R.id.v_game_detail_ratting;
                                                            RatingView vGameDetailRatting = view.findViewById(id);
                                                            if (vGameDetailRatting != null) {
                                                                // Reached only when all thirteen lookups returned
                                                                // non-null views; the root cast requires the layout
                                                                // root to be a ConstraintLayout.
                                                                return new DialogCardGameRelevantInfoBinding((ConstraintLayout) view, ivClose, ivGameDetailGameIcon, tvDeveloper, tvDeveloperLabel, tvFeedbackGameQuestion, tvGameDetailGameDesc, tvGameDetailGameName, tvGameDetailGameRattingCount, tvGameDetailInfo, tvGameTag, tvVersion, tvVersionLabel, vGameDetailRatting);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into a readable package:type/entry string, so a
        // missing tv_game_tag gives a message ending in id/tv_game_tag.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogCardGameRelevantInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-derived layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCardGameRelevantInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater only borrows parent for layout params; attaching
        // is done by hand below, and a true flag with a null parent makes addView throw
        // NullPointerException.
        View view = inflater.inflate(R.layout.dialog_card_game_relevant_info, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers get the concrete root
     * without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
