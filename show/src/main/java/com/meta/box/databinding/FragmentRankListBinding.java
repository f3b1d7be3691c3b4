/*
 * Binds the rank list layout, whose root is a FrameLayout, to three typed references: a
 * RecyclerView, a LoadingView and a SwipeRefreshLayout. Each inflate overload builds the view tree
 * and passes it to bind. bind resolves the three children by id and throws on the first one that
 * is missing, naming its resource.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.meta.box.ui.view.LoadingView;
import com.telriro.show.R;

public final class FragmentRankListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView listview;

  @NonNull
  public final LoadingView loading;

  @NonNull
  public final SwipeRefreshLayout refresh;

  private FragmentRankListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView listview,
      @NonNull LoadingView loading, @NonNull SwipeRefreshLayout refresh) {
    this.rootView = rootView;
    this.listview = listview;
    this.loading = loading;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below. Passing the parent here only shapes the root's
    // layout params, and the false flag keeps the root from being added twice.
    View root = inflater.inflate(R.layout.fragment_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankListBinding bind(@NonNull View rootView) {
    // The lookup order (listview, then loading, then refresh) decides which id gets reported. For
    // example, if both loading and refresh are absent, the message names loading.
    int id;
    missingId: {
      id = R.id.listview;
      RecyclerView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.loading;
      LoadingView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout, or it throws ClassCastException.
      return new FragmentRankListBinding((FrameLayout) rootView, listview, loading, refresh);
    }
    // The id left over from the failed lookup is turned into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
