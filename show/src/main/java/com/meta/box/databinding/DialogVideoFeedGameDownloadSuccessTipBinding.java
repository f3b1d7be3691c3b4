/*
 * Gives typed access to the views of the dialog_video_feed_game_download_success_tip layout: a
 * ConstraintLayout root with a close icon, a shaped game icon and three text views. The inflate
 * overloads build the layout and hand its root to bind. bind fetches the five children by id and
 * returns a holder only once all of them are present.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.telriro.show.R;

public final class DialogVideoFeedGameDownloadSuccessTipBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ShapeableImageView ivGameIcon;
    /**
     * A TextView despite its iv prefix, matching the id iv_game_name that bind looks up.
     */
    @NonNull
    public final TextView ivGameName;
    @NonNull
    public final TextView tvLaunchGame;
    @NonNull
    public final TextView tvTitle;

    private DialogVideoFeedGameDownloadSuccessTipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull ShapeableImageView ivGameIcon, @NonNull TextView ivGameName, @NonNull TextView tvLaunchGame, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivGameIcon = ivGameIcon;
        this.ivGameName = ivGameName;
        this.tvLaunchGame = tvLaunchGame;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Walks the five ids in a fixed order, storing each in id before looking it up, so the
     * exception raised below reports the first missing child. For example, a layout lacking
     * tv_launch_game fails with that id's resource name even if tv_title is also absent.
     */
    @NonNull
    public static DialogVideoFeedGameDownloadSuccessTipBinding bind(@NonNull View view) {
        int id = R.id.iv_close;
        ImageView ivClose = view.findViewById(R.id.iv_close);
        if (ivClose != null) {
            id = R.id.iv_game_icon;
            ShapeableImageView ivGameIcon = view.findViewById(R.id.iv_game_icon);
            if (ivGameIcon != null) {
                id = R.id.iv_game_name;
                TextView ivGameName = view.findViewById(R.id.iv_game_name);
                if (ivGameName != null) {
                    id = R.id.tv_launch_game;
                    TextView tvLaunchGame = view.findViewById(R.id.tv_launch_game);
                    if (tvLaunchGame != null) {
                        id = R.id.tv_title;
                        TextView tvTitle = view.findViewById(R.id.tv_title);
                        if (tvTitle != null) {
                            return new DialogVideoFeedGameDownloadSuccessTipBinding((ConstraintLayout) view, ivClose, ivGameIcon, ivGameName, tvLaunchGame, tvTitle);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogVideoFeedGameDownloadSuccessTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVideoFeedGameDownloadSuccessTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // Inflating with false and then calling addView gives the same tree as inflating attached.
        // It also returns the layout's own root, which bind needs to cast.
        View infalte = inflater.inflate(R.layout.dialog_video_feed_game_download_success_tip, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(infalte);
        }
        return bind(infalte);
    }
}
