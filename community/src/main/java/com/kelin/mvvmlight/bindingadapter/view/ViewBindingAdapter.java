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
     * Runs the listener once, before the view's next draw (the chats bind a new one each time
     * they want the list scrolled at the next draw; kept, it would scroll and lay out on every frame).
     */
    @BindingAdapter({"onPreDrawListener"})
    public static void onPreDrawListener(final View view, final ViewTreeObserver.OnPreDrawListener listener) {
        if (listener != null) {
            view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                    return listener.onPreDraw();
                }
            });
        }
    }
}
