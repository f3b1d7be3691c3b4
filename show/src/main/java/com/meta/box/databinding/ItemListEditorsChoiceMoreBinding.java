/*
 * Binds item_list_editors_choice_more, a ConstraintLayout row with one image view and four text
 * views. Both inflate overloads inflate the layout and pass the root to bind. bind resolves the
 * five children by id, in field order, and throws at the first one that is missing. The private
 * constructor runs only after all five are found, so callers never see a partly filled holder.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class ItemListEditorsChoiceMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final TextView tvGameDesc;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGameScore;

  @NonNull
  public final TextView tvStart;

  private ItemListEditorsChoiceMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGameIcon, @NonNull TextView tvGameDesc, @NonNull TextView tvGameName,
      @NonNull TextView tvGameScore, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.ivGameIcon = ivGameIcon;
    this.tvGameDesc = tvGameDesc;
    this.tvGameName = tvGameName;
    this.tvGameScore = tvGameScore;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListEditorsChoiceMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload supplies no parent and leaves the root unattached. Layout params from the
    // item's XML root are therefore not applied by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListEditorsChoiceMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The root is added to it explicitly below, and
    // only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_list_editors_choice_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListEditorsChoiceMoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // The order is icon, description, name, score, then tv_start. For example, if only
    // tv_game_score is absent, three lookups succeed, tv_start is never searched, and id ends as
    // R.id.tv_game_score.
    missingId: {
      id = R.id.iv_game_icon;
      ImageView ivGameIcon = rootView.findViewById(id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.tv_game_desc;
      TextView tvGameDesc = rootView.findViewById(id);
      if (tvGameDesc == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = rootView.findViewById(id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_game_score;
      TextView tvGameScore = rootView.findViewById(id);
      if (tvGameScore == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, even though all
      // five children were found.
      return new ItemListEditorsChoiceMoreBinding((ConstraintLayout) rootView, ivGameIcon,
          tvGameDesc, tvGameName, tvGameScore, tvStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName converts the failed id into its readable resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
