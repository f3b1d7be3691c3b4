package com.meta.box.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meta.box.ad.R;

/**
 * The relive video page (activity_relive_video): the player's container, the top bar's place, the
 * bottom icon, the close area with its finger hint, and the close button.
 */
public final class ActivityReliveVideoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout fragmentContainerView;
    @NonNull
    public final FrameLayout layoutTop;
    @NonNull
    public final ImageView ivBottom;
    @NonNull
    public final LinearLayout layoutClose;
    @NonNull
    public final ImageView ivFinger;
    @NonNull
    public final TextView btnClose;

    private ActivityReliveVideoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fragmentContainerView,
                                       @NonNull FrameLayout layoutTop, @NonNull ImageView ivBottom,
                                       @NonNull LinearLayout layoutClose, @NonNull ImageView ivFinger,
                                       @NonNull TextView btnClose) {
        this.rootView = rootView;
        this.fragmentContainerView = fragmentContainerView;
        this.layoutTop = layoutTop;
        this.ivBottom = ivBottom;
        this.layoutClose = layoutClose;
        this.ivFinger = ivFinger;
        this.btnClose = btnClose;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReliveVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReliveVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_relive_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReliveVideoBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.fragment_container_view;
            FrameLayout fragmentContainerView = rootView.findViewById(id);
            if (fragmentContainerView == null) break missingId;
            id = R.id.layoutTop;
            FrameLayout layoutTop = rootView.findViewById(id);
            if (layoutTop == null) break missingId;
            id = R.id.ivBottom;
            ImageView ivBottom = rootView.findViewById(id);
            if (ivBottom == null) break missingId;
            id = R.id.layoutClose;
            LinearLayout layoutClose = rootView.findViewById(id);
            if (layoutClose == null) break missingId;
            id = R.id.ivFinger;
            ImageView ivFinger = rootView.findViewById(id);
            if (ivFinger == null) break missingId;
            id = R.id.btnClose;
            TextView btnClose = rootView.findViewById(id);
            if (btnClose == null) break missingId;
            return new ActivityReliveVideoBinding((FrameLayout) rootView, fragmentContainerView, layoutTop, ivBottom,
                    layoutClose, ivFinger, btnClose);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
