/*
 * Binds the landscape main panel of the game assistant. inflate creates the tree from
 * floating_ball_game_assistant_panel_main_landscape, and bind resolves eight descendants by id,
 * wrapping two included sub-layouts in nested binding objects. The result holds every reference in
 * final fields, with content and rootView pointing to the same ConstraintLayout. bind checks ids
 * in a fixed order and throws NullPointerException for the first one absent, so a partly matching
 * layout never yields a binding.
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

public final class FloatingBallGameAssistantPanelMainLandscapeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final FrameLayout flContainer;
    /**
     * This is a nested binding over an included layout rather than a View; reach that layout's own
     * child views through this object.
     */
    @NonNull
    public final LayoutGameAssistantUserInfoBinding llParentUserInfo;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LayoutExitGameBinding rlParentExit;
    @NonNull
    public final RelativeLayout rlParentMain;
    @NonNull
    public final RelativeLayout rlParentMiddle;
    @NonNull
    public final RelativeLayout rlTopHead;
    @NonNull
    public final TextView tvBackToGame;

    private FloatingBallGameAssistantPanelMainLandscapeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout content, @NonNull FrameLayout flContainer,
            @NonNull LayoutGameAssistantUserInfoBinding llParentUserInfo,
            @NonNull RecyclerView recyclerView, @NonNull LayoutExitGameBinding rlParentExit,
            @NonNull RelativeLayout rlParentMain, @NonNull RelativeLayout rlParentMiddle,
            @NonNull RelativeLayout rlTopHead, @NonNull TextView tvBackToGame) {
        this.rootView = rootView;
        this.content = content;
        this.flContainer = flContainer;
        this.llParentUserInfo = llParentUserInfo;
        this.recyclerView = recyclerView;
        this.rlParentExit = rlParentExit;
        this.rlParentMain = rlParentMain;
        this.rlParentMiddle = rlParentMiddle;
        this.rlTopHead = rlTopHead;
        this.tvBackToGame = tvBackToGame;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FloatingBallGameAssistantPanelMainLandscapeBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FloatingBallGameAssistantPanelMainLandscapeBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false keeps the layout root as the return value; a
        // requested attach is done by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.floating_ball_game_assistant_panel_main_landscape, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FloatingBallGameAssistantPanelMainLandscapeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // content is the root itself, cast before any lookup, so a root that is not a
            // ConstraintLayout throws ClassCastException before a missing id could be reported.
            ConstraintLayout content = (ConstraintLayout) rootView;

            id = R.id.flContainer;
            FrameLayout flContainer = (FrameLayout) rootView.findViewById(id);
            if (flContainer == null) {
                break missingId;
            }

            id = R.id.llParentUserInfo;
            // The view is found as a plain View and handed to
            // LayoutGameAssistantUserInfoBinding.bind; an exception thrown by that call leaves
            // this method uncaught, not through the missing-id message below.
            View llParentUserInfo = rootView.findViewById(id);
            if (llParentUserInfo == null) {
                break missingId;
            }
            LayoutGameAssistantUserInfoBinding binding_llParentUserInfo = LayoutGameAssistantUserInfoBinding.bind(llParentUserInfo);

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // The layout id is rl_parent_exit while the field is rlParentExit, so renaming the id
            // in the layout means changing this line, not the field name.
            id = R.id.rl_parent_exit;
            View rlParentExit = rootView.findViewById(id);
            if (rlParentExit == null) {
                break missingId;
            }
            LayoutExitGameBinding binding_rlParentExit = LayoutExitGameBinding.bind(rlParentExit);

            id = R.id.rlParentMain;
            RelativeLayout rlParentMain = (RelativeLayout) rootView.findViewById(id);
            if (rlParentMain == null) {
                break missingId;
            }

            id = R.id.rlParentMiddle;
            RelativeLayout rlParentMiddle = (RelativeLayout) rootView.findViewById(id);
            if (rlParentMiddle == null) {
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

            // rootView is cast once more and passed for both the rootView and content parameters.
            return new FloatingBallGameAssistantPanelMainLandscapeBinding((ConstraintLayout) rootView,
                    content, flContainer, binding_llParentUserInfo, recyclerView,
                    binding_rlParentExit, rlParentMain, rlParentMiddle, rlTopHead, tvBackToGame);
        }
        // id still holds the failed lookup, e.g. R.id.rlParentMiddle if only that view is absent,
        // so the message ends in id/rlParentMiddle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
