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
        // Each required view is looked up in turn; the id of the first missing one is reported below.
        int missingId = com.telriro.show.R.id.bottom_container;
        LinearLayout bottomContainer = (LinearLayout) view.findViewById(com.telriro.show.R.id.bottom_container);
        if (bottomContainer != null) {
            missingId = com.telriro.show.R.id.changePassword;
            TextView changePassword = (TextView) view.findViewById(com.telriro.show.R.id.changePassword);
            if (changePassword != null) {
                missingId = com.kwad.sdk.R.id.icon;
                ImageView icon = (ImageView) view.findViewById(com.kwad.sdk.R.id.icon);
                if (icon != null) {
                    missingId = com.telriro.show.R.id.img_back;
                    ImageView imgBack = (ImageView) view.findViewById(com.telriro.show.R.id.img_back);
                    if (imgBack != null) {
                        missingId = com.telriro.show.R.id.tvSubTitle;
                        TextView tvSubTitle = (TextView) view.findViewById(com.telriro.show.R.id.tvSubTitle);
                        if (tvSubTitle != null) {
                            missingId = io.rong.imkit.R.id.tv_title;
                            TextView tvTitle = (TextView) view.findViewById(io.rong.imkit.R.id.tv_title);
                            if (tvTitle != null) {
                                missingId = com.telriro.show.R.id.tv_toggle_youths_limit;
                                TextView tvToggleYouthsLimit = (TextView) view.findViewById(com.telriro.show.R.id.tv_toggle_youths_limit);
                                if (tvToggleYouthsLimit != null) {
                                    missingId = com.telriro.show.R.id.v_toolbar;
                                    RelativeLayout toolbar = (RelativeLayout) view.findViewById(com.telriro.show.R.id.v_toolbar);
                                    if (toolbar != null) {
                                        // The root must be a RelativeLayout, otherwise this cast
                                        // throws ClassCastException.
                                        return new FragmentToggleYouthsLimitBinding((RelativeLayout) view, bottomContainer,
                                                changePassword, icon, imgBack, tvSubTitle, tvTitle, tvToggleYouthsLimit,
                                                toolbar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/name, which makes the failing id readable in
        // the crash.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public ToggleYouthsLimitFragment$BindingInflater(ViewBindingHost owner) {
        super(0);
        this.owner = owner;
    }
}
