/*
 * Gives typed access to the ConstraintLayout root of fragment_search_result_layout and to its
 * llRecommend, loading and resultListview children. Both inflate methods produce the tree and hand
 * it to bind. bind resolves the three ids in a fixed order and either returns a complete binding
 * or throws, naming the first id that returned null.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meta.box.ui.view.LoadingView;
import com.telriro.show.R;

public final class FragmentSearchResultLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final LoadingView loading;

  @NonNull
  public final RecyclerView resultListview;

  /**
   * Only bind calls this, after confirming that all three views exist.
   */
  private FragmentSearchResultLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llRecommend, @NonNull LoadingView loading,
      @NonNull RecyclerView resultListview) {
    this.rootView = rootView;
    this.llRecommend = llRecommend;
    this.loading = loading;
    this.resultListview = resultListview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; an attachToParent of true requires it to be non-null
    // for the addView call.
    View root = inflater.inflate(R.layout.fragment_search_result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup exits this labeled block with id still set to the failing resource. For
    // example, a missing loading view stops the search after ll_recommend succeeds, and
    // result_listview is never checked.
    missingId: {
      id = R.id.ll_recommend;
      LinearLayout llRecommend = rootView.findViewById(id);
      if (llRecommend == null) {
        break missingId;
      }

      id = R.id.loading;
      LoadingView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.result_listview;
      RecyclerView resultListview = rootView.findViewById(id);
      if (resultListview == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with any other root type fails here with
      // ClassCastException.
      return new FragmentSearchResultLayoutBinding((ConstraintLayout) rootView, llRecommend, loading,
          resultListview);
    }
    // Builds the message from the resource name of the id left over from the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
