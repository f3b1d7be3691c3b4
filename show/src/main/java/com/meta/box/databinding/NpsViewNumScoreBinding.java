/*
 * Gives typed access to a ConstraintLayout-rooted layout holding a nested ConstraintLayout, a
 * RecyclerView and a TextView. Inflation and direct binding both reach bind, which resolves the
 * three children by id in turn. It then returns an immutable binding, or throws a
 * NullPointerException naming the first missing id.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class NpsViewNumScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clScoreCurrent;

  @NonNull
  public final RecyclerView rvScoreContent;

  @NonNull
  public final TextView tvScoreCurrent;

  /**
   * Only bind calls this, after every lookup has returned a view, so the three public fields are
   * never null.
   */
  private NpsViewNumScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clScoreCurrent, @NonNull RecyclerView rvScoreContent,
      @NonNull TextView tvScoreCurrent) {
    this.rootView = rootView;
    this.clScoreCurrent = clScoreCurrent;
    this.rvScoreContent = rvScoreContent;
    this.tvScoreCurrent = tvScoreCurrent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NpsViewNumScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NpsViewNumScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned, not parent, because attachToRoot is false. It is attached to
    // parent by addView only on request, which fails if parent is null.
    View root = inflater.inflate(R.layout.nps_view_num_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NpsViewNumScoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      // findViewById also checks the root's own id. If the root itself carried clScoreCurrent,
      // this field would be the same object as rootView rather than a nested layout.
      id = R.id.clScoreCurrent;
      ConstraintLayout clScoreCurrent = rootView.findViewById(id);
      if (clScoreCurrent == null) {
        break missingId;
      }

      id = R.id.rvScoreContent;
      RecyclerView rvScoreContent = rootView.findViewById(id);
      if (rvScoreContent == null) {
        break missingId;
      }

      id = R.id.tvScoreCurrent;
      TextView tvScoreCurrent = rootView.findViewById(id);
      if (tvScoreCurrent == null) {
        break missingId;
      }

      return new NpsViewNumScoreBinding((ConstraintLayout) rootView, clScoreCurrent, rvScoreContent,
          tvScoreCurrent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
