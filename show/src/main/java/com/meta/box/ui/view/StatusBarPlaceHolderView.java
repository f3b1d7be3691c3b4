/*
 * Reserves vertical space the height of the system status bar. onMeasure takes the full width it
 * is offered and sets its height to the platform's status_bar_height dimension. It falls back to
 * 24dp when that resource is absent or its lookup throws.
 */
package com.meta.box.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import app.di.inject.ServiceLocator;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

public final class StatusBarPlaceHolderView extends View {

    public StatusBarPlaceHolderView(Context context, AttributeSet attrs){
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override // android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Object statusBarHeight;
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(context, "context");
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Intrinsics.checkNotNullExpressionValue(displayMetrics, "context.resources.displayMetrics");
        // Fallback height: 24dp in pixels
        int fallbackHeight = (int) ((displayMetrics.density * ((float) 24)) + 0.5f);
        try {
            Resources systemResources = context.getResources();
            // getIdentifier returns 0 when the platform dimension is absent, which selects the
            // fallback.
            int identifier = systemResources.getIdentifier("status_bar_height", "dimen", "android");
            statusBarHeight = identifier > 0 ? Integer.valueOf(systemResources.getDimensionPixelSize(identifier)) : Integer.valueOf(fallbackHeight);
        } catch (Throwable throwable) {
            // Any exception is wrapped as a Kotlin Result failure instead of being propagated.
            statusBarHeight = kotlin.ResultKt.createFailure(throwable);
        }

        // Replacing the failure with the fallback means the Number cast below always sees an
        // Integer.
        Object height = statusBarHeight instanceof Result.Failure ? Integer.valueOf(fallbackHeight) : statusBarHeight;
        // The height ignores heightMeasureSpec entirely.
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), ((Number) height).intValue());
    }
}
