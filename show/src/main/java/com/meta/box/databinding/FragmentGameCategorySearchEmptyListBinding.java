/*
 * Binds the fragment_game_category_search_empty_list layout: a ConstraintLayout root with two
 * TextViews (history_title and layout_empty), a RecyclerView and a SwipeRefreshLayout found under
 * the id refresh_layout. Both inflate overloads create the view tree and hand it to bind. bind
 * resolves all four children before calling the private constructor. When any child is missing,
 * bind throws instead of returning a partly filled binding.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class FragmentGameCategorySearchEmptyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView historyTitle;

  @NonNull
  public final TextView layoutEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private FragmentGameCategorySearchEmptyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView historyTitle, @NonNull TextView layoutEmpty,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.historyTitle = historyTitle;
    this.layoutEmpty = layoutEmpty;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameCategorySearchEmptyListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run history_title, layout_empty, recyclerView, refresh_layout, and each first sets
    // id. For example, with history_title present but layout_empty absent, the break leaves id at
    // R.id.layout_empty, and the last two lookups never run.
    missingId: {
      id = R.id.history_title;
      TextView historyTitle = rootView.findViewById(id);
      if (historyTitle == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      TextView layoutEmpty = rootView.findViewById(id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new FragmentGameCategorySearchEmptyListBinding((ConstraintLayout) rootView,
          historyTitle, layoutEmpty, recyclerView, refreshLayout);
    }
    // getResourceName converts the leftover id into its package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentGameCategorySearchEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameCategorySearchEmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, LayoutInflater returns the layout root rather than parent, while parent still
    // provides layout params. Attaching is done separately, and it requires parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_game_category_search_empty_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
