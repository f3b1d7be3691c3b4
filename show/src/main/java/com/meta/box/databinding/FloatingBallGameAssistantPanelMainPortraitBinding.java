/*
 * Binds the portrait main panel of the game assistant, built from
 * floating_ball_game_assistant_panel_main_portrait. It mirrors the landscape panel binding but
 * holds a single rlRightLayout where landscape has rlParentMain and rlParentMiddle, so code shared
 * by both orientations may only touch the fields they have in common. bind resolves seven
 * descendants in a fixed order and wraps the two included sub-layouts in nested bindings. It
 * throws NullPointerException for the first id it cannot find.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class FloatingBallGameAssistantPanelMainPortraitBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * This is the same object as rootView, since bind passes the cast root for both.
     */
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final LayoutGameAssistantUserInfoBinding llParentUserInfo;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Nested binding for the included exit layout, found under the id rl_parent_exit.
     */
    @NonNull
    public final LayoutExitGameBinding rlParentExit;
    @NonNull
    public final RelativeLayout rlRightLayout;
    @NonNull
    public final RelativeLayout rlTopHead;
    @NonNull
    public final TextView tvBackToGame;

    private FloatingBallGameAssistantPanelMainPortraitBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout content, @NonNull FrameLayout flContainer,
            @NonNull LayoutGameAssistantUserInfoBinding llParentUserInfo,
            @NonNull RecyclerView recyclerView, @NonNull LayoutExitGameBinding rlParentExit,
            @NonNull RelativeLayout rlRightLayout, @NonNull RelativeLayout rlTopHead,
            @NonNull TextView tvBackToGame) {
        this.rootView = rootView;
        this.content = content;
        this.flContainer = flContainer;
        this.llParentUserInfo = llParentUserInfo;
        this.recyclerView = recyclerView;
        this.rlParentExit = rlParentExit;
        this.rlRightLayout = rlRightLayout;
        this.rlTopHead = rlTopHead;
        this.tvBackToGame = tvBackToGame;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FloatingBallGameAssistantPanelMainPortraitBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FloatingBallGameAssistantPanelMainPortraitBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so it can be returned and bound; a requested attach is
        // done afterwards by addView, which throws NullPointerException when parent is null.
        View root = inflater.inflate(R.layout.floating_ball_game_assistant_panel_main_portrait, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FloatingBallGameAssistantPanelMainPortraitBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Casting the root first means a root of another type fails with ClassCastException,
            // not with the missing-id message.
            ConstraintLayout content = (ConstraintLayout) rootView;

            id = R.id.flContainer;
            FrameLayout flContainer = (FrameLayout) rootView.findViewById(id);
            if (flContainer == null) {
                break missingId;
            }

            id = R.id.llParentUserInfo;
            View llParentUserInfo = rootView.findViewById(id);
            if (llParentUserInfo == null) {
                break missingId;
            }
            // This runs only once the included view exists;
            // LayoutGameAssistantUserInfoBinding.bind then resolves that layout's own children,
            // and anything it throws propagates out of this method.
            LayoutGameAssistantUserInfoBinding binding_llParentUserInfo = LayoutGameAssistantUserInfoBinding.bind(llParentUserInfo);

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rl_parent_exit;
            View rlParentExit = rootView.findViewById(id);
            if (rlParentExit == null) {
                break missingId;
            }
            LayoutExitGameBinding binding_rlParentExit = LayoutExitGameBinding.bind(rlParentExit);

            // This lookup stands in for the landscape panel's rlParentMain and rlParentMiddle
            // checks, so a portrait layout lacking rlRightLayout fails here.
            id = R.id.rlRightLayout;
            RelativeLayout rlRightLayout = (RelativeLayout) rootView.findViewById(id);
            if (rlRightLayout == null) {
                break missingId;
            }

            id = R.id.rlTopHead;
            RelativeLayout rlTopHead = (RelativeLayout) rootView.findViewById(id);
            if (rlTopHead == null) {
                break missingId;
            }

            id = R.id.tvBackToGame;
            TextView tvBackToGame = (TextView) rootView.findViewById(id);
            if (tvBackToGame == null) {
                break missingId;
            }

            return new FloatingBallGameAssistantPanelMainPortraitBinding((ConstraintLayout) rootView,
                    content, flContainer, binding_llParentUserInfo, recyclerView, binding_rlParentExit,
                    rlRightLayout, rlTopHead, tvBackToGame);
        }
        // With flContainer absent, id is still R.id.flContainer and no later lookup has run, so
        // the message names only that first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
