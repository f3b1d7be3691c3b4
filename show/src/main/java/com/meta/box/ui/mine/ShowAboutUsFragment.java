/*
 * About-us screen that reuses its parent page, reporting its own fragment name and leaving the
 * logo click hook empty.
 */
package com.meta.box.ui.mine;

import com.meta.box.ui.aboutus.AboutUsFragment;

/**
 * 关于我们页面
 */
public final class ShowAboutUsFragment extends AboutUsFragment {

    @Override
    public String getFragmentName() {
        return "ShowAboutUsFragment";
    }

    @Override
    public void setupLogoClickListener() {

    }
}
