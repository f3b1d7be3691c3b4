package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A {@link LinkTextView} that never scrolls its text: LinkMovementMethod makes a TextView
 * scrollable, which in a list row lets a drag move the text inside the row; here the text stays
 * put and only link taps are handled.
 */
public class ForbidScrollLinkTextView extends LinkTextView {

    public ForbidScrollLinkTextView(Context context) {
        super(context);
    }

    public ForbidScrollLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ForbidScrollLinkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void scrollTo(int x, int y) {
        // the text is laid out in full; it is not scrolled
    }
}
