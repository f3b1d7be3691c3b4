/*
 * Binds the fragment_game_category_search_result_list layout: a ConstraintLayout root holding a
 * LoadingView and a RecyclerView. Both inflate overloads create the view tree and delegate to
 * bind. bind resolves both children by id, in order, and passes them to the private constructor. A
 * missing child makes bind throw a NullPointerException that names the child's resource entry.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meta.box.ui.view.LoadingView;
import com.telriro.show.R;

public final class FragmentGameCategorySearchResultListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingView loading;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentGameCategorySearchResultListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingView loading, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.loading = loading;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameCategorySearchResultListBinding bind(@NonNull View rootView) {
    int id;
    // loading is checked before recyclerView, and id is updated before each search. If both are
    // missing, the message names loading, because the break happens at the first check.
    missingId: {
      id = R.id.loading;
      LoadingView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type raises
      // ClassCastException.
      return new FragmentGameCategorySearchResultListBinding((ConstraintLayout) rootView, loading,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentGameCategorySearchResultListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameCategorySearchResultListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root that bind needs, while parent still
    // supplies layout params. When attachToParent is true, addView runs afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_game_category_search_result_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
