/*
 * Binds the friend-apply layout. Both inflate methods inflate R.layout.fragment_friend_apply and
 * pass the root to bind, which looks up nine required children by id. bind either builds the
 * binding through the private constructor or throws with the name of the first absent id. getRoot
 * returns the ConstraintLayout that was bound, and every field is final, so the binding stays tied
 * to the views found at bind time.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.meta.box.ui.view.LoadingView;
import com.meta.box.ui.view.TitleBarLayout;
import com.telriro.show.R;

public final class FragmentFriendApplyBinding implements ViewBinding {

    @NonNull
    public final CardView cardView;

    @NonNull
    public final EditText etApply;

    @NonNull
    public final ShapeableImageView ivAvatar;

    @NonNull
    public final LoadingView lv;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TitleBarLayout titleBar;

    @NonNull
    public final AppCompatTextView tv233Count;

    @NonNull
    public final AppCompatTextView tvApplyPrompt;

    @NonNull
    public final AppCompatTextView tvFriendName;

    @NonNull
    public final AppCompatTextView tvSend;

    /**
     * Parameter order must match the call in bind. The four AppCompatTextViews share a type, so a
     * swapped argument would still compile but put tv233Count, tvApplyPrompt, tvFriendName or
     * tvSend on the wrong widget.
     */
    private FragmentFriendApplyBinding(@NonNull ConstraintLayout constraintLayout, @NonNull CardView cardView, @NonNull EditText editText, @NonNull ShapeableImageView shapeableImageView, @NonNull LoadingView loadingView, @NonNull TitleBarLayout titleBarLayout, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatTextView appCompatTextView3, @NonNull AppCompatTextView appCompatTextView4) {
        this.rootView = constraintLayout;
        this.cardView = cardView;
        this.etApply = editText;
        this.ivAvatar = shapeableImageView;
        this.lv = loadingView;
        this.titleBar = titleBarLayout;
        this.tv233Count = appCompatTextView;
        this.tvApplyPrompt = appCompatTextView2;
        this.tvFriendName = appCompatTextView3;
        this.tvSend = appCompatTextView4;
    }

    @NonNull
    public static FragmentFriendApplyBinding bind(@NonNull View view) {
        // missingId tracks the id currently being looked up, so on the first null lookup the
        // exception below reports that id. For example, if the first eight lookups resolve and
        // tvSend does not, missingId equals R.id.tvSend when the throw runs.
        int missingId = R.id.cardView;
        CardView cardView = (CardView) view.findViewById(R.id.cardView);
        if (cardView != null) {
            missingId = R.id.etApply;
            EditText editText = (EditText) view.findViewById(R.id.etApply);
            if (editText != null) {
                missingId = R.id.ivAvatar;
                ShapeableImageView shapeableImageView = (ShapeableImageView) view.findViewById(R.id.ivAvatar);
                if (shapeableImageView != null) {
                    missingId = R.id.lv;
                    LoadingView loadingView = (LoadingView) view.findViewById(R.id.lv);
                    if (loadingView != null) {
                        missingId = R.id.titleBar;
                        TitleBarLayout titleBarLayout = (TitleBarLayout) view.findViewById(R.id.titleBar);
                        if (titleBarLayout != null) {
                            missingId = R.id.tv233Count;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(R.id.tv233Count);
                            if (appCompatTextView != null) {
                                missingId = R.id.tvApplyPrompt;
                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) view.findViewById(R.id.tvApplyPrompt);
                                if (appCompatTextView2 != null) {
                                    missingId = R.id.tvFriendName;
                                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) view.findViewById(R.id.tvFriendName);
                                    if (appCompatTextView3 != null) {
                                        missingId = R.id.tvSend;
                                        AppCompatTextView appCompatTextView4 = (AppCompatTextView) view.findViewById(R.id.tvSend);
                                        if (appCompatTextView4 != null) {
                                            // The root view is cast to ConstraintLayout, so bind
                                            // must be given the layout's top view itself, not one
                                            // of its children or a wrapper.
                                            return new FragmentFriendApplyBinding((ConstraintLayout) view, cardView, editText, shapeableImageView, loadingView, titleBarLayout, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; the message carries that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static FragmentFriendApplyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses no parent and no attachment, leaving the caller to add getRoot() to a container.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentFriendApplyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is fixed at false so inflate returns the layout's root, which bind expects.
        // The parent, when given, only supplies layout parameters, and attaching happens through
        // addView below. attachToParent true with a null viewGroup fails at addView.
        View inflatedView = layoutInflater.inflate(R.layout.fragment_friend_apply, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflatedView);
        }
        return bind(inflatedView);
    }
}
