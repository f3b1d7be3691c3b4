/*
 * Binds five children of the fragment_editors_choice_more layout to final fields under a
 * ConstraintLayout root: a LoadingView, a StatusBarPlaceHolderView, a RecyclerView, a
 * SwipeRefreshLayout and a TitleBarLayout. inflate produces the view tree, bind verifies and
 * collects the children, and the private constructor only stores them, so every instance has
 * passed bind's checks.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;
import com.meta.box.ui.view.LoadingView;
import com.meta.box.ui.view.StatusBarPlaceHolderView;
import com.meta.box.ui.view.TitleBarLayout;

/**
 * The three custom view types are cast directly from findViewById, so a layout entry of another
 * class under the same id throws ClassCastException in bind rather than reaching a field.
 */
public final class FragmentEditorsChoiceMoreBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final LoadingView loadingView;
   @NonNull
   public final StatusBarPlaceHolderView placeholder;
   @NonNull
   public final RecyclerView recyclerView;
   @NonNull
   public final SwipeRefreshLayout swipeRefreshLayout;
   @NonNull
   public final TitleBarLayout titleBarLayout;

   private FragmentEditorsChoiceMoreBinding(@NonNull ConstraintLayout rootView, @NonNull LoadingView loadingView, @NonNull StatusBarPlaceHolderView placeholder, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TitleBarLayout titleBarLayout) {
      this.rootView = rootView;
      this.loadingView = loadingView;
      this.placeholder = placeholder;
      this.recyclerView = recyclerView;
      this.swipeRefreshLayout = swipeRefreshLayout;
      this.titleBarLayout = titleBarLayout;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   /**
    * Walks five ids in order, loading_view first and title_bar_layout last, and gives up at the
    * first absence. For example, with the loading view present but no placeholder, id is the
    * placeholder id at the throw.
    */
   @NonNull
   public static FragmentEditorsChoiceMoreBinding bind(@NonNull View rootView) {
      // This id is resolved through the imported R class. The later ids use com.telriro.show.R by
      // full name, so both classes must resolve to the ids present in this layout.
      int id = R.id.loading_view;
      LoadingView loadingView = (LoadingView)rootView.findViewById(R.id.loading_view);
      if (loadingView != null) {
         id = com.telriro.show.R.id.placeholder;
         StatusBarPlaceHolderView placeholder = (StatusBarPlaceHolderView)rootView.findViewById(com.telriro.show.R.id.placeholder);
         if (placeholder != null) {
            id = com.telriro.show.R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView)rootView.findViewById(com.telriro.show.R.id.recycler_view);
            if (recyclerView != null) {
               id = com.telriro.show.R.id.swipe_refresh_layout;
               SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)rootView.findViewById(com.telriro.show.R.id.swipe_refresh_layout);
               if (swipeRefreshLayout != null) {
                  id = com.telriro.show.R.id.title_bar_layout;
                  TitleBarLayout titleBarLayout = (TitleBarLayout)rootView.findViewById(com.telriro.show.R.id.title_bar_layout);
                  if (titleBarLayout != null) {
                     // Reached only when all five lookups succeeded. The root cast is the last
                     // check and needs the passed view to be a ConstraintLayout.
                     return new FragmentEditorsChoiceMoreBinding((ConstraintLayout)rootView, loadingView, placeholder, recyclerView, swipeRefreshLayout, titleBarLayout);
                  }
               }
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   /**
    * Inflates with no parent and no attachment, leaving the caller to add the view.
    */
   @NonNull
   public static FragmentEditorsChoiceMoreBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static FragmentEditorsChoiceMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The layout comes from com.telriro.show.R. It is inflated detached so that bind receives the
      // root, not parent.
      View root = inflater.inflate(com.telriro.show.R.layout.fragment_editors_choice_more, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
