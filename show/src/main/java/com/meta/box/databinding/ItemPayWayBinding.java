/*
 * Binds a row with a RelativeLayout root, a channel image and a name text. inflate creates
 * item_pay_way and calls bind, which finds the image and then the name and exposes the root under
 * two fields.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class ItemPayWayBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView imgPayChannel;
    /**
     * rlPayChannel is never looked up by ID; bind stores the root itself here, so it is always the
     * same object as getRoot.
     */
    @NonNull
    public final RelativeLayout rlPayChannel;
    @NonNull
    public final TextView tvPayChannelName;

    private ItemPayWayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgPayChannel, @NonNull RelativeLayout rlPayChannel, @NonNull TextView tvPayChannelName) {
        this.rootView = rootView;
        this.imgPayChannel = imgPayChannel;
        this.rlPayChannel = rlPayChannel;
        this.tvPayChannelName = tvPayChannelName;
    }

    @NonNull
    public static ItemPayWayBinding bind(@NonNull View view) {
        int i = R.id.img_pay_channel;
        ImageView imgPayChannel = (ImageView) view.findViewById(R.id.img_pay_channel);
        if (imgPayChannel != null) {
            // The cast runs between the two lookups, so a non-RelativeLayout root throws
            // ClassCastException only after img_pay_channel is found; if the image is missing, the
            // missing-view error comes first.
            RelativeLayout relativeLayout = (RelativeLayout) view;
            i = R.id.tv_pay_channel_name;
            TextView tvPayChannelName = (TextView) view.findViewById(R.id.tv_pay_channel_name);
            if (tvPayChannelName != null) {
                // The same relativeLayout fills both the root and rlPayChannel slots.
                return new ItemPayWayBinding(relativeLayout, imgPayChannel, relativeLayout, tvPayChannelName);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemPayWayBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemPayWayBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent gives layout params only; a true attachToParent needs a non-null viewGroup
        // because addView is called on it directly.
        View inflate = layoutInflater.inflate(R.layout.item_pay_way, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
