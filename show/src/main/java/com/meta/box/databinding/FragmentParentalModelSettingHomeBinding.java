/*
 * Inflates the fragment_parental_model_setting_home layout and keeps typed references to its
 * ConstraintLayout root, three image views, four text views and a nested title-bar binding. The
 * inflate overloads end in bind, which resolves all eight children in a fixed order. It throws a
 * NullPointerException naming the first missing id, so a returned binding never has an unset
 * field.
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

public final class FragmentParentalModelSettingHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChargeArrow;

  @NonNull
  public final ImageView ivGameArrow;

  @NonNull
  public final ImageView ivTimeArrow;

  /**
   * This field holds a nested binding, not a view, and the title bar's children are reached
   * through it.
   */
  @NonNull
  public final ViewParentalModelTitlebarBinding titleBar;

  @NonNull
  public final TextView tvChargeManage;

  @NonNull
  public final TextView tvGameManage;

  @NonNull
  public final TextView tvOpenParentalMode;

  @NonNull
  public final TextView tvTimeManage;

  private FragmentParentalModelSettingHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChargeArrow, @NonNull ImageView ivGameArrow,
      @NonNull ImageView ivTimeArrow, @NonNull ViewParentalModelTitlebarBinding titleBar,
      @NonNull TextView tvChargeManage, @NonNull TextView tvGameManage,
      @NonNull TextView tvOpenParentalMode, @NonNull TextView tvTimeManage) {
    this.rootView = rootView;
    this.ivChargeArrow = ivChargeArrow;
    this.ivGameArrow = ivGameArrow;
    this.ivTimeArrow = ivTimeArrow;
    this.titleBar = titleBar;
    this.tvChargeManage = tvChargeManage;
    this.tvGameManage = tvGameManage;
    this.tvOpenParentalMode = tvOpenParentalMode;
    this.tvTimeManage = tvTimeManage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParentalModelSettingHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no container, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParentalModelSettingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. When attachToParent is true, parent
    // must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_parental_model_setting_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParentalModelSettingHomeBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id before searching, so a break carries the missing view's id out of the
    // block. For example, with only tvGameManage absent, the first five lookups succeed, id is
    // R.id.tvGameManage, and the message names it.
    missingId: {
      id = R.id.ivChargeArrow;
      ImageView ivChargeArrow = rootView.findViewById(id);
      if (ivChargeArrow == null) {
        break missingId;
      }

      id = R.id.ivGameArrow;
      ImageView ivGameArrow = rootView.findViewById(id);
      if (ivGameArrow == null) {
        break missingId;
      }

      id = R.id.ivTimeArrow;
      ImageView ivTimeArrow = rootView.findViewById(id);
      if (ivTimeArrow == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The found title-bar view is wrapped in its own binding class before the text-view lookups
      // continue.
      ViewParentalModelTitlebarBinding binding_titleBar = ViewParentalModelTitlebarBinding.bind(titleBar);

      id = R.id.tvChargeManage;
      TextView tvChargeManage = rootView.findViewById(id);
      if (tvChargeManage == null) {
        break missingId;
      }

      id = R.id.tvGameManage;
      TextView tvGameManage = rootView.findViewById(id);
      if (tvGameManage == null) {
        break missingId;
      }

      id = R.id.tvOpenParentalMode;
      TextView tvOpenParentalMode = rootView.findViewById(id);
      if (tvOpenParentalMode == null) {
        break missingId;
      }

      id = R.id.tvTimeManage;
      TextView tvTimeManage = rootView.findViewById(id);
      if (tvTimeManage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or it throws
      // ClassCastException after all lookups succeed.
      return new FragmentParentalModelSettingHomeBinding((ConstraintLayout) rootView, ivChargeArrow,
          ivGameArrow, ivTimeArrow, binding_titleBar, tvChargeManage, tvGameManage,
          tvOpenParentalMode, tvTimeManage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
