/*
 * Wraps the fragment_community_tab layout so callers reach its root ConstraintLayout, a
 * FrameLayout container and a ViewStub as typed fields. Both inflate overloads build the view tree
 * and pass it to bind. bind looks up each child by ID and calls the private constructor only after
 * every lookup succeeds, so a binding never holds a null view.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class FragmentCommunityTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flWebFragmentContainer;

  /**
   * Holds the ViewStub object itself; once ViewStub.inflate replaces the stub in the hierarchy,
   * this field still refers to the detached stub rather than the inflated view.
   */
  @NonNull
  public final ViewStub vsYouthsLimit;

  private FragmentCommunityTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flWebFragmentContainer, @NonNull ViewStub vsYouthsLimit) {
    this.rootView = rootView;
    this.flWebFragmentContainer = flWebFragmentContainer;
    this.vsYouthsLimit = vsYouthsLimit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes can be resolved against it, and
    // attaching is done separately below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_community_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentCommunityTabBinding.bind(root);
  }

  @NonNull
  public static FragmentCommunityTabBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.fl_web_fragment_container;
      FrameLayout flWebFragmentContainer = rootView.findViewById(id);
      if (flWebFragmentContainer == null) {
        break missingId;
      }

      id = R.id.vsYouthsLimit;
      ViewStub vsYouthsLimit = rootView.findViewById(id);
      if (vsYouthsLimit == null) {
        break missingId;
      }

      return new FragmentCommunityTabBinding((ConstraintLayout) rootView, flWebFragmentContainer,
          vsYouthsLimit);
    }
    // Reached only by a break, when id still holds the ID whose lookup returned null;
    // getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
