/*
 * Binds item_game_category_recent_list_view, a ConstraintLayout row with two image views, three
 * text views and two plain View children. Inflation produces the root and always passes it to
 * bind. bind checks seven ids in field order and stops at the first absent one, so a returned
 * holder has every field set. Nothing in the holder changes after construction, and getRoot()
 * returns the same root that bind received.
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
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class ItemGameCategoryRecentListViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each child is assigned from the generic findViewById. If the layout gave one of these ids to a
   * view of another class, the assignment would throw ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLock;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewClick;

  private ItemGameCategoryRecentListViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ImageView ivSelect, @NonNull View line,
      @NonNull TextView tvInfo, @NonNull TextView tvLock, @NonNull TextView tvName,
      @NonNull View viewClick) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivSelect = ivSelect;
    this.line = line;
    this.tvInfo = tvInfo;
    this.tvLock = tvLock;
    this.tvName = tvName;
    this.viewClick = viewClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameCategoryRecentListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container-built layout params and stays detached, so the
    // caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameCategoryRecentListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not delegated to the inflater. The conditional addView below does it, so bind
    // always receives the item root.
    View root = inflater.inflate(R.layout.item_game_category_recent_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameCategoryRecentListViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // The lookups run icon, select image, line, info, lock, name, then the clickable view. If
    // tv_lock is missing, id is left at R.id.tv_lock and tv_name and view_click are never
    // searched.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_lock;
      TextView tvLock = rootView.findViewById(id);
      if (tvLock == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_click;
      View viewClick = rootView.findViewById(id);
      if (viewClick == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all seven children are found.
      return new ItemGameCategoryRecentListViewBinding((ConstraintLayout) rootView, ivIcon,
          ivSelect, line, tvInfo, tvLock, tvName, viewClick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first missing id, given as its full package:type/entry name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
