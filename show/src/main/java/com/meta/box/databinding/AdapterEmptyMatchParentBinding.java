/*
 * Inflates one layout resource and wraps only its ConstraintLayout root, with no child references.
 * Both inflate overloads inflate without attaching, optionally add the root to the parent, and
 * pass it to bind, which checks for null and casts.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class AdapterEmptyMatchParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private AdapterEmptyMatchParentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterEmptyMatchParentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterEmptyMatchParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.adapter_empty_match_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterEmptyMatchParentBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit null check is the only validation bind performs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root view is not a ConstraintLayout.
    return new AdapterEmptyMatchParentBinding((ConstraintLayout) rootView);
  }
}
