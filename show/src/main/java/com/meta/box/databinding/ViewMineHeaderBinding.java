/*
 * Wraps the LinearLayout root of the view_mine_header layout; no child views are bound, so the
 * binding only exposes that root.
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

public final class ViewMineHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewMineHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMineHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMineHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching is done afterwards, and attachToParent true
    // with a null parent throws in addView.
    View root = inflater.inflate(R.layout.view_mine_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMineHeaderBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView; a non-null view that is not a LinearLayout
    // fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewMineHeaderBinding((LinearLayout) rootView);
  }
}
