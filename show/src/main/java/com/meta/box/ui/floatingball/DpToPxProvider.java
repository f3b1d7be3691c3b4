/*
 * Computes a fixed corner size in pixels from the played-games adapter's display density, for use
 * as a lazily cached value in that adapter.
 */
package com.meta.box.ui.floatingball;

import android.content.Context;
import android.util.DisplayMetrics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Converts a fixed dp size to pixels for the adapter: kind 0 gives 12dp, kind 1 gives 16dp.
public final class DpToPxProvider extends Lambda implements Function0 {
    public final int kind;
    /**
     * Must be a FloatingBallPlayedAdapter, because invoke casts it to read the context.
     */
    public final Object adapter;

    public DpToPxProvider(int kind, Object adapter) {
        super(0);
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke() {
        int i = kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            Context context = ((FloatingBallPlayedAdapter) adapter).getContext();
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            return (int) (displayMetrics.density * 16.0f + 0.5f);
        }
        Context context = ((FloatingBallPlayedAdapter) adapter).getContext();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Adding 0.5 before the int cast rounds to the nearest pixel: density 2.625 gives 31.5 +
        // 0.5 = 32.0, so 32 px.
        return (int) (displayMetrics.density * 12.0f + 0.5f);
    }
}
