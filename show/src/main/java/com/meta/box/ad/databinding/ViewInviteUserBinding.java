/*
 * Holds typed references to the views of the view_invite_user layout: a RelativeLayout root and
 * one ImageView found beneath it by ID. Both inflate overloads build the root and hand it to bind,
 * which can also wrap an existing tree.
 */
package com.meta.box.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meta.box.ad.R;

public final class ViewInviteUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgInviteUser;

  private ViewInviteUserBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgInviteUser) {
    this.rootView = rootView;
    this.imgInviteUser = imgInviteUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root keeps its own layout params and stays detached.
   */
  @NonNull
  public static ViewInviteUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInviteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. Attaching is done by hand, and attachToParent
    // set to true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.view_invite_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInviteUserBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // A single lookup for img_invite_user; a null result breaks out with id naming it.
    missingId: {
      id = R.id.img_invite_user;
      ImageView imgInviteUser = (ImageView) rootView.findViewById(id);
      if (imgInviteUser == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so a non-RelativeLayout root throws
      // ClassCastException instead of the missing-view error.
      return new ViewInviteUserBinding((RelativeLayout) rootView, imgInviteUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
