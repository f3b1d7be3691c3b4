/*
 * Binds the landscape expanded-panel layout to typed fields, using the same IDs, view types and
 * field names as the portrait expanded binding so code using the tabs, pager and close view can
 * target either. The LinearLayout root appears both as getRoot and as metaMgsRlRoom, the same
 * object. Inflating goes through bind, which checks six child IDs in order and throws on the first
 * one not found.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meta.box.ui.mgs.expand.MgsTabLayout;
import com.meta.box.ui.view.CommonViewPager;
import com.telriro.show.R;

public final class ViewMgsExpandLandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final View includeLine;

  @NonNull
  public final LinearLayout metaMgsRlRoom;

  @NonNull
  public final RelativeLayout rlMgsTop;

  @NonNull
  public final MgsTabLayout tabLayout;

  @NonNull
  public final TextView tvQuitGame;

  @NonNull
  public final CommonViewPager vpMgs;

  private ViewMgsExpandLandBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull View includeLine, @NonNull LinearLayout metaMgsRlRoom,
      @NonNull RelativeLayout rlMgsTop, @NonNull MgsTabLayout tabLayout,
      @NonNull TextView tvQuitGame, @NonNull CommonViewPager vpMgs) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.includeLine = includeLine;
    this.metaMgsRlRoom = metaMgsRlRoom;
    this.rlMgsTop = rlMgsTop;
    this.tabLayout = tabLayout;
    this.tvQuitGame = tvQuitGame;
    this.vpMgs = vpMgs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMgsExpandLandBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMgsExpandLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; the addView below attaches it and so needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_mgs_expand_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMgsExpandLandBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so the exception names the first child that came back
    // null.
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = (ImageView) rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.include_line;
      // No cast is applied, so any view type carrying this ID satisfies the binding.
      View includeLine = rootView.findViewById(id);
      if (includeLine == null) {
        break missingId;
      }

      // metaMgsRlRoom is the root cast to LinearLayout, not a child lookup, so it never reaches
      // the missing-ID path; a different root type throws ClassCastException here before
      // rl_mgs_top is even searched.
      LinearLayout metaMgsRlRoom = (LinearLayout) rootView;

      id = R.id.rl_mgs_top;
      RelativeLayout rlMgsTop = (RelativeLayout) rootView.findViewById(id);
      if (rlMgsTop == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      MgsTabLayout tabLayout = (MgsTabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_quit_game;
      TextView tvQuitGame = (TextView) rootView.findViewById(id);
      if (tvQuitGame == null) {
        break missingId;
      }

      id = R.id.vp_mgs;
      CommonViewPager vpMgs = (CommonViewPager) rootView.findViewById(id);
      if (vpMgs == null) {
        break missingId;
      }

      return new ViewMgsExpandLandBinding((LinearLayout) rootView, imgClose, includeLine,
          metaMgsRlRoom, rlMgsTop, tabLayout, tvQuitGame, vpMgs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
