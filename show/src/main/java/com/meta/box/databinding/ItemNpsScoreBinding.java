/*
 * Binds a score item under a LinearLayout root, exposing a score TextView and a divider view. bind
 * resolves tvScore, then viewDiv, and throws naming the first absent ID; inflate builds
 * item_nps_score and passes the result to bind.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class ItemNpsScoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvScore;
    @NonNull
    public final View viewDiv;

    private ItemNpsScoreBinding(@NonNull LinearLayout rootView, @NonNull TextView tvScore, @NonNull View viewDiv) {
        this.rootView = rootView;
        this.tvScore = tvScore;
        this.viewDiv = viewDiv;
    }

    @NonNull
    public static ItemNpsScoreBinding bind(@NonNull View view) {
        // i is set before each lookup, so a missing viewDiv yields a message naming viewDiv, not
        // tvScore.
        int i = R.id.tvScore;
        TextView tvScore = (TextView) view.findViewById(R.id.tvScore);
        if (tvScore != null) {
            i = R.id.viewDiv;
            // viewDiv is kept as a plain View, so any view type with this ID passes.
            View viewDiv = view.findViewById(R.id.viewDiv);
            if (viewDiv != null) {
                // A root that is not a LinearLayout fails this cast with ClassCastException.
                return new ItemNpsScoreBinding((LinearLayout) view, tvScore, viewDiv);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemNpsScoreBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemNpsScoreBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup supplies layout params only; attaching is left to the flag, which requires a
        // non-null viewGroup when true.
        View inflate = layoutInflater.inflate(R.layout.item_nps_score, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
