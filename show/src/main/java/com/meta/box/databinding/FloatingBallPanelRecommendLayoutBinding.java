/*
 * Binds the recommendation panel of the floating ball, built from
 * floating_ball_panel_recommend_layout on a ConstraintLayout root. bind resolves eleven
 * descendants in a fixed order and keeps them with the root in final fields. Among them are a
 * separately looked-up content ConstraintLayout, two RecyclerViews, four TextViews and two plain
 * background Views. The first id not found stops the lookups and becomes the NullPointerException
 * message; a complete tree yields the binding.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class FloatingBallPanelRecommendLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * content is resolved by id with findViewById, which also matches the root itself, so whether
     * this is the same object as rootView depends on where the layout places the id.
     */
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final MotionLayout motionLayout;
    /**
     * Two RecyclerViews are held, recommendRv and recyclerView, each from its own id, so an
     * adapter must be set on the intended one.
     */
    @NonNull
    public final RecyclerView recommendRv;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvPlayedTitle;
    @NonNull
    public final TextView tvQuit;
    @NonNull
    public final TextView tvRecommendRefresh;
    @NonNull
    public final TextView tvRecommendTitle;
    /**
     * This field is typed as plain View, so only View methods are available on the two background
     * views without a cast.
     */
    @NonNull
    public final View viewPlayedBg;
    @NonNull
    public final View viewRecommendBg;

    private FloatingBallPanelRecommendLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout content, @NonNull ImageView ivClose,
            @NonNull MotionLayout motionLayout, @NonNull RecyclerView recommendRv,
            @NonNull RecyclerView recyclerView, @NonNull TextView tvPlayedTitle,
            @NonNull TextView tvQuit, @NonNull TextView tvRecommendRefresh,
            @NonNull TextView tvRecommendTitle, @NonNull View viewPlayedBg,
            @NonNull View viewRecommendBg) {
        this.rootView = rootView;
        this.content = content;
        this.ivClose = ivClose;
        this.motionLayout = motionLayout;
        this.recommendRv = recommendRv;
        this.recyclerView = recyclerView;
        this.tvPlayedTitle = tvPlayedTitle;
        this.tvQuit = tvQuit;
        this.tvRecommendRefresh = tvRecommendRefresh;
        this.tvRecommendTitle = tvRecommendTitle;
        this.viewPlayedBg = viewPlayedBg;
        this.viewRecommendBg = viewRecommendBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FloatingBallPanelRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached; the caller decides where it goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FloatingBallPanelRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout comes from com.telriro.show.R, not the imported R. false keeps the layout root
        // as the return value for bind.
        View root = inflater.inflate(com.telriro.show.R.layout.floating_ball_panel_recommend_layout, parent, false);
        // Attaching here, after inflating unattached, needs a non-null parent; with null, addView
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FloatingBallPanelRecommendLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Unlike the main panel bindings, content is looked up by id here rather than taken
            // from the root. Its id comes from the imported R, while every other id is qualified
            // with com.telriro.show.R.
            id = R.id.content;
            ConstraintLayout content = (ConstraintLayout) rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            // Layout ids here are snake_case while fields are camelCase, e.g. iv_close binds to
            // ivClose; a rename in the layout must change the id expression, not the field.
            id = com.telriro.show.R.id.iv_close;
            ImageView ivClose = (ImageView) rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = com.telriro.show.R.id.motionLayout;
            MotionLayout motionLayout = (MotionLayout) rootView.findViewById(id);
            if (motionLayout == null) {
                break missingId;
            }

            id = com.telriro.show.R.id.recommendRv;
            RecyclerView recommendRv = (RecyclerView) rootView.findViewById(id);
            if (recommendRv == null) {
                break missingId;
            }

            id = com.telriro.show.R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = com.telriro.show.R.id.tv_played_title;
            TextView tvPlayedTitle = (TextView) rootView.findViewById(id);
            if (tvPlayedTitle == null) {
                break missingId;
            }

            id = com.telriro.show.R.id.tv_quit;
            TextView tvQuit = (TextView) rootView.findViewById(id);
            if (tvQuit == null) {
                break missingId;
            }

            id = com.telriro.show.R.id.tv_recommend_refresh;
            TextView tvRecommendRefresh = (TextView) rootView.findViewById(id);
            if (tvRecommendRefresh == null) {
                break missingId;
            }

            id = com.telriro.show.R.id.tv_recommend_title;
            TextView tvRecommendTitle = (TextView) rootView.findViewById(id);
            if (tvRecommendTitle == null) {
                break missingId;
            }

            // The background views are looked up as View with no cast, so any view type carrying
            // these ids satisfies bind.
            id = com.telriro.show.R.id.view_played_bg;
            View viewPlayedBg = rootView.findViewById(id);
            if (viewPlayedBg == null) {
                break missingId;
            }

            id = com.telriro.show.R.id.view_recommend_bg;
            View viewRecommendBg = rootView.findViewById(id);
            if (viewRecommendBg == null) {
                break missingId;
            }

            // The ConstraintLayout cast of the root happens only after all eleven lookups succeed.
            return new FloatingBallPanelRecommendLayoutBinding((ConstraintLayout) rootView, content,
                    ivClose, motionLayout, recommendRv, recyclerView, tvPlayedTitle, tvQuit,
                    tvRecommendRefresh, tvRecommendTitle, viewPlayedBg, viewRecommendBg);
        }
        // If only view_recommend_bg is absent, all ten earlier lookups pass and the message ends
        // in id/view_recommend_bg.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
