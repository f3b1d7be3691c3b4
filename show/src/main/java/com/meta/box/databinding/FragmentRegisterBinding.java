/*
 * Binds the views of the fragment_register layout to typed final fields, so callers reach them
 * without repeated lookups. Either inflate method builds the view tree and ends in bind, or a
 * caller passes an already-inflated root straight to bind. bind looks up each of the thirteen
 * required children by id in a fixed order. It builds the binding only when all of them are found,
 * and otherwise throws an exception naming the first missing id. Because every field is final, one
 * binding always refers to the same view tree.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meta.box.ui.view.LoadingView;
import com.telriro.show.R;

public final class FragmentRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View accountLine;

  @NonNull
  public final AppCompatEditText inputPassword;

  @NonNull
  public final AppCompatImageView inputPasswordEyes;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LoadingView lv;

  @NonNull
  public final View passwordLine;

  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView tv233NumberTitle;

  @NonNull
  public final TextView tv233PasswordTitle;

  @NonNull
  public final TextView tvLoginTitle;

  @NonNull
  public final TextView tvMetaNumber;

  @NonNull
  public final AppCompatTextView tvPasswordTips;

  @NonNull
  public final TextView tvRegister;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null;
   * the constructor itself checks nothing.
   */
  private FragmentRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull View accountLine,
      @NonNull AppCompatEditText inputPassword, @NonNull AppCompatImageView inputPasswordEyes,
      @NonNull ImageView ivBack, @NonNull LoadingView lv, @NonNull View passwordLine,
      @NonNull View titleLine, @NonNull TextView tv233NumberTitle,
      @NonNull TextView tv233PasswordTitle, @NonNull TextView tvLoginTitle,
      @NonNull TextView tvMetaNumber, @NonNull AppCompatTextView tvPasswordTips,
      @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.accountLine = accountLine;
    this.inputPassword = inputPassword;
    this.inputPasswordEyes = inputPasswordEyes;
    this.ivBack = ivBack;
    this.lv = lv;
    this.passwordLine = passwordLine;
    this.titleLine = titleLine;
    this.tv233NumberTitle = tv233NumberTitle;
    this.tv233PasswordTitle = tv233PasswordTitle;
    this.tvLoginTitle = tvLoginTitle;
    this.tvMetaNumber = tvMetaNumber;
    this.tvPasswordTips = tvPasswordTips;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and stays detached
    // until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false. The inflater can then build layout params
    // from it but returns the layout's own root rather than the parent, and attaching happens by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id whose
    // lookup failed, which the message below needs.
    int id;
    // Each null lookup breaks out of this block, so reaching the return at its end means every
    // view was found. For example, if ivBack is absent, accountLine, inputPassword and
    // inputPasswordEyes succeed, id becomes R.id.ivBack, and the break jumps to the exception.
    // When several views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.account_line;
      View accountLine = rootView.findViewById(id);
      if (accountLine == null) {
        break missingId;
      }

      id = R.id.inputPassword;
      AppCompatEditText inputPassword = rootView.findViewById(id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.inputPasswordEyes;
      AppCompatImageView inputPasswordEyes = rootView.findViewById(id);
      if (inputPasswordEyes == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lv;
      LoadingView lv = rootView.findViewById(id);
      if (lv == null) {
        break missingId;
      }

      id = R.id.password_line;
      View passwordLine = rootView.findViewById(id);
      if (passwordLine == null) {
        break missingId;
      }

      id = R.id.title_line;
      View titleLine = rootView.findViewById(id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.tv_233_number_title;
      TextView tv233NumberTitle = rootView.findViewById(id);
      if (tv233NumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_233_password_title;
      TextView tv233PasswordTitle = rootView.findViewById(id);
      if (tv233PasswordTitle == null) {
        break missingId;
      }

      id = R.id.tvLoginTitle;
      TextView tvLoginTitle = rootView.findViewById(id);
      if (tvLoginTitle == null) {
        break missingId;
      }

      id = R.id.tvMetaNumber;
      TextView tvMetaNumber = rootView.findViewById(id);
      if (tvMetaNumber == null) {
        break missingId;
      }

      id = R.id.tv_password_tips;
      AppCompatTextView tvPasswordTips = rootView.findViewById(id);
      if (tvPasswordTips == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here instead of a missing-id error.
      return new FragmentRegisterBinding((ConstraintLayout) rootView, accountLine, inputPassword,
          inputPasswordEyes, ivBack, lv, passwordLine, titleLine, tv233NumberTitle,
          tv233PasswordTitle, tvLoginTitle, tvMetaNumber, tvPasswordTips, tvRegister);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
