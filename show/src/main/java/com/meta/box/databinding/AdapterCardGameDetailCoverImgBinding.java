/*
 * Binds the adapter_card_game_detail_cover_img layout, its root plus four child views, to typed
 * fields. inflate builds the tree and hands it to bind, which looks up the four children by ID and
 * then calls the private constructor. Unlike the video cover binding, the wrapper field here is
 * not looked up: it is the root itself, so one object is reachable both through getRoot and
 * through flCardGameDetailCoverVideoWrapper.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meta.box.ui.view.OutlineTextView;
import com.telriro.show.R;

public final class AdapterCardGameDetailCoverImgBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The same object as rootView, because bind takes it from the cast root rather than from a
     * lookup; changing one changes the other.
     */
    @NonNull
    public final FrameLayout flCardGameDetailCoverVideoWrapper;

    @NonNull
    public final ImageView ivCardGameDetailCoverImgHorizontal;

    @NonNull
    public final ImageView ivCardGameDetailCoverImgVertical;

    @NonNull
    public final ImageView ivCoverBackground;

    @NonNull
    public final OutlineTextView tvGameNameHead;

    private AdapterCardGameDetailCoverImgBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flCardGameDetailCoverVideoWrapper,
            @NonNull ImageView ivCardGameDetailCoverImgHorizontal,
            @NonNull ImageView ivCardGameDetailCoverImgVertical, @NonNull ImageView ivCoverBackground,
            @NonNull OutlineTextView tvGameNameHead) {
        this.rootView = rootView;
        this.flCardGameDetailCoverVideoWrapper = flCardGameDetailCoverVideoWrapper;
        this.ivCardGameDetailCoverImgHorizontal = ivCardGameDetailCoverImgHorizontal;
        this.ivCardGameDetailCoverImgVertical = ivCardGameDetailCoverImgVertical;
        this.ivCoverBackground = ivCoverBackground;
        this.tvGameNameHead = tvGameNameHead;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterCardGameDetailCoverImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used only to build layout params and, when attachToParent is true, to receive the
     * view; it must then be non-null, or addView throws.
     */
    @NonNull
    public static AdapterCardGameDetailCoverImgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_card_game_detail_cover_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after any attach, so a failed bind leaves the root already added to parent.
        return bind(root);
    }

    /**
     * Only the four image and text children can be missing; the wrapper never is, because it is
     * the root.
     */
    @NonNull
    public static AdapterCardGameDetailCoverImgBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // This cast comes first, so a root that is not a FrameLayout throws ClassCastException
            // before any child lookup.
            FrameLayout flCardGameDetailCoverVideoWrapper = (FrameLayout) rootView;
            // id is set before each lookup, so a break carries the failing ID to the message. For
            // example, if tv_game_name_head alone is missing, the first three lookups pass and the
            // exception names R.id.tv_game_name_head.
            id = R.id.iv_card_game_detail_cover_img_horizontal;
            ImageView ivCardGameDetailCoverImgHorizontal = rootView.findViewById(id);
            if (ivCardGameDetailCoverImgHorizontal == null) {
                break missingId;
            }

            id = R.id.iv_card_game_detail_cover_img_vertical;
            ImageView ivCardGameDetailCoverImgVertical = rootView.findViewById(id);
            if (ivCardGameDetailCoverImgVertical == null) {
                break missingId;
            }

            id = R.id.iv_cover_background;
            ImageView ivCoverBackground = rootView.findViewById(id);
            if (ivCoverBackground == null) {
                break missingId;
            }

            id = R.id.tv_game_name_head;
            OutlineTextView tvGameNameHead = rootView.findViewById(id);
            if (tvGameNameHead == null) {
                break missingId;
            }

            return new AdapterCardGameDetailCoverImgBinding((FrameLayout) rootView,
                    flCardGameDetailCoverVideoWrapper, ivCardGameDetailCoverImgHorizontal,
                    ivCardGameDetailCoverImgVertical, ivCoverBackground, tvGameNameHead);
        }
        // Reached only through break; the numeric ID is turned into its resource name so the
        // message says which child is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
