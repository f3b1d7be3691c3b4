/*
 * Binds a tab item laid out in a LinearLayout, exposing an icon image and a title text. inflate
 * builds item_rank_tab_layout and calls bind, which looks up img_fire, then tab_title, and builds
 * the holder only if both are present.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class ItemRankTabLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView imgFire;
    @NonNull
    public final TextView tabTitle;

    private ItemRankTabLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgFire, @NonNull TextView tabTitle) {
        this.rootView = rootView;
        this.imgFire = imgFire;
        this.tabTitle = tabTitle;
    }

    @NonNull
    public static ItemRankTabLayoutBinding bind(@NonNull View view) {
        // i names the lookup in progress, so a failure reports the exact missing ID; if img_fire
        // is absent, tab_title is never searched.
        int i = R.id.img_fire;
        ImageView imgFire = (ImageView) view.findViewById(R.id.img_fire);
        if (imgFire != null) {
            i = R.id.tab_title;
            TextView tabTitle = (TextView) view.findViewById(R.id.tab_title);
            if (tabTitle != null) {
                // The root cast is unchecked, so a root that is not a LinearLayout throws
                // ClassCastException.
                return new ItemRankTabLayoutBinding((LinearLayout) view, imgFire, tabTitle);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemRankTabLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // The single-argument form never attaches and resolves no parent layout params for the
        // root.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemRankTabLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only shapes layout params; attaching waits for the flag, which needs a
        // non-null viewGroup when true.
        View inflate = layoutInflater.inflate(R.layout.item_rank_tab_layout, viewGroup, false);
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
