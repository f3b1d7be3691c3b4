/*
 * Wraps the fragment_choice_home layout, rooted in a WrapNestedScrollableHost, in typed references
 * to its two image buttons, loading view, list and swipe-refresh container. inflate loads the
 * layout and hands the root to bind, which finds the five views in order and builds the instance
 * only if all exist.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.meta.box.ui.view.LoadingView;
import com.meta.box.ui.view.WrapNestedScrollableHost;
import com.telriro.show.R;

public final class FragmentChoiceHomeBinding implements ViewBinding {
  @NonNull
  private final WrapNestedScrollableHost rootView;

  @NonNull
  public final AppCompatImageView btnBackTop;

  @NonNull
  public final AppCompatImageView btnMyGame;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private FragmentChoiceHomeBinding(@NonNull WrapNestedScrollableHost rootView,
      @NonNull AppCompatImageView btnBackTop, @NonNull AppCompatImageView btnMyGame,
      @NonNull LoadingView loadingView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.btnBackTop = btnBackTop;
    this.btnMyGame = btnMyGame;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public WrapNestedScrollableHost getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChoiceHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChoiceHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root that bind casts; any parent only
    // supplies its layout params, and true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_choice_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChoiceHomeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A break jumps past the return to the throw with id left at the failing ID; lookups after it
    // are never tried.
    missingId: {
      id = R.id.btn_back_top;
      AppCompatImageView btnBackTop = rootView.findViewById(id);
      if (btnBackTop == null) {
        break missingId;
      }

      id = R.id.btn_my_game;
      AppCompatImageView btnMyGame = rootView.findViewById(id);
      if (btnMyGame == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Looked up last, so it is reported only when the other four are all present.
      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast needs the given root to be a WrapNestedScrollableHost; any other view throws
      // ClassCastException even when all five lookups succeed.
      return new FragmentChoiceHomeBinding((WrapNestedScrollableHost) rootView, btnBackTop, btnMyGame, loadingView, recyclerView, refreshLayout);
    }
    // For example, with recycler_view missing, the three views found before it are dropped and the
    // message ends in id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
