/*
 * Wraps the fragment_editors_choice_tab layout, whose root is a LinearLayout, exposing a search
 * image, a status bar placeholder, a TabLayout, a ViewPager2 and a ViewStub. bind finds each by id
 * and throws on the first absent one, and the inflate methods feed it a freshly inflated root.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.meta.box.ui.view.StatusBarPlaceHolderView;
import com.telriro.show.R;

/**
 * getRoot is narrowed to LinearLayout here, so callers get the root's actual type without a cast.
 */
public final class FragmentEditorsChoiceTabBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final AppCompatImageView ivGameSearch;
   @NonNull
   public final StatusBarPlaceHolderView placeHolderView;
   @NonNull
   public final TabLayout tabLayout;
   @NonNull
   public final ViewPager2 viewPager;
   @NonNull
   public final ViewStub vsYouthsLimit;

   private FragmentEditorsChoiceTabBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivGameSearch, @NonNull StatusBarPlaceHolderView placeHolderView, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager, @NonNull ViewStub vsYouthsLimit) {
      this.rootView = rootView;
      this.ivGameSearch = ivGameSearch;
      this.placeHolderView = placeHolderView;
      this.tabLayout = tabLayout;
      this.viewPager = viewPager;
      this.vsYouthsLimit = vsYouthsLimit;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   /**
    * The ViewStub lookup comes last. A stub leaves the hierarchy once inflated, so bind must run
    * before vsYouthsLimit is inflated, or it throws for that id unless the inflated view carries
    * the same id.
    */
   @NonNull
   public static FragmentEditorsChoiceTabBinding bind(@NonNull View rootView) {
      int id = R.id.iv_game_search;
      AppCompatImageView ivGameSearch = (AppCompatImageView)rootView.findViewById(R.id.iv_game_search);
      if (ivGameSearch != null) {
         id = R.id.place_holder_view;
         StatusBarPlaceHolderView placeHolderView = (StatusBarPlaceHolderView)rootView.findViewById(R.id.place_holder_view);
         if (placeHolderView != null) {
            id = R.id.tab_layout;
            TabLayout tabLayout = (TabLayout)rootView.findViewById(R.id.tab_layout);
            if (tabLayout != null) {
               id = R.id.view_pager;
               ViewPager2 viewPager = (ViewPager2)rootView.findViewById(R.id.view_pager);
               if (viewPager != null) {
                  id = R.id.vsYouthsLimit;
                  ViewStub vsYouthsLimit = (ViewStub)rootView.findViewById(R.id.vsYouthsLimit);
                  if (vsYouthsLimit != null) {
                     // The field stores the stub, not any view it may inflate into, and keeps
                     // pointing at the stub even after inflation.
                     return new FragmentEditorsChoiceTabBinding((LinearLayout)rootView, ivGameSearch, placeHolderView, tabLayout, viewPager, vsYouthsLimit);
                  }
               }
            }
         }
      }

      // id names the first view not found, e.g. R.id.tab_layout when the image and placeholder
      // exist but the tabs do not.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static FragmentEditorsChoiceTabBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   /**
    * root is inflated with parent used only for layout params, added by hand when attachToParent
    * is true, and then bound.
    */
   @NonNull
   public static FragmentEditorsChoiceTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_editors_choice_tab, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
