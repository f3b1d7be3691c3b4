/*
 * Holds typed references to the views of the dialog_mgs_game_qr_code layout, whose root is a
 * LinearLayout. inflate produces the view tree and passes it to bind. bind resolves ten ids one
 * after another, from cardInviteQrCode to tvRoomNumber, and creates the binding only if none is
 * missing. The result offers each child as a non-null final field, so callers need no lookups or
 * null checks of their own.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class DialogMgsGameQrCodeBinding implements ViewBinding {
    /**
     * The LinearLayout root; getRoot returns it with this narrower type, so callers need no cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cardInviteQrCode;

    @NonNull
    public final ConstraintLayout clQrCard;

    @NonNull
    public final View gameMgsInviteViewLine;

    @NonNull
    public final ImageView ivCloseDialog;

    @NonNull
    public final ImageView ivInviteQrCode;

    @NonNull
    public final ImageView ivStroke;

    @NonNull
    public final RelativeLayout rlInviteScan;

    @NonNull
    public final TextView tvInviteScan;

    @NonNull
    public final TextView tvInviteText;

    @NonNull
    public final TextView tvRoomNumber;

    /**
     * Takes the root and the ten children in the same order bind looks them up; only bind calls
     * it.
     */
    private DialogMgsGameQrCodeBinding(@NonNull LinearLayout rootView, @NonNull CardView cardInviteQrCode, @NonNull ConstraintLayout clQrCard, @NonNull View gameMgsInviteViewLine, @NonNull ImageView ivCloseDialog, @NonNull ImageView ivInviteQrCode, @NonNull ImageView ivStroke, @NonNull RelativeLayout rlInviteScan, @NonNull TextView tvInviteScan, @NonNull TextView tvInviteText, @NonNull TextView tvRoomNumber) {
        this.rootView = rootView;
        this.cardInviteQrCode = cardInviteQrCode;
        this.clQrCard = clQrCard;
        this.gameMgsInviteViewLine = gameMgsInviteViewLine;
        this.ivCloseDialog = ivCloseDialog;
        this.ivInviteQrCode = ivInviteQrCode;
        this.ivStroke = ivStroke;
        this.rlInviteScan = rlInviteScan;
        this.tvInviteScan = tvInviteScan;
        this.tvInviteText = tvInviteText;
        this.tvRoomNumber = tvRoomNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMgsGameQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMgsGameQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives parent only to create fitting layout params; inflate does not
        // attach the root, so the returned view is the layout root.
        View root = inflater.inflate(R.layout.dialog_mgs_game_qr_code, parent, false);
        // The caller must give a non-null parent whenever attachToParent is true, since addView is
        // called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMgsGameQrCodeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // findViewById searches the root and all its descendants, so a view nested at any depth is
        // still found. The first id that yields null ends the block with id left at that value.
        missingId: {
            id = R.id.cardInviteQrCode;
            // The assignment casts to CardView, so a view with this id of another type throws
            // ClassCastException rather than reaching the missing-id path.
            CardView cardInviteQrCode = rootView.findViewById(id);
            if (cardInviteQrCode == null) {
                break missingId;
            }

            id = R.id.clQrCard;
            ConstraintLayout clQrCard = rootView.findViewById(id);
            if (clQrCard == null) {
                break missingId;
            }

            id = R.id.gameMgsInviteViewLine;
            View gameMgsInviteViewLine = rootView.findViewById(id);
            if (gameMgsInviteViewLine == null) {
                break missingId;
            }

            id = R.id.ivCloseDialog;
            ImageView ivCloseDialog = rootView.findViewById(id);
            if (ivCloseDialog == null) {
                break missingId;
            }

            id = R.id.ivInviteQrCode;
            ImageView ivInviteQrCode = rootView.findViewById(id);
            if (ivInviteQrCode == null) {
                break missingId;
            }

            id = R.id.ivStroke;
            ImageView ivStroke = rootView.findViewById(id);
            if (ivStroke == null) {
                break missingId;
            }

            id = R.id.rlInviteScan;
            RelativeLayout rlInviteScan = rootView.findViewById(id);
            if (rlInviteScan == null) {
                break missingId;
            }

            id = R.id.tvInviteScan;
            TextView tvInviteScan = rootView.findViewById(id);
            if (tvInviteScan == null) {
                break missingId;
            }

            id = R.id.tvInviteText;
            TextView tvInviteText = rootView.findViewById(id);
            if (tvInviteText == null) {
                break missingId;
            }

            // The return below is reached only if all ten lookups succeed; with nine found and
            // tvRoomNumber absent, bind still throws, naming R.id.tvRoomNumber.
            id = R.id.tvRoomNumber;
            TextView tvRoomNumber = rootView.findViewById(id);
            if (tvRoomNumber == null) {
                break missingId;
            }

            return new DialogMgsGameQrCodeBinding((LinearLayout) rootView, cardInviteQrCode, clQrCard,
                    gameMgsInviteViewLine, ivCloseDialog, ivInviteQrCode, ivStroke, rlInviteScan,
                    tvInviteScan, tvInviteText, tvRoomNumber);
        }
        // getResourceName gives the full package:type/entry form of the id, which the exception
        // message appends after its fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
