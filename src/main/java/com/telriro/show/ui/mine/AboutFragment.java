/*
 * Shows a static about screen. createBinding inflates the about layout and wraps its six required
 * child views in an AboutBinding. initView then fills the description and version texts and wires
 * the back icon. initView reads the binding field, so it relies on createBinding having run first.
 */
package com.telriro.show.ui.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.telriro.show.ui.base.BaseBindingFragment;
import b.c.a.d.AboutBinding;

import com.telriro.show.R;

import i.h.b.f;

public final class AboutFragment extends BaseBindingFragment {
    /**
     * Sets two fixed texts and makes the back icon call f.t(this).f() when clicked. Every view
     * used here comes from the binding built in createBinding, cast to AboutBinding.
     */
    @Override
    public void initView() {

        ((AboutBinding) binding).tvAboutUs.setText("\u6a31\u82b1\u8ff7\u4f60\u79c0\u662f\u4e00\u6b3e\u53ef\u4ee5\u634f\u8138\uff0c\u5728\u865a\u62df\u4e16\u754c\u5192\u9669\u7684\u5168\u65b0\u793e\u4ea4app\uff0c\u8ba4\u8bc6\u65b0\u670b\u53cb\uff0c\u548c\u670b\u53cb\u4eec\u5728\u65b0\u7684\u4e16\u754c\u91cc\u5feb\u4e50\u6d3e\u5bf9\u5427");
        ((AboutBinding) binding).ivBack.setOnClickListener(view -> f.t(this).f());
        ((AboutBinding) binding).tvVersion.setText("\u7248\u672c\uff1a1.0.0.0");
    }

    /**
     * Left empty, because initView only sets texts and one click listener on this fragment's own
     * views.
     */
    @Override
    public void release() {

    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflated with a null parent and attachToRoot false, so the root comes back detached. The
        // container argument is not used.
        View view = inflater.inflate(R.layout.fragment_about, null, false);
        // remembers which view is being looked up, for the error message
        int missingId = R.id.iv_back;
        ImageView ivBack = (ImageView) view.findViewById(R.id.iv_back);
        // Each view that is found moves missingId on to the next ID before that ID is looked up,
        // so a failure always names the first view that is missing.
        if (ivBack != null) {
            missingId = R.id.logo;
            ImageView logo = (ImageView) view.findViewById(R.id.logo);
            if (logo != null) {
                missingId = R.id.relative_detail_top_bar;
                RelativeLayout topBar = (RelativeLayout) view.findViewById(R.id.relative_detail_top_bar);
                if (topBar != null) {
                    missingId = R.id.tv_about_us;
                    TextView tvAboutUs = (TextView) view.findViewById(R.id.tv_about_us);
                    if (tvAboutUs != null) {
                        missingId = R.id.tv_title;
                        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
                        if (tvTitle != null) {
                            missingId = R.id.tv_version;
                            TextView tvVersion = (TextView) view.findViewById(R.id.tv_version);
                            if (tvVersion != null) {
                                // The layout root is cast to RelativeLayout, so a root of another
                                // type throws ClassCastException here.
                                return new AboutBinding((RelativeLayout) view, ivBack, logo, topBar, tvAboutUs, tvTitle, tvVersion);
                            }
                        }
                    }
                }
            }
        }
        // Example: if iv_back is found but logo is not, missingId still holds R.id.logo, and the
        // message names that entry in full package:type/entry form.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
