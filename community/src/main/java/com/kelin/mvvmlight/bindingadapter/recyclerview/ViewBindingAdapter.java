package com.kelin.mvvmlight.bindingadapter.recyclerview;

import android.databinding.BindingAdapter;
import android.support.v7.widget.RecyclerView;

/**
 * Binding adapters for RecyclerView: adapter, layout manager, scroll position and scroll
 * listeners.
 */
public final class ViewBindingAdapter {

    private ViewBindingAdapter() {
    }

    public interface OnScrollChangedListener {
        void onScroll(int dx, int dy);
    }

    public interface OnScrollStateChangedListener {
        void onScrollStateChanged(int newState);
    }

    @BindingAdapter({"adapter"})
    public static void setAdapter(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    @BindingAdapter({"layoutManager"})
    public static void setLayoutManager(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    @BindingAdapter({"scrollToPosition"})
    public static void scrollToPosition(RecyclerView recyclerView, int position) {
        recyclerView.scrollToPosition(position);
    }

    /**
     * Passes the list's scroll distances and scroll state changes on to the two listeners; either
     * may be null.
     */
    @BindingAdapter(value = {"onScrollChange", "onScrollStateChanged"}, requireAll = false)
    public static void onScrollChange(RecyclerView recyclerView, final OnScrollChangedListener onScrollChanged,
                                      final OnScrollStateChangedListener onScrollStateChanged) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (onScrollChanged != null) {
                    onScrollChanged.onScroll(dx, dy);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (onScrollStateChanged != null) {
                    onScrollStateChanged.onScrollStateChanged(newState);
                }
            }
        });
    }
}
