/*
 * Holds typed references to the twelve child views of the portrait recommend panel layout, plus
 * its ConstraintLayout root, so callers reach them without repeated lookups. Instances come only
 * from bind, which either inflate overload calls after inflating the layout. bind resolves each id
 * under the given root in a fixed order and throws if any is absent. All fields are final and set
 * once in the private constructor, so a binding never changes which views it points to.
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

public final class FloatingBallPanelRecommendPortraitLayoutBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is the same view passed to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final MotionLayout motionLayout;

    @NonNull
    public final RecyclerView recommendRv;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvPlayedTitle;

    /**
     * Declared as a plain View, unlike tvQuit1, so only View methods are available through this
     * field without a cast.
     */
    @NonNull
    public final View tvQuit;

    @NonNull
    public final TextView tvQuit1;

    @NonNull
    public final TextView tvRecommendRefresh;

    @NonNull
    public final TextView tvRecommendTitle;

    @NonNull
    public final View viewPlayedBg;

    @NonNull
    public final View viewRecommendBg;

    /**
     * Private so that bind is the only way to build an instance. bind passes the views in this
     * parameter order, so reordering one side alone would silently swap same-typed fields such as
     * the two RecyclerViews.
     */
    private FloatingBallPanelRecommendPortraitLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout content, @NonNull ImageView ivClose,
            @NonNull MotionLayout motionLayout, @NonNull RecyclerView recommendRv,
            @NonNull RecyclerView recyclerView, @NonNull TextView tvPlayedTitle,
            @NonNull View tvQuit, @NonNull TextView tvQuit1, @NonNull TextView tvRecommendRefresh,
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
        this.tvQuit1 = tvQuit1;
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
    public static FloatingBallPanelRecommendPortraitLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-derived layout params and stays
        // unattached; the caller must add it to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FloatingBallPanelRecommendPortraitLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params suited to that parent
        // without adding the view, so attaching stays under this method's control.
        View root = inflater.inflate(com.telriro.show.R.layout.floating_ball_panel_recommend_portrait_layout, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // A freshly inflated layout still goes through bind, so a layout lacking any required id
        // fails here rather than at first use.
        return bind(root);
    }

    @NonNull
    public static FloatingBallPanelRecommendPortraitLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search and the block is left on the first null, so reaching the
        // return means all twelve views exist. Only the first missing id in this order is
        // reported: if both tv_quit and tv_quit1 are absent, the message names tv_quit.
        missingId: {
            id = R.id.content;
            ConstraintLayout content = rootView.findViewById(R.id.content);
            if (content == null) {
                break missingId;
            }

            // The fully qualified R here is the same class as the imported R used for content, so
            // the ids match either way.
            id = com.telriro.show.R.id.iv_close;
            ImageView ivClose = rootView.findViewById(com.telriro.show.R.id.iv_close);
            if (ivClose == null) {
                break missingId;
            }

            id = com.telriro.show.R.id.motionLayout;
            MotionLayout motionLayout = rootView.findViewById(com.telriro.show.R.id.motionLayout);
            if (motionLayout == null) {
                break missingId;
            }

            id = com.telriro.show.R.id.recommendRv;
            RecyclerView recommendRv = rootView.findViewById(com.telriro.show.R.id.recommendRv);
            if (recommendRv == null) {
                break missingId;
            }

            id = com.telriro.show.R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(com.telriro.show.R.id.recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            id = com.telriro.show.R.id.tv_played_title;
            TextView tvPlayedTitle = rootView.findViewById(com.telriro.show.R.id.tv_played_title);
            if (tvPlayedTitle == null) {
                break missingId;
            }

            id = com.telriro.show.R.id.tv_quit;
            View tvQuit = rootView.findViewById(com.telriro.show.R.id.tv_quit);
            if (tvQuit == null) {
                break missingId;
            }

            id = com.telriro.show.R.id.tv_quit1;
            TextView tvQuit1 = rootView.findViewById(com.telriro.show.R.id.tv_quit1);
            if (tvQuit1 == null) {
                break missingId;
            }

            id = com.telriro.show.R.id.tv_recommend_refresh;
            TextView tvRecommendRefresh = rootView.findViewById(com.telriro.show.R.id.tv_recommend_refresh);
            if (tvRecommendRefresh == null) {
                break missingId;
            }

            id = com.telriro.show.R.id.tv_recommend_title;
            TextView tvRecommendTitle = rootView.findViewById(com.telriro.show.R.id.tv_recommend_title);
            if (tvRecommendTitle == null) {
                break missingId;
            }

            id = com.telriro.show.R.id.view_played_bg;
            View viewPlayedBg = rootView.findViewById(com.telriro.show.R.id.view_played_bg);
            if (viewPlayedBg == null) {
                break missingId;
            }

            id = com.telriro.show.R.id.view_recommend_bg;
            View viewRecommendBg = rootView.findViewById(com.telriro.show.R.id.view_recommend_bg);
            if (viewRecommendBg == null) {
                break missingId;
            }

            // The cast requires the given root itself to be a ConstraintLayout; any other root
            // type throws a ClassCastException even when every child id was found.
            return new FloatingBallPanelRecommendPortraitLayoutBinding((ConstraintLayout) rootView,
                    content, ivClose, motionLayout, recommendRv, recyclerView, tvPlayedTitle, tvQuit,
                    tvQuit1, tvRecommendRefresh, tvRecommendTitle, viewPlayedBg, viewRecommendBg);
        }
        // Converts the numeric id into its full resource name, so the failure names the view
        // rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
