/*
 * Holds typed references to the views of the layout_reward_video_top layout: a ConstraintLayout
 * root with two TextViews and an ImageView found by ID beneath it. The inflate overloads create
 * the root and then pass it to bind, which can also wrap an existing tree. The holder is built
 * only after every lookup succeeds, so its fields are never null.
 */
package com.meta.box.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meta.box.ad.R;

public final class LayoutRewardVideoTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final ImageView btnSound;

  @NonNull
  public final TextView timeCount;

  private LayoutRewardVideoTopBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSkip,
      @NonNull ImageView btnSound, @NonNull TextView timeCount) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.btnSound = btnSound;
    this.timeCount = timeCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root keeps its own layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static LayoutRewardVideoTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRewardVideoTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the root takes that parent's layout params. It is added only when
    // attachToParent is true, and passing true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.layout_reward_video_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRewardVideoTopBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // Lookups run btnSkip, btnSound, timeCount, and the first null stops the search with id still
    // naming that view.
    missingId: {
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

      // The root is cast last, so a root of another type fails with ClassCastException only after
      // all three IDs were found.
      return new LayoutRewardVideoTopBinding((ConstraintLayout) rootView, btnSkip, btnSound,
          timeCount);
    }
    // The thrown message carries the full resource name, e.g. one ending in id/btnSound when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
