/*
 * Binds the views of the view_mgs_invite_land layout to final fields, with the included share
 * section wrapped in a MgsIncludeShareWayBinding. The fields, lookup order and failure path are
 * the same as in ViewMgsInviteBinding; only the inflated layout resource differs. inflate creates
 * the layout and passes its root to bind. bind checks each id in turn and throws a
 * NullPointerException naming the first one missing. The RelativeLayout root is exposed both by
 * getRoot() and as rlMgsInviteRoot.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class ViewMgsInviteLandBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is a nested binding created from the include_share_way view rather than that view
   * itself.
   */
  @NonNull
  public final MgsIncludeShareWayBinding includeShareWay;

  @NonNull
  public final ImageView ivGameFriendEmpty;

  @NonNull
  public final ImageView ivMgsInviteClose;

  @NonNull
  public final LinearLayout llInviteFriendEmpty;

  @NonNull
  public final LinearLayout llMgsInviteNotLogin;

  @NonNull
  public final RelativeLayout rlFriendTitle;

  @NonNull
  public final RelativeLayout rlMgsInviteRoot;

  @NonNull
  public final RecyclerView rvInviteFriend;

  private ViewMgsInviteLandBinding(@NonNull RelativeLayout rootView,
      @NonNull MgsIncludeShareWayBinding includeShareWay, @NonNull ImageView ivGameFriendEmpty,
      @NonNull ImageView ivMgsInviteClose, @NonNull LinearLayout llInviteFriendEmpty,
      @NonNull LinearLayout llMgsInviteNotLogin, @NonNull RelativeLayout rlFriendTitle,
      @NonNull RelativeLayout rlMgsInviteRoot, @NonNull RecyclerView rvInviteFriend) {
    this.rootView = rootView;
    this.includeShareWay = includeShareWay;
    this.ivGameFriendEmpty = ivGameFriendEmpty;
    this.ivMgsInviteClose = ivMgsInviteClose;
    this.llInviteFriendEmpty = llInviteFriendEmpty;
    this.llMgsInviteNotLogin = llMgsInviteNotLogin;
    this.rlFriendTitle = rlFriendTitle;
    this.rlMgsInviteRoot = rlMgsInviteRoot;
    this.rvInviteFriend = rvInviteFriend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMgsInviteLandBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root receives no parent layout params and is not added to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMgsInviteLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false only so it can provide layout params; attaching
    // is done below, and a null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.view_mgs_invite_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMgsInviteLandBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.include_share_way;
      // A missing include fails here as include_share_way before MgsIncludeShareWayBinding.bind is
      // ever called.
      View includeShareWay = rootView.findViewById(id);
      if (includeShareWay == null) {
        break missingId;
      }
      // The nested binding is created ahead of the other lookups, so it exists even if bind later
      // throws for a missing id.
      MgsIncludeShareWayBinding binding_includeShareWay = MgsIncludeShareWayBinding.bind(includeShareWay);

      id = R.id.ivGameFriendEmpty;
      ImageView ivGameFriendEmpty = rootView.findViewById(id);
      if (ivGameFriendEmpty == null) {
        break missingId;
      }

      id = R.id.ivMgsInviteClose;
      ImageView ivMgsInviteClose = rootView.findViewById(id);
      if (ivMgsInviteClose == null) {
        break missingId;
      }

      id = R.id.llInviteFriendEmpty;
      LinearLayout llInviteFriendEmpty = rootView.findViewById(id);
      if (llInviteFriendEmpty == null) {
        break missingId;
      }

      id = R.id.llMgsInviteNotLogin;
      LinearLayout llMgsInviteNotLogin = rootView.findViewById(id);
      if (llMgsInviteNotLogin == null) {
        break missingId;
      }

      id = R.id.rl_friend_title;
      RelativeLayout rlFriendTitle = rootView.findViewById(id);
      if (rlFriendTitle == null) {
        break missingId;
      }

      // The root is reused rather than looked up, which makes rlMgsInviteRoot identical to
      // getRoot(); a root that is not a RelativeLayout throws ClassCastException at this cast.
      RelativeLayout rlMgsInviteRoot = (RelativeLayout) rootView;

      id = R.id.rvInviteFriend;
      RecyclerView rvInviteFriend = rootView.findViewById(id);
      if (rvInviteFriend == null) {
        break missingId;
      }

      return new ViewMgsInviteLandBinding((RelativeLayout) rootView, binding_includeShareWay,
          ivGameFriendEmpty, ivMgsInviteClose, llInviteFriendEmpty, llMgsInviteNotLogin,
          rlFriendTitle, rlMgsInviteRoot, rvInviteFriend);
    }
    // This point is reached only by a break, with id still set to the failing lookup. For example,
    // if llMgsInviteNotLogin is absent, id is R.id.llMgsInviteNotLogin and later ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
