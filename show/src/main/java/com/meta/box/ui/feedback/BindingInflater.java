/*
 * Builds the feedback screen's view binding when invoked. It inflates the fragment_feedback layout
 * with the host's inflater, then checks sixteen required view ids one after another, and only then
 * hands the root to FragmentFeedbackBinding.bind. The host is read only inside invoke, so it must
 * be able to supply an inflater by the time invoke runs. A missing view ends the chain at once
 * with a NullPointerException that carries that id's resource name.
 */
package com.meta.box.ui.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.meta.box.databinding.FragmentFeedbackBinding;
import com.meta.box.util.binding.ViewBindingHost;
import com.meta.box.ui.view.FocusableScrollView;
import com.meta.box.ui.view.LoadingView;
import com.meta.box.ui.view.TitleBarLayout;
import com.telriro.show.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A no-argument function object, so a lazy holder can keep it and run it only when the binding is
 * needed; each call inflates a fresh view tree.
 */
public final class BindingInflater extends Lambda implements Function0 {
    public final ViewBindingHost host;

    /**
     * A null host is accepted here and only fails with a NullPointerException once invoke asks it
     * for an inflater.
     */
    public BindingInflater(ViewBindingHost fragmentHost) {
        super(0);
        this.host = fragmentHost;
    }

    // Inflates the layout and binds its views, failing on the first missing id
    @Override
    public Object invoke() {
        // Inflating with a null parent and attachToRoot false returns the layout's own root,
        // detached, and the root's layout_ attributes do not become layout params because there is
        // no parent to generate them.
        View root = this.host.viewBindingLayoutInflater().inflate(R.layout.fragment_feedback, null, false);
        // missingId always holds the id being looked up, so the error below can name the first view
        // that was missing.
        int missingId = R.id.cl_content;
        // Each lookup runs only after the previous one succeeded, so the order of these checks
        // decides which id is reported: if both et_contact and v_loading are absent, the message
        // names et_contact, because the chain stops there.
        ConstraintLayout clContent = root.findViewById(R.id.cl_content);
        if (clContent != null) {
            missingId = R.id.et_contact;
            // Assigning findViewById's generic result to a typed local inserts a cast, so a view
            // with the right id but a different class throws ClassCastException here instead of
            // reaching the null check.
            EditText etContact = root.findViewById(R.id.et_contact);
            if (etContact != null) {
                missingId = R.id.et_feedback_desc;
                EditText etFeedbackDesc = root.findViewById(R.id.et_feedback_desc);
                if (etFeedbackDesc != null) {
                    missingId = R.id.feedback_detail_group;
                    Group feedbackDetailGroup = root.findViewById(R.id.feedback_detail_group);
                    if (feedbackDetailGroup != null) {
                        missingId = R.id.rv_feedback_img_list;
                        RecyclerView rvFeedbackImgList = root.findViewById(R.id.rv_feedback_img_list);
                        if (rvFeedbackImgList != null) {
                            missingId = R.id.rv_feedback_type_list;
                            RecyclerView rvFeedbackTypeList = root.findViewById(R.id.rv_feedback_type_list);
                            if (rvFeedbackTypeList != null) {
                                missingId = R.id.sv_scroll_container;
                                FocusableScrollView svScrollContainer = root.findViewById(R.id.sv_scroll_container);
                                if (svScrollContainer != null) {
                                    missingId = R.id.tbl_title_bar;
                                    TitleBarLayout tblTitleBar = root.findViewById(R.id.tbl_title_bar);
                                    if (tblTitleBar != null) {
                                        missingId = R.id.tv_contact_label;
                                        TextView tvContactLabel = root.findViewById(R.id.tv_contact_label);
                                        if (tvContactLabel != null) {
                                            missingId = R.id.tv_feedback_submit;
                                            TextView tvFeedbackSubmit = root.findViewById(R.id.tv_feedback_submit);
                                            if (tvFeedbackSubmit != null) {
                                                missingId = R.id.tv_feedback_type_label;
                                                TextView tvFeedbackTypeLabel = root.findViewById(R.id.tv_feedback_type_label);
                                                if (tvFeedbackTypeLabel != null) {
                                                    missingId = R.id.v_contact_submit_divider;
                                                    View vContactSubmitDivider = root.findViewById(R.id.v_contact_submit_divider);
                                                    if (vContactSubmitDivider != null) {
                                                        missingId = R.id.v_desc_contact_divider;
                                                        View vDescContactDivider = root.findViewById(R.id.v_desc_contact_divider);
                                                        if (vDescContactDivider != null) {
                                                            missingId = R.id.v_loading;
                                                            LoadingView vLoading = root.findViewById(R.id.v_loading);
                                                            if (vLoading != null) {
                                                                missingId = R.id.v_top_divider;
                                                                View vTopDivider = root.findViewById(R.id.v_top_divider);
                                                                if (vTopDivider != null) {
                                                                    missingId = R.id.v_type_desc_divider;
                                                                    View vTypeDescDivider = root.findViewById(R.id.v_type_desc_divider);
                                                                    // Only when this last check passes does the code
                                                                    // reach bind, so bind receives a tree in which every
                                                                    // id above resolved to a view.
                                                                    if (vTypeDescDivider != null) {
                                                                        // All seventeen views are here; the binding takes
                                                                        // them (and the QQ group text) from the tree.
                                                                        return FragmentFeedbackBinding.bind(root);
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
        // Reached by falling out of any failed check; getResourceName turns the int id into its
        // full package:type/entry name, so the message ends in id/et_contact in the example above,
        // and the exception propagates out of invoke to whoever asked for the binding.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
