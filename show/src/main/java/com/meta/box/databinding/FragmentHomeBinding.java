/*
 * Wraps the inflated home-screen layout in an object that holds direct references to its 22 child
 * views, so callers read fields instead of searching the view tree. There are three entry points.
 * The one-argument inflate calls the three-argument inflate, which calls bind, and bind alone runs
 * the constructor. bind looks up each view by id in a fixed order and either builds the binding
 * with all of them or throws, naming the first id it could not find. After that the binding holds
 * no mutable state: every field is final and set once.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.meta.box.ui.view.LoadingView;
import com.telriro.show.R;

/**
 * Instances come only from bind because the constructor is private, so every public field is a
 * non-null view found under the root.
 */
public final class FragmentHomeBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. bind casts the view it is given to RelativeLayout,
     * so the layout's top-level element must be one.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ConstraintLayout clPlayedGames;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;

    @NonNull
    public final ViewFlipper flipper;

    @NonNull
    public final ImageView ivHomeDownload;

    @NonNull
    public final ImageView ivHomeScan;

    @NonNull
    public final ImageView ivHomeSearch;

    @NonNull
    public final ImageView ivRecentlyPlay;

    @NonNull
    public final LinearLayout llHomeFeedback;

    @NonNull
    public final LoadingView lv;

    @NonNull
    public final SwipeRefreshLayout refresh;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final RecyclerView rvRecentlyPlayed;

    @NonNull
    public final TextView tvHomeSearchHint;

    @NonNull
    public final TextView tvToRealName;

    @NonNull
    public final LinearLayout vRealNameTipWrapper;

    @NonNull
    public final View viewBottomSpace;

    @NonNull
    public final View viewSearchBg;

    @NonNull
    public final View viewSpace;

    @NonNull
    public final View viewTopBarBg;

    @NonNull
    public final View viewTopSpace;

    /**
     * Refers to the ViewStub placeholder itself, not to whatever it inflates. On the platform a
     * stub removes itself from the hierarchy when inflated, so after that this reference no longer
     * points to an attached view.
     */
    @NonNull
    public final ViewStub vsYouthsLimit;

    /**
     * Only stores the references in the order bind passes them. It checks nothing itself and
     * relies on bind having rejected every null.
     */
    private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBarLayout,
            @NonNull ConstraintLayout clPlayedGames, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
            @NonNull ViewFlipper flipper, @NonNull ImageView ivHomeDownload, @NonNull ImageView ivHomeScan,
            @NonNull ImageView ivHomeSearch, @NonNull ImageView ivRecentlyPlay,
            @NonNull LinearLayout llHomeFeedback, @NonNull LoadingView lv, @NonNull SwipeRefreshLayout refresh,
            @NonNull RecyclerView rv, @NonNull RecyclerView rvRecentlyPlayed,
            @NonNull TextView tvHomeSearchHint, @NonNull TextView tvToRealName,
            @NonNull LinearLayout vRealNameTipWrapper, @NonNull View viewBottomSpace,
            @NonNull View viewSearchBg, @NonNull View viewSpace, @NonNull View viewTopBarBg,
            @NonNull View viewTopSpace, @NonNull ViewStub vsYouthsLimit) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.clPlayedGames = clPlayedGames;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.flipper = flipper;
        this.ivHomeDownload = ivHomeDownload;
        this.ivHomeScan = ivHomeScan;
        this.ivHomeSearch = ivHomeSearch;
        this.ivRecentlyPlay = ivRecentlyPlay;
        this.llHomeFeedback = llHomeFeedback;
        this.lv = lv;
        this.refresh = refresh;
        this.rv = rv;
        this.rvRecentlyPlayed = rvRecentlyPlayed;
        this.tvHomeSearchHint = tvHomeSearchHint;
        this.tvToRealName = tvToRealName;
        this.vRealNameTipWrapper = vRealNameTipWrapper;
        this.viewBottomSpace = viewBottomSpace;
        this.viewSearchBg = viewSearchBg;
        this.viewSpace = viewSpace;
        this.viewTopBarBg = viewTopBarBg;
        this.viewTopSpace = viewTopSpace;
        this.vsYouthsLimit = vsYouthsLimit;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes from the XML have no container to resolve
        // against. Use the three-argument form when a parent is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's layout params are built from it, but the inflater's
        // own attach flag is always false. LayoutInflater returns the parent rather than the
        // inflated view when it attaches, and bind must receive the layout's root.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        // Precondition: parent must be non-null whenever attachToParent is true, because it is
        // dereferenced directly here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // Any failed lookup breaks out of this labeled block, skipping the return with id still
        // holding that lookup's resource id. The lookups stop at the first miss, so only one
        // absent view is reported even when several are missing.
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = rootView.findViewById(id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.cl_played_games;
            ConstraintLayout clPlayedGames = rootView.findViewById(id);
            if (clPlayedGames == null) {
                break missingId;
            }

            id = R.id.collapsingToolbarLayout;
            CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(id);
            if (collapsingToolbarLayout == null) {
                break missingId;
            }

            id = R.id.flipper;
            ViewFlipper flipper = rootView.findViewById(id);
            if (flipper == null) {
                break missingId;
            }

            id = R.id.iv_home_download;
            ImageView ivHomeDownload = rootView.findViewById(id);
            if (ivHomeDownload == null) {
                break missingId;
            }

            id = R.id.iv_home_scan;
            ImageView ivHomeScan = rootView.findViewById(id);
            if (ivHomeScan == null) {
                break missingId;
            }

            id = R.id.iv_home_search;
            ImageView ivHomeSearch = rootView.findViewById(id);
            if (ivHomeSearch == null) {
                break missingId;
            }

            id = R.id.iv_recently_play;
            ImageView ivRecentlyPlay = rootView.findViewById(id);
            if (ivRecentlyPlay == null) {
                break missingId;
            }

            id = R.id.ll_home_feedback;
            LinearLayout llHomeFeedback = rootView.findViewById(id);
            if (llHomeFeedback == null) {
                break missingId;
            }

            id = R.id.lv;
            LoadingView lv = rootView.findViewById(id);
            if (lv == null) {
                break missingId;
            }

            id = R.id.refresh;
            SwipeRefreshLayout refresh = rootView.findViewById(id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = rootView.findViewById(id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.rv_recently_played;
            RecyclerView rvRecentlyPlayed = rootView.findViewById(id);
            if (rvRecentlyPlayed == null) {
                break missingId;
            }

            id = R.id.tv_home_search_hint;
            TextView tvHomeSearchHint = rootView.findViewById(id);
            if (tvHomeSearchHint == null) {
                break missingId;
            }

            id = R.id.tv_to_real_name;
            TextView tvToRealName = rootView.findViewById(id);
            if (tvToRealName == null) {
                break missingId;
            }

            id = R.id.v_real_name_tip_wrapper;
            LinearLayout vRealNameTipWrapper = rootView.findViewById(id);
            if (vRealNameTipWrapper == null) {
                break missingId;
            }

            id = R.id.view_bottom_space;
            View viewBottomSpace = rootView.findViewById(id);
            if (viewBottomSpace == null) {
                break missingId;
            }

            id = R.id.view_search_bg;
            View viewSearchBg = rootView.findViewById(id);
            if (viewSearchBg == null) {
                break missingId;
            }

            id = R.id.view_space;
            View viewSpace = rootView.findViewById(id);
            if (viewSpace == null) {
                break missingId;
            }

            id = R.id.view_top_bar_bg;
            View viewTopBarBg = rootView.findViewById(id);
            if (viewTopBarBg == null) {
                break missingId;
            }

            id = R.id.view_top_space;
            View viewTopSpace = rootView.findViewById(id);
            if (viewTopSpace == null) {
                break missingId;
            }

            id = R.id.vsYouthsLimit;
            ViewStub vsYouthsLimit = rootView.findViewById(id);
            if (vsYouthsLimit == null) {
                break missingId;
            }

            // Reached only when all 22 lookups found a view. The cast runs after them, so a root
            // that is not a RelativeLayout but has every id present fails with ClassCastException
            // here, not with the missing-view message.
            return new FragmentHomeBinding((RelativeLayout) rootView, appBarLayout, clPlayedGames,
                    collapsingToolbarLayout, flipper, ivHomeDownload, ivHomeScan, ivHomeSearch,
                    ivRecentlyPlay, llHomeFeedback, lv, refresh, rv, rvRecentlyPlayed,
                    tvHomeSearchHint, tvToRealName, vRealNameTipWrapper, viewBottomSpace,
                    viewSearchBg, viewSpace, viewTopBarBg, viewTopSpace, vsYouthsLimit);
        }
        // Example: if iv_home_scan is absent, the first six lookups succeed and the seventh breaks
        // out with id set to R.id.iv_home_scan. getResourceName then turns it into a full name in
        // package:id/entry form, and that name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
