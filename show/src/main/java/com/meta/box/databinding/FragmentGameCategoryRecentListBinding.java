/*
 * Binds the fragment_game_category_recent_list layout: a ConstraintLayout root holding an
 * empty-state ImageView and TextView, a RecyclerView and a SwipeRefreshLayout. Both inflate
 * overloads create the tree and then call bind. bind requires all four children, checks them in a
 * fixed order and passes them to the private constructor. Because every field is final and
 * resolved once, callers keep the binding instead of searching the tree again.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class FragmentGameCategoryRecentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvEmpty;

  private FragmentGameCategoryRecentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEmpty, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameCategoryRecentListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_empty, recyclerView, swipe_refresh_layout, tv_empty. For
    // example, if the first two are found but swipe_refresh_layout is absent, the break leaves id
    // at R.id.swipe_refresh_layout, and tv_empty is never searched.
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a different root type throws
      // ClassCastException.
      return new FragmentGameCategoryRecentListBinding((ConstraintLayout) rootView, ivEmpty,
          recyclerView, swipeRefreshLayout, tvEmpty);
    }
    // getResourceName turns the leftover id into its package:id/entry name, so the exception text
    // shows which view is missing instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentGameCategoryRecentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameCategoryRecentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which bind needs, while parent
    // still supplies layout params. The optional addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_game_category_recent_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
