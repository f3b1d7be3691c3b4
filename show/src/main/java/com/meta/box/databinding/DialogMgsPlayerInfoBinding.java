/*
 * Wraps an inflated dialog_mgs_player_info view tree in an object that holds a typed, final field
 * for each of its twelve child views, plus the root RelativeLayout. The inflate overloads build
 * the tree with a LayoutInflater and always pass its root to bind. bind looks up each child by id
 * in a fixed order and constructs the binding only when every lookup succeeds. If any child is
 * absent, it throws a NullPointerException that names the first missing id, so a caller gets
 * either a complete binding or an exception, never a partly filled one.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class DialogMgsPlayerInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout clPlayerCard;
    @NonNull
    public final ImageView ivCloseDialog;
    /**
     * This field is typed as a plain View, so bind takes whatever widget class the layout uses
     * under iv_dialog_bg without a cast.
     */
    @NonNull
    public final View ivDialogBg;
    @NonNull
    public final ImageView ivPlayerHead;
    @NonNull
    public final ImageView ivPlayerSex;
    /**
     * The root is private and reached only through getRoot, while the child fields are public; all
     * of them are assigned once, in the constructor.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final Space spacePlaceholder;
    @NonNull
    public final Space spacePlaceholderMyself;
    @NonNull
    public final TextView tvAddFriend;
    @NonNull
    public final TextView tvPlayerInfoMetaNumber;
    @NonNull
    public final TextView tvPlayerName;
    @NonNull
    public final TextView tvPlayerPersonalSignature;
    @NonNull
    public final View viewClickBack;

    private DialogMgsPlayerInfoBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout clPlayerCard, @NonNull ImageView ivCloseDialog, @NonNull View ivDialogBg, @NonNull ImageView ivPlayerHead, @NonNull ImageView ivPlayerSex, @NonNull Space spacePlaceholder, @NonNull Space spacePlaceholderMyself, @NonNull TextView tvAddFriend, @NonNull TextView tvPlayerInfoMetaNumber, @NonNull TextView tvPlayerName, @NonNull TextView tvPlayerPersonalSignature, @NonNull View viewClickBack) {
        this.rootView = rootView;
        this.clPlayerCard = clPlayerCard;
        this.ivCloseDialog = ivCloseDialog;
        this.ivDialogBg = ivDialogBg;
        this.ivPlayerHead = ivPlayerHead;
        this.ivPlayerSex = ivPlayerSex;
        this.spacePlaceholder = spacePlaceholder;
        this.spacePlaceholderMyself = spacePlaceholderMyself;
        this.tvAddFriend = tvAddFriend;
        this.tvPlayerInfoMetaNumber = tvPlayerInfoMetaNumber;
        this.tvPlayerName = tvPlayerName;
        this.tvPlayerPersonalSignature = tvPlayerPersonalSignature;
        this.viewClickBack = viewClickBack;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        // The return type is narrowed from View to RelativeLayout, so callers can use
        // layout-specific methods without casting.
        return this.rootView;
    }

    @NonNull
    public static DialogMgsPlayerInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build LayoutParams from, so layout
        // attributes on the root element of the XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMgsPlayerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can create LayoutParams of the parent's type, but
        // attachToParent is false here because with true the inflater returns the parent instead
        // of the layout root, and bind must receive the root.
        View root = inflater.inflate(R.layout.dialog_mgs_player_info, parent, false);
        if (attachToParent) {
            // This runs only when attachToParent is true, and then parent must be non-null; with
            // the one-argument overload that flag is false, so the null parent there is never
            // touched.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMgsPlayerInfoBinding bind(@NonNull View rootView) {
        // id of the view currently being looked up, reported if it is missing
        int missingId = R.id.cl_player_card;
        // findViewById searches rootView and all its descendants; if the view found under this id
        // is not a ConstraintLayout, the cast throws ClassCastException rather than the
        // missing-view error.
        ConstraintLayout clPlayerCard = (ConstraintLayout) rootView.findViewById(R.id.cl_player_card);
        if (clPlayerCard != null) {
            missingId = R.id.iv_close_dialog;
            ImageView ivCloseDialog = (ImageView) rootView.findViewById(R.id.iv_close_dialog);
            if (ivCloseDialog != null) {
                missingId = R.id.iv_dialog_bg;
                View ivDialogBg = rootView.findViewById(R.id.iv_dialog_bg);
                if (ivDialogBg != null) {
                    missingId = R.id.iv_player_head;
                    ImageView ivPlayerHead = (ImageView) rootView.findViewById(R.id.iv_player_head);
                    if (ivPlayerHead != null) {
                        missingId = R.id.iv_player_sex;
                        ImageView ivPlayerSex = (ImageView) rootView.findViewById(R.id.iv_player_sex);
                        if (ivPlayerSex != null) {
                            missingId = R.id.space_placeholder;
                            Space spacePlaceholder = (Space) rootView.findViewById(R.id.space_placeholder);
                            if (spacePlaceholder != null) {
                                missingId = R.id.space_placeholder_myself;
                                Space spacePlaceholderMyself = (Space) rootView.findViewById(R.id.space_placeholder_myself);
                                if (spacePlaceholderMyself != null) {
                                    missingId = R.id.tv_add_friend;
                                    TextView tvAddFriend = (TextView) rootView.findViewById(R.id.tv_add_friend);
                                    if (tvAddFriend != null) {
                                        missingId = R.id.tvPlayerInfoMetaNumber;
                                        TextView tvPlayerInfoMetaNumber = (TextView) rootView.findViewById(R.id.tvPlayerInfoMetaNumber);
                                        if (tvPlayerInfoMetaNumber != null) {
                                            missingId = R.id.tv_player_name;
                                            TextView tvPlayerName = (TextView) rootView.findViewById(R.id.tv_player_name);
                                            if (tvPlayerName != null) {
                                                missingId = R.id.tv_player_personal_signature;
                                                TextView tvPlayerPersonalSignature = (TextView) rootView.findViewById(R.id.tv_player_personal_signature);
                                                if (tvPlayerPersonalSignature != null) {
                                                    missingId = R.id.viewClickBack;
                                                    View viewClickBack = rootView.findViewById(R.id.viewClickBack);
                                                    if (viewClickBack != null) {
                                                        // The root is cast to RelativeLayout only after all
                                                        // twelve lookups succeed, so a root of another type
                                                        // throws ClassCastException here instead of the
                                                        // NullPointerException below.
                                                        return new DialogMgsPlayerInfoBinding((RelativeLayout) rootView, clPlayerCard, ivCloseDialog, ivDialogBg, ivPlayerHead, ivPlayerSex, spacePlaceholder, spacePlaceholderMyself, tvAddFriend, tvPlayerInfoMetaNumber, tvPlayerName, tvPlayerPersonalSignature, viewClickBack);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if tv_add_friend is absent,
        // missingId was set to R.id.tv_add_friend just before that lookup, the nested checks fall
        // through to this point, and the message becomes "Missing required view with ID: " plus
        // the id's full package:type/entry name.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
