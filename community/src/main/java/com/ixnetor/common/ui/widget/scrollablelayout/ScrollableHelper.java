package com.ixnetor.common.ui.widget.scrollablelayout;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ScrollView;

/**
 * Knows the list currently under a {@link ScrollableLayout}'s header (the selected tab's), and
 * whether it is scrolled to its top.
 */
public class ScrollableHelper {

    /** A page whose list scrolls under the header. */
    public interface ScrollableContainer {
        View getScrollableView();
    }

    private ScrollableContainer currentScrollableContainer;

    public void setCurrentScrollableContainer(ScrollableContainer scrollableContainer) {
        this.currentScrollableContainer = scrollableContainer;
    }

    private View getScrollableView() {
        if (currentScrollableContainer == null) {
            return null;
        }
        return currentScrollableContainer.getScrollableView();
    }

    /** True when the current list shows its first item from the top (or there is no list). */
    public boolean isTop() {
        View scrollableView = getScrollableView();
        if (scrollableView == null) {
            return true;
        }
        if (scrollableView instanceof AbsListView) {
            AbsListView listView = (AbsListView) scrollableView;
            if (listView.getChildCount() == 0) {
                return true;
            }
            return listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() >= listView.getPaddingTop();
        }
        if (scrollableView instanceof ScrollView) {
            return scrollableView.getScrollY() <= 0;
        }
        if (scrollableView instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) scrollableView;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                if (recyclerView.getChildCount() == 0) {
                    return true;
                }
                int first = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                return first == 0 && recyclerView.getChildAt(0).getTop() >= recyclerView.getPaddingTop();
            }
            return !recyclerView.canScrollVertically(-1);
        }
        return !scrollableView.canScrollVertically(-1);
    }
}
