package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import com.meta.box.ui.view.TitleBarLayout;
import com.telriro.show.R;

/**
 * Binds R.layout.fragment_user_name; bind throws on the first required view that is missing.
 */
public final class FragmentUserNameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final TitleBarLayout tblTitleBar;

  public FragmentUserNameBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton btnNext, @NonNull AppCompatEditText etName, @NonNull ContentLoadingProgressBar progressBar, @NonNull TitleBarLayout tblTitleBar) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etName = etName;
    this.progressBar = progressBar;
    this.tblTitleBar = tblTitleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_next;
      AppCompatButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_name;
      AppCompatEditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ContentLoadingProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tbl_title_bar;
      TitleBarLayout tblTitleBar = rootView.findViewById(id);
      if (tblTitleBar == null) {
        break missingId;
      }

      return new FragmentUserNameBinding((FrameLayout) rootView, btnNext, etName, progressBar, tblTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
