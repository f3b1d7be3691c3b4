package com.meta.box.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.meta.box.ad.R;

/**
 * The brand video page (fragment_brand_video): the player, the countdown, the close button, the
 * replay button shown at the end, and the links to the web page and to sharing.
 */
public final class FragmentBrandVideoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final StyledPlayerView playerView;
    @NonNull
    public final TextView tvCountDown;
    @NonNull
    public final TextView ivClose;
    @NonNull
    public final ImageView ivVideoShow;
    @NonNull
    public final TextView tvTo233Web;
    @NonNull
    public final TextView tvShare;

    private FragmentBrandVideoBinding(@NonNull FrameLayout rootView, @NonNull StyledPlayerView playerView,
                                      @NonNull TextView tvCountDown, @NonNull TextView ivClose,
                                      @NonNull ImageView ivVideoShow, @NonNull TextView tvTo233Web,
                                      @NonNull TextView tvShare) {
        this.rootView = rootView;
        this.playerView = playerView;
        this.tvCountDown = tvCountDown;
        this.ivClose = ivClose;
        this.ivVideoShow = ivVideoShow;
        this.tvTo233Web = tvTo233Web;
        this.tvShare = tvShare;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBrandVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBrandVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_brand_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBrandVideoBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.player_view;
            StyledPlayerView playerView = rootView.findViewById(id);
            if (playerView == null) break missingId;
            id = R.id.tvCountDown;
            TextView tvCountDown = rootView.findViewById(id);
            if (tvCountDown == null) break missingId;
            id = R.id.ivClose;
            TextView ivClose = rootView.findViewById(id);
            if (ivClose == null) break missingId;
            id = R.id.ivVideoShow;
            ImageView ivVideoShow = rootView.findViewById(id);
            if (ivVideoShow == null) break missingId;
            id = R.id.tvTo233Web;
            TextView tvTo233Web = rootView.findViewById(id);
            if (tvTo233Web == null) break missingId;
            id = R.id.tvShare;
            TextView tvShare = rootView.findViewById(id);
            if (tvShare == null) break missingId;
            return new FragmentBrandVideoBinding((FrameLayout) rootView, playerView, tvCountDown, ivClose, ivVideoShow,
                    tvTo233Web, tvShare);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
