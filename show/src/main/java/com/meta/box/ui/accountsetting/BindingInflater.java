/*
 * Inflates the bind-phone layout through the host's layout inflater and collects every view the
 * binding needs into a FragmentBindPhoneBinding. The lookups are chained so construction happens
 * only when all of them succeed. The first missing view instead raises an exception naming its
 * resource.
 */
package com.meta.box.ui.accountsetting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meta.box.ui.view.LoadingView;
import com.meta.box.ui.view.PhoneEditText;
import com.telriro.show.R;

import com.meta.box.databinding.FragmentBindPhoneBinding;
import com.meta.box.util.binding.ViewBindingHost;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BindingInflater extends Lambda<FragmentBindPhoneBinding> implements Function0<FragmentBindPhoneBinding> {

    /**
     * Provides the layout inflater; BindPhoneFragment passes itself as the host.
     */
    public final ViewBindingHost host;

    public BindingInflater(ViewBindingHost fragmentHost) {
        super(0);
        this.host = fragmentHost;
    }

    @Override
    public FragmentBindPhoneBinding invoke() {
        // The layout is inflated with no parent and not attached. Any layout params the root
        // declares relative to a parent are therefore not applied here.
        View root = this.host.viewBindingLayoutInflater().inflate(R.layout.fragment_bind_phone, (ViewGroup) null, false);
        // missingId always holds the ID being looked up, so the failure message names the first view
        // that is missing.
        int missingId = R.id.input_code;
        // Each lookup runs only when every earlier one succeeded, in the same order as the
        // binding's constructor arguments after the root.
        AppCompatEditText inputCode = root.findViewById(R.id.input_code);
        if (inputCode != null) {
            missingId = R.id.input_phone;
            PhoneEditText inputPhone = root.findViewById(R.id.input_phone);
            if (inputPhone != null) {
                missingId = R.id.iv_bind_clear;
                AppCompatImageView ivBindClear = root.findViewById(R.id.iv_bind_clear);
                if (ivBindClear != null) {
                    missingId = R.id.iv_get_code_clear;
                    AppCompatImageView ivGetCodeClear = root.findViewById(R.id.iv_get_code_clear);
                    if (ivGetCodeClear != null) {
                        missingId = R.id.tv_bind_desc;
                        AppCompatTextView tvBindDesc = root.findViewById(R.id.tv_bind_desc);
                        if (tvBindDesc != null) {
                            missingId = R.id.tv_code_timer;
                            TextView tvCodeTimer = root.findViewById(R.id.tv_code_timer);
                            if (tvCodeTimer != null) {
                                missingId = R.id.tv_get_code;
                                TextView tvGetCode = root.findViewById(R.id.tv_get_code);
                                if (tvGetCode != null) {
                                    missingId = R.id.tv_get_code_desc;
                                    AppCompatTextView tvGetCodeDesc = root.findViewById(R.id.tv_get_code_desc);
                                    if (tvGetCodeDesc != null) {
                                        missingId = R.id.tv_next;
                                        TextView tvNext = root.findViewById(R.id.tv_next);
                                        if (tvNext != null) {
                                            missingId = R.id.tv_title;
                                            AppCompatTextView tvTitle = root.findViewById(R.id.tv_title);
                                            if (tvTitle != null) {
                                                missingId = R.id.v_bind_line;
                                                // For example, if every view up to tv_title is found
                                                // but v_bind_line is not, missingId has just been
                                                // set to R.id.v_bind_line, and control falls through
                                                // to the throw with that ID.
                                                View vBindLine = root.findViewById(R.id.v_bind_line);
                                                if (vBindLine != null) {
                                                    missingId = R.id.v_bind_phone;
                                                    ConstraintLayout vBindPhone = root.findViewById(R.id.v_bind_phone);
                                                    if (vBindPhone != null) {
                                                        missingId = R.id.v_get_code;
                                                        ConstraintLayout vGetCode = root.findViewById(R.id.v_get_code);
                                                        if (vGetCode != null) {
                                                            missingId = R.id.v_get_code_line;
                                                            View vGetCodeLine = root.findViewById(R.id.v_get_code_line);
                                                            if (vGetCodeLine != null) {
                                                                missingId = R.id.v_loading;
                                                                LoadingView vLoading = root.findViewById(R.id.v_loading);
                                                                if (vLoading != null) {
                                                                    missingId = R.id.v_toolbar;
                                                                    Toolbar vToolbar = root.findViewById(R.id.v_toolbar);
                                                                    if (vToolbar != null) {
                                                                        // The layout's root view must be a ConstraintLayout,
                                                                        // or this cast fails with a ClassCastException
                                                                        // rather than the missing-view message.
                                                                        return new FragmentBindPhoneBinding((ConstraintLayout) root, inputCode, inputPhone, ivBindClear, ivGetCodeClear, tvBindDesc, tvCodeTimer, tvGetCode, tvGetCodeDesc, tvNext, tvTitle, vBindLine, vBindPhone, vGetCode, vGetCodeLine, vLoading, vToolbar);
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
        // Only reached when some lookup returned null. getResourceName turns the ID into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
