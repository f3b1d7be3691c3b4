/*
 * Binds the view_video_feed_title_big layout, a FrameLayout root holding a DownloadProgressButton,
 * a game icon, a LinearLayout for the game content and two texts for name and tag. inflate builds
 * the layout and passes its root to bind, which looks up dpb_start_game first, then casts the
 * root, then looks up the remaining four ids in order. The cast root fills both rootView and
 * flGameContainer. A missing view raises NullPointerException naming its id, and a root of the
 * wrong type raises ClassCastException.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.meta.box.ui.view.DownloadProgressButton;
import com.telriro.show.R;

public final class ViewVideoFeedTitleBigBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final DownloadProgressButton dpbStartGame;

    /**
     * Holds the same object as rootView; bind assigns the cast root here instead of looking up a
     * child.
     */
    @NonNull
    public final FrameLayout flGameContainer;

    @NonNull
    public final ShapeableImageView ivGameIcon;

    @NonNull
    public final LinearLayout llGameContent;

    @NonNull
    public final TextView tvGameName;

    @NonNull
    public final TextView tvGameTag;

    private ViewVideoFeedTitleBigBinding(@NonNull FrameLayout rootView,
            @NonNull DownloadProgressButton dpbStartGame, @NonNull FrameLayout flGameContainer,
            @NonNull ShapeableImageView ivGameIcon, @NonNull LinearLayout llGameContent,
            @NonNull TextView tvGameName, @NonNull TextView tvGameTag) {
        this.rootView = rootView;
        this.dpbStartGame = dpbStartGame;
        this.flGameContainer = flGameContainer;
        this.ivGameIcon = ivGameIcon;
        this.llGameContent = llGameContent;
        this.tvGameName = tvGameName;
        this.tvGameTag = tvGameTag;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewVideoFeedTitleBigBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, leaving the caller to place the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewVideoFeedTitleBigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false and the view is added afterwards, so a true attachToParent with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.view_video_feed_title_big, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewVideoFeedTitleBigBinding bind(@NonNull View rootView) {
        // On a missing view, leave the block and report the id last looked up.
        int id;
        // Trace: if dpb_start_game, iv_game_icon and ll_game_content are found but tv_game_name is
        // missing, id still holds R.id.tv_game_name at the break and the message names it.
        missingId: {
            id = R.id.dpb_start_game;
            DownloadProgressButton dpbStartGame = rootView.findViewById(id);
            if (dpbStartGame != null) {
                // The cast runs only after dpb_start_game is found. A root missing that child
                // reports the missing id first, while a non-FrameLayout root that has it throws
                // ClassCastException here, before the other lookups.
                FrameLayout flGameContainer = (FrameLayout) rootView;

                id = R.id.iv_game_icon;
                ShapeableImageView ivGameIcon = rootView.findViewById(id);
                if (ivGameIcon != null) {
                    id = R.id.ll_game_content;
                    LinearLayout llGameContent = rootView.findViewById(id);
                    if (llGameContent != null) {
                        id = R.id.tv_game_name;
                        TextView tvGameName = rootView.findViewById(id);
                        if (tvGameName != null) {
                            id = R.id.tv_game_tag;
                            TextView tvGameTag = rootView.findViewById(id);
                            if (tvGameTag != null) {
                                // The second cast yields the same object already held in
                                // flGameContainer.
                                return new ViewVideoFeedTitleBigBinding((FrameLayout) rootView, dpbStartGame, flGameContainer, ivGameIcon, llGameContent, tvGameName, tvGameTag);
                            } else
                                break missingId;
                        } else
                            break missingId;
                    } else
                        break missingId;
                } else
                    break missingId;
            } else
                break missingId;
        }
        // Reached only through a break; the resource name of the failed id forms the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
