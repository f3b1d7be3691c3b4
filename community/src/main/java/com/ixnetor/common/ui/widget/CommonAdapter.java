/*
 * List adapter that inflates each row once, keeps a per-row ViewHolder in the row's tag, and fills
 * the row either by a subclass override or by default through reflection, matching item field
 * names to view ids. getView creates the holder and calls bindListener only for newly inflated
 * rows, then calls updateItemView on every bind. Listeners are therefore attached once per row
 * view, while content is refreshed each time a row is reused.
 */
package com.ixnetor.common.ui.widget;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.List;

public class CommonAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mData;
    private LayoutInflater mInflater;

    public CommonAdapter(Context mContext) {
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(this.mContext);
    }

    @Override
    public int getCount() {
        // A null list reads as empty rather than failing.
        return null == this.mData ? 0 : this.mData.size();
    }

    @Override
    public Object getItem(int position) {
        return null == this.mData ? null : this.mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            // The value of getItemViewType is passed to the inflater as a layout resource id, so a
            // subclass must return a layout id from it; inflating with a null root means the
            // layout root's own layout params are not applied.
            convertView = mInflater.inflate(getItemViewType(position), null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            bindListener(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        updateItemView(holder, mData.get(position), position);
        return convertView;
    }

    protected void bindListener(ViewHolder holder) {
    }

    /**
     * Binds each declared field of the item to the view whose id has the same name.
     */
    protected void updateItemView(ViewHolder holder, T t, int position) {
        // Only fields declared on the item's own class are bound, not inherited ones. Text views
        // get toString() of the value, and image views need an Integer resource id. A null value
        // clears the view, and a field that fails to bind is skipped without ending the row.
        Class clz = t.getClass();
        Field[] fie = clz.getDeclaredFields();
        for (Field f : fie) {
            try {
                f.setAccessible(true);
                // Only fields whose name resolves to a view in this row are bound.
                View v = holder.get(getResourceIdByName(f.getName()));
                if (null != v) {
                    Object value = f.get(t);
                    if (v instanceof TextView) {
                        ((TextView) v).setText(null == value ? "" : value.toString());
                    } else if (v instanceof ImageView) {
                        if (value instanceof Integer) {
                            ((ImageView) v).setImageResource((Integer) value);
                        } else {
                            ((ImageView) v).setImageDrawable(null);
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * The list is stored as given, without notifying observers; callers call notifyDataSetChanged
     * to redraw.
     */
    public void setData(List<T> data) {
        this.mData = data;
    }


    public int getColor(int colorId) {
        return mContext.getResources().getColor(colorId);
    }

    public String getString(int strId) {
        return mContext.getResources().getString(strId);
    }

    private int getResourceIdByName(String name) {
        // getIdentifier returns 0 when the package has no id of this name.
        return mContext.getResources().getIdentifier(name, "id", mContext.getApplicationContext().getPackageName());
    }

    public class ViewHolder {
        private SparseArray<View> buff;
        private View convertView;

        public ViewHolder(View convertView) {
            this.convertView = convertView;
            this.buff = new SparseArray<>();
        }

        /**
         * The first lookup of an id searches the row with findViewById and caches the view, so
         * later binds of a recycled row skip the search; the result is cast to whatever type the
         * caller expects.
         */
        public <T extends View> T get(int viewId) {
            View view = this.buff.get(viewId);
            if (null == view) {
                view = this.convertView.findViewById(viewId);
                this.buff.put(viewId, view);
            }
            return (T) view;
        }
    }
}
