/*
 * Inflates the fragment_parental_model_setting layout and keeps typed references to its
 * ConstraintLayout root, a RecyclerView and a nested binding for the title bar. Either inflate
 * overload ends in bind. bind checks the list first and the title bar second, and throws a
 * NullPointerException naming whichever id is missing first.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class FragmentParentalModelSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvManageList;

  @NonNull
  public final ViewParentalModelTitlebarBinding titleBar;

  private FragmentParentalModelSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvManageList, @NonNull ViewParentalModelTitlebarBinding titleBar) {
    this.rootView = rootView;
    this.rvManageList = rvManageList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParentalModelSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParentalModelSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. When attachToParent is true, parent must be
    // non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_parental_model_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParentalModelSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvManageList;
      RecyclerView rvManageList = rootView.findViewById(id);
      if (rvManageList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested binding is built only after the title-bar view is confirmed present. The
      // constructor call below needs the root to be a ConstraintLayout.
      ViewParentalModelTitlebarBinding binding_titleBar = ViewParentalModelTitlebarBinding.bind(titleBar);

      return new FragmentParentalModelSettingBinding((ConstraintLayout) rootView, rvManageList,
          binding_titleBar);
    }
    // If both children are missing, only R.id.rvManageList is reported, because the first failed
    // lookup leaves the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
