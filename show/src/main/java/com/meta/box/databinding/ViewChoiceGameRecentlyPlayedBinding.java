/*
 * Binds the view_choice_game_recently_played layout to typed fields. inflate builds the view tree
 * and hands its root to bind, which looks up each required child by id and either returns a
 * binding holding them or throws, naming the first id it could not find. The root LinearLayout is
 * also stored as clPlayedGames, so that field and rootView point at one view.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class ViewChoiceGameRecentlyPlayedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout clPlayedGames;
    @NonNull
    public final ImageView ivRecentlyPlay;
    @NonNull
    public final RecyclerView rvRecentlyPlayed;

    private ViewChoiceGameRecentlyPlayedBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clPlayedGames, @NonNull ImageView ivRecentlyPlay, @NonNull RecyclerView rvRecentlyPlayed) {
        this.rootView = rootView;
        this.clPlayedGames = clPlayedGames;
        this.ivRecentlyPlay = ivRecentlyPlay;
        this.rvRecentlyPlayed = rvRecentlyPlayed;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewChoiceGameRecentlyPlayedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewChoiceGameRecentlyPlayedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // without adding the view, so the view is attached at most once, below, and only when
        // asked.
        View root = inflater.inflate(R.layout.view_choice_game_recently_played, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewChoiceGameRecentlyPlayedBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // A root that is not a LinearLayout throws ClassCastException here, before any child
            // lookup runs.
            LinearLayout clPlayedGames = (LinearLayout) rootView;

            id = R.id.iv_recently_play;
            // findViewById searches rootView and all its descendants and returns null when no view
            // carries the id.
            ImageView ivRecentlyPlay = rootView.findViewById(id);
            if (ivRecentlyPlay == null) {
                break missingId;
            }

            id = R.id.rv_recently_played;
            RecyclerView rvRecentlyPlayed = rootView.findViewById(id);
            if (rvRecentlyPlayed == null) {
                break missingId;
            }

            return new ViewChoiceGameRecentlyPlayedBinding((LinearLayout) rootView, clPlayedGames, ivRecentlyPlay,
                    rvRecentlyPlayed);
        }
        // Reached only through a break, so id still holds the lookup that failed. For example, if
        // the image is found but the list is not, id is rv_recently_played, and getResourceName
        // turns it into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
