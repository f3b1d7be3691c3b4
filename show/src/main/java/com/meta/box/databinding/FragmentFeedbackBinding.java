/*
 * Binds the feedback layout to typed fields. The inflate methods inflate
 * R.layout.fragment_feedback and pass the result to bind, and a caller can also call bind directly
 * on a view that already holds that layout. bind finds each required child by id and hands them
 * all to the private constructor, or it throws with the name of the first id it could not find, so
 * a caller never gets a partly filled binding. Every field is final and set once, so the binding
 * keeps the views found at bind time.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meta.box.ui.view.FocusableScrollView;
import com.meta.box.ui.view.LoadingView;
import com.meta.box.ui.view.TitleBarLayout;
import com.telriro.show.R;

/**
 * Holds one field per required view plus the root. getRoot returns the FrameLayout that bind was
 * given, which must be the layout's top view itself because bind casts it rather than looking it
 * up by id.
 */
public final class FragmentFeedbackBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final EditText etContact;

    @NonNull
    public final EditText etFeedbackDesc;

    /**
     * A ConstraintLayout Group applies its own visibility to the views it references, so setting
     * visibility on this one field shows or hides several views at once.
     */
    @NonNull
    public final Group feedbackDetailGroup;

    @NonNull
    public final RecyclerView rvFeedbackImgList;

    @NonNull
    public final RecyclerView rvFeedbackTypeList;

    /**
     * Private, so callers reach the root only through getRoot, the ViewBinding contract method.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FocusableScrollView svScrollContainer;

    @NonNull
    public final TitleBarLayout tblTitleBar;

    @NonNull
    public final TextView tvContactLabel;

    @NonNull
    public final TextView tvFeedbackQqGroupDesc;

    @NonNull
    public final TextView tvFeedbackSubmit;

    @NonNull
    public final TextView tvFeedbackTypeLabel;

    @NonNull
    public final View vContactSubmitDivider;

    @NonNull
    public final View vDescContactDivider;

    @NonNull
    public final LoadingView vLoading;

    @NonNull
    public final View vTopDivider;

    @NonNull
    public final View vTypeDescDivider;

    /**
     * Arguments are matched only by position, so this order must mirror the call in bind. The two
     * EditTexts, the two RecyclerViews, the four TextViews and the four plain Views share types,
     * so swapping any pair would still compile but bind the wrong widget.
     */
    private FragmentFeedbackBinding(@NonNull FrameLayout frameLayout, @NonNull ConstraintLayout constraintLayout, @NonNull EditText editText, @NonNull EditText editText2, @NonNull Group group, @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView2, @NonNull FocusableScrollView focusableScrollView, @NonNull TitleBarLayout titleBarLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull View view, @NonNull View view2, @NonNull LoadingView loadingView, @NonNull View view3, @NonNull View view4) {
        this.rootView = frameLayout;
        this.clContent = constraintLayout;
        this.etContact = editText;
        this.etFeedbackDesc = editText2;
        this.feedbackDetailGroup = group;
        this.rvFeedbackImgList = recyclerView;
        this.rvFeedbackTypeList = recyclerView2;
        this.svScrollContainer = focusableScrollView;
        this.tblTitleBar = titleBarLayout;
        this.tvContactLabel = textView;
        this.tvFeedbackQqGroupDesc = textView2;
        this.tvFeedbackSubmit = textView3;
        this.tvFeedbackTypeLabel = textView4;
        this.vContactSubmitDivider = view;
        this.vDescContactDivider = view2;
        this.vLoading = loadingView;
        this.vTopDivider = view3;
        this.vTypeDescDivider = view4;
    }

    @NonNull
    public static FragmentFeedbackBinding bind(@NonNull View view) {
        // missingId is set to each id just before that id is looked up, so when a lookup returns
        // null and control falls out of the nested ifs, it still holds the failing id. For
        // example, if cl_content is found but et_contact is not, the exception names et_contact.
        // Only the first missing view is reported, because the lookups after it never run.
        int missingId = R.id.cl_content;
        // Each cast assumes the layout declares that id on a view of the matching type; a
        // different widget class there throws ClassCastException instead of the
        // NullPointerException below.
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.cl_content);
        if (constraintLayout != null) {
            missingId = R.id.et_contact;
            EditText editText = (EditText) view.findViewById(R.id.et_contact);
            if (editText != null) {
                missingId = R.id.et_feedback_desc;
                EditText editText2 = (EditText) view.findViewById(R.id.et_feedback_desc);
                if (editText2 != null) {
                    missingId = R.id.feedback_detail_group;
                    Group group = (Group) view.findViewById(R.id.feedback_detail_group);
                    if (group != null) {
                        missingId = R.id.rv_feedback_img_list;
                        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_feedback_img_list);
                        if (recyclerView != null) {
                            missingId = R.id.rv_feedback_type_list;
                            RecyclerView recyclerView2 = (RecyclerView) view.findViewById(R.id.rv_feedback_type_list);
                            if (recyclerView2 != null) {
                                missingId = R.id.sv_scroll_container;
                                FocusableScrollView focusableScrollView = (FocusableScrollView) view.findViewById(R.id.sv_scroll_container);
                                if (focusableScrollView != null) {
                                    missingId = R.id.tbl_title_bar;
                                    TitleBarLayout titleBarLayout = (TitleBarLayout) view.findViewById(R.id.tbl_title_bar);
                                    if (titleBarLayout != null) {
                                        missingId = R.id.tv_contact_label;
                                        TextView textView = (TextView) view.findViewById(R.id.tv_contact_label);
                                        if (textView != null) {
                                            missingId = R.id.tv_feedback_qq_group_desc;
                                            TextView textView2 = (TextView) view.findViewById(R.id.tv_feedback_qq_group_desc);
                                            if (textView2 != null) {
                                                missingId = R.id.tv_feedback_submit;
                                                TextView textView3 = (TextView) view.findViewById(R.id.tv_feedback_submit);
                                                if (textView3 != null) {
                                                    missingId = R.id.tv_feedback_type_label;
                                                    TextView textView4 = (TextView) view.findViewById(R.id.tv_feedback_type_label);
                                                    if (textView4 != null) {
                                                        missingId = R.id.v_contact_submit_divider;
                                                        View contactSubmitDivider = view.findViewById(R.id.v_contact_submit_divider);
                                                        if (contactSubmitDivider != null) {
                                                            missingId = R.id.v_desc_contact_divider;
                                                            View descContactDivider = view.findViewById(R.id.v_desc_contact_divider);
                                                            if (descContactDivider != null) {
                                                                missingId = R.id.v_loading;
                                                                LoadingView loadingView = (LoadingView) view.findViewById(R.id.v_loading);
                                                                if (loadingView != null) {
                                                                    missingId = R.id.v_top_divider;
                                                                    View topDivider = view.findViewById(R.id.v_top_divider);
                                                                    if (topDivider != null) {
                                                                        missingId = R.id.v_type_desc_divider;
                                                                        View typeDescDivider = view.findViewById(R.id.v_type_desc_divider);
                                                                        if (typeDescDivider != null) {
                                                                            // Reached only after each of the seventeen lookups
                                                                            // succeeds. The root is cast to FrameLayout, so
                                                                            // binding a view whose top element has another type
                                                                            // fails here with ClassCastException.
                                                                            return new FragmentFeedbackBinding((FrameLayout) view, constraintLayout, editText, editText2, group, recyclerView, recyclerView2, focusableScrollView, titleBarLayout, textView, textView2, textView3, textView4, contactSubmitDivider, descContactDivider, loadingView, topDivider, typeDescDivider);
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
        // getResourceName turns the numeric id into its full resource name so the message is
        // readable; it throws Resources.NotFoundException if the id has no name in these
        // resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and no attachment, so the root's layout attributes from the XML
        // are not turned into layout parameters, and the caller must add getRoot() to a container
        // itself.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed so the root's layout parameters are generated from its attributes.
        // attachToRoot is fixed at false and attaching is left to addView below, so inflate
        // returns the layout's root rather than the parent, which is what bind needs.
        View inflatedView = layoutInflater.inflate(R.layout.fragment_feedback, viewGroup, false);
        // attachToParent true requires a non-null viewGroup, since addView is called on it
        // directly.
        if (attachToParent) {
            viewGroup.addView(inflatedView);
        }
        return bind(inflatedView);
    }
}
