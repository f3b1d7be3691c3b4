// Replacement of NewbieGuide's core/model (com.app.hubert.guide; this program has only its NewbieGuide
// entry class, no registry serves the library), written from this program's callers: a layout
// shown beside a highlight (gravity LEFT/TOP/RIGHT/BOTTOM; any other value lays it over the
// highlight's top-left corner); onLayoutInflated lets the caller fill it in.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.support.annotation.LayoutRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.core.Controller;

public class RelativeGuide {

    @LayoutRes
    public int layout;
    public int gravity;

    public RelativeGuide(@LayoutRes int layout, int gravity) {
        this.layout = layout;
        this.gravity = gravity;
    }

    /** Inflates the layout into the guide layout and places it relative to the highlight's bounds. */
    public final View getGuideLayout(ViewGroup guideLayout, RectF highlight, Controller controller) {
        View view = LayoutInflater.from(guideLayout.getContext()).inflate(layout, guideLayout, false);
        onLayoutInflated(view, controller);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        switch (gravity) {
            case Gravity.LEFT:
                lp.leftMargin = (int) highlight.left - view.getMeasuredWidth();
                lp.topMargin = (int) highlight.top;
                break;
            case Gravity.TOP:
                lp.leftMargin = (int) highlight.left;
                lp.topMargin = (int) highlight.top - view.getMeasuredHeight();
                break;
            case Gravity.RIGHT:
                lp.leftMargin = (int) highlight.right;
                lp.topMargin = (int) highlight.top;
                break;
            case Gravity.BOTTOM:
                lp.leftMargin = (int) highlight.left;
                lp.topMargin = (int) highlight.bottom;
                break;
            default:
                lp.leftMargin = (int) highlight.left;
                lp.topMargin = (int) highlight.top;
                break;
        }
        view.setLayoutParams(lp);
        return view;
    }

    protected void onLayoutInflated(View view, Controller controller) {
    }
}
