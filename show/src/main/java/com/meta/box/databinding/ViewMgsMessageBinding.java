/*
 * Binds the view_mgs_message layout, whose root is a CoordinatorLayout, to a LinearLayout and a
 * MaxHeightRecyclerView found by id. inflate creates the layout and passes its root to bind. bind
 * checks both ids in order and throws a NullPointerException naming the first one missing.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.meta.box.ui.view.MaxHeightRecyclerView;
import com.telriro.show.R;

public final class ViewMgsMessageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final MaxHeightRecyclerView ryMgsMessage;

  private ViewMgsMessageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout llMessage, @NonNull MaxHeightRecyclerView ryMgsMessage) {
    this.rootView = rootView;
    this.llMessage = llMessage;
    this.ryMgsMessage = ryMgsMessage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMgsMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMgsMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; attaching happens below,
    // and a null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.view_mgs_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMgsMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ll_message;
      LinearLayout llMessage = rootView.findViewById(id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.ry_mgs_message;
      MaxHeightRecyclerView ryMgsMessage = rootView.findViewById(id);
      if (ryMgsMessage == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a root that is not a CoordinatorLayout
      // throws ClassCastException here.
      return new ViewMgsMessageBinding((CoordinatorLayout) rootView, llMessage, ryMgsMessage);
    }
    // If ll_message is missing, ry_mgs_message is never checked, and id still holds
    // R.id.ll_message for the name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
