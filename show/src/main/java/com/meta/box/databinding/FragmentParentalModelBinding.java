/*
 * Inflates the fragment_parental_model layout and keeps typed references to its RelativeLayout
 * root, its text and image views, a ShapeableImageView, a LinearLayout, a nested RelativeLayout
 * and a nested binding for the title bar. Both inflate overloads end in bind, which resolves the
 * children in a fixed order. The first id that is not found stops the walk and is named in a
 * NullPointerException, so a returned binding has every field set.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.telriro.show.R;

public final class FragmentParentalModelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnGo;

  @NonNull
  public final TextView btnGoMess;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ShapeableImageView ivUserAvatar;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RelativeLayout rlUserInfo;

  /**
   * This field holds a binding object rather than a view, so callers reach the title bar's
   * children through it.
   */
  @NonNull
  public final ViewParentalModelTitlebarBinding titleBar;

  @NonNull
  public final TextView tvStatusMess;

  /**
   * bind assigns the view found under R.id.tvStatusMessRight here, so that view must be an
   * ImageView, or the typed assignment throws ClassCastException.
   */
  @NonNull
  public final ImageView tvStatusMessRight;

  @NonNull
  public final TextView tvStatusTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserNameTag;

  @NonNull
  public final TextView tvUserPhone;

  private FragmentParentalModelBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnGo,
      @NonNull TextView btnGoMess, @NonNull ImageView ivStatus,
      @NonNull ShapeableImageView ivUserAvatar, @NonNull LinearLayout ll,
      @NonNull RelativeLayout rlUserInfo, @NonNull ViewParentalModelTitlebarBinding titleBar,
      @NonNull TextView tvStatusMess, @NonNull ImageView tvStatusMessRight,
      @NonNull TextView tvStatusTitle, @NonNull TextView tvUserName,
      @NonNull TextView tvUserNameTag, @NonNull TextView tvUserPhone) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.btnGoMess = btnGoMess;
    this.ivStatus = ivStatus;
    this.ivUserAvatar = ivUserAvatar;
    this.ll = ll;
    this.rlUserInfo = rlUserInfo;
    this.titleBar = titleBar;
    this.tvStatusMess = tvStatusMess;
    this.tvStatusMessRight = tvStatusMessRight;
    this.tvStatusTitle = tvStatusTitle;
    this.tvUserName = tvUserName;
    this.tvUserNameTag = tvUserNameTag;
    this.tvUserPhone = tvUserPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParentalModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParentalModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. When attachToParent is true, parent
    // must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_parental_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParentalModelBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the missing view. For example, if ll is absent, id holds R.id.ll and the exception names
    // that resource.
    missingId: {
      id = R.id.btnGo;
      TextView btnGo = rootView.findViewById(id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.btnGoMess;
      TextView btnGoMess = rootView.findViewById(id);
      if (btnGoMess == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      ShapeableImageView ivUserAvatar = rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.rlUserInfo;
      RelativeLayout rlUserInfo = rootView.findViewById(id);
      if (rlUserInfo == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // This view is looked up as a plain View, because only its presence is checked here.
      // ViewParentalModelTitlebarBinding.bind then receives it and builds the nested binding
      // before the remaining lookups run.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      ViewParentalModelTitlebarBinding binding_titleBar = ViewParentalModelTitlebarBinding.bind(titleBar);

      id = R.id.tvStatusMess;
      TextView tvStatusMess = rootView.findViewById(id);
      if (tvStatusMess == null) {
        break missingId;
      }

      id = R.id.tvStatusMessRight;
      ImageView tvStatusMessRight = rootView.findViewById(id);
      if (tvStatusMessRight == null) {
        break missingId;
      }

      id = R.id.tvStatusTitle;
      TextView tvStatusTitle = rootView.findViewById(id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserNameTag;
      TextView tvUserNameTag = rootView.findViewById(id);
      if (tvUserNameTag == null) {
        break missingId;
      }

      id = R.id.tvUserPhone;
      TextView tvUserPhone = rootView.findViewById(id);
      if (tvUserPhone == null) {
        break missingId;
      }

      // This is reached only when all thirteen child lookups have succeeded. The cast requires the
      // layout root to be a RelativeLayout.
      return new FragmentParentalModelBinding((RelativeLayout) rootView, btnGo, btnGoMess, ivStatus,
          ivUserAvatar, ll, rlUserInfo, binding_titleBar, tvStatusMess, tvStatusMessRight,
          tvStatusTitle, tvUserName, tvUserNameTag, tvUserPhone);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
