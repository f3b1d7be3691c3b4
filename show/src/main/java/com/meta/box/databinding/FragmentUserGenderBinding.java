package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.meta.box.ui.view.TitleBarLayout;
import com.telriro.show.R;

/**
 * Binds R.layout.fragment_user_gender; bind throws on the first required view that is missing.
 */
public final class FragmentUserGenderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnFemale;

  @NonNull
  public final LinearLayout btnMale;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatImageView ivFemale;

  @NonNull
  public final AppCompatImageView ivMale;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final TitleBarLayout tblTitleBar;

  @NonNull
  public final AppCompatTextView tvTips;

  public FragmentUserGenderBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout btnFemale, @NonNull LinearLayout btnMale, @NonNull AppCompatButton btnNext, @NonNull AppCompatImageView ivFemale, @NonNull AppCompatImageView ivMale, @NonNull RadioButton rbFemale, @NonNull RadioButton rbMale, @NonNull TitleBarLayout tblTitleBar, @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.btnFemale = btnFemale;
    this.btnMale = btnMale;
    this.btnNext = btnNext;
    this.ivFemale = ivFemale;
    this.ivMale = ivMale;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.tblTitleBar = tblTitleBar;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserGenderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_female;
      LinearLayout btnFemale = rootView.findViewById(id);
      if (btnFemale == null) {
        break missingId;
      }

      id = R.id.btn_male;
      LinearLayout btnMale = rootView.findViewById(id);
      if (btnMale == null) {
        break missingId;
      }

      id = R.id.btn_next;
      AppCompatButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.iv_female;
      AppCompatImageView ivFemale = rootView.findViewById(id);
      if (ivFemale == null) {
        break missingId;
      }

      id = R.id.iv_male;
      AppCompatImageView ivMale = rootView.findViewById(id);
      if (ivMale == null) {
        break missingId;
      }

      id = R.id.rb_female;
      RadioButton rbFemale = rootView.findViewById(id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rb_male;
      RadioButton rbMale = rootView.findViewById(id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.tbl_title_bar;
      TitleBarLayout tblTitleBar = rootView.findViewById(id);
      if (tblTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      return new FragmentUserGenderBinding((FrameLayout) rootView, btnFemale, btnMale, btnNext, ivFemale, ivMale, rbFemale, rbMale, tblTitleBar, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
