/*
 * Wraps the fragment_developer layout, exposing its ConstraintLayout root, an AppCompatEditText
 * and a RecyclerView as final fields. inflate builds the tree and delegates to bind, which looks
 * up both children by ID and returns a binding only when both are present, otherwise throwing with
 * the first missing ID's name.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class FragmentDeveloperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etDevLock;

  @NonNull
  public final RecyclerView rvActionList;

  private FragmentDeveloperBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etDevLock, @NonNull RecyclerView rvActionList) {
    this.rootView = rootView;
    this.etDevLock = etDevLock;
    this.rvActionList = rvActionList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeveloperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeveloperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout attributes; attaching waits for the
    // check below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_developer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentDeveloperBinding.bind(root);
  }

  @NonNull
  public static FragmentDeveloperBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing ID is reported.
    int id;
    missingId: {
      // Checked first, so if both this ID and rv_action_list are absent, the exception names
      // etDevLock.
      id = R.id.etDevLock;
      AppCompatEditText etDevLock = rootView.findViewById(id);
      if (etDevLock == null) {
        break missingId;
      }

      id = R.id.rv_action_list;
      RecyclerView rvActionList = rootView.findViewById(id);
      if (rvActionList == null) {
        break missingId;
      }

      // Requires the given root to be a ConstraintLayout; any other class throws
      // ClassCastException here.
      return new FragmentDeveloperBinding((ConstraintLayout) rootView, etDevLock, rvActionList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
