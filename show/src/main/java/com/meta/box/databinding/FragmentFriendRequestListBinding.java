/*
 * Binds R.layout.fragment_friend_request_list. The inflate methods build the tree from that
 * layout, and bind finds its four required children by id in a fixed order. bind then returns a
 * binding that holds them and the ConstraintLayout root, or throws with the resource name of the
 * first id that was not found.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.meta.box.ui.view.LoadingView;
import com.meta.box.ui.view.TitleBarLayout;
import com.telriro.show.R;

public final class FragmentFriendRequestListBinding implements ViewBinding {

    @NonNull
    public final LoadingView lv;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SwipeRefreshLayout slRefreshLayout;

    @NonNull
    public final TitleBarLayout titleBar;

    /**
     * Each parameter has a different type, so the order must still match bind, but a swapped pair
     * would not compile.
     */
    private FragmentFriendRequestListBinding(@NonNull ConstraintLayout constraintLayout, @NonNull LoadingView loadingView, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TitleBarLayout titleBarLayout) {
        this.rootView = constraintLayout;
        this.lv = loadingView;
        this.recyclerView = recyclerView;
        this.slRefreshLayout = swipeRefreshLayout;
        this.titleBar = titleBarLayout;
    }

    @NonNull
    public static FragmentFriendRequestListBinding bind(@NonNull View view) {
        // missingId is moved forward before each lookup. For example, if lv and recyclerView
        // resolve but sl_refresh_layout does not, the throw reports sl_refresh_layout and titleBar
        // is never looked up.
        int missingId = R.id.lv;
        LoadingView loadingView = (LoadingView) view.findViewById(R.id.lv);
        if (loadingView != null) {
            missingId = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
            if (recyclerView != null) {
                missingId = R.id.sl_refresh_layout;
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.sl_refresh_layout);
                if (swipeRefreshLayout != null) {
                    missingId = R.id.titleBar;
                    TitleBarLayout titleBarLayout = (TitleBarLayout) view.findViewById(R.id.titleBar);
                    if (titleBarLayout != null) {
                        // Reached only when all four lookups succeed; the root cast requires the
                        // bound view to be a ConstraintLayout.
                        return new FragmentFriendRequestListBinding((ConstraintLayout) view, loadingView, recyclerView, swipeRefreshLayout, titleBarLayout);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static FragmentFriendRequestListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Without a parent, the root's layout attributes are not turned into layout parameters, so
        // the caller adds getRoot() to its container.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentFriendRequestListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflatedView = layoutInflater.inflate(R.layout.fragment_friend_request_list, viewGroup, false);
        // Attaching is done here rather than by inflate so bind always receives the inflated root;
        // a true flag with a null viewGroup fails at addView.
        if (attachToParent) {
            viewGroup.addView(inflatedView);
        }
        return bind(inflatedView);
    }
}
