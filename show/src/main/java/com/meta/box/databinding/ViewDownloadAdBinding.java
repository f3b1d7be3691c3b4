/*
 * Binds the view_download_ad layout to public fields: a CardView root holding a CircleProgressBar,
 * a logo ImageView and three TextViews. inflate creates the tree and defers to bind, which looks
 * up the five children in a fixed order. It stops at the first missing one with a
 * NullPointerException naming its id. Callers reach the children through the fields and the card
 * through getRoot.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.meta.box.ui.view.CircleProgressBar;
import com.telriro.show.R;

public final class ViewDownloadAdBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;
    /**
     * The view with id cpbLoadGameLoading must be a CircleProgressBar or a subclass; otherwise the
     * assignment from findViewById in bind throws ClassCastException.
     */
    @NonNull
    public final CircleProgressBar cpbLoadGameLoading;
    @NonNull
    public final ImageView mivLoadGameLogo;
    @NonNull
    public final TextView tvLoadGameLoading;
    @NonNull
    public final TextView tvLoadGameName;
    @NonNull
    public final TextView tvPlayGame;

    private ViewDownloadAdBinding(@NonNull CardView rootView, @NonNull CircleProgressBar cpbLoadGameLoading, @NonNull ImageView mivLoadGameLogo, @NonNull TextView tvLoadGameLoading, @NonNull TextView tvLoadGameName, @NonNull TextView tvPlayGame) {
        this.rootView = rootView;
        this.cpbLoadGameLoading = cpbLoadGameLoading;
        this.mivLoadGameLogo = mivLoadGameLogo;
        this.tvLoadGameLoading = tvLoadGameLoading;
        this.tvLoadGameName = tvLoadGameName;
        this.tvPlayGame = tvPlayGame;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDownloadAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDownloadAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used for layout params only, so the card is never added twice when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.view_download_ad, parent, false);
        if (attachToParent) {
            // Only reached with attachToParent true, which requires parent to be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDownloadAdBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The lookup order decides which id is reported. If both tvLoadGameName and tvPlayGame are
        // absent, the message names tvLoadGameName, because it is checked first.
        missingId: {
            id = R.id.cpbLoadGameLoading;
            CircleProgressBar cpbLoadGameLoading = rootView.findViewById(id);
            if (cpbLoadGameLoading == null) {
                break missingId;
            }

            id = R.id.mivLoadGameLogo;
            ImageView mivLoadGameLogo = rootView.findViewById(id);
            if (mivLoadGameLogo == null) {
                break missingId;
            }

            id = R.id.tvLoadGameLoading;
            TextView tvLoadGameLoading = rootView.findViewById(id);
            if (tvLoadGameLoading == null) {
                break missingId;
            }

            id = R.id.tvLoadGameName;
            TextView tvLoadGameName = rootView.findViewById(id);
            if (tvLoadGameName == null) {
                break missingId;
            }

            id = R.id.tvPlayGame;
            TextView tvPlayGame = rootView.findViewById(id);
            if (tvPlayGame == null) {
                break missingId;
            }

            // All five lookups succeeded. The root cast still throws ClassCastException if the
            // layout root is not a CardView.
            return new ViewDownloadAdBinding((CardView) rootView, cpbLoadGameLoading, mivLoadGameLogo,
                    tvLoadGameLoading, tvLoadGameName, tvPlayGame);
        }
        // If the id is unknown to these resources, getResourceName throws
        // Resources.NotFoundException instead of returning a name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
