/*
 * Binds the fragment_search_history layout, whose root is a CoordinatorLayout, to eight typed
 * child fields. A caller inflates through either inflate method, or passes an existing tree to
 * bind. bind resolves the eight ids one after another, so a layout missing any of them fails at
 * bind time with the resource name of the first gap rather than later at first use.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meta.box.ui.view.LabelsView;
import com.telriro.show.R;

public final class FragmentSearchHistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * history and hotTag share the LabelsView type but are found by different ids, so each field
   * holds its own instance.
   */
  @NonNull
  public final LabelsView history;

  @NonNull
  public final NestedScrollView historyParent;

  @NonNull
  public final RecyclerView hotSearchListview;

  @NonNull
  public final LabelsView hotTag;

  @NonNull
  public final RelativeLayout rlHistoryHint;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvHotSearchWordHint;

  @NonNull
  public final TextView tvHotTagHint;

  /**
   * Receives views that bind has already confirmed are non-null, in the same order as the lookups.
   */
  private FragmentSearchHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LabelsView history, @NonNull NestedScrollView historyParent,
      @NonNull RecyclerView hotSearchListview, @NonNull LabelsView hotTag,
      @NonNull RelativeLayout rlHistoryHint, @NonNull TextView tvClear,
      @NonNull TextView tvHotSearchWordHint, @NonNull TextView tvHotTagHint) {
    this.rootView = rootView;
    this.history = history;
    this.historyParent = historyParent;
    this.hotSearchListview = hotSearchListview;
    this.hotTag = hotTag;
    this.rlHistoryHint = rlHistoryHint;
    this.tvClear = tvClear;
    this.tvHotSearchWordHint = tvHotSearchWordHint;
    this.tvHotTagHint = tvHotTagHint;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; adding the root to a container is left to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching gives the root correct layout params but keeps the
    // return value as the layout root; the optional addView below does the attaching, and it
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchHistoryBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it is the id that returned null.
    int id;
    // The lookups run in a fixed order: history, history_parent, hot_search_listview, hot_tag,
    // rl_history_hint, tv_clear, tv_hot_search_word_hint and tv_hot_tag_hint. If, say, hot_tag and
    // tv_clear are both absent, the block breaks at hot_tag, and tv_clear is never searched.
    missingId: {
      id = R.id.history;
      LabelsView history = rootView.findViewById(id);
      if (history == null) {
        break missingId;
      }

      id = R.id.history_parent;
      NestedScrollView historyParent = rootView.findViewById(id);
      if (historyParent == null) {
        break missingId;
      }

      id = R.id.hot_search_listview;
      RecyclerView hotSearchListview = rootView.findViewById(id);
      if (hotSearchListview == null) {
        break missingId;
      }

      id = R.id.hot_tag;
      LabelsView hotTag = rootView.findViewById(id);
      if (hotTag == null) {
        break missingId;
      }

      id = R.id.rl_history_hint;
      RelativeLayout rlHistoryHint = rootView.findViewById(id);
      if (rlHistoryHint == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_hot_search_word_hint;
      TextView tvHotSearchWordHint = rootView.findViewById(id);
      if (tvHotSearchWordHint == null) {
        break missingId;
      }

      id = R.id.tv_hot_tag_hint;
      TextView tvHotTagHint = rootView.findViewById(id);
      if (tvHotTagHint == null) {
        break missingId;
      }

      // Reached only when none of the eight lookups broke out; the cast throws ClassCastException
      // if the root is not a CoordinatorLayout.
      return new FragmentSearchHistoryBinding((CoordinatorLayout) rootView, history, historyParent,
          hotSearchListview, hotTag, rlHistoryHint, tvClear, tvHotSearchWordHint, tvHotTagHint);
    }
    // Converts the failing id to its resource name so the message identifies the view rather than
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
