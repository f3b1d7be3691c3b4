package com.kelin.mvvmlight.bindingadapter.view;

import android.databinding.BindingAdapter;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Binding adapters for any view: its visibility, and a listener run before each draw.
 */
public final class ViewBindingAdapter {

    private ViewBindingAdapter() {
    }

    @BindingAdapter({"visibility"})
    public static void setVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }

    /**
     * Adds the listener to the view's tree observer; a view keeps each listener it is given.
     */
    @BindingAdapter({"onPreDrawListener"})
    public static void onPreDrawListener(View view, ViewTreeObserver.OnPreDrawListener listener) {
        if (listener != null) {
            view.getViewTreeObserver().addOnPreDrawListener(listener);
        }
    }
}
