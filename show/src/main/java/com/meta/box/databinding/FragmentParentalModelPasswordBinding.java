/*
 * Inflates the fragment_parental_model_password layout and keeps typed references to its
 * RelativeLayout root, three text views, a plain cover View, a PasswordLayout, two
 * AppCompatTextViews and a nested title-bar binding. Instances are created only through bind,
 * either directly or from an inflate overload. bind checks the eight children in field order and
 * throws a NullPointerException naming the first absent id, so every field of a returned binding
 * is non-null.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.meta.box.ui.view.PasswordLayout;
import com.telriro.show.R;

public final class FragmentParentalModelPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnNextStep;

  /**
   * This field is typed only as View, so any view class under this id satisfies bind.
   */
  @NonNull
  public final View coverView;

  /**
   * The view found under R.id.passwordLayout must be a PasswordLayout, or the typed assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final PasswordLayout passwordLayout;

  @NonNull
  public final ViewParentalModelTitlebarBinding titleBar;

  @NonNull
  public final TextView tvForgetpswd;

  @NonNull
  public final AppCompatTextView tvSetPswd;

  @NonNull
  public final AppCompatTextView tvSetZhuanyongPswd;

  private FragmentParentalModelPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnClose, @NonNull TextView btnNextStep, @NonNull View coverView,
      @NonNull PasswordLayout passwordLayout, @NonNull ViewParentalModelTitlebarBinding titleBar,
      @NonNull TextView tvForgetpswd, @NonNull AppCompatTextView tvSetPswd,
      @NonNull AppCompatTextView tvSetZhuanyongPswd) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNextStep = btnNextStep;
    this.coverView = coverView;
    this.passwordLayout = passwordLayout;
    this.titleBar = titleBar;
    this.tvForgetpswd = tvForgetpswd;
    this.tvSetPswd = tvSetPswd;
    this.tvSetZhuanyongPswd = tvSetZhuanyongPswd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParentalModelPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParentalModelPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. When attachToParent is true, parent
    // must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_parental_model_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParentalModelPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id first, so a break carries the missing view's id out of the block. For
    // example, if only tvForgetpswd is missing, the five earlier lookups succeed, id holds
    // R.id.tvForgetpswd, and that name ends the message.
    missingId: {
      id = R.id.btnClose;
      TextView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnNextStep;
      TextView btnNextStep = rootView.findViewById(id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.coverView;
      View coverView = rootView.findViewById(id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      PasswordLayout passwordLayout = rootView.findViewById(id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The title-bar view is wrapped in its own binding class before the remaining text-view
      // lookups continue.
      ViewParentalModelTitlebarBinding binding_titleBar = ViewParentalModelTitlebarBinding.bind(titleBar);

      id = R.id.tvForgetpswd;
      TextView tvForgetpswd = rootView.findViewById(id);
      if (tvForgetpswd == null) {
        break missingId;
      }

      id = R.id.tvSetPswd;
      AppCompatTextView tvSetPswd = rootView.findViewById(id);
      if (tvSetPswd == null) {
        break missingId;
      }

      id = R.id.tvSetZhuanyongPswd;
      AppCompatTextView tvSetZhuanyongPswd = rootView.findViewById(id);
      if (tvSetZhuanyongPswd == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, or it throws ClassCastException.
      return new FragmentParentalModelPasswordBinding((RelativeLayout) rootView, btnClose,
          btnNextStep, coverView, passwordLayout, binding_titleBar, tvForgetpswd, tvSetPswd,
          tvSetZhuanyongPswd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
