/*
 * A LinearLayout that keeps a Rect for the on-screen bounds of its tv_move child and, on every
 * touch event, turns dragging of the EasyFloat FloatConfig on or off by whether the touch point
 * lies inside that Rect. onLayout refreshes the Rect after each layout pass.
 */
package com.meta.analytics.preivew;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import app.analytics.preview.lambda.MoveRectInitializer;
import com.meta.box.util.extension.CoroutineUtils;
import b.m.a.c.e;
import b.m.a.c.i;

import com.lzf.easyfloat.data.FloatConfig;
import com.meta.analytics.R;

import kotlin.Lazy;

public final class PreviewLayout extends LinearLayout {
    /**
     * Created on the first getMoveRect call; after that, onLayout updates the same Rect instance
     * in place rather than replacing it.
     */
    public final Lazy moveRect = CoroutineUtils.lazy(new MoveRectInitializer(this));

    public PreviewLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    /**
     * Gives the lazy move rect initializer access to the current move rect.
     */
    public static final Rect accessCurrMoveRect(PreviewLayout layout) {
        return layout.getCurrMoveRect();
    }

    public final Rect getMoveRect() {
        return (Rect) this.moveRect.getValue();
    }

    private Rect getCurrMoveRect() {
        // Needs a child with id tv_move; otherwise findViewById returns null and the next call
        // throws.
        View view = this.findViewById(R.id.tv_move);
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        return rect;
    }

    @Override // android.view.ViewGroup, android.view.View
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        boolean inMoveRect = getMoveRect().contains((int) motionEvent.getX(), (int) motionEvent.getY());
        e floatHelper = i.a.b("EventPreview");
        FloatConfig floatConfig = null;
        if (floatHelper != null) {
            floatConfig = floatHelper.b_4;
        }
        // If i.a.b's result or its b_4 is null, the drag setting is left as it was, and the event
        // is still dispatched either way.
        if (floatConfig != null) {
            floatConfig.setDragEnable(inMoveRect);
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override // android.view.ViewGroup, android.view.View
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        getMoveRect().set(getCurrMoveRect());
    }
}
