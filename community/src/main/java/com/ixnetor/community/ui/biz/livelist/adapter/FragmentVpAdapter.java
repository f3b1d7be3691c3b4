package com.ixnetor.community.ui.biz.livelist.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a ViewPager made of the given fragments, with an optional title for each.
 */
public class FragmentVpAdapter<T extends Fragment> extends FragmentPagerAdapter {

    private final List<T> fragments;
    private final String[] titles;

    public FragmentVpAdapter(FragmentManager fm, List<T> fragments) {
        this(fm, fragments, null);
    }

    public FragmentVpAdapter(FragmentManager fm, List<T> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles != null && position < titles.length ? titles[position] : null;
    }
}
