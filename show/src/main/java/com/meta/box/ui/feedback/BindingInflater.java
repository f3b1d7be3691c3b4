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
 * Builds the view binding for the feedback layout; used lazily by the fragment's binding property.
 */
public final class BindingInflater extends Lambda implements Function0 {
    public final ViewBindingHost host;

    public BindingInflater(ViewBindingHost fragmentHost) {
        super(0);
        this.host = fragmentHost;
    }

    // Inflates the layout and binds its views, failing on the first missing id
    @Override
    public Object invoke() {
        // Inflated without a parent; the root is later cast to FrameLayout, so the layout root
        // must stay a FrameLayout.
        View inflate = this.host.viewBindingLayoutInflater().inflate(R.layout.fragment_feedback, null, false);
        // i always holds the id being looked up, so the error below can name the first view that
        // was missing.
        int i = R.id.cl_content;
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate.findViewById(R.id.cl_content);
        if (constraintLayout != null) {
            i = R.id.et_contact;
            EditText editText = (EditText) inflate.findViewById(R.id.et_contact);
            if (editText != null) {
                i = R.id.et_feedback_desc;
                EditText editText2 = (EditText) inflate.findViewById(R.id.et_feedback_desc);
                if (editText2 != null) {
                    i = R.id.feedback_detail_group;
                    Group group = (Group) inflate.findViewById(R.id.feedback_detail_group);
                    if (group != null) {
                        i = R.id.rv_feedback_img_list;
                        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.rv_feedback_img_list);
                        if (recyclerView != null) {
                            i = R.id.rv_feedback_type_list;
                            RecyclerView recyclerView2 = (RecyclerView) inflate.findViewById(R.id.rv_feedback_type_list);
                            if (recyclerView2 != null) {
                                i = R.id.sv_scroll_container;
                                FocusableScrollView focusableScrollView = (FocusableScrollView) inflate.findViewById(R.id.sv_scroll_container);
                                if (focusableScrollView != null) {
                                    i = R.id.tbl_title_bar;
                                    TitleBarLayout titleBarLayout = (TitleBarLayout) inflate.findViewById(R.id.tbl_title_bar);
                                    if (titleBarLayout != null) {
                                        i = R.id.tv_contact_label;
                                        TextView textView = (TextView) inflate.findViewById(R.id.tv_contact_label);
                                        if (textView != null) {
                                            i = R.id.tv_feedback_submit;
                                            TextView textView2 = (TextView) inflate.findViewById(R.id.tv_feedback_submit);
                                            if (textView2 != null) {
                                                i = R.id.tv_feedback_type_label;
                                                TextView textView3 = (TextView) inflate.findViewById(R.id.tv_feedback_type_label);
                                                if (textView3 != null) {
                                                    i = R.id.v_contact_submit_divider;
                                                    View findViewById = inflate.findViewById(R.id.v_contact_submit_divider);
                                                    if (findViewById != null) {
                                                        i = R.id.v_desc_contact_divider;
                                                        View findViewById2 = inflate.findViewById(R.id.v_desc_contact_divider);
                                                        if (findViewById2 != null) {
                                                            i = R.id.v_loading;
                                                            LoadingView loadingView = (LoadingView) inflate.findViewById(R.id.v_loading);
                                                            if (loadingView != null) {
                                                                i = R.id.v_top_divider;
                                                                View findViewById3 = inflate.findViewById(R.id.v_top_divider);
                                                                if (findViewById3 != null) {
                                                                    i = R.id.v_type_desc_divider;
                                                                    View findViewById4 = inflate.findViewById(R.id.v_type_desc_divider);
                                                                    if (findViewById4 != null) {
                                                                        // All seventeen views are here; the binding takes
                                                                        // them (and the QQ group text) from the tree.
                                                                        return FragmentFeedbackBinding.bind(inflate);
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
        // Reached only when a lookup returned null; getResourceName turns the numeric id back into
        // its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
