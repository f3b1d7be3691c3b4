// Replacement of BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.util; no registry
// serves 2.x), written from this program's callers: picks an item's view type (getItemType) and the
// layout registered for that type.
package com.chad.library.adapter.base.util;

import android.support.annotation.LayoutRes;
import android.util.SparseIntArray;

import java.util.List;

public abstract class MultiTypeDelegate<T> {

    private final SparseIntArray layouts = new SparseIntArray();

    protected abstract int getItemType(T t);

    public final int getDefItemViewType(List<T> data, int position) {
        T item = data == null || position >= data.size() ? null : data.get(position);
        return getItemType(item);
    }

    public MultiTypeDelegate<T> registerItemType(int type, @LayoutRes int layoutResId) {
        layouts.put(type, layoutResId);
        return this;
    }

    /** The layout of a view type, or 0 if none was registered. */
    public final int getLayoutId(int viewType) {
        return layouts.get(viewType, 0);
    }
}
