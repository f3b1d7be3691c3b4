/*
 * Maps the dialog_real_name_game layout onto twenty-four public final view fields plus a private
 * root. Among the fields are two editable inputs, two guidelines, nested containers, images and
 * text views. The inflate overloads build the tree from that layout and pass its root to bind.
 * bind looks up every child by id in declaration order, stops at the first null with a
 * NullPointerException, and calls the private constructor only when all are present. Where an id
 * uses underscores, the field drops them and capitalizes the next letter, so bg_identity becomes
 * bgIdentity and iv_dialog_bg becomes ivDialogBg; renaming an id in the layout means changing the
 * matching lookup here.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class DialogRealNameGameBinding implements ViewBinding {
    /**
     * Root of the layout, the same ConstraintLayout that was given to bind; getRoot is the only
     * way to reach it.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final View bgIdentity;
    @NonNull
    public final View bgName;
    /**
     * clGoQq and clRealName are nested ConstraintLayout containers inside the root, bound so that
     * a whole group can be reached through one field.
     */
    @NonNull
    public final ConstraintLayout clGoQq;
    @NonNull
    public final ConstraintLayout clRealName;
    @NonNull
    public final View diverLine;
    /**
     * The two AppCompatEditText fields are the dialog's text inputs; holding them here lets the
     * owning code read or set their text without another findViewById.
     */
    @NonNull
    public final AppCompatEditText etIdentifyNumber;
    @NonNull
    public final AppCompatEditText etIdentifyRealName;
    @NonNull
    public final ImageView hand;
    @NonNull
    public final ImageView iconQq;
    @NonNull
    public final ImageView ivClose;
    /**
     * The only AppCompatImageView in this binding; the other image fields accept any ImageView.
     */
    @NonNull
    public final AppCompatImageView ivDialogBg;
    @NonNull
    public final ImageView ivSkin;
    /**
     * leftLine and rightLine are ConstraintLayout Guideline helpers used only for positioning, yet
     * bind still requires both ids to be present.
     */
    @NonNull
    public final Guideline leftLine;
    @NonNull
    public final Guideline rightLine;
    @NonNull
    public final AppCompatTextView tvCarNoTip;
    @NonNull
    public final AppCompatTextView tvEdit;
    @NonNull
    public final AppCompatTextView tvIdentifyHelp;
    @NonNull
    public final AppCompatTextView tvIdentifyNeedKnowledge;
    @NonNull
    public final AppCompatTextView tvIdentifyTitle;
    @NonNull
    public final AppCompatTextView tvRealNameTitle;
    /**
     * Typed as ImageView despite its tv prefix, so the view under this id must be an ImageView or
     * a subclass, or the cast in bind throws ClassCastException.
     */
    @NonNull
    public final ImageView tvScanIdCard;
    @NonNull
    public final AppCompatTextView tvStartIdentifyCertification;
    /**
     * Declared as a plain TextView, unlike the AppCompatTextView fields, so any TextView under
     * this id satisfies the cast in bind.
     */
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final AppCompatTextView tvYouthsLimitTip;

    private DialogRealNameGameBinding(@NonNull ConstraintLayout rootView, @NonNull View bgIdentity, @NonNull View bgName, @NonNull ConstraintLayout clGoQq, @NonNull ConstraintLayout clRealName, @NonNull View diverLine, @NonNull AppCompatEditText etIdentifyNumber, @NonNull AppCompatEditText etIdentifyRealName, @NonNull ImageView hand, @NonNull ImageView iconQq, @NonNull ImageView ivClose, @NonNull AppCompatImageView ivDialogBg, @NonNull ImageView ivSkin, @NonNull Guideline leftLine, @NonNull Guideline rightLine, @NonNull AppCompatTextView tvCarNoTip, @NonNull AppCompatTextView tvEdit, @NonNull AppCompatTextView tvIdentifyHelp, @NonNull AppCompatTextView tvIdentifyNeedKnowledge, @NonNull AppCompatTextView tvIdentifyTitle, @NonNull AppCompatTextView tvRealNameTitle, @NonNull ImageView tvScanIdCard, @NonNull AppCompatTextView tvStartIdentifyCertification, @NonNull TextView tvTitle, @NonNull AppCompatTextView tvYouthsLimitTip) {
        this.rootView = rootView;
        this.bgIdentity = bgIdentity;
        this.bgName = bgName;
        this.clGoQq = clGoQq;
        this.clRealName = clRealName;
        this.diverLine = diverLine;
        this.etIdentifyNumber = etIdentifyNumber;
        this.etIdentifyRealName = etIdentifyRealName;
        this.hand = hand;
        this.iconQq = iconQq;
        this.ivClose = ivClose;
        this.ivDialogBg = ivDialogBg;
        this.ivSkin = ivSkin;
        this.leftLine = leftLine;
        this.rightLine = rightLine;
        this.tvCarNoTip = tvCarNoTip;
        this.tvEdit = tvEdit;
        this.tvIdentifyHelp = tvIdentifyHelp;
        this.tvIdentifyNeedKnowledge = tvIdentifyNeedKnowledge;
        this.tvIdentifyTitle = tvIdentifyTitle;
        this.tvRealNameTitle = tvRealNameTitle;
        this.tvScanIdCard = tvScanIdCard;
        this.tvStartIdentifyCertification = tvStartIdentifyCertification;
        this.tvTitle = tvTitle;
        this.tvYouthsLimitTip = tvYouthsLimitTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogRealNameGameBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so at the throw it holds the view that was absent.
        // For example, with bg_name absent the chain stops at the second check, and the message
        // carries bg_name's resource name even if later ids are also absent.
        int id = R.id.bg_identity;
        View view = rootView.findViewById(R.id.bg_identity);
        if (view != null) {
            id = R.id.bg_name;
            View view2 = rootView.findViewById(R.id.bg_name);
            if (view2 != null) {
                id = R.id.clGoQq;
                // Each cast assumes the element under that id has the stated type. findViewById
                // searches rootView and all its descendants and returns just one match, so each id
                // should occur once in the tree.
                ConstraintLayout constraintLayout2 = (ConstraintLayout) rootView.findViewById(R.id.clGoQq);
                if (constraintLayout2 != null) {
                    id = R.id.cl_real_name;
                    ConstraintLayout constraintLayout3 = (ConstraintLayout) rootView.findViewById(R.id.cl_real_name);
                    if (constraintLayout3 != null) {
                        id = R.id.diver_line;
                        View view3 = rootView.findViewById(R.id.diver_line);
                        if (view3 != null) {
                            id = R.id.etIdentifyNumber;
                            AppCompatEditText appCompatEditText = (AppCompatEditText) rootView.findViewById(R.id.etIdentifyNumber);
                            if (appCompatEditText != null) {
                                id = R.id.etIdentifyRealName;
                                AppCompatEditText appCompatEditText2 = (AppCompatEditText) rootView.findViewById(R.id.etIdentifyRealName);
                                if (appCompatEditText2 != null) {
                                    id = R.id.hand;
                                    ImageView imageView = (ImageView) rootView.findViewById(R.id.hand);
                                    if (imageView != null) {
                                        id = R.id.iconQq;
                                        ImageView imageView2 = (ImageView) rootView.findViewById(R.id.iconQq);
                                        if (imageView2 != null) {
                                            id = R.id.iv_close;
                                            ImageView imageView3 = (ImageView) rootView.findViewById(R.id.iv_close);
                                            if (imageView3 != null) {
                                                id = R.id.iv_dialog_bg;
                                                AppCompatImageView appCompatImageView = (AppCompatImageView) rootView.findViewById(R.id.iv_dialog_bg);
                                                if (appCompatImageView != null) {
                                                    id = R.id.ivSkin;
                                                    ImageView imageView4 = (ImageView) rootView.findViewById(R.id.ivSkin);
                                                    if (imageView4 != null) {
                                                        id = R.id.left_line;
                                                        // Guideline is a View, so findViewById locates it
                                                        // like any other child.
                                                        Guideline guideline = (Guideline) rootView.findViewById(R.id.left_line);
                                                        if (guideline != null) {
                                                            id = R.id.right_line;
                                                            Guideline guideline2 = (Guideline) rootView.findViewById(R.id.right_line);
                                                            if (guideline2 != null) {
                                                                id = R.id.tvCarNoTip;
                                                                AppCompatTextView appCompatTextView = (AppCompatTextView) rootView.findViewById(R.id.tvCarNoTip);
                                                                if (appCompatTextView != null) {
                                                                    id = R.id.tvEdit;
                                                                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) rootView.findViewById(R.id.tvEdit);
                                                                    if (appCompatTextView2 != null) {
                                                                        id = R.id.tvIdentifyHelp;
                                                                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) rootView.findViewById(R.id.tvIdentifyHelp);
                                                                        if (appCompatTextView3 != null) {
                                                                            id = R.id.tvIdentifyNeedKnowledge;
                                                                            AppCompatTextView appCompatTextView4 = (AppCompatTextView) rootView.findViewById(R.id.tvIdentifyNeedKnowledge);
                                                                            if (appCompatTextView4 != null) {
                                                                                id = R.id.tvIdentifyTitle;
                                                                                AppCompatTextView appCompatTextView5 = (AppCompatTextView) rootView.findViewById(R.id.tvIdentifyTitle);
                                                                                if (appCompatTextView5 != null) {
                                                                                    id = R.id.tvRealNameTitle;
                                                                                    AppCompatTextView appCompatTextView6 = (AppCompatTextView) rootView.findViewById(R.id.tvRealNameTitle);
                                                                                    if (appCompatTextView6 != null) {
                                                                                        id = R.id.tvScanIdCard;
                                                                                        ImageView imageView5 = (ImageView) rootView.findViewById(R.id.tvScanIdCard);
                                                                                        if (imageView5 != null) {
                                                                                            id = R.id.tvStartIdentifyCertification;
                                                                                            AppCompatTextView appCompatTextView7 = (AppCompatTextView) rootView.findViewById(R.id.tvStartIdentifyCertification);
                                                                                            if (appCompatTextView7 != null) {
                                                                                                id = R.id.tv_title;
                                                                                                TextView textView = (TextView) rootView.findViewById(R.id.tv_title);
                                                                                                if (textView != null) {
                                                                                                    id = R.id.tvYouthsLimitTip;
                                                                                                    AppCompatTextView appCompatTextView8 = (AppCompatTextView) rootView.findViewById(R.id.tvYouthsLimitTip);
                                                                                                    if (appCompatTextView8 != null) {
                                                                                                        // All twenty-four children were found. rootView is
                                                                                                        // cast to ConstraintLayout only now, so a wrong root
                                                                                                        // type surfaces as ClassCastException after the
                                                                                                        // lookups have succeeded.
                                                                                                        return new DialogRealNameGameBinding((ConstraintLayout) rootView, view, view2, constraintLayout2, constraintLayout3, view3, appCompatEditText, appCompatEditText2, imageView, imageView2, imageView3, appCompatImageView, imageView4, guideline, guideline2, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5, appCompatTextView6, imageView5, appCompatTextView7, textView, appCompatTextView8);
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
        // getResourceName turns the int id into its full resource name, making the message
        // readable instead of a raw number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogRealNameGameBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach, so the returned root is detached and its XML layout params
        // are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRealNameGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only informs the root's layout params here. Attaching is
        // deferred to the explicit addView, which needs a non-null parent whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.dialog_real_name_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs last, on an attached or detached root alike, so a missing view throws after
        // the root may already have been added to parent.
        return bind(root);
    }
}
