/*
 * Binds the fragment_search_relate_layout layout, whose root is a RecyclerView with no other bound
 * views. The root and relatedWordListview therefore refer to the same object. bind performs no id
 * lookups; it only checks for null and casts.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class FragmentSearchRelateLayoutBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView relatedWordListview;

  private FragmentSearchRelateLayoutBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView relatedWordListview) {
    this.rootView = rootView;
    this.relatedWordListview = relatedWordListview;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchRelateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchRelateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is the RecyclerView itself, which is the only shape bind accepts.
    View root = inflater.inflate(R.layout.fragment_search_relate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchRelateLayoutBinding bind(@NonNull View rootView) {
    // This explicit check takes the place of the missing-id path used by lookup-based bindings: a
    // null root fails here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a RecyclerView. Because both fields
    // point at this one object, an adapter or layout manager set through either field acts on the
    // same list.
    RecyclerView relatedWordListview = (RecyclerView) rootView;

    return new FragmentSearchRelateLayoutBinding((RecyclerView) rootView, relatedWordListview);
  }
}
