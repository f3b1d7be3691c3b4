// Replacement of NewbieGuide's core/model (com.app.hubert.guide; this program has only its NewbieGuide
// entry class, no registry serves the library), written from this program's callers: a view
// cut out of the guide's dimmed cover.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

public interface HighLight {

    enum Shape {
        CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE
    }

    /** Bounds of the highlight in the coordinates of the given guide layout. */
    RectF getRectF(View target);

    Shape getShape();

    int getRound();

    HighlightOptions getOptions();
}
