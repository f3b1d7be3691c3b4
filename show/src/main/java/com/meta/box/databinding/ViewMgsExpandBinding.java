/*
 * Binds the portrait expanded-panel layout, whose LinearLayout root holds a close image, the
 * includeLine view, a top RelativeLayout, an MgsTabLayout, a quit text and a CommonViewPager. The
 * root is exposed twice, as getRoot and as metaMgsRlRoom, which is the same object rather than a
 * separate child. Both inflate overloads end in bind, which resolves the children in order and
 * throws naming the first missing one.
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

public final class ViewMgsExpandBinding implements ViewBinding {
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

  private ViewMgsExpandBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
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
  public static ViewMgsExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMgsExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attaching is left to addView below, so parent must
    // not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_mgs_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMgsExpandBinding bind(@NonNull View rootView) {
    // Set before each lookup so the message below names the view that was not found.
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = (ImageView) rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.include_line;
      // Kept as a plain View with no cast, so any view type under this ID is accepted.
      View includeLine = rootView.findViewById(id);
      if (includeLine == null) {
        break missingId;
      }

      // Taken from the root itself instead of a lookup, so it can never trigger the missing-ID
      // path; a root that is not a LinearLayout throws ClassCastException here, after the first
      // two lookups succeeded and before the rest run.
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

      return new ViewMgsExpandBinding((LinearLayout) rootView, imgClose, includeLine,
          metaMgsRlRoom, rlMgsTop, tabLayout, tvQuitGame, vpMgs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
