/*
 * Binds three child views of the game_search_input_view layout for a caller-supplied container.
 * Unlike the other overloads, inflate always attaches the layout to parent and then binds parent
 * itself, so the binding's root is the caller's ViewGroup.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.kwad.sdk.R;
import com.meta.box.ui.view.TEditText;

import java.util.Objects;

public final class GameSearchInputViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TEditText editQuery;

    @NonNull
    public final ImageView imgClear;

    @NonNull
    public final TextView tvSearch;

    private GameSearchInputViewBinding(@NonNull View rootView, @NonNull TEditText editQuery,
            @NonNull ImageView imgClear, @NonNull TextView tvSearch) {
        this.rootView = rootView;
        this.editQuery = editQuery;
        this.imgClear = imgClear;
        this.tvSearch = tvSearch;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GameSearchInputViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent throws here with the message "parent" before any inflation happens.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate with a non-null root attaches the inflated views to parent.
        inflater.inflate(com.telriro.show.R.layout.game_search_input_view, parent);
        // Binding parent rather than the inflated result makes getRoot return the container that
        // received the views.
        return bind(parent);
    }

    @NonNull
    public static GameSearchInputViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // R here is the imported com.kwad.sdk.R. The next two ids are qualified with
            // com.telriro.show.R.
            id = R.id.edit_query;
            TEditText editQuery = rootView.findViewById(id);
            if (editQuery == null) {
                break missingId;
            }

            id = com.telriro.show.R.id.img_clear;
            ImageView imgClear = rootView.findViewById(id);
            if (imgClear == null) {
                break missingId;
            }

            id = com.telriro.show.R.id.tv_search;
            TextView tvSearch = rootView.findViewById(id);
            if (tvSearch == null) {
                break missingId;
            }

            // No cast is applied, so any View works as the root as long as the three children are
            // found beneath it.
            return new GameSearchInputViewBinding(rootView, editQuery, imgClear, tvSearch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
