/*
 * Gives typed access to a ConstraintLayout-rooted layout holding an avatar ShapeableImageView, a
 * RelativeLayout and three TextViews. Both inflate methods end in bind. bind looks up each child
 * by id and wraps them with the root in an immutable binding, or throws a NullPointerException
 * naming the first child it cannot find. Callers then read the children from the public fields and
 * the root from getRoot.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.telriro.show.R;

public final class LayoutGameAssistantUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivUserAvatar;

  @NonNull
  public final RelativeLayout rlParentHead;

  @NonNull
  public final TextView tvRealNameAuth;

  @NonNull
  public final TextView tvRealNameStatus;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so bind is the only way to create an instance. bind null-checks every lookup before
   * calling here, so all five public fields are non-null once assigned.
   */
  private LayoutGameAssistantUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivUserAvatar, @NonNull RelativeLayout rlParentHead,
      @NonNull TextView tvRealNameAuth, @NonNull TextView tvRealNameStatus,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivUserAvatar = ivUserAvatar;
    this.rlParentHead = rlParentHead;
    this.tvRealNameAuth = tvRealNameAuth;
    this.tvRealNameStatus = tvRealNameStatus;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameAssistantUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the returned
    // root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameAssistantUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it. Passing false keeps the
    // inflated root, not parent, as the result, which is the view bind expects. Attaching is then
    // done by hand. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_game_assistant_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameAssistantUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.ivUserAvatar;
      ShapeableImageView ivUserAvatar = rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.rlParentHead;
      RelativeLayout rlParentHead = rootView.findViewById(id);
      if (rlParentHead == null) {
        break missingId;
      }

      id = R.id.tvRealNameAuth;
      TextView tvRealNameAuth = rootView.findViewById(id);
      if (tvRealNameAuth == null) {
        break missingId;
      }

      id = R.id.tvRealNameStatus;
      TextView tvRealNameStatus = rootView.findViewById(id);
      if (tvRealNameStatus == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new LayoutGameAssistantUserInfoBinding((ConstraintLayout) rootView, ivUserAvatar,
          rlParentHead, tvRealNameAuth, tvRealNameStatus, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int id into its package:type/entry name so the message is
    // readable.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
