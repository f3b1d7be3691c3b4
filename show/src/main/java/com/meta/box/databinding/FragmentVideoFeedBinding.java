/*
 * Wraps the fragment_video_feed layout so callers reach its seven child views through final fields
 * instead of repeated lookups. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up each child by id in a fixed order, then either returns a filled instance or throws
 * naming the first id it could not find. The constructor is private and bind is its only caller,
 * so every field of an existing instance is non-null.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.meta.box.ui.view.SmallBallLoadingView;
import com.meta.box.ui.view.VideoLoadMoreLayout;
import com.meta.box.ui.view.WrapFrameLayout;
import com.telriro.show.R;

public final class FragmentVideoFeedBinding implements ViewBinding {
    /**
     * This is the same object given to bind, cast to ConstraintLayout, and getRoot returns it
     * unchanged.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final WrapFrameLayout frPlayerView;

    @NonNull
    public final SmallBallLoadingView smallBallView;

    @NonNull
    public final StyledPlayerView spvPlayer;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final VideoLoadMoreLayout videoLoadMore;

    @NonNull
    public final ViewPager2 vpVideoList;

    /**
     * Once a ViewStub is inflated it is replaced in the hierarchy, but this field still refers to
     * the detached stub.
     */
    @NonNull
    public final ViewStub vsYouthsLimit;

    private FragmentVideoFeedBinding(@NonNull ConstraintLayout rootView,
            @NonNull WrapFrameLayout frPlayerView, @NonNull SmallBallLoadingView smallBallView,
            @NonNull StyledPlayerView spvPlayer, @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull VideoLoadMoreLayout videoLoadMore, @NonNull ViewPager2 vpVideoList,
            @NonNull ViewStub vsYouthsLimit) {
        this.rootView = rootView;
        this.frPlayerView = frPlayerView;
        this.smallBallView = smallBallView;
        this.spvPlayer = spvPlayer;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.videoLoadMore = videoLoadMore;
        this.vpVideoList = vpVideoList;
        this.vsYouthsLimit = vsYouthsLimit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVideoFeedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVideoFeedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets LayoutInflater build the root's LayoutParams from parent
        // without attaching it, so the explicit addView below decides attachment. When
        // attachToParent is true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_video_feed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVideoFeedBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so a break leaves id on the missing view. If
        // frPlayerView and smallBallView are found but spv_player is not, id stays R.id.spv_player
        // and the later lookups are skipped.
        missingId: {
            id = R.id.frPlayerView;
            WrapFrameLayout frPlayerView = rootView.findViewById(id);
            if (frPlayerView == null) {
                break missingId;
            }

            id = R.id.smallBallView;
            SmallBallLoadingView smallBallView = rootView.findViewById(id);
            if (smallBallView == null) {
                break missingId;
            }

            id = R.id.spv_player;
            StyledPlayerView spvPlayer = rootView.findViewById(id);
            if (spvPlayer == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.videoLoadMore;
            VideoLoadMoreLayout videoLoadMore = rootView.findViewById(id);
            if (videoLoadMore == null) {
                break missingId;
            }

            id = R.id.vp_video_list;
            ViewPager2 vpVideoList = rootView.findViewById(id);
            if (vpVideoList == null) {
                break missingId;
            }

            id = R.id.vsYouthsLimit;
            ViewStub vsYouthsLimit = rootView.findViewById(id);
            if (vsYouthsLimit == null) {
                break missingId;
            }

            // This cast throws ClassCastException when the root is not a ConstraintLayout, even if
            // all seven children were found.
            return new FragmentVideoFeedBinding((ConstraintLayout) rootView, frPlayerView,
                    smallBallView, spvPlayer, swipeRefreshLayout, videoLoadMore, vpVideoList,
                    vsYouthsLimit);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
