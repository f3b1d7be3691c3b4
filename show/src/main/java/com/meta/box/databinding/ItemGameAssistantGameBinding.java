/*
 * Binds the item_game_assistant_game layout, whose RelativeLayout root holds one image view and
 * three text views exposed as final public fields. Inflation always goes through bind, which
 * resolves the four children in a fixed order and fails on the first one that is absent. Because
 * the constructor is private and only bind calls it, every instance holds four non-null children.
 * The holder keeps no other state and attaches the root only when the caller asks for that.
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

public final class ItemGameAssistantGameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final TextView tvGameDesc;

  @NonNull
  public final TextView tvGameDetail;

  @NonNull
  public final TextView tvGameName;

  private ItemGameAssistantGameBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivGameIcon, @NonNull TextView tvGameDesc, @NonNull TextView tvGameDetail,
      @NonNull TextView tvGameName) {
    this.rootView = rootView;
    this.ivGameIcon = ivGameIcon;
    this.tvGameDesc = tvGameDesc;
    this.tvGameDetail = tvGameDetail;
    this.tvGameName = tvGameName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameAssistantGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params from a container for the root. The
    // root is also left detached, so the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameAssistantGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The conditional addView below does the
    // attaching instead, and bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_game_assistant_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameAssistantGameBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // The lookups run as icon, description, detail, then name. The first null result ends the
    // block and leaves its id in id; for example, a missing tv_game_detail means the tv_game_name
    // lookup never runs.
    missingId: {
      id = R.id.iv_game_icon;
      ImageView ivGameIcon = rootView.findViewById(id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.tv_game_desc;
      TextView tvGameDesc = rootView.findViewById(id);
      if (tvGameDesc == null) {
        break missingId;
      }

      id = R.id.tv_game_detail;
      TextView tvGameDetail = rootView.findViewById(id);
      if (tvGameDetail == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = rootView.findViewById(id);
      if (tvGameName == null) {
        break missingId;
      }

      return new ItemGameAssistantGameBinding((RelativeLayout) rootView, ivGameIcon, tvGameDesc,
          tvGameDetail, tvGameName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable name instead of an integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
