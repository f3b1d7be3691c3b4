package com.ixnetor.community.ui.widget.gridviewpager;

import android.widget.BaseAdapter;

/**
 * An adapter whose items can be marked focused; {@link #focusedId} is the focused position, or
 * {@link Focusable#INVALID_FOCUSED_ID} when none is.
 */
public abstract class FocusableAdapter extends BaseAdapter implements Focusable {

    protected int focusedId = INVALID_FOCUSED_ID;

    @Override
    public int getFocusedId() {
        return focusedId;
    }

    @Override
    public void setFocusedId(int focusedId) {
        if (this.focusedId != focusedId) {
            this.focusedId = focusedId;
            notifyDataSetChanged();
        }
    }
}
