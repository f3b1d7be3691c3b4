/*
 * Gives typed access to item_game_category_list_view, a ConstraintLayout row with two TextViews
 * and two plain View children. bind finds all four by id in field order and builds the holder only
 * if each one is present. The inflate overloads just produce the root and call bind, which is also
 * usable on a root inflated elsewhere.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class ItemGameCategoryListViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * line and viewClick are typed as plain View, so whatever view class carries these ids in the
   * layout is accepted without a cast failure.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvLock;

  @NonNull
  public final View viewClick;

  private ItemGameCategoryListViewBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull TextView tvCategoryName, @NonNull TextView tvLock, @NonNull View viewClick) {
    this.rootView = rootView;
    this.line = line;
    this.tvCategoryName = tvCategoryName;
    this.tvLock = tvLock;
    this.viewClick = viewClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameCategoryListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as calling the three-argument overload with no parent and no attaching, so
    // the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameCategoryListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Adding the root to it happens in the next step,
    // so true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.item_game_category_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameCategoryListViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // The order is line, category name, lock text, then the clickable view. A null at any step
    // skips the remaining lookups, and id keeps the id that failed.
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      TextView tvCategoryName = rootView.findViewById(id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_lock;
      TextView tvLock = rootView.findViewById(id);
      if (tvLock == null) {
        break missingId;
      }

      id = R.id.view_click;
      View viewClick = rootView.findViewById(id);
      if (viewClick == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once all four children exist. A wrong root type
      // therefore surfaces as ClassCastException rather than as a missing-view error.
      return new ItemGameCategoryListViewBinding((ConstraintLayout) rootView, line,
          tvCategoryName, tvLock, viewClick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
