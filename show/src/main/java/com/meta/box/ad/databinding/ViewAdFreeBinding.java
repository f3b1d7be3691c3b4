/*
 * Holds typed references to the views of the view_ad_free layout: a RelativeLayout root and one
 * ImageView found under it by ID. The inflate overloads build the root and call bind, which can
 * also wrap an existing tree.
 */
package com.meta.box.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meta.box.ad.R;

public final class ViewAdFreeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAdFree;

  private ViewAdFreeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgAdFree) {
    this.rootView = rootView;
    this.imgAdFree = imgAdFree;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attachToParent to true adds the root to the parent by hand, so it needs a non-null
    // parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_ad_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdFreeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // Only one lookup runs, and id is set before its only break, so any error names img_ad_free.
    missingId: {
      id = R.id.img_ad_free;
      ImageView imgAdFree = (ImageView) rootView.findViewById(id);
      if (imgAdFree == null) {
        break missingId;
      }

      // Casting the root last means a root that is not a RelativeLayout throws ClassCastException
      // even after the ImageView was found.
      return new ViewAdFreeBinding((RelativeLayout) rootView, imgAdFree);
    }
    // Builds the message from the full resource name of the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
