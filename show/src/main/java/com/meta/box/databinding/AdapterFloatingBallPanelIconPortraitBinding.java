/*
 * Inflates one layout resource whose root is a GameIconNameLayout and wraps that root. The layout
 * field and getRoot return the same object, since bind casts the root view for both. Both inflate
 * overloads inflate without attaching, optionally add the root to the parent, and then call bind.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meta.box.ui.view.GameIconNameLayout;
import com.telriro.show.R;

public final class AdapterFloatingBallPanelIconPortraitBinding implements ViewBinding {
  @NonNull
  private final GameIconNameLayout rootView;

  @NonNull
  public final GameIconNameLayout layout;

  private AdapterFloatingBallPanelIconPortraitBinding(@NonNull GameIconNameLayout rootView,
      @NonNull GameIconNameLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public GameIconNameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFloatingBallPanelIconPortraitBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFloatingBallPanelIconPortraitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.adapter_floating_ball_panel_icon_portrait, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFloatingBallPanelIconPortraitBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the view bound to layout; no child lookup is done, and the cast throws
    // ClassCastException if the root is another type.
    GameIconNameLayout layout = (GameIconNameLayout) rootView;

    return new AdapterFloatingBallPanelIconPortraitBinding((GameIconNameLayout) rootView, layout);
  }
}
