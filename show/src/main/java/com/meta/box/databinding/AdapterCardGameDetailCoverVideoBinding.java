/*
 * Binds the adapter_card_game_detail_cover_video layout, its root plus six child views, to typed
 * fields. inflate builds the tree and passes it to bind, which looks up every child by ID in
 * declaration order and then calls the private constructor. Unlike the image cover binding, the
 * wrapper is looked up by its own ID, so a missing wrapper also produces the missing-view error.
 * The IDs iv_cover_background and tv_game_name_head are the same constants used by the image cover
 * binding; each bind searches only under the root it is given.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.meta.box.ui.view.OutlineTextView;
import com.telriro.show.R;

public final class AdapterCardGameDetailCoverVideoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Found by R.id.fl_card_game_detail_cover_video_wrapper rather than taken from the root, so it
     * is checked like every other child.
     */
    @NonNull
    public final FrameLayout flCardGameDetailCoverVideoWrapper;

    @NonNull
    public final ImageView ivCardGameDetailCoverVideoCoverHorizontal;

    @NonNull
    public final ImageView ivCardGameDetailCoverVideoCoverVertical;

    /**
     * Typed as AppCompatImageView, so the view under R.id.iv_card_game_detail_cover_video_play
     * must be that class or a subclass of it.
     */
    @NonNull
    public final AppCompatImageView ivCardGameDetailCoverVideoPlay;

    @NonNull
    public final ImageView ivCoverBackground;

    @NonNull
    public final OutlineTextView tvGameNameHead;

    private AdapterCardGameDetailCoverVideoBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flCardGameDetailCoverVideoWrapper,
            @NonNull ImageView ivCardGameDetailCoverVideoCoverHorizontal,
            @NonNull ImageView ivCardGameDetailCoverVideoCoverVertical,
            @NonNull AppCompatImageView ivCardGameDetailCoverVideoPlay,
            @NonNull ImageView ivCoverBackground, @NonNull OutlineTextView tvGameNameHead) {
        this.rootView = rootView;
        this.flCardGameDetailCoverVideoWrapper = flCardGameDetailCoverVideoWrapper;
        this.ivCardGameDetailCoverVideoCoverHorizontal = ivCardGameDetailCoverVideoCoverHorizontal;
        this.ivCardGameDetailCoverVideoCoverVertical = ivCardGameDetailCoverVideoCoverVertical;
        this.ivCardGameDetailCoverVideoPlay = ivCardGameDetailCoverVideoPlay;
        this.ivCoverBackground = ivCoverBackground;
        this.tvGameNameHead = tvGameNameHead;
    }

    /**
     * Returns the root that bind received, already narrowed to FrameLayout.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach; the caller adds the returned root wherever it is
     * needed.
     */
    @NonNull
    public static AdapterCardGameDetailCoverVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterCardGameDetailCoverVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed for layout params only, and attaching is left to the lines below, so
        // the root is never added twice.
        View root = inflater.inflate(R.layout.adapter_card_game_detail_cover_video, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs six lookups in order and stops at the first null.
     */
    @NonNull
    public static AdapterCardGameDetailCoverVideoBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // id is set before each lookup so that break leaves the failing ID in place. For
            // example, with every view present except the play icon, four lookups pass, id becomes
            // R.id.iv_card_game_detail_cover_video_play, and the exception names it.
            id = R.id.fl_card_game_detail_cover_video_wrapper;
            FrameLayout flCardGameDetailCoverVideoWrapper = rootView.findViewById(id);
            if (flCardGameDetailCoverVideoWrapper == null) {
                break missingId;
            }

            id = R.id.iv_card_game_detail_cover_video_cover_horizontal;
            ImageView ivCardGameDetailCoverVideoCoverHorizontal = rootView.findViewById(id);
            if (ivCardGameDetailCoverVideoCoverHorizontal == null) {
                break missingId;
            }

            id = R.id.iv_card_game_detail_cover_video_cover_vertical;
            ImageView ivCardGameDetailCoverVideoCoverVertical = rootView.findViewById(id);
            if (ivCardGameDetailCoverVideoCoverVertical == null) {
                break missingId;
            }

            id = R.id.iv_card_game_detail_cover_video_play;
            AppCompatImageView ivCardGameDetailCoverVideoPlay = rootView.findViewById(id);
            if (ivCardGameDetailCoverVideoPlay == null) {
                break missingId;
            }

            id = R.id.iv_cover_background;
            ImageView ivCoverBackground = rootView.findViewById(id);
            if (ivCoverBackground == null) {
                break missingId;
            }

            id = R.id.tv_game_name_head;
            OutlineTextView tvGameNameHead = rootView.findViewById(id);
            if (tvGameNameHead == null) {
                break missingId;
            }

            // The FrameLayout cast comes only after all lookups pass, so a root of another type
            // throws ClassCastException here.
            return new AdapterCardGameDetailCoverVideoBinding((FrameLayout) rootView,
                    flCardGameDetailCoverVideoWrapper, ivCardGameDetailCoverVideoCoverHorizontal,
                    ivCardGameDetailCoverVideoCoverVertical, ivCardGameDetailCoverVideoPlay,
                    ivCoverBackground, tvGameNameHead);
        }
        // Reached only through break; turns the failing numeric ID into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
