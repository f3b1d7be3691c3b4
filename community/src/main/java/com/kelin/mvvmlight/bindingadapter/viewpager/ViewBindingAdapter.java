package com.kelin.mvvmlight.bindingadapter.viewpager;

import android.databinding.BindingAdapter;
import android.support.v4.view.ViewPager;

/**
 * Binding adapter that passes a ViewPager's page changes on to up to three listeners.
 */
public final class ViewBindingAdapter {

    private ViewBindingAdapter() {
    }

    public interface OnPageScrolledListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
    }

    public interface OnPageSelectedListener {
        void onPageSelected(int position);
    }

    public interface OnPageScrollStateChangedListener {
        void onPageScrollStateChanged(int state);
    }

    /**
     * Any of the listeners may be null.
     */
    @BindingAdapter(value = {"onPageScrolled", "onPageSelected", "onPageScrollStateChanged"}, requireAll = false)
    public static void addOnPageChangeListener(ViewPager viewPager, final OnPageScrolledListener onPageScrolled,
                                               final OnPageSelectedListener onPageSelected,
                                               final OnPageScrollStateChangedListener onPageScrollStateChanged) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (onPageScrolled != null) {
                    onPageScrolled.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (onPageSelected != null) {
                    onPageSelected.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (onPageScrollStateChanged != null) {
                    onPageScrollStateChanged.onPageScrollStateChanged(state);
                }
            }
        });
    }
}
