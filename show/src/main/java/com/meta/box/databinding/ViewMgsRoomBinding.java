/*
 * Binds the views of the view_mgs_room layout, which is inflated straight into a caller-supplied
 * parent rather than into a root of its own. inflate adds the layout's content to the parent and
 * then binds against the parent. As a result, getRoot() returns the parent, and every id is
 * searched through the parent's whole view tree. bind checks eight ids in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class ViewMgsRoomBinding implements ViewBinding {
  /**
   * This is a plain View because it is whatever view was passed to bind; when the binding is built
   * through inflate, it is the parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText etMgsMessage;

  @NonNull
  public final ImageView imgMgsNotCommunication;

  @NonNull
  public final LinearLayout llMgsNotCommunication;

  @NonNull
  public final RelativeLayout rlSendMessage;

  @NonNull
  public final RecyclerView ryRoomMessage;

  @NonNull
  public final RecyclerView ryRoomUser;

  @NonNull
  public final TextView tvMgsMessageEmpty;

  @NonNull
  public final TextView tvSendMessage;

  private ViewMgsRoomBinding(@NonNull View rootView, @NonNull EditText etMgsMessage,
      @NonNull ImageView imgMgsNotCommunication, @NonNull LinearLayout llMgsNotCommunication,
      @NonNull RelativeLayout rlSendMessage, @NonNull RecyclerView ryRoomMessage,
      @NonNull RecyclerView ryRoomUser, @NonNull TextView tvMgsMessageEmpty,
      @NonNull TextView tvSendMessage) {
    this.rootView = rootView;
    this.etMgsMessage = etMgsMessage;
    this.imgMgsNotCommunication = imgMgsNotCommunication;
    this.llMgsNotCommunication = llMgsNotCommunication;
    this.rlSendMessage = rlSendMessage;
    this.ryRoomMessage = ryRoomMessage;
    this.ryRoomUser = ryRoomUser;
    this.tvMgsMessageEmpty = tvMgsMessageEmpty;
    this.tvSendMessage = tvSendMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only this two-argument form exists, so the layout must be attached to a parent; the explicit
   * check rejects null with a NullPointerException whose message is parent.
   */
  @NonNull
  public static ViewMgsRoomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent immediately; the returned
    // view is not kept because bind works on parent itself.
    inflater.inflate(R.layout.view_mgs_room, parent);
    // Because binding runs on parent, a view already in parent with one of these ids can be
    // returned by findViewById instead of the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static ViewMgsRoomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // No cast is applied to rootView, so bind accepts any View; only the eight lookups can fail.
    missingId: {
      id = R.id.et_mgs_message;
      EditText etMgsMessage = rootView.findViewById(id);
      if (etMgsMessage == null) {
        break missingId;
      }

      id = R.id.img_mgs_not_communication;
      ImageView imgMgsNotCommunication = rootView.findViewById(id);
      if (imgMgsNotCommunication == null) {
        break missingId;
      }

      id = R.id.ll_mgs_not_communication;
      LinearLayout llMgsNotCommunication = rootView.findViewById(id);
      if (llMgsNotCommunication == null) {
        break missingId;
      }

      id = R.id.rl_send_message;
      RelativeLayout rlSendMessage = rootView.findViewById(id);
      if (rlSendMessage == null) {
        break missingId;
      }

      id = R.id.ry_room_message;
      RecyclerView ryRoomMessage = rootView.findViewById(id);
      if (ryRoomMessage == null) {
        break missingId;
      }

      id = R.id.ry_room_user;
      RecyclerView ryRoomUser = rootView.findViewById(id);
      if (ryRoomUser == null) {
        break missingId;
      }

      id = R.id.tv_mgs_message_empty;
      TextView tvMgsMessageEmpty = rootView.findViewById(id);
      if (tvMgsMessageEmpty == null) {
        break missingId;
      }

      id = R.id.tv_send_message;
      TextView tvSendMessage = rootView.findViewById(id);
      if (tvSendMessage == null) {
        break missingId;
      }

      return new ViewMgsRoomBinding(rootView, etMgsMessage, imgMgsNotCommunication,
          llMgsNotCommunication, rlSendMessage, ryRoomMessage, ryRoomUser, tvMgsMessageEmpty,
          tvSendMessage);
    }
    // id holds the first missing lookup; for example, it is R.id.tv_send_message when that view
    // alone is absent after all seven earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
