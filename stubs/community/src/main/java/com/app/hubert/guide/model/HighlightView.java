// Replacement of NewbieGuide's core/model (com.app.hubert.guide; this program has only its NewbieGuide
// entry class, no registry serves the library), written from this program's callers: a highlight
// around a view, grown by a padding.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

public class HighlightView implements HighLight {

    private final View mHole;
    private final Shape shape;
    private final int round;
    private final int padding;
    private HighlightOptions options;

    public HighlightView(View mHole, Shape shape, int round, int padding) {
        this.mHole = mHole;
        this.shape = shape;
        this.round = round;
        this.padding = padding;
    }

    public void setOptions(HighlightOptions options) {
        this.options = options;
    }

    @Override
    public RectF getRectF(View target) {
        int[] holeLocation = new int[2];
        mHole.getLocationInWindow(holeLocation);
        int[] targetLocation = new int[2];
        target.getLocationInWindow(targetLocation);
        float left = holeLocation[0] - targetLocation[0] - padding;
        float top = holeLocation[1] - targetLocation[1] - padding;
        return new RectF(left, top, left + mHole.getWidth() + 2 * padding, top + mHole.getHeight() + 2 * padding);
    }

    @Override
    public Shape getShape() {
        return shape;
    }

    @Override
    public int getRound() {
        return round;
    }

    @Override
    public HighlightOptions getOptions() {
        return options;
    }
}
