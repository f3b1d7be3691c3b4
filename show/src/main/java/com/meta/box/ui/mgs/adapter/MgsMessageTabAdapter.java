/*
 * Feeds a fixed list of already built page views to a ViewPager and uses each view itself as its
 * page key. Instantiating a page attaches its view, destroying it detaches the view, and
 * isViewFromObject just compares the two.
 */
package com.meta.box.ui.mgs.adapter;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MgsMessageTabAdapter extends PagerAdapter {
    private final List<View> pageViews;

    public MgsMessageTabAdapter(List<? extends View> list) {
        this.pageViews = (List<View>) list;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(this.pageViews.get(position));
    }

    @Override
    public int getCount() {
        return this.pageViews.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // PagerAdapter's default reports every page as unchanged, so notifyDataSetChanged does not
        // rebuild pages already shown.
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(this.pageViews.get(position));
        return this.pageViews.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return Intrinsics.areEqual(view, object);
    }
}
