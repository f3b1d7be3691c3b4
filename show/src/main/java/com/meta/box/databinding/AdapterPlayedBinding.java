/*
 * Binds the adapter_played layout to final fields: a FrameLayout root holding an ImageView, a
 * GameLoadingView from this app's ui.view package and a TextView. inflate builds the tree and
 * calls bind, which looks each child up by ID and throws on the first one absent, so a returned
 * binding has every field non-null.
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
import androidx.viewbinding.ViewBinding;

import com.meta.box.ui.view.GameLoadingView;
import com.telriro.show.R;

public final class AdapterPlayedBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final GameLoadingView loading;

    @NonNull
    public final TextView tvGameName;

    private AdapterPlayedBinding(@NonNull FrameLayout rootView, @NonNull ImageView iv,
            @NonNull GameLoadingView loading, @NonNull TextView tvGameName) {
        this.rootView = rootView;
        this.iv = iv;
        this.loading = loading;
        this.tvGameName = tvGameName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterPlayedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterPlayedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent here only supplies layout parameters. The root is added to it only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.adapter_played, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterPlayedBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv;
            ImageView iv = rootView.findViewById(id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.loading;
            // If a view of another class has this ID, the assignment throws ClassCastException
            // rather than the missing-ID exception.
            GameLoadingView loading = rootView.findViewById(id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.tv_game_name;
            TextView tvGameName = rootView.findViewById(id);
            if (tvGameName == null) {
                break missingId;
            }

            // The cast needs the inflated root to be a FrameLayout; by this point all three child
            // lookups have succeeded.
            return new AdapterPlayedBinding((FrameLayout) rootView, iv, loading, tvGameName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
