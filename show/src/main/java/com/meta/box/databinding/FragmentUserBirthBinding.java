package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.meta.box.ui.view.TitleBarLayout;
import com.telriro.show.R;

/**
 * Binds R.layout.fragment_user_birth; bind throws on the first required view that is missing.
 */
public final class FragmentUserBirthBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final TitleBarLayout tblTitleBar;

  @NonNull
  public final AppCompatTextView tvTips;

  public FragmentUserBirthBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton btnNext, @NonNull DatePicker datePicker, @NonNull TitleBarLayout tblTitleBar, @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.datePicker = datePicker;
    this.tblTitleBar = tblTitleBar;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserBirthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserBirthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_birth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserBirthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_next;
      AppCompatButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.date_picker;
      DatePicker datePicker = rootView.findViewById(id);
      if (datePicker == null) {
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

      return new FragmentUserBirthBinding((FrameLayout) rootView, btnNext, datePicker, tblTitleBar, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
