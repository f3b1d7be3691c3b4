// Replacement of this program's swipe-menu list library (com.swipe.menu, a copy of SwipeMenuListView; no
// registry serves it), written from this program's callers: fills the menu of the row at a position, and is shown each row view as it is bound.
package com.swipe.menu;

import android.view.View;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu, int position);

    void invokeIntGetView(View convertView, int position);
}
