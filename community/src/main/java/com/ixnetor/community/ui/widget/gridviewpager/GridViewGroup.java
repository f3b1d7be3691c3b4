package com.ixnetor.community.ui.widget.gridviewpager;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.GridView;

/**
 * One page of a {@link GridViewPager}: a grid of the page's items.
 */
public class GridViewGroup extends FrameLayout {

    private final CustomGridView gridView;

    public GridViewGroup(Context context, int numColumns) {
        super(context);
        gridView = new CustomGridView(context);
        gridView.setNumColumns(numColumns);
        gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        gridView.setVerticalScrollBarEnabled(false);
        gridView.setSelector(android.R.color.transparent);
        addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public GridView getGridView() {
        return gridView;
    }
}
