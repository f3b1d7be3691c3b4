/*
 * Holds typed references to the views of one item row: an icon, name and info texts, a
 * DownloadProgressButton, more and select images, and three views typed only as View. bind checks
 * the nine children in a fixed order and stops at the first one that is missing. The inflate
 * overloads create item_my_game and route it through bind. The root must be a ConstraintLayout,
 * and getRoot returns it for placement in a parent.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meta.box.ui.view.DownloadProgressButton;
import com.telriro.show.R;

public final class ItemMyGameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final DownloadProgressButton dptPlay;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final ImageView ivSelect;
    /**
     * line, viewClick and viewMask are held only as View, so bind imposes no widget type on them
     * and accepts any view with those IDs.
     */
    @NonNull
    public final View line;
    @NonNull
    public final TextView tvInfo;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final View viewClick;
    @NonNull
    public final View viewMask;

    private ItemMyGameBinding(@NonNull ConstraintLayout rootView, @NonNull DownloadProgressButton dptPlay, @NonNull ImageView ivIcon, @NonNull ImageView ivMore, @NonNull ImageView ivSelect, @NonNull View line, @NonNull TextView tvInfo, @NonNull TextView tvName, @NonNull View viewClick, @NonNull View viewMask) {
        this.rootView = rootView;
        this.dptPlay = dptPlay;
        this.ivIcon = ivIcon;
        this.ivMore = ivMore;
        this.ivSelect = ivSelect;
        this.line = line;
        this.tvInfo = tvInfo;
        this.tvName = tvName;
        this.viewClick = viewClick;
        this.viewMask = viewMask;
    }

    @NonNull
    public static ItemMyGameBinding bind(@NonNull View view) {
        // Lookups run dpt_play, iv_icon, iv_more, iv_select, line, tv_info, tv_name, view_click,
        // view_mask, and i is set before each one; if both iv_more and tv_name were missing, the
        // error names iv_more and the later children are never searched.
        int i = R.id.dpt_play;
        // The cast needs the view to be a DownloadProgressButton or a subclass; any other type
        // throws ClassCastException before the null check is reached.
        DownloadProgressButton dptPlay = (DownloadProgressButton) view.findViewById(R.id.dpt_play);
        if (dptPlay != null) {
            i = R.id.iv_icon;
            ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
            if (ivIcon != null) {
                i = R.id.iv_more;
                ImageView ivMore = (ImageView) view.findViewById(R.id.iv_more);
                if (ivMore != null) {
                    i = R.id.iv_select;
                    ImageView ivSelect = (ImageView) view.findViewById(R.id.iv_select);
                    if (ivSelect != null) {
                        i = R.id.line;
                        View line = view.findViewById(R.id.line);
                        if (line != null) {
                            i = R.id.tv_info;
                            TextView tvInfo = (TextView) view.findViewById(R.id.tv_info);
                            if (tvInfo != null) {
                                i = R.id.tv_name;
                                TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                                if (tvName != null) {
                                    i = R.id.view_click;
                                    View viewClick = view.findViewById(R.id.view_click);
                                    if (viewClick != null) {
                                        i = R.id.view_mask;
                                        View viewMask = view.findViewById(R.id.view_mask);
                                        if (viewMask != null) {
                                            // Reached only when all nine lookups returned
                                            // non-null; the root is cast without a check.
                                            return new ItemMyGameBinding((ConstraintLayout) view, dptPlay, ivIcon, ivMore, ivSelect, line, tvInfo, tvName, viewClick, viewMask);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID held in i into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemMyGameBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflating with a null root means the root's XML layout_ attributes are not resolved
        // against any parent; the caller must attach the result itself.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemMyGameBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is given to the inflater only for layout params; attachment happens in the
        // next step.
        View inflate = layoutInflater.inflate(R.layout.item_my_game, viewGroup, false);
        // A true flag needs a non-null viewGroup, because addView is called on it directly.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
