package com.meta.box.ui.youthslimit;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meta.box.databinding.FragmentYouthsPasswordBinding;
import com.meta.box.ui.view.PasswordLayout;
import com.meta.box.util.binding.ViewBindingHost;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Inflates fragment_youths_password and binds its required views, failing on the first one that is
 * absent.
 */
public final class YouthsPasswordFragment$BindingInflater extends Lambda implements Function0 {
    public final ViewBindingHost owner;

    @Override
    public Object invoke() {
        View view = owner.viewBindingLayoutInflater().inflate(com.telriro.show.R.layout.fragment_youths_password, null, false);
        // Each required view is looked up in turn; the id of the first missing one is reported below.
        int missingId = com.telriro.show.R.id.coverView;
        View coverView = view.findViewById(com.telriro.show.R.id.coverView);
        if (coverView != null) {
            missingId = com.telriro.show.R.id.img_back;
            ImageView imgBack = (ImageView) view.findViewById(com.telriro.show.R.id.img_back);
            if (imgBack != null) {
                missingId = com.telriro.show.R.id.passwordLayout;
                PasswordLayout passwordLayout = (PasswordLayout) view.findViewById(com.telriro.show.R.id.passwordLayout);
                if (passwordLayout != null) {
                    missingId = com.telriro.show.R.id.subTitle;
                    TextView subTitle = (TextView) view.findViewById(com.telriro.show.R.id.subTitle);
                    if (subTitle != null) {
                        missingId = com.telriro.show.R.id.tvNotice;
                        TextView tvNotice = (TextView) view.findViewById(com.telriro.show.R.id.tvNotice);
                        if (tvNotice != null) {
                            missingId = com.telriro.show.R.id.tvSubmit;
                            TextView tvSubmit = (TextView) view.findViewById(com.telriro.show.R.id.tvSubmit);
                            if (tvSubmit != null) {
                                missingId = io.rong.imkit.R.id.tv_title;
                                TextView tvTitle = (TextView) view.findViewById(io.rong.imkit.R.id.tv_title);
                                if (tvTitle != null) {
                                    missingId = com.telriro.show.R.id.v_toolbar;
                                    RelativeLayout toolbar = (RelativeLayout) view.findViewById(com.telriro.show.R.id.v_toolbar);
                                    if (toolbar != null) {
                                        // The root must be a LinearLayout, otherwise this cast
                                        // throws ClassCastException.
                                        return new FragmentYouthsPasswordBinding((LinearLayout) view, coverView, imgBack,
                                                passwordLayout, subTitle, tvNotice, tvSubmit, tvTitle, toolbar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message carries the full resource name of the first missing id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public YouthsPasswordFragment$BindingInflater(ViewBindingHost owner) {
        super(0);
        this.owner = owner;
    }
}
