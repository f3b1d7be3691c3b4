/*
 * Keeps direct references to the views of the view_mgs_float_ball layout so callers do not have to
 * look them up repeatedly. Either inflate overload creates the layout and passes its root to bind.
 * bind finds each required child by id in a fixed order and stops with a NullPointerException at
 * the first one that is absent. The outermost RelativeLayout serves as both the binding root and
 * the rlMgsFloatBall field. All fields are final and set once in the private constructor.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class ViewMgsFloatBallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgIcon233;

  @NonNull
  public final ImageView imgMessageClose;

  @NonNull
  public final ImageView imgMessageOpen;

  @NonNull
  public final LinearLayout llMessageOpen;

  @NonNull
  public final RelativeLayout rlMessageClose;

  /**
   * This field is not looked up by id; bind assigns the root view itself here, so it is the same
   * object that getRoot() returns.
   */
  @NonNull
  public final RelativeLayout rlMgsFloatBall;

  @NonNull
  public final TextView tvMessageInput;

  @NonNull
  public final AppCompatTextView tvUnReadCount;

  private ViewMgsFloatBallBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgIcon233,
      @NonNull ImageView imgMessageClose, @NonNull ImageView imgMessageOpen,
      @NonNull LinearLayout llMessageOpen, @NonNull RelativeLayout rlMessageClose,
      @NonNull RelativeLayout rlMgsFloatBall, @NonNull TextView tvMessageInput,
      @NonNull AppCompatTextView tvUnReadCount) {
    this.rootView = rootView;
    this.imgIcon233 = imgIcon233;
    this.imgMessageClose = imgMessageClose;
    this.imgMessageOpen = imgMessageOpen;
    this.llMessageOpen = llMessageOpen;
    this.rlMessageClose = rlMessageClose;
    this.rlMgsFloatBall = rlMgsFloatBall;
    this.tvMessageInput = tvMessageInput;
    this.tvUnReadCount = tvUnReadCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMgsFloatBallBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMgsFloatBallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params, and attaching happens
    // explicitly below; if attachToParent is true while parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_mgs_float_ball, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMgsFloatBallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so a break leaves id naming the first
    // missing view. For example, if img_icon233 is found but img_message_close is not, the
    // exception names img_message_close and no later ids are checked.
    missingId: {
      id = R.id.img_icon233;
      ImageView imgIcon233 = rootView.findViewById(id);
      if (imgIcon233 == null) {
        break missingId;
      }

      id = R.id.img_message_close;
      ImageView imgMessageClose = rootView.findViewById(id);
      if (imgMessageClose == null) {
        break missingId;
      }

      id = R.id.img_message_open;
      ImageView imgMessageOpen = rootView.findViewById(id);
      if (imgMessageOpen == null) {
        break missingId;
      }

      id = R.id.ll_message_open;
      LinearLayout llMessageOpen = rootView.findViewById(id);
      if (llMessageOpen == null) {
        break missingId;
      }

      id = R.id.rl_message_close;
      RelativeLayout rlMessageClose = rootView.findViewById(id);
      if (rlMessageClose == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view passed to bind is not a RelativeLayout.
      RelativeLayout rlMgsFloatBall = (RelativeLayout) rootView;

      id = R.id.tv_message_input;
      TextView tvMessageInput = rootView.findViewById(id);
      if (tvMessageInput == null) {
        break missingId;
      }

      id = R.id.tv_un_read_count;
      AppCompatTextView tvUnReadCount = rootView.findViewById(id);
      if (tvUnReadCount == null) {
        break missingId;
      }

      return new ViewMgsFloatBallBinding((RelativeLayout) rootView, imgIcon233, imgMessageClose,
          imgMessageOpen, llMessageOpen, rlMessageClose, rlMgsFloatBall, tvMessageInput,
          tvUnReadCount);
    }
    // This line is reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
