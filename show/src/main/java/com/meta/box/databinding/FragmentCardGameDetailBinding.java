/*
 * Wraps the fragment_card_game_detail layout, whose root is a FrameLayout, in typed references to
 * its buttons, pager, status-bar placeholder and guide stub. inflate loads the layout and passes
 * the root to bind; bind finds the nine views under that root in a fixed order and builds the
 * instance only when all are present. The fields are final and set once, so a binding always
 * points at the views of the tree it was made from.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.meta.box.ui.view.DownloadProgressButton;
import com.meta.box.ui.view.StatusBarPlaceHolderView;
import com.telriro.show.R;

public final class FragmentCardGameDetailBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout bottomBtnContainer;

    @NonNull
    public final DownloadProgressButton dpnGameDetailStartGame;

    @NonNull
    public final DownloadProgressButton dpnGameDetailUpdateGame;

    @NonNull
    public final FrameLayout flGameDetailStartGameWrapper;

    @NonNull
    public final FrameLayout flGameDetailUpdateGameWrapper;

    @NonNull
    public final ImageButton ibBack;

    @NonNull
    public final ViewPager2 pager2;

    @NonNull
    public final StatusBarPlaceHolderView statusBar;

    /**
     * Holds the stub as found at bind time; once the stub is inflated the platform removes it from
     * the hierarchy, so this reference then points at a detached view and a later bind on the same
     * root will not find it as a ViewStub.
     */
    @NonNull
    public final ViewStub stubGuide;

    private FragmentCardGameDetailBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout bottomBtnContainer,
            @NonNull DownloadProgressButton dpnGameDetailStartGame,
            @NonNull DownloadProgressButton dpnGameDetailUpdateGame,
            @NonNull FrameLayout flGameDetailStartGameWrapper,
            @NonNull FrameLayout flGameDetailUpdateGameWrapper, @NonNull ImageButton ibBack,
            @NonNull ViewPager2 pager2, @NonNull StatusBarPlaceHolderView statusBar,
            @NonNull ViewStub stubGuide) {
        this.rootView = rootView;
        this.bottomBtnContainer = bottomBtnContainer;
        this.dpnGameDetailStartGame = dpnGameDetailStartGame;
        this.dpnGameDetailUpdateGame = dpnGameDetailUpdateGame;
        this.flGameDetailStartGameWrapper = flGameDetailStartGameWrapper;
        this.flGameDetailUpdateGameWrapper = flGameDetailUpdateGameWrapper;
        this.ibBack = ibBack;
        this.pager2 = pager2;
        this.statusBar = statusBar;
        this.stubGuide = stubGuide;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCardGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCardGameDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
        // requires; the parent, if any, only shapes the root's layout params.
        View root = inflater.inflate(R.layout.fragment_card_game_detail, parent, false);
        // Passing true with a null parent throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCardGameDetailBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Every failed lookup breaks out of this block past its return, leaving id at the failing
        // ID for the message below; if all nine are found the throw is never reached.
        missingId: {
            id = R.id.bottom_btn_container;
            ConstraintLayout bottomBtnContainer = rootView.findViewById(id);
            if (bottomBtnContainer == null) {
                break missingId;
            }

            id = R.id.dpn_game_detail_start_game;
            DownloadProgressButton dpnGameDetailStartGame = rootView.findViewById(id);
            if (dpnGameDetailStartGame == null) {
                break missingId;
            }

            id = R.id.dpn_game_detail_update_game;
            DownloadProgressButton dpnGameDetailUpdateGame = rootView.findViewById(id);
            if (dpnGameDetailUpdateGame == null) {
                break missingId;
            }

            id = R.id.fl_game_detail_start_game_wrapper;
            FrameLayout flGameDetailStartGameWrapper = rootView.findViewById(id);
            if (flGameDetailStartGameWrapper == null) {
                break missingId;
            }

            id = R.id.fl_game_detail_update_game_wrapper;
            FrameLayout flGameDetailUpdateGameWrapper = rootView.findViewById(id);
            if (flGameDetailUpdateGameWrapper == null) {
                break missingId;
            }

            id = R.id.ib_back;
            ImageButton ibBack = rootView.findViewById(id);
            if (ibBack == null) {
                break missingId;
            }

            id = R.id.pager2;
            ViewPager2 pager2 = rootView.findViewById(id);
            if (pager2 == null) {
                break missingId;
            }

            id = R.id.status_bar;
            StatusBarPlaceHolderView statusBar = rootView.findViewById(id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.stub_guide;
            ViewStub stubGuide = rootView.findViewById(id);
            if (stubGuide == null) {
                break missingId;
            }

            // Casts the root itself, so a root that is not a FrameLayout throws ClassCastException
            // even after every lookup succeeds.
            return new FragmentCardGameDetailBinding((FrameLayout) rootView, bottomBtnContainer,
                    dpnGameDetailStartGame, dpnGameDetailUpdateGame, flGameDetailStartGameWrapper,
                    flGameDetailUpdateGameWrapper, ibBack, pager2, statusBar, stubGuide);
        }
        // For example, if pager2 is absent, the six views found before it are dropped, id equals
        // R.id.pager2, and the message ends with its resource name in package:id/pager2 form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
