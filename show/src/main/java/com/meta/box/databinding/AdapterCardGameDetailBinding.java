/*
 * Binds the adapter_card_game_detail layout to typed fields, so callers can reach each child
 * without doing their own lookups. The inflate overloads build the view tree and pass it to bind.
 * bind finds all eleven children by ID in a fixed order and hands them, with the root, to the
 * private constructor. Callers that already hold an inflated tree may call bind directly. A
 * binding is returned only when every lookup succeeds, and its references are final, so it never
 * changes after construction.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.meta.box.ui.view.RatingView;
import com.telriro.show.R;
import com.zhpan.indicator.IndicatorView;

public final class AdapterCardGameDetailBinding implements ViewBinding {
    /**
     * The layout's top view. bind casts the view it receives to FrameLayout only after all child
     * lookups pass.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CardView cvGameDetailWrapper;

    @NonNull
    public final ShapeableImageView ivGameDetailGameIcon;

    @NonNull
    public final IndicatorView ivIndicator;

    @NonNull
    public final TextView tvGameDetailGameName;

    @NonNull
    public final AppCompatTextView tvGameDetailGameRattingCount;

    @NonNull
    public final AppCompatTextView tvGameDetailInfo;

    @NonNull
    public final TextView tvGameTag;

    /**
     * Typed as ImageView despite its tv prefix, because the view found under R.id.tv_relevant is
     * read as an ImageView; treat it as an image, not as text.
     */
    @NonNull
    public final ImageView tvRelevant;

    @NonNull
    public final View vCardMask;

    @NonNull
    public final RatingView vGameDetailRatting;

    @NonNull
    public final ViewPager2 vpGameDetailGameCover;

    /**
     * Private, and called only from bind, so every instance comes from bind or from one of the
     * inflate overloads.
     */
    private AdapterCardGameDetailBinding(@NonNull FrameLayout rootView,
            @NonNull CardView cvGameDetailWrapper, @NonNull ShapeableImageView ivGameDetailGameIcon,
            @NonNull IndicatorView ivIndicator, @NonNull TextView tvGameDetailGameName,
            @NonNull AppCompatTextView tvGameDetailGameRattingCount,
            @NonNull AppCompatTextView tvGameDetailInfo, @NonNull TextView tvGameTag,
            @NonNull ImageView tvRelevant, @NonNull View vCardMask,
            @NonNull RatingView vGameDetailRatting, @NonNull ViewPager2 vpGameDetailGameCover) {
        this.rootView = rootView;
        this.cvGameDetailWrapper = cvGameDetailWrapper;
        this.ivGameDetailGameIcon = ivGameDetailGameIcon;
        this.ivIndicator = ivIndicator;
        this.tvGameDetailGameName = tvGameDetailGameName;
        this.tvGameDetailGameRattingCount = tvGameDetailGameRattingCount;
        this.tvGameDetailInfo = tvGameDetailInfo;
        this.tvGameTag = tvGameTag;
        this.tvRelevant = tvRelevant;
        this.vCardMask = vCardMask;
        this.vGameDetailRatting = vGameDetailRatting;
        this.vpGameDetailGameCover = vpGameDetailGameCover;
    }

    /**
     * Returns the same view that bind received, already narrowed to FrameLayout; inflate adds
     * exactly this view to the parent when attachToParent is true.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root stays detached, and the inflater has no parent
     * from which to build layout params for the root's layout attributes.
     */
    @NonNull
    public static AdapterCardGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterCardGameDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build fitting layout params for the root
        // while leaving the attach to the next step, so the view is added at most once.
        View root = inflater.inflate(R.layout.adapter_card_game_detail, parent, false);
        // With attachToParent true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach, so if a child is missing the exception is thrown with the
        // root already added to parent.
        return bind(root);
    }

    /**
     * Searches rootView and its descendants for each child ID in declaration order and stops at
     * the first one not found.
     */
    @NonNull
    public static AdapterCardGameDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // id is set before every lookup, so when a lookup returns null and break leaves the
            // labelled block, id still holds the failing ID. For example, if iv_indicator is
            // absent, the first two lookups pass, id becomes R.id.iv_indicator, the third lookup
            // returns null, and the exception names that ID.
            id = R.id.cv_game_detail_wrapper;
            CardView cvGameDetailWrapper = rootView.findViewById(id);
            if (cvGameDetailWrapper == null) {
                break missingId;
            }

            id = R.id.iv_game_detail_game_icon;
            ShapeableImageView ivGameDetailGameIcon = rootView.findViewById(id);
            if (ivGameDetailGameIcon == null) {
                break missingId;
            }

            id = R.id.iv_indicator;
            IndicatorView ivIndicator = rootView.findViewById(id);
            if (ivIndicator == null) {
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

            id = R.id.tv_game_tag;
            TextView tvGameTag = rootView.findViewById(id);
            if (tvGameTag == null) {
                break missingId;
            }

            id = R.id.tv_relevant;
            ImageView tvRelevant = rootView.findViewById(id);
            if (tvRelevant == null) {
                break missingId;
            }

            id = R.id.v_card_mask;
            View vCardMask = rootView.findViewById(id);
            if (vCardMask == null) {
                break missingId;
            }

            id = R.id.v_game_detail_ratting;
            RatingView vGameDetailRatting = rootView.findViewById(id);
            if (vGameDetailRatting == null) {
                break missingId;
            }

            id = R.id.vp_game_detail_game_cover;
            ViewPager2 vpGameDetailGameCover = rootView.findViewById(id);
            if (vpGameDetailGameCover == null) {
                break missingId;
            }

            // The cast happens only after all eleven lookups pass, so a root that is not a
            // FrameLayout fails here with ClassCastException, not with the missing-view error.
            return new AdapterCardGameDetailBinding((FrameLayout) rootView, cvGameDetailWrapper,
                    ivGameDetailGameIcon, ivIndicator, tvGameDetailGameName,
                    tvGameDetailGameRattingCount, tvGameDetailInfo, tvGameTag, tvRelevant, vCardMask,
                    vGameDetailRatting, vpGameDetailGameCover);
        }
        // Reached only through break. getResourceName turns the numeric ID into its full resource
        // name of the form package:type/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
