package com.ixnetor.common.base;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter over a list of models; a subclass makes the row views.
 */
public abstract class YzBaseAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> models;

    public YzBaseAdapter(Context context, List<T> models) {
        this.context = context;
        this.models = models;
    }

    @Override
    public int getCount() {
        return models == null ? 0 : models.size();
    }

    @Override
    public T getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** Shows a new list of models. */
    public void update(List<T> models) {
        this.models = models;
        notifyDataSetChanged();
    }
}
