/*
 * Inflates the fragment_parental_model_forget_password layout and keeps its LinearLayout root
 * together with a nested binding for the title bar. The inflate overloads end in bind. bind
 * requires the title-bar view and throws a NullPointerException naming its id when it is absent.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class FragmentParentalModelForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewParentalModelTitlebarBinding titleBar;

  private FragmentParentalModelForgetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ViewParentalModelTitlebarBinding titleBar) {
    this.rootView = rootView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParentalModelForgetPasswordBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParentalModelForgetPasswordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true, parent must be
    // non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_parental_model_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParentalModelForgetPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested binding is built from the found view before the outer binding, so it is ready
      // when the constructor runs. The cast below requires a LinearLayout root.
      ViewParentalModelTitlebarBinding binding_titleBar = ViewParentalModelTitlebarBinding.bind(titleBar);

      return new FragmentParentalModelForgetPasswordBinding((LinearLayout) rootView, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
