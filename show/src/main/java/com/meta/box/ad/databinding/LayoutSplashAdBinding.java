/*
 * Holds typed references to the views of the layout_splash_ad layout in ten public fields over a
 * FrameLayout root. Nine of them are found by ID beneath the root. bobtailSplashRootContainer is
 * the root itself, cast rather than looked up. Both inflate overloads produce the root and defer
 * to bind, which may also wrap an existing tree. The constructor is private and reached only from
 * bind after every lookup has succeeded, so callers can use any field without a null check.
 */
package com.meta.box.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meta.box.ad.R;

public final class LayoutSplashAdBinding implements ViewBinding {
  /**
   * The view bind received, and the same object as bobtailSplashRootContainer.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bobtailPreloadContainer;

  @NonNull
  public final ImageView bobtailSplashBackground;

  @NonNull
  public final ImageView bobtailSplashForeground;

  @NonNull
  public final TextView bobtailSplashJumpTip;

  @NonNull
  public final LinearLayout bobtailSplashLogoContainer;

  @NonNull
  public final TextView bobtailSplashLogoText;

  @NonNull
  public final TextView bobtailSplashPreloadTips;

  /**
   * Not found by ID: bind assigns the root here, so reads and changes through this field and
   * through getRoot reach the same FrameLayout.
   */
  @NonNull
  public final FrameLayout bobtailSplashRootContainer;

  @NonNull
  public final TextView bobtailSplashSkipTime;

  @NonNull
  public final ImageView bobtailSplashSound;

  /**
   * Reached only from bind; the argument order at that call must match this parameter list, since
   * several parameters share a type and a swap would still compile.
   */
  private LayoutSplashAdBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bobtailPreloadContainer, @NonNull ImageView bobtailSplashBackground,
      @NonNull ImageView bobtailSplashForeground, @NonNull TextView bobtailSplashJumpTip,
      @NonNull LinearLayout bobtailSplashLogoContainer, @NonNull TextView bobtailSplashLogoText,
      @NonNull TextView bobtailSplashPreloadTips, @NonNull FrameLayout bobtailSplashRootContainer,
      @NonNull TextView bobtailSplashSkipTime, @NonNull ImageView bobtailSplashSound) {
    this.rootView = rootView;
    this.bobtailPreloadContainer = bobtailPreloadContainer;
    this.bobtailSplashBackground = bobtailSplashBackground;
    this.bobtailSplashForeground = bobtailSplashForeground;
    this.bobtailSplashJumpTip = bobtailSplashJumpTip;
    this.bobtailSplashLogoContainer = bobtailSplashLogoContainer;
    this.bobtailSplashLogoText = bobtailSplashLogoText;
    this.bobtailSplashPreloadTips = bobtailSplashPreloadTips;
    this.bobtailSplashRootContainer = bobtailSplashRootContainer;
    this.bobtailSplashSkipTime = bobtailSplashSkipTime;
    this.bobtailSplashSound = bobtailSplashSound;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSplashAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and with its own layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSplashAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params for the root. Attaching happens by hand below,
    // so attachToParent set to true requires a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_splash_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSplashAdBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // id holds the ID under test, so a break leaves it naming the first absent view. Lookups run
    // in field order except the root container, and a view of the wrong type throws
    // ClassCastException at its cast instead.
    missingId: {
      id = R.id.bobtail_preload_container;
      LinearLayout bobtailPreloadContainer = (LinearLayout) rootView.findViewById(id);
      if (bobtailPreloadContainer == null) {
        break missingId;
      }

      id = R.id.bobtail_splash_background;
      ImageView bobtailSplashBackground = (ImageView) rootView.findViewById(id);
      if (bobtailSplashBackground == null) {
        break missingId;
      }

      id = R.id.bobtail_splash_foreground;
      ImageView bobtailSplashForeground = (ImageView) rootView.findViewById(id);
      if (bobtailSplashForeground == null) {
        break missingId;
      }

      id = R.id.bobtailSplashJumpTip;
      TextView bobtailSplashJumpTip = (TextView) rootView.findViewById(id);
      if (bobtailSplashJumpTip == null) {
        break missingId;
      }

      id = R.id.bobtail_splash_logo_container;
      LinearLayout bobtailSplashLogoContainer = (LinearLayout) rootView.findViewById(id);
      if (bobtailSplashLogoContainer == null) {
        break missingId;
      }

      id = R.id.bobtail_splash_logo_text;
      TextView bobtailSplashLogoText = (TextView) rootView.findViewById(id);
      if (bobtailSplashLogoText == null) {
        break missingId;
      }

      id = R.id.bobtail_splash_preload_tips;
      TextView bobtailSplashPreloadTips = (TextView) rootView.findViewById(id);
      if (bobtailSplashPreloadTips == null) {
        break missingId;
      }

      // The root stands in for this field, so no ID check applies and id keeps its last value. A
      // root that is not a FrameLayout throws ClassCastException here, after the first seven
      // lookups passed.
      FrameLayout bobtailSplashRootContainer = (FrameLayout) rootView;

      id = R.id.bobtail_splash_skip_time;
      TextView bobtailSplashSkipTime = (TextView) rootView.findViewById(id);
      if (bobtailSplashSkipTime == null) {
        break missingId;
      }

      id = R.id.bobtail_splash_sound;
      ImageView bobtailSplashSound = (ImageView) rootView.findViewById(id);
      if (bobtailSplashSound == null) {
        break missingId;
      }

      // Reached only when all nine looked-up views are present; the root is cast again for the
      // rootView field.
      return new LayoutSplashAdBinding((FrameLayout) rootView, bobtailPreloadContainer,
          bobtailSplashBackground, bobtailSplashForeground, bobtailSplashJumpTip,
          bobtailSplashLogoContainer, bobtailSplashLogoText, bobtailSplashPreloadTips,
          bobtailSplashRootContainer, bobtailSplashSkipTime, bobtailSplashSound);
    }
    // The message names the missing view's full resource name, e.g. one ending in
    // id/bobtail_splash_sound if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
