/*
 * Holds typed references to the views of the fragment_toggle_youths_limit layout, whose root is a
 * RelativeLayout. Both inflate methods inflate that layout and pass the result to bind, which can
 * also be called on a root inflated elsewhere. bind resolves eight required children in a fixed
 * order and stops at the first missing one, throwing with its resource name. Any binding it
 * returns therefore has all fields non-null. One lookup uses an id from a different R class than
 * the rest.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class FragmentToggleYouthsLimitBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout bottomContainer;

    @NonNull
    public final TextView changePassword;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvToggleYouthsLimit;

    /**
     * This is looked up by its own id as a child, so it is a separate view from the root even
     * though both are RelativeLayouts.
     */
    @NonNull
    public final RelativeLayout vToolbar;

    private FragmentToggleYouthsLimitBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout bottomContainer, @NonNull TextView changePassword,
            @NonNull ImageView icon, @NonNull ImageView imgBack, @NonNull TextView tvSubTitle,
            @NonNull TextView tvTitle, @NonNull TextView tvToggleYouthsLimit,
            @NonNull RelativeLayout vToolbar) {
        this.rootView = rootView;
        this.bottomContainer = bottomContainer;
        this.changePassword = changePassword;
        this.icon = icon;
        this.imgBack = imgBack;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.tvToggleYouthsLimit = tvToggleYouthsLimit;
        this.vToolbar = vToolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentToggleYouthsLimitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentToggleYouthsLimitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never done by the inflater but by the later addView. That call needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_toggle_youths_limit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentToggleYouthsLimitBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.bottom_container;
            LinearLayout bottomContainer = rootView.findViewById(id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.changePassword;
            TextView changePassword = rootView.findViewById(id);
            if (changePassword == null) {
                break missingId;
            }

            // This id comes from meta.core.R rather than the app's R used by the other lookups.
            // The view must carry that id, and a failure here reports that package's resource
            // name.
            id = meta.core.R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = rootView.findViewById(id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.tvSubTitle;
            TextView tvSubTitle = rootView.findViewById(id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_toggle_youths_limit;
            TextView tvToggleYouthsLimit = rootView.findViewById(id);
            if (tvToggleYouthsLimit == null) {
                break missingId;
            }

            id = R.id.v_toolbar;
            RelativeLayout vToolbar = rootView.findViewById(id);
            if (vToolbar == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root, so any other root type throws
            // ClassCastException here, even after all eight children were found.
            return new FragmentToggleYouthsLimitBinding((RelativeLayout) rootView, bottomContainer,
                    changePassword, icon, imgBack, tvSubTitle, tvTitle, tvToggleYouthsLimit, vToolbar);
        }
        // This is reached only by a break. For example, with bottom_container present but
        // changePassword absent, id still equals R.id.changePassword, and that resource's name is
        // appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
