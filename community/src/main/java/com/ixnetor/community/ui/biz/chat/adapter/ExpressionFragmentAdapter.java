package com.ixnetor.community.ui.biz.chat.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The chat input panel's pages (emoji, expressions, ...), one fragment each.
 */
public class ExpressionFragmentAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public ExpressionFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
