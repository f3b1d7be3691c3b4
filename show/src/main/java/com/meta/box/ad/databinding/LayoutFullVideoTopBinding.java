/*
 * Holds typed references to the views of the layout_full_video_top layout: a ConstraintLayout root
 * plus a LinearLayout, two TextViews and an ImageView found by ID beneath it. Both inflate
 * overloads build the root view and then hand it to bind, and bind can also wrap a view tree
 * created elsewhere. bind looks up each child in a fixed order, and only when all are present does
 * it call the private constructor, so every instance has all fields non-null.
 */
package com.meta.box.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meta.box.ad.R;

public final class LayoutFullVideoTopBinding implements ViewBinding {
  /**
   * The view that bind received, returned as is by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bgSkip;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final ImageView btnSound;

  @NonNull
  public final TextView timeCount;

  private LayoutFullVideoTopBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bgSkip,
      @NonNull TextView btnSkip, @NonNull ImageView btnSound, @NonNull TextView timeCount) {
    this.rootView = rootView;
    this.bgSkip = bgSkip;
    this.btnSkip = btnSkip;
    this.btnSound = btnSound;
    this.timeCount = timeCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFullVideoTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root gets matching layout params. The root is
   * added by hand when attachToParent is true, so true with a null parent fails with
   * NullPointerException at addView.
   */
  @NonNull
  public static LayoutFullVideoTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_full_video_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFullVideoTopBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // id always holds the ID being looked up, so after any break it names the first view that was
    // not found. Lookups run bg_skip, btnSkip, btnSound, timeCount.
    missingId: {
      id = R.id.bg_skip;
      LinearLayout bgSkip = (LinearLayout) rootView.findViewById(id);
      if (bgSkip == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      TextView btnSkip = (TextView) rootView.findViewById(id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.btnSound;
      ImageView btnSound = (ImageView) rootView.findViewById(id);
      if (btnSound == null) {
        break missingId;
      }

      id = R.id.timeCount;
      TextView timeCount = (TextView) rootView.findViewById(id);
      if (timeCount == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException instead of the missing-view error.
      return new LayoutFullVideoTopBinding((ConstraintLayout) rootView, bgSkip, btnSkip, btnSound,
          timeCount);
    }
    // getResourceName gives the package:type/entry form; a layout lacking timeCount yields a
    // message ending in id/timeCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
