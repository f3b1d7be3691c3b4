package com.ixnetor.community.ui.widget.gridviewpager;

import android.widget.AdapterView;
import android.widget.GridView;

import java.io.Serializable;
import java.util.List;

/**
 * T must be Serializable so candidate lists can be stored in a Bundle or passed between
 * components.
 */
public interface AdapterCreator<T extends Serializable> {
    /**
     * creates an adapter from the candidate data
     *
     * @param gridView   The target
     * @param candidates The candidate data
     * @return the newly created adapter
     */
    FocusableAdapter createAdapter(GridView gridView, List<T> candidates);

    /**
     * Notify an adapter of new data.
     *
     * @param adapter    The target
     * @param candidates The candidate data
     */
    void notifyAdapterData(FocusableAdapter adapter, List<T> candidates);

    /**
     * Called when Grid should learn what to do if items is clicked.
     *
     * @return the listener for item clicks
     */
    AdapterView.OnItemClickListener createOnItemClickListener();
}
