/*
 * Binds the fragment_game_category_search_list layout, whose LinearLayout root holds a
 * MetaGameSearchView and a FrameLayout used as a fragment container. Both inflate overloads create
 * the tree and call bind. bind resolves both children by id and builds the instance through the
 * private constructor. If either child is missing, bind throws and names that child.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meta.box.ui.parental.MetaGameSearchView;
import com.telriro.show.R;

public final class FragmentGameCategorySearchListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final MetaGameSearchView searchView;

  private FragmentGameCategorySearchListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull MetaGameSearchView searchView) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameCategorySearchListBinding bind(@NonNull View rootView) {
    int id;
    // fragment_container is checked before search_view. If both are absent, the break fires at the
    // first check, and the message names only fragment_container.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.search_view;
      MetaGameSearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      // Unlike the other list bindings, this root is cast to LinearLayout. A root of another type
      // throws ClassCastException.
      return new FragmentGameCategorySearchListBinding((LinearLayout) rootView, fragmentContainer,
          searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentGameCategorySearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameCategorySearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout root that bind expects. Passing
    // parent only supplies layout params, and addView follows when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_game_category_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
