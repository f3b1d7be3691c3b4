package com.kelin.mvvmlight.bindingadapter.abslistview;

import android.databinding.BindingAdapter;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Binding adapters for list and grid views: their adapter and item click listener.
 */
public final class ViewBindingAdapter {

    private ViewBindingAdapter() {
    }

    @BindingAdapter({"adapter"})
    public static void setAdapter(AbsListView listView, ListAdapter adapter) {
        listView.setAdapter(adapter);
    }

    @BindingAdapter({"onItemClickListener"})
    public static void setOnItemClickListener(AbsListView listView, AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }
}
