/*
 * Wraps the fragment_bridged_video layout in typed references: inflate builds the view tree and
 * passes its root to bind, which looks up the video container, back image and status-bar
 * placeholder and stores them with the root. bind also works on a tree inflated elsewhere, and
 * either path throws a NullPointerException naming the first required view it cannot find.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meta.box.ui.view.StatusBarPlaceHolderView;
import com.telriro.show.R;

public final class FragmentBridgedVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flVideoFragmentContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final StatusBarPlaceHolderView vPlaceholder;

  private FragmentBridgedVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flVideoFragmentContainer, @NonNull ImageView ivBack,
      @NonNull StatusBarPlaceHolderView vPlaceholder) {
    this.rootView = rootView;
    this.flVideoFragmentContainer = flVideoFragmentContainer;
    this.ivBack = ivBack;
    this.vPlaceholder = vPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBridgedVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBridgedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here; attaching is done by hand below so
    // bind always gets the layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_bridged_video, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, so true needs a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBridgedVideoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.fl_video_fragment_container;
      FrameLayout flVideoFragmentContainer = rootView.findViewById(id);
      if (flVideoFragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.v_placeholder;
      StatusBarPlaceHolderView vPlaceholder = rootView.findViewById(id);
      if (vPlaceholder == null) {
        break missingId;
      }

      return new FragmentBridgedVideoBinding((ConstraintLayout) rootView, flVideoFragmentContainer,
          ivBack, vPlaceholder);
    }
    // id still holds the ID that failed, e.g. a missing back image with the container present
    // gives a message ending in id/iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
