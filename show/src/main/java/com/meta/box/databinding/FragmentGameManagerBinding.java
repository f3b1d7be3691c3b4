/*
 * Binds the fragment_game_manager layout, a ConstraintLayout root holding a title bar with back
 * and close buttons, a title, a divider, a status bar placeholder, a TabLayout and a ViewPager2.
 * The inflate overloads inflate the layout without attaching, optionally add it to a parent, and
 * pass the root to bind. bind finds eight views by id in a fixed order and returns a binding only
 * when every one is found.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.meta.box.ui.view.StatusBarPlaceHolderView;
import com.telriro.show.R;

public final class FragmentGameManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton ibBack;

  @NonNull
  public final AppCompatImageButton ibClose;

  @NonNull
  public final StatusBarPlaceHolderView placeholder;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ConstraintLayout vTitleBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Typed as plain View, so a view of any type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewTitleDivider;

  private FragmentGameManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton ibBack, @NonNull AppCompatImageButton ibClose,
      @NonNull StatusBarPlaceHolderView placeholder, @NonNull TabLayout tabLayout,
      @NonNull AppCompatTextView tvTitle, @NonNull ConstraintLayout vTitleBar,
      @NonNull ViewPager2 viewPager, @NonNull View viewTitleDivider) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.ibClose = ibClose;
    this.placeholder = placeholder;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.vTitleBar = vTitleBar;
    this.viewPager = viewPager;
    this.viewTitleDivider = viewTitleDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the value passed to bind is always the layout root; a
    // true attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_game_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameManagerBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ib_back;
      AppCompatImageButton ibBack = rootView.findViewById(id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_close;
      AppCompatImageButton ibClose = rootView.findViewById(id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.placeholder;
      StatusBarPlaceHolderView placeholder = rootView.findViewById(id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The id is the camel-case vTitleBar, unlike the snake_case ids around it, so it must be
      // referenced as written.
      id = R.id.vTitleBar;
      ConstraintLayout vTitleBar = rootView.findViewById(id);
      if (vTitleBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_title_divider;
      View viewTitleDivider = rootView.findViewById(id);
      if (viewTitleDivider == null) {
        break missingId;
      }

      // All eight lookups succeeded by this point; the root must still be a ConstraintLayout or
      // the cast throws ClassCastException.
      return new FragmentGameManagerBinding((ConstraintLayout) rootView, ibBack, ibClose,
          placeholder, tabLayout, tvTitle, vTitleBar, viewPager, viewTitleDivider);
    }
    // For example, if ib_close is missing the message names ib_close, and none of the ids after it
    // are checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
