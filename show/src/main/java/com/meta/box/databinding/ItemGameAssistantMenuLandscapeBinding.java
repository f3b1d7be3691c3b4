/*
 * Holds typed references to the views of item_game_assistant_menu_landscape: a RelativeLayout item
 * with an image, two texts, an inner RelativeLayout and three plain views. bind resolves seven
 * children by id in a fixed order. It takes the eighth reference, rlItemRoot, straight from the
 * root, so rlItemRoot and getRoot() return the same object. The inflate overloads only create the
 * view tree and delegate to bind, and the holder never changes after it is built.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class ItemGameAssistantMenuLandscapeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMenuIcon;

  @NonNull
  public final RelativeLayout rlItemParent;

  /**
   * Refers to the same RelativeLayout as rootView, not to a separate child, so a change made
   * through either field affects one view.
   */
  @NonNull
  public final RelativeLayout rlItemRoot;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * The three views below are typed as plain View, so any view class carrying these ids in the
   * layout satisfies the lookup.
   */
  @NonNull
  public final View viewLineBottom;
  @NonNull
  public final View viewLineLeft;
  @NonNull
  public final View viewLineTop;

  private ItemGameAssistantMenuLandscapeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMenuIcon, @NonNull RelativeLayout rlItemParent,
      @NonNull RelativeLayout rlItemRoot, @NonNull TextView tvDesc, @NonNull TextView tvTitle,
      @NonNull View viewLineBottom, @NonNull View viewLineLeft, @NonNull View viewLineTop) {
    this.rootView = rootView;
    this.ivMenuIcon = ivMenuIcon;
    this.rlItemParent = rlItemParent;
    this.rlItemRoot = rlItemRoot;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.viewLineBottom = viewLineBottom;
    this.viewLineLeft = viewLineLeft;
    this.viewLineTop = viewLineTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameAssistantMenuLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameAssistantMenuLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is never attached by the inflater. The explicit
    // addView below handles attaching, so true with a null parent cannot work.
    View root = inflater.inflate(R.layout.item_game_assistant_menu_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameAssistantMenuLandscapeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // The lookups follow field order. If view_line_bottom is missing, id is left at
    // R.id.view_line_bottom and the two remaining line views are never searched.
    missingId: {
      id = R.id.iv_menu_icon;
      ImageView ivMenuIcon = rootView.findViewById(id);
      if (ivMenuIcon == null) {
        break missingId;
      }

      id = R.id.rl_item_parent;
      RelativeLayout rlItemParent = rootView.findViewById(id);
      if (rlItemParent == null) {
        break missingId;
      }

      // No lookup or null check is needed here because this reference is the root itself. The cast
      // throws ClassCastException when the root is not a RelativeLayout, and it does so before
      // tv_desc and the later ids are searched.
      RelativeLayout rlItemRoot = (RelativeLayout) rootView;

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line_bottom;
      View viewLineBottom = rootView.findViewById(id);
      if (viewLineBottom == null) {
        break missingId;
      }

      id = R.id.view_line_Left;
      View viewLineLeft = rootView.findViewById(id);
      if (viewLineLeft == null) {
        break missingId;
      }

      id = R.id.view_line_top;
      View viewLineTop = rootView.findViewById(id);
      if (viewLineTop == null) {
        break missingId;
      }

      return new ItemGameAssistantMenuLandscapeBinding((RelativeLayout) rootView, ivMenuIcon,
          rlItemParent, rlItemRoot, tvDesc, tvTitle, viewLineBottom, viewLineLeft, viewLineTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, even if several of the views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
