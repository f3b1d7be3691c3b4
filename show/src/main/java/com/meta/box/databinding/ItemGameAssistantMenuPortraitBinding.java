/*
 * Wraps item_game_assistant_menu_portrait, a LinearLayout row holding two image views, a
 * RelativeLayout and a title text. Both inflate overloads create the row from that layout and pass
 * it to bind. bind resolves the four children by id and either returns a fully populated holder or
 * throws, naming the first id it could not find. The holder's fields are final and set only once,
 * in the private constructor.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class ItemGameAssistantMenuPortraitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivMenuIcon;

  @NonNull
  public final RelativeLayout rlParentIcon;

  @NonNull
  public final TextView tvTitle;

  private ItemGameAssistantMenuPortraitBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivMenuIcon,
      @NonNull RelativeLayout rlParentIcon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivMenuIcon = ivMenuIcon;
    this.rlParentIcon = rlParentIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameAssistantMenuPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a container, so no layout params come from a parent. The caller
    // must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameAssistantMenuPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, so inflate returns the new root
    // instead of the parent. The root is then added below only on request.
    View root = inflater.inflate(R.layout.item_game_assistant_menu_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameAssistantMenuPortraitBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // The search order is arrow, menu icon, RelativeLayout, then title. For example, with only
    // tv_title absent, three lookups succeed and id ends as R.id.tv_title.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_menu_icon;
      ImageView ivMenuIcon = rootView.findViewById(id);
      if (ivMenuIcon == null) {
        break missingId;
      }

      id = R.id.rl_parent_icon;
      RelativeLayout rlParentIcon = rootView.findViewById(id);
      if (rlParentIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found. A root of the wrong type
      // with all ids present therefore fails with ClassCastException rather than the missing-view
      // exception.
      return new ItemGameAssistantMenuPortraitBinding((LinearLayout) rootView, ivArrow, ivMenuIcon,
          rlParentIcon, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
