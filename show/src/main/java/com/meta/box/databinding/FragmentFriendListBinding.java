/*
 * Binds R.layout.fragment_friend_list, whose root is a WrapNestedScrollableHost, to its
 * RecyclerView and SwipeRefreshLayout. inflate builds the tree, and bind looks up both children by
 * id, throwing with the first missing id's name if either is absent.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.meta.box.ui.view.WrapNestedScrollableHost;
import com.telriro.show.R;

public final class FragmentFriendListBinding implements ViewBinding {

    @NonNull
    public final RecyclerView rvFriendList;

    @NonNull
    private final WrapNestedScrollableHost rootView;

    @NonNull
    public final SwipeRefreshLayout slRefreshLayout;

    /**
     * rvFriendList and slRefreshLayout have different types, so a swapped argument order would not
     * compile.
     */
    private FragmentFriendListBinding(@NonNull WrapNestedScrollableHost wrapNestedScrollableHost, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = wrapNestedScrollableHost;
        this.rvFriendList = recyclerView;
        this.slRefreshLayout = swipeRefreshLayout;
    }

    @NonNull
    public static FragmentFriendListBinding bind(@NonNull View view) {
        // If rv_friend_list is missing, the lookup of sl_refresh_layout never runs, so the message
        // names rv_friend_list even when both are absent.
        int missingId = R.id.rv_friend_list;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_friend_list);
        if (recyclerView != null) {
            missingId = R.id.sl_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.sl_refresh_layout);
            if (swipeRefreshLayout != null) {
                // The bound view becomes the root through a cast, so passing a view of another
                // class throws ClassCastException.
                return new FragmentFriendListBinding((WrapNestedScrollableHost) view, recyclerView, swipeRefreshLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static FragmentFriendListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public WrapNestedScrollableHost getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentFriendListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so the inflated root, not the parent, reaches bind. Attaching
        // is done by addView, which needs a non-null viewGroup.
        View inflatedView = layoutInflater.inflate(R.layout.fragment_friend_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflatedView);
        }
        return bind(inflatedView);
    }
}
