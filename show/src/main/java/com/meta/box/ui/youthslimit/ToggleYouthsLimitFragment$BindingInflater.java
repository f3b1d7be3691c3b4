package com.meta.box.ui.youthslimit;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meta.box.databinding.FragmentToggleYouthsLimitBinding;
import com.meta.box.util.binding.ViewBindingHost;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Inflates fragment_toggle_youths_limit and binds its required views, failing on the first one
 * that is absent.
 */
public final class ToggleYouthsLimitFragment$BindingInflater extends Lambda implements Function0 {
    public final ViewBindingHost owner;

    @Override
    public Object invoke() {
        // A null parent means the root's layout params come from the XML only. The fragment
        // attaches the view itself.
        View view = owner.viewBindingLayoutInflater().inflate(com.telriro.show.R.layout.fragment_toggle_youths_limit, null, false);
        return FragmentToggleYouthsLimitBinding.bind(view);
    }

    public ToggleYouthsLimitFragment$BindingInflater(ViewBindingHost owner) {
        super(0);
        this.owner = owner;
    }
}
