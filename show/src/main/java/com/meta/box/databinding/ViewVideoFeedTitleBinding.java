/*
 * Binds the view_video_feed_title layout, a FrameLayout root holding a game icon, a LinearLayout
 * for the game content, a game name text and an open-game text. inflate builds the layout and
 * passes its root to bind. bind casts the root first and stores it as both rootView and
 * flGameContainer, then looks up four ids in order. It throws NullPointerException naming the
 * first id it cannot find.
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
import com.telriro.show.R;

public final class ViewVideoFeedTitleBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Holds the same object as rootView, since bind assigns the cast root here instead of looking
     * up a child.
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
    public final TextView tvOpenGame;

    private ViewVideoFeedTitleBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flGameContainer,
            @NonNull ShapeableImageView ivGameIcon, @NonNull LinearLayout llGameContent,
            @NonNull TextView tvGameName, @NonNull TextView tvOpenGame) {
        this.rootView = rootView;
        this.flGameContainer = flGameContainer;
        this.ivGameIcon = ivGameIcon;
        this.llGameContent = llGameContent;
        this.tvGameName = tvGameName;
        this.tvOpenGame = tvOpenGame;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewVideoFeedTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, leaving the caller to place the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewVideoFeedTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false and the view is added afterwards, so a true attachToParent with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.view_video_feed_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewVideoFeedTitleBinding bind(@NonNull View rootView) {
        // On a missing view, leave the block and report the id last looked up.
        int id;
        // The cast comes before any lookup, so a root that is not a FrameLayout throws
        // ClassCastException before any missing view is reported. Since the cast throws rather
        // than breaks, id is always assigned before any break.
        missingId: {
            FrameLayout flGameContainer = (FrameLayout) rootView;

            // Trace: if iv_game_icon is found but ll_game_content is missing, id holds
            // R.id.ll_game_content at the break and the message names it.
            id = R.id.iv_game_icon;
            ShapeableImageView ivGameIcon = rootView.findViewById(id);
            if (ivGameIcon != null) {
                id = R.id.ll_game_content;
                LinearLayout llGameContent = rootView.findViewById(id);
                if (llGameContent != null) {
                    id = R.id.tv_game_name;
                    TextView tvGameName = rootView.findViewById(id);
                    if (tvGameName != null) {
                        id = R.id.tv_open_game;
                        TextView tvOpenGame = rootView.findViewById(id);
                        if (tvOpenGame != null) {
                            // The second cast yields the same object already held in
                            // flGameContainer.
                            return new ViewVideoFeedTitleBinding((FrameLayout) rootView, flGameContainer, ivGameIcon, llGameContent, tvGameName, tvOpenGame);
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
