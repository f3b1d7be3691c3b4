/*
 * Binds the fragment_game_detail_in_out layout, whose root is a LinearLayout, to typed references
 * for its back button, page direction icon, guideline, ViewPager2, status bar placeholder, page
 * status text and two download buttons inside a bottom container. The inflate overloads inflate
 * the layout and pass its root to bind, which finds the nine views in a fixed order and builds the
 * binding only when all are present. The first id that cannot be found stops bind with an
 * exception naming it.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.meta.box.ui.view.DownloadProgressButton;
import com.meta.box.ui.view.StatusBarPlaceHolderView;
import com.telriro.show.R;

public final class FragmentGameDetailInOutBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so the layout's root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBtnContainer;

  @NonNull
  public final DownloadProgressButton dpnGameDetailStartGame;

  @NonNull
  public final DownloadProgressButton dpnGameDetailUpdateGame;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView ivPageDirection;

  /**
   * A Guideline is a view inside a ConstraintLayout, so it is found by id like any other view and
   * must exist in the tree for bind to succeed.
   */
  @NonNull
  public final Guideline pageGuideLine;

  @NonNull
  public final ViewPager2 pager2;

  @NonNull
  public final StatusBarPlaceHolderView statusBar;

  @NonNull
  public final TextView tvPageStatus;

  private FragmentGameDetailInOutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bottomBtnContainer,
      @NonNull DownloadProgressButton dpnGameDetailStartGame,
      @NonNull DownloadProgressButton dpnGameDetailUpdateGame, @NonNull ImageButton ibBack,
      @NonNull ImageView ivPageDirection, @NonNull Guideline pageGuideLine,
      @NonNull ViewPager2 pager2, @NonNull StatusBarPlaceHolderView statusBar,
      @NonNull TextView tvPageStatus) {
    this.rootView = rootView;
    this.bottomBtnContainer = bottomBtnContainer;
    this.dpnGameDetailStartGame = dpnGameDetailStartGame;
    this.dpnGameDetailUpdateGame = dpnGameDetailUpdateGame;
    this.ibBack = ibBack;
    this.ivPageDirection = ivPageDirection;
    this.pageGuideLine = pageGuideLine;
    this.pager2 = pager2;
    this.statusBar = statusBar;
    this.tvPageStatus = tvPageStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameDetailInOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameDetailInOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done below, so bind receives the layout root and
    // not the parent.
    View root = inflater.inflate(R.layout.fragment_game_detail_in_out, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameDetailInOutBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bottom_btn_container;
      ConstraintLayout bottomBtnContainer = rootView.findViewById(id);
      if (bottomBtnContainer == null) {
        break missingId;
      }

      id = R.id.dpn_game_detail_start_game;
      DownloadProgressButton dpnGameDetailStartGame = rootView.findViewById(id);
      if (dpnGameDetailStartGame == null) {
        break missingId;
      }

      id = R.id.dpn_game_detail_update_game;
      DownloadProgressButton dpnGameDetailUpdateGame = rootView.findViewById(id);
      if (dpnGameDetailUpdateGame == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = rootView.findViewById(id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.iv_page_direction;
      ImageView ivPageDirection = rootView.findViewById(id);
      if (ivPageDirection == null) {
        break missingId;
      }

      id = R.id.page_guide_line;
      Guideline pageGuideLine = rootView.findViewById(id);
      if (pageGuideLine == null) {
        break missingId;
      }

      id = R.id.pager2;
      // Uses the id named pager2 as it stands; the lookup needs that exact id, not a differently
      // named pager.
      ViewPager2 pager2 = rootView.findViewById(id);
      if (pager2 == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarPlaceHolderView statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_page_status;
      TextView tvPageStatus = rootView.findViewById(id);
      if (tvPageStatus == null) {
        break missingId;
      }

      // The cast to LinearLayout runs last, so a root of another type throws ClassCastException
      // even after all nine lookups succeed.
      return new FragmentGameDetailInOutBinding((LinearLayout) rootView, bottomBtnContainer,
          dpnGameDetailStartGame, dpnGameDetailUpdateGame, ibBack, ivPageDirection, pageGuideLine,
          pager2, statusBar, tvPageStatus);
    }
    // If several ids are absent, only the first in lookup order, starting with
    // bottom_btn_container, appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
