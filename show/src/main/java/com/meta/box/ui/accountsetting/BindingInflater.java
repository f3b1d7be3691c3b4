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

/**
 * Inflates fragment_bind_phone without a parent and binds every required child view. It throws as
 * soon as any one of them is missing.
 */
public final class BindingInflater extends Lambda<FragmentBindPhoneBinding> implements Function0<FragmentBindPhoneBinding> {

    public final ViewBindingHost host;

    public BindingInflater(ViewBindingHost fragmentHost) {
        super(0);
        this.host = fragmentHost;
    }

    @Override
    public FragmentBindPhoneBinding invoke() {
        // A null parent with attachToRoot false means the root's layout params are not applied
        // here. The host attaches the root view later.
        View inflate = this.host.viewBindingLayoutInflater().inflate(R.layout.fragment_bind_phone, (ViewGroup) null, false);
        // i always holds the ID being looked up, so the failure message names the first view that
        // is missing.
        int i = R.id.input_code;
        AppCompatEditText appCompatEditText = (AppCompatEditText) inflate.findViewById(R.id.input_code);
        if (appCompatEditText != null) {
            i = R.id.input_phone;
            PhoneEditText phoneEditText = (PhoneEditText) inflate.findViewById(R.id.input_phone);
            if (phoneEditText != null) {
                i = R.id.iv_bind_clear;
                AppCompatImageView appCompatImageView = (AppCompatImageView) inflate.findViewById(R.id.iv_bind_clear);
                if (appCompatImageView != null) {
                    i = R.id.iv_get_code_clear;
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) inflate.findViewById(R.id.iv_get_code_clear);
                    if (appCompatImageView2 != null) {
                        i = R.id.tv_bind_desc;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) inflate.findViewById(R.id.tv_bind_desc);
                        if (appCompatTextView != null) {
                            i = R.id.tv_code_timer;
                            TextView textView = (TextView) inflate.findViewById(R.id.tv_code_timer);
                            if (textView != null) {
                                i = R.id.tv_get_code;
                                TextView textView2 = (TextView) inflate.findViewById(R.id.tv_get_code);
                                if (textView2 != null) {
                                    i = R.id.tv_get_code_desc;
                                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) inflate.findViewById(R.id.tv_get_code_desc);
                                    if (appCompatTextView2 != null) {
                                        i = R.id.tv_next;
                                        TextView textView3 = (TextView) inflate.findViewById(R.id.tv_next);
                                        if (textView3 != null) {
                                            i = R.id.tv_title;
                                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) inflate.findViewById(R.id.tv_title);
                                            if (appCompatTextView3 != null) {
                                                i = R.id.v_bind_line;
                                                View findViewById = inflate.findViewById(R.id.v_bind_line);
                                                if (findViewById != null) {
                                                    i = R.id.v_bind_phone;
                                                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate.findViewById(R.id.v_bind_phone);
                                                    if (constraintLayout != null) {
                                                        i = R.id.v_get_code;
                                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate.findViewById(R.id.v_get_code);
                                                        if (constraintLayout2 != null) {
                                                            i = R.id.v_get_code_line;
                                                            View findViewById2 = inflate.findViewById(R.id.v_get_code_line);
                                                            if (findViewById2 != null) {
                                                                i = R.id.v_loading;
                                                                LoadingView loadingView = (LoadingView) inflate.findViewById(R.id.v_loading);
                                                                if (loadingView != null) {
                                                                    i = R.id.v_toolbar;
                                                                    Toolbar toolbar = (Toolbar) inflate.findViewById(R.id.v_toolbar);
                                                                    if (toolbar != null) {
                                                                        // The root is cast to ConstraintLayout, so the
                                                                        // layout's root element must be one.
                                                                        return new FragmentBindPhoneBinding((ConstraintLayout) inflate, appCompatEditText, phoneEditText, appCompatImageView, appCompatImageView2, appCompatTextView, textView, textView2, appCompatTextView2, textView3, appCompatTextView3, findViewById, constraintLayout, constraintLayout2, findViewById2, loadingView, toolbar);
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
        // The error gives the ID's resource name rather than the raw number, which makes a broken
        // layout easy to spot.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
