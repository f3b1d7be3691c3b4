/*
 * Resolves the adapter_home_two_row_style layout into twelve typed child views plus its
 * ConstraintLayout root, including an ExoPlayer StyledPlayerView and a ViewStub. Callers get an
 * instance only through inflate or bind. inflate builds the tree from the layout resource and then
 * calls bind, which looks each view up by ID in a fixed order and throws on the first one absent,
 * so every public field is non-null once construction returns. The binding only holds references
 * and sets no state on the views.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.telriro.show.R;

public final class AdapterHomeTwoRowStyleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardViewPlay;

    @NonNull
    public final ImageView ivGameIcon;

    @NonNull
    public final ImageView ivHomeGameBottomBg;

    @NonNull
    public final ImageView ivHomeGameGif;

    @NonNull
    public final ImageView ivHomeGameImg;

    @NonNull
    public final ImageView ivHomeVideoCover;

    @NonNull
    public final ImageView ivHomeVideoPlay;

    /**
     * The player view is only located here; this class sets no player on it.
     */
    @NonNull
    public final StyledPlayerView playerView;

    /**
     * The field keeps pointing at the ViewStub itself. Once the stub is inflated it removes itself
     * from the hierarchy and the inflated layout takes its place, so the new content has to come
     * from the stub's inflate result, not from this field. A second inflate on the same stub
     * throws IllegalStateException.
     */
    @NonNull
    public final ViewStub stubPreDownloadNotice;

    @NonNull
    public final TextView tvGameName;

    @NonNull
    public final TextView tvGameTag;

    @NonNull
    public final TextView tvLabel;

    private AdapterHomeTwoRowStyleBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardViewPlay,
            @NonNull ImageView ivGameIcon, @NonNull ImageView ivHomeGameBottomBg, @NonNull ImageView ivHomeGameGif,
            @NonNull ImageView ivHomeGameImg, @NonNull ImageView ivHomeVideoCover, @NonNull ImageView ivHomeVideoPlay,
            @NonNull StyledPlayerView playerView, @NonNull ViewStub stubPreDownloadNotice,
            @NonNull TextView tvGameName, @NonNull TextView tvGameTag, @NonNull TextView tvLabel) {
        this.rootView = rootView;
        this.cardViewPlay = cardViewPlay;
        this.ivGameIcon = ivGameIcon;
        this.ivHomeGameBottomBg = ivHomeGameBottomBg;
        this.ivHomeGameGif = ivHomeGameGif;
        this.ivHomeGameImg = ivHomeGameImg;
        this.ivHomeVideoCover = ivHomeVideoCover;
        this.ivHomeVideoPlay = ivHomeVideoPlay;
        this.playerView = playerView;
        this.stubPreDownloadNotice = stubPreDownloadNotice;
        this.tvGameName = tvGameName;
        this.tvGameTag = tvGameTag;
        this.tvLabel = tvLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterHomeTwoRowStyleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterHomeTwoRowStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, only shapes the root's layout parameters; the false argument
        // leaves attaching to the addView call under attachToParent.
        View root = inflater.inflate(R.layout.adapter_home_two_row_style, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterHomeTwoRowStyleBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress; after a break it names the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.card_view_play;
            CardView cardViewPlay = rootView.findViewById(id);
            if (cardViewPlay == null) {
                break missingId;
            }

            id = R.id.iv_game_icon;
            ImageView ivGameIcon = rootView.findViewById(id);
            if (ivGameIcon == null) {
                break missingId;
            }

            id = R.id.iv_home_game_bottom_bg;
            ImageView ivHomeGameBottomBg = rootView.findViewById(id);
            if (ivHomeGameBottomBg == null) {
                break missingId;
            }

            id = R.id.iv_home_game_gif;
            ImageView ivHomeGameGif = rootView.findViewById(id);
            if (ivHomeGameGif == null) {
                break missingId;
            }

            id = R.id.iv_home_game_img;
            ImageView ivHomeGameImg = rootView.findViewById(id);
            if (ivHomeGameImg == null) {
                break missingId;
            }

            id = R.id.iv_home_video_cover;
            ImageView ivHomeVideoCover = rootView.findViewById(id);
            if (ivHomeVideoCover == null) {
                break missingId;
            }

            id = R.id.iv_home_video_play;
            ImageView ivHomeVideoPlay = rootView.findViewById(id);
            if (ivHomeVideoPlay == null) {
                break missingId;
            }

            // A lookup can also fail on class. If the view under this ID is not a
            // StyledPlayerView, the assignment throws ClassCastException rather than taking the
            // missing-view path.
            id = R.id.playerView;
            StyledPlayerView playerView = rootView.findViewById(id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.stub_pre_download_notice;
            ViewStub stubPreDownloadNotice = rootView.findViewById(id);
            if (stubPreDownloadNotice == null) {
                break missingId;
            }

            id = R.id.tv_game_name;
            TextView tvGameName = rootView.findViewById(id);
            if (tvGameName == null) {
                break missingId;
            }

            id = R.id.tv_game_tag;
            TextView tvGameTag = rootView.findViewById(id);
            if (tvGameTag == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView tvLabel = rootView.findViewById(id);
            if (tvLabel == null) {
                break missingId;
            }

            // Thirteen references are passed by position, and the constructor has six ImageView
            // and three TextView parameters. A swapped argument of the same type still compiles
            // and binds a field to the wrong view, so the order must match the parameter list.
            return new AdapterHomeTwoRowStyleBinding((ConstraintLayout) rootView, cardViewPlay, ivGameIcon,
                    ivHomeGameBottomBg, ivHomeGameGif, ivHomeGameImg, ivHomeVideoCover, ivHomeVideoPlay, playerView,
                    stubPreDownloadNotice, tvGameName, tvGameTag, tvLabel);
        }
        // getResourceName gives the full package:type/entry form of the ID, so the message names
        // the layout element instead of showing its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
