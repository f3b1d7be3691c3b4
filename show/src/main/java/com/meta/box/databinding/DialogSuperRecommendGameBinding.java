/*
 * Binds the dialog_super_recommend_game layout, a ConstraintLayout root with fourteen children,
 * among them three views of the custom TagTextView type, an AppCompatTextView and several plain
 * View fields. Both inflate overloads end in bind, which walks the children in declaration order
 * through fourteen nested null checks. It either builds an instance with every field set or throws
 * naming the first missing id. The private constructor only stores its arguments, so bind alone
 * decides whether an instance exists.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meta.box.ui.view.TagTextView;
import com.telriro.show.R;

public final class DialogSuperRecommendGameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Typed as LinearLayout, so the layout's flow_tags view must be a LinearLayout or bind's cast
     * throws.
     */
    @NonNull
    public final LinearLayout flowTags;
    @NonNull
    public final ImageView imgRecommendClose;
    @NonNull
    public final ImageView imgRecommendGameIcon;
    @NonNull
    public final LinearLayout llRecommendName;
    @NonNull
    public final AppCompatTextView tvGameDetailGameRattingCount;
    @NonNull
    public final TagTextView tvGameTagA;
    @NonNull
    public final TagTextView tvGameTagB;
    @NonNull
    public final TagTextView tvGameTagC;
    /**
     * Declared as plain View, so only View methods are available without a further cast.
     */
    @NonNull
    public final View tvKnow;
    @NonNull
    public final TextView tvRecommendGameName;
    @NonNull
    public final TextView tvRecommendStart;
    @NonNull
    public final TextView tvRecommendTitle;
    @NonNull
    public final ImageView vGameDetailRatting;
    @NonNull
    public final View viewBg;

    /**
     * Arguments match bind's lookup order one to one. Nothing is checked here, since bind has
     * already ensured each one is non-null.
     */
    private DialogSuperRecommendGameBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout flowTags, @NonNull ImageView imgRecommendClose, @NonNull ImageView imgRecommendGameIcon, @NonNull LinearLayout llRecommendName, @NonNull AppCompatTextView tvGameDetailGameRattingCount, @NonNull TagTextView tvGameTagA, @NonNull TagTextView tvGameTagB, @NonNull TagTextView tvGameTagC, @NonNull View tvKnow, @NonNull TextView tvRecommendGameName, @NonNull TextView tvRecommendStart, @NonNull TextView tvRecommendTitle, @NonNull ImageView vGameDetailRatting, @NonNull View viewBg) {
        this.rootView = rootView;
        this.flowTags = flowTags;
        this.imgRecommendClose = imgRecommendClose;
        this.imgRecommendGameIcon = imgRecommendGameIcon;
        this.llRecommendName = llRecommendName;
        this.tvGameDetailGameRattingCount = tvGameDetailGameRattingCount;
        this.tvGameTagA = tvGameTagA;
        this.tvGameTagB = tvGameTagB;
        this.tvGameTagC = tvGameTagC;
        this.tvKnow = tvKnow;
        this.tvRecommendGameName = tvRecommendGameName;
        this.tvRecommendStart = tvRecommendStart;
        this.tvRecommendTitle = tvRecommendTitle;
        this.vGameDetailRatting = vGameDetailRatting;
        this.viewBg = viewBg;
    }

    @NonNull
    public static DialogSuperRecommendGameBinding bind(@NonNull View rootView) {
        // Each step assigns i before its lookup, so the throw names the view that stopped the
        // walk. For example, if the first eight lookups succeed but tvKnow is missing, i is
        // R.id.tvKnow and the five later ids are not searched.
        int i = R.id.flow_tags;
        LinearLayout flowTags = (LinearLayout) rootView.findViewById(R.id.flow_tags);
        if (flowTags != null) {
            i = R.id.img_recommend_close;
            ImageView imgRecommendClose = (ImageView) rootView.findViewById(R.id.img_recommend_close);
            if (imgRecommendClose != null) {
                i = R.id.img_recommend_game_icon;
                ImageView imgRecommendGameIcon = (ImageView) rootView.findViewById(R.id.img_recommend_game_icon);
                if (imgRecommendGameIcon != null) {
                    i = R.id.ll_recommend_name;
                    LinearLayout llRecommendName = (LinearLayout) rootView.findViewById(R.id.ll_recommend_name);
                    if (llRecommendName != null) {
                        i = R.id.tv_game_detail_game_ratting_count;
                        // AppCompatTextView cast: a plain TextView under this id would fail the
                        // cast.
                        AppCompatTextView tvGameDetailGameRattingCount = (AppCompatTextView) rootView.findViewById(R.id.tv_game_detail_game_ratting_count);
                        if (tvGameDetailGameRattingCount != null) {
                            i = R.id.tv_game_tag_a;
                            // TagTextView lookups cast to that custom type, so a view with this id
                            // of any other class throws ClassCastException rather than reaching
                            // the null check.
                            TagTextView tvGameTagA = (TagTextView) rootView.findViewById(R.id.tv_game_tag_a);
                            if (tvGameTagA != null) {
                                i = R.id.tv_game_tag_b;
                                TagTextView tvGameTagB = (TagTextView) rootView.findViewById(R.id.tv_game_tag_b);
                                if (tvGameTagB != null) {
                                    i = R.id.tv_game_tag_c;
                                    TagTextView tvGameTagC = (TagTextView) rootView.findViewById(R.id.tv_game_tag_c);
                                    if (tvGameTagC != null) {
                                        i = R.id.tvKnow;
                                        // No cast here: any view type under tvKnow satisfies this
                                        // step.
                                        View tvKnow = rootView.findViewById(R.id.tvKnow);
                                        if (tvKnow != null) {
                                            i = R.id.tv_recommend_game_name;
                                            TextView tvRecommendGameName = (TextView) rootView.findViewById(R.id.tv_recommend_game_name);
                                            if (tvRecommendGameName != null) {
                                                i = R.id.tv_recommend_start;
                                                TextView tvRecommendStart = (TextView) rootView.findViewById(R.id.tv_recommend_start);
                                                if (tvRecommendStart != null) {
                                                    i = R.id.tv_recommend_title;
                                                    TextView tvRecommendTitle = (TextView) rootView.findViewById(R.id.tv_recommend_title);
                                                    if (tvRecommendTitle != null) {
                                                        i = R.id.v_game_detail_ratting;
                                                        ImageView vGameDetailRatting = (ImageView) rootView.findViewById(R.id.v_game_detail_ratting);
                                                        if (vGameDetailRatting != null) {
                                                            i = R.id.view_bg;
                                                            // Last lookup; once viewBg is found, all fourteen
                                                            // children are known non-null.
                                                            View viewBg = rootView.findViewById(R.id.view_bg);
                                                            if (viewBg != null) {
                                                                // The root is cast only after every child passed, so
                                                                // a non-ConstraintLayout root yields
                                                                // ClassCastException, not the missing-view message.
                                                                return new DialogSuperRecommendGameBinding((ConstraintLayout) rootView, flowTags, imgRecommendClose, imgRecommendGameIcon, llRecommendName, tvGameDetailGameRattingCount, tvGameTagA, tvGameTagB, tvGameTagC, tvKnow, tvRecommendGameName, tvRecommendStart, tvRecommendTitle, vGameDetailRatting, viewBg);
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
            }
        }
        // Reached from whichever null check failed first; getResourceName expands the id in i to
        // its full package:type/name form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static DialogSuperRecommendGameBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless, unattached inflation: the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSuperRecommendGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup view, boolean attachToParent) {
        // The inflater never attaches, so it returns this layout's root for bind. With
        // attachToParent true the view is added by hand, which fails with NullPointerException
        // when view is null.
        View inflate = inflater.inflate(R.layout.dialog_super_recommend_game, view, false);
        if (attachToParent) {
            view.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root passed to bind, the same object a caller added to the parent when
        // attaching.
        return this.rootView;
    }
}
