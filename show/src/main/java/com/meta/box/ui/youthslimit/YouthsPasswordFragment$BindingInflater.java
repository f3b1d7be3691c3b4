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
        return FragmentYouthsPasswordBinding.bind(view);
    }

    public YouthsPasswordFragment$BindingInflater(ViewBindingHost owner) {
        super(0);
        this.owner = owner;
    }
}
