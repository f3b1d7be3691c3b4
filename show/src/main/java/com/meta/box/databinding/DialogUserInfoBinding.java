/*
 * Gives typed access to the views of the dialog_user_info layout under a ConstraintLayout root: a
 * spacer, a close icon, a shaped avatar image and four text views. Either inflate overload creates
 * the layout and routes its root through bind, which is also the entry point for a tree inflated
 * elsewhere. bind checks the seven children one at a time and builds the holder only when all
 * exist, so each public field is non-null for the life of an instance.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.telriro.show.R;

public final class DialogUserInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Space bottomSpace;
    @NonNull
    public final AppCompatImageView ivClose;
    @NonNull
    public final ShapeableImageView ivUserAvatar;
    @NonNull
    public final TextView tvApply;
    @NonNull
    public final TextView tvChatting;
    @NonNull
    public final TextView tvMetaNumber;
    @NonNull
    public final TextView tvUserName;

    private DialogUserInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Space bottomSpace, @NonNull AppCompatImageView ivClose, @NonNull ShapeableImageView ivUserAvatar, @NonNull TextView tvApply, @NonNull TextView tvChatting, @NonNull TextView tvMetaNumber, @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.bottomSpace = bottomSpace;
        this.ivClose = ivClose;
        this.ivUserAvatar = ivUserAvatar;
        this.tvApply = tvApply;
        this.tvChatting = tvChatting;
        this.tvMetaNumber = tvMetaNumber;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Ids are checked in field order, mixing camelCase ids such as bottomSpace and ivClose with
     * snake_case ones as the layout declares them. id is reassigned before each lookup. When
     * tv_chatting is missing, for example, the nested ifs stop at that level, the thrown message
     * names tv_chatting, and tv_meta_number and tv_user_name are never looked up.
     */
    @NonNull
    public static DialogUserInfoBinding bind(@NonNull View view) {
        int id = R.id.bottomSpace;
        Space bottomSpace = view.findViewById(R.id.bottomSpace);
        if (bottomSpace != null) {
            id = R.id.ivClose;
            AppCompatImageView ivClose = view.findViewById(R.id.ivClose);
            if (ivClose != null) {
                id = R.id.iv_user_avatar;
                ShapeableImageView ivUserAvatar = view.findViewById(R.id.iv_user_avatar);
                if (ivUserAvatar != null) {
                    id = R.id.tv_apply;
                    TextView tvApply = view.findViewById(R.id.tv_apply);
                    if (tvApply != null) {
                        id = R.id.tv_chatting;
                        TextView tvChatting = view.findViewById(R.id.tv_chatting);
                        if (tvChatting != null) {
                            id = R.id.tv_meta_number;
                            TextView tvMetaNumber = view.findViewById(R.id.tv_meta_number);
                            if (tvMetaNumber != null) {
                                id = R.id.tv_user_name;
                                TextView tvUserName = view.findViewById(R.id.tv_user_name);
                                if (tvUserName != null) {
                                    // The cast needs view to be a ConstraintLayout. Any other root
                                    // type fails here with a ClassCastException, after all seven
                                    // lookups have passed.
                                    return new DialogUserInfoBinding((ConstraintLayout) view, bottomSpace, ivClose, ivUserAvatar, tvApply, tvChatting, tvMetaNumber, tvUserName);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the returned root gets no layout parameters from a
        // container and is not attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        View infalte = inflater.inflate(R.layout.dialog_user_info, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(infalte);
        }
        return bind(infalte);
    }
}
