/*
 * Binds the thirty required children of the fragment_video layout under a ConstraintLayout root:
 * image and text views, two constraint Groups, two ViewStubs, custom seek bar, like, rating,
 * buffering and download button views, and nested containers. Callers either inflate through one
 * of the two inflate methods or hand an existing root to bind. bind looks up each child in the
 * same order as the fields are declared. It throws a NullPointerException naming the first id that
 * yields nothing, so a returned binding has every field set.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.meta.box.ui.view.DownloadProgressButton;
import com.meta.box.ui.view.RatingView;
import com.meta.box.ui.view.VideoBufferingView;
import com.meta.box.ui.view.VideoFeedMultiStateSeekBar;
import com.meta.box.ui.view.likeview.LikeButton;
import com.meta.box.ui.view.likeview.LikeView;
import com.telriro.show.R;

public final class FragmentVideoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is a ConstraintLayout Group, which draws nothing itself but applies its visibility and
     * elevation to the views whose ids it references. Toggling it therefore changes several views
     * at once.
     */
    @NonNull
    public final Group backgroundInfoIds;

    @NonNull
    public final VideoBufferingView bufferingView;

    @NonNull
    public final DownloadProgressButton dpnCardStartGame;

    /**
     * A second Group with its own list of referenced ids. It is found and stored independently of
     * backgroundInfoIds.
     */
    @NonNull
    public final Group elementsIds;

    @NonNull
    public final FrameLayout flPlayerContainer;

    @NonNull
    public final ShapeableImageView ivAvatar;

    @NonNull
    public final ImageView ivCardClose;

    @NonNull
    public final ShapeableImageView ivCardGameIcon;

    @NonNull
    public final AppCompatImageView ivCover;

    @NonNull
    public final AppCompatImageView ivPlay;

    @NonNull
    public final LikeButton likeBtn;

    @NonNull
    public final LikeView likeView;

    @NonNull
    public final LinearLayoutCompat linearLayoutCompat;

    @NonNull
    public final VideoFeedMultiStateSeekBar pbProgressBar;

    @NonNull
    public final TextView tvCardGameName;

    @NonNull
    public final TextView tvCardGameTag1;

    @NonNull
    public final TextView tvCardGameTag2;

    @NonNull
    public final AppCompatTextView tvCardRattingCount;

    @NonNull
    public final TextView tvDebugText;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final AppCompatTextView tvGameDetailInfo;

    @NonNull
    public final TextView tvLikeCount;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final TextView tvTitle;

    /**
     * This nested ConstraintLayout is found by its own id, so it is a different object from the
     * root even though it has the same type.
     */
    @NonNull
    public final ConstraintLayout vCardGameInfo;

    @NonNull
    public final RatingView vCardRatting;

    /**
     * Because this is typed only as View, the lookup accepts any view class that carries this id
     * and can fail only by being absent.
     */
    @NonNull
    public final View vContentAreaShadowBg;

    @NonNull
    public final ConstraintLayout vTagContainer;

    /**
     * These hold the stub objects themselves. A ViewStub removes itself from its parent when
     * inflated, so after that these fields point at a detached stub, and the inflated view has to
     * come from the stub's inflate result or a fresh lookup.
     */
    @NonNull
    public final ViewStub vsVideoFeedTitle;

    @NonNull
    public final ViewStub vsVideoFeedTitleBig;

    /**
     * The constructor is private, so bind is the only way a binding is built. It stores each
     * argument as given, with no checks of its own.
     */
    private FragmentVideoBinding(@NonNull ConstraintLayout rootView,
            @NonNull Group backgroundInfoIds, @NonNull VideoBufferingView bufferingView,
            @NonNull DownloadProgressButton dpnCardStartGame, @NonNull Group elementsIds,
            @NonNull FrameLayout flPlayerContainer, @NonNull ShapeableImageView ivAvatar,
            @NonNull ImageView ivCardClose, @NonNull ShapeableImageView ivCardGameIcon,
            @NonNull AppCompatImageView ivCover, @NonNull AppCompatImageView ivPlay,
            @NonNull LikeButton likeBtn, @NonNull LikeView likeView,
            @NonNull LinearLayoutCompat linearLayoutCompat,
            @NonNull VideoFeedMultiStateSeekBar pbProgressBar, @NonNull TextView tvCardGameName,
            @NonNull TextView tvCardGameTag1, @NonNull TextView tvCardGameTag2,
            @NonNull AppCompatTextView tvCardRattingCount, @NonNull TextView tvDebugText,
            @NonNull TextView tvDesc, @NonNull AppCompatTextView tvGameDetailInfo,
            @NonNull TextView tvLikeCount, @NonNull TextView tvProgress, @NonNull TextView tvTitle,
            @NonNull ConstraintLayout vCardGameInfo, @NonNull RatingView vCardRatting,
            @NonNull View vContentAreaShadowBg, @NonNull ConstraintLayout vTagContainer,
            @NonNull ViewStub vsVideoFeedTitle, @NonNull ViewStub vsVideoFeedTitleBig) {
        this.rootView = rootView;
        this.backgroundInfoIds = backgroundInfoIds;
        this.bufferingView = bufferingView;
        this.dpnCardStartGame = dpnCardStartGame;
        this.elementsIds = elementsIds;
        this.flPlayerContainer = flPlayerContainer;
        this.ivAvatar = ivAvatar;
        this.ivCardClose = ivCardClose;
        this.ivCardGameIcon = ivCardGameIcon;
        this.ivCover = ivCover;
        this.ivPlay = ivPlay;
        this.likeBtn = likeBtn;
        this.likeView = likeView;
        this.linearLayoutCompat = linearLayoutCompat;
        this.pbProgressBar = pbProgressBar;
        this.tvCardGameName = tvCardGameName;
        this.tvCardGameTag1 = tvCardGameTag1;
        this.tvCardGameTag2 = tvCardGameTag2;
        this.tvCardRattingCount = tvCardRattingCount;
        this.tvDebugText = tvDebugText;
        this.tvDesc = tvDesc;
        this.tvGameDetailInfo = tvGameDetailInfo;
        this.tvLikeCount = tvLikeCount;
        this.tvProgress = tvProgress;
        this.tvTitle = tvTitle;
        this.vCardGameInfo = vCardGameInfo;
        this.vCardRatting = vCardRatting;
        this.vContentAreaShadowBg = vContentAreaShadowBg;
        this.vTagContainer = vTagContainer;
        this.vsVideoFeedTitle = vsVideoFeedTitle;
        this.vsVideoFeedTitleBig = vsVideoFeedTitleBig;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same view bind received, already cast to ConstraintLayout when the binding
        // was built.
        return rootView;
    }

    @NonNull
    public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach. Attaching happens through addView afterwards,
        // which needs a non-null parent when attachToParent is true; passing the parent still lets
        // the root receive matching layout params.
        View root = inflater.inflate(R.layout.fragment_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVideoBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // The first of thirty lookups. Since they run in field order, when several ids are
            // missing, the one reported is the earliest in that order.
            id = R.id.background_info_ids;
            Group backgroundInfoIds = rootView.findViewById(id);
            if (backgroundInfoIds == null) {
                break missingId;
            }

            id = R.id.bufferingView;
            VideoBufferingView bufferingView = rootView.findViewById(id);
            if (bufferingView == null) {
                break missingId;
            }

            id = R.id.dpn_card_start_game;
            DownloadProgressButton dpnCardStartGame = rootView.findViewById(id);
            if (dpnCardStartGame == null) {
                break missingId;
            }

            id = R.id.elements_ids;
            Group elementsIds = rootView.findViewById(id);
            if (elementsIds == null) {
                break missingId;
            }

            id = R.id.fl_player_container;
            FrameLayout flPlayerContainer = rootView.findViewById(id);
            if (flPlayerContainer == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            ShapeableImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_card_close;
            ImageView ivCardClose = rootView.findViewById(id);
            if (ivCardClose == null) {
                break missingId;
            }

            id = R.id.iv_card_game_icon;
            ShapeableImageView ivCardGameIcon = rootView.findViewById(id);
            if (ivCardGameIcon == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            AppCompatImageView ivCover = rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.iv_play;
            AppCompatImageView ivPlay = rootView.findViewById(id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.likeBtn;
            LikeButton likeBtn = rootView.findViewById(id);
            if (likeBtn == null) {
                break missingId;
            }

            id = R.id.likeView;
            LikeView likeView = rootView.findViewById(id);
            if (likeView == null) {
                break missingId;
            }

            id = R.id.linearLayoutCompat;
            LinearLayoutCompat linearLayoutCompat = rootView.findViewById(id);
            if (linearLayoutCompat == null) {
                break missingId;
            }

            id = R.id.pb_progress_bar;
            // The assignment checks the found view against VideoFeedMultiStateSeekBar. A plain
            // ProgressBar or SeekBar with this id would throw ClassCastException here instead of
            // being reported as missing.
            VideoFeedMultiStateSeekBar pbProgressBar = rootView.findViewById(id);
            if (pbProgressBar == null) {
                break missingId;
            }

            id = R.id.tv_card_game_name;
            TextView tvCardGameName = rootView.findViewById(id);
            if (tvCardGameName == null) {
                break missingId;
            }

            id = R.id.tv_card_game_tag1;
            TextView tvCardGameTag1 = rootView.findViewById(id);
            if (tvCardGameTag1 == null) {
                break missingId;
            }

            id = R.id.tv_card_game_tag2;
            TextView tvCardGameTag2 = rootView.findViewById(id);
            if (tvCardGameTag2 == null) {
                break missingId;
            }

            id = R.id.tv_card_ratting_count;
            AppCompatTextView tvCardRattingCount = rootView.findViewById(id);
            if (tvCardRattingCount == null) {
                break missingId;
            }

            id = R.id.tv_debug_text;
            TextView tvDebugText = rootView.findViewById(id);
            if (tvDebugText == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_game_detail_info;
            AppCompatTextView tvGameDetailInfo = rootView.findViewById(id);
            if (tvGameDetailInfo == null) {
                break missingId;
            }

            id = R.id.tvLikeCount;
            TextView tvLikeCount = rootView.findViewById(id);
            if (tvLikeCount == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            TextView tvProgress = rootView.findViewById(id);
            if (tvProgress == null) {
                break missingId;
            }

            // findViewById returns the first match in a depth-first search from the root. If this
            // id appears more than once under the root, only that first view is bound.
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_card_game_info;
            ConstraintLayout vCardGameInfo = rootView.findViewById(id);
            if (vCardGameInfo == null) {
                break missingId;
            }

            id = R.id.v_card_ratting;
            RatingView vCardRatting = rootView.findViewById(id);
            if (vCardRatting == null) {
                break missingId;
            }

            id = R.id.v_content_area_shadow_bg;
            // Any view type with this id is accepted, so unlike the other lookups this step cannot
            // fail on class.
            View vContentAreaShadowBg = rootView.findViewById(id);
            if (vContentAreaShadowBg == null) {
                break missingId;
            }

            id = R.id.v_tag_container;
            ConstraintLayout vTagContainer = rootView.findViewById(id);
            if (vTagContainer == null) {
                break missingId;
            }

            // Both stubs must still be in the tree when bind runs. After a stub has inflated, this
            // lookup either finds nothing and ends the binding, or finds an inflated view reusing
            // the id and fails the ViewStub check.
            id = R.id.vs_video_feed_title;
            ViewStub vsVideoFeedTitle = rootView.findViewById(id);
            if (vsVideoFeedTitle == null) {
                break missingId;
            }

            id = R.id.vs_video_feed_title_big;
            ViewStub vsVideoFeedTitleBig = rootView.findViewById(id);
            if (vsVideoFeedTitleBig == null) {
                break missingId;
            }

            // This is reached only when all thirty lookups succeeded. The root is cast to
            // ConstraintLayout only at this point, so a root of another type throws
            // ClassCastException even after every child was found.
            return new FragmentVideoBinding((ConstraintLayout) rootView, backgroundInfoIds,
                    bufferingView, dpnCardStartGame, elementsIds, flPlayerContainer, ivAvatar,
                    ivCardClose, ivCardGameIcon, ivCover, ivPlay, likeBtn, likeView,
                    linearLayoutCompat, pbProgressBar, tvCardGameName, tvCardGameTag1,
                    tvCardGameTag2, tvCardRattingCount, tvDebugText, tvDesc, tvGameDetailInfo,
                    tvLikeCount, tvProgress, tvTitle, vCardGameInfo, vCardRatting,
                    vContentAreaShadowBg, vTagContainer, vsVideoFeedTitle, vsVideoFeedTitleBig);
        }
        // For example, if the first nineteen lookups succeed and tv_desc is absent, id was last
        // set to R.id.tv_desc, and the break skips the constructor. getResourceName then turns
        // that int into a package:id/tv_desc string, which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
