package com.meta.box.ui.login;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.meta.box.ui.view.TitleBarLayout;
import com.telriro.show.R;

import com.meta.box.databinding.FragmentUserBirthBinding;
import com.meta.box.util.binding.ViewBindingHost;


/**
 * Inflates the birthday layout without a parent and checks the required children in order.
 */
public final class UserBirthFragment$binding$2 extends Lambda implements Function0 {
    public final ViewBindingHost host;

    @Override
    public Object invoke() {
        View view = host.viewBindingLayoutInflater().inflate(R.layout.fragment_user_birth, null, false);
        // id tracks the lookup in progress, so the exception names the first missing view.
        int id = R.id.btn_next;
        AppCompatButton btnNext = (AppCompatButton) view.findViewById(R.id.btn_next);
        if (btnNext != null) {
            id = R.id.date_picker;
            DatePicker datePicker = (DatePicker) view.findViewById(R.id.date_picker);
            if (datePicker != null) {
                id = R.id.tbl_title_bar;
                TitleBarLayout tblTitleBar = (TitleBarLayout) view.findViewById(R.id.tbl_title_bar);
                if (tblTitleBar != null) {
                    id = R.id.tv_tips;
                    AppCompatTextView tvTips = (AppCompatTextView) view.findViewById(R.id.tv_tips);
                    if (tvTips != null) {
                        // The root must be a FrameLayout, or this cast throws.
                        return new FragmentUserBirthBinding((FrameLayout) view, btnNext, datePicker, tblTitleBar, tvTips);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public UserBirthFragment$binding$2(ViewBindingHost host) {
        super(0);
        this.host = host;
    }
}
