/*
 * A LinearLayout whose every constructor rejects a null context and then adds one blank View
 * child, so each instance starts with exactly one child however it was created.
 */
package com.meta.box.floatball;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Keep;


@Keep
public final class QuitGameFloatView extends LinearLayout {
    public QuitGameFloatView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        initView(context);
    }

    /**
     * Adds one empty placeholder child view.
     */
    private final void initView(Context context) {
        addView(new View(context));
    }

    /**
     * Layout inflation uses this two-argument form, so views built from XML also get the
     * placeholder.
     */
    public QuitGameFloatView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        initView(context);
    }

    public QuitGameFloatView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        initView(context);
    }
}
