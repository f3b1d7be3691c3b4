/*
 * A ListView that draws its dividers as real rows. setAdapter wraps the given adapter in
 * DividerAdapter, which puts a divider view before every item, so the reported count is doubled.
 * Even positions are dividers built from the list's own divider drawable and height, and odd
 * positions map to item position / 2. The first time a divider view is built, the list's own
 * divider is made transparent and given a negative height, so rows and divider views overlap
 * instead of leaving extra gaps.
 */
package com.community.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

public class DividerListView extends ListView {

    public DividerListView(Context context) {
        super(context);
    }

    public DividerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DividerListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The divider and its height are read here, before the wrapper's getView replaces them
        // with a transparent divider of negative height.
        Drawable dp = getDivider();
        int hp = getDividerHeight();
        // A transparent selector means no press or selection highlight is drawn over any row,
        // divider rows included.
        setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapterWrapper = new DividerAdapter(dp, adapter, hp);
        super.setAdapter(adapterWrapper);
    }

    private DividerAdapter adapterWrapper;


    private class DividerAdapter extends BaseAdapter {

        private Drawable dividerDrawable;
        private ListAdapter adapter;
        private int drawableHeight;
        private final int VIEW_TYPE_DIVIDER = 0;
        private final int VIEW_TYPE_ITEM = 1;

        public DividerAdapter(Drawable drawable, ListAdapter adapter,
                              int drawableHeight) {
            this.dividerDrawable = drawable;
            this.adapter = adapter;
            this.drawableHeight = drawableHeight;
        }

        @Override
        public int getCount() {
            return adapter.getCount() * 2;
        }

        @Override
        public Object getItem(int position) {
            // Even positions also resolve to an item: position 4 returns item 2, the item that
            // this divider sits above.
            return adapter.getItem(position / 2);
        }


        @Override
        public int getViewTypeCount() {
            // Dividers take type 0, so every inner type is shifted up by one (inner 0 becomes 1).
            // This keeps recycled divider views and item views in separate pools.
            return adapter.getViewTypeCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // Odd positions are items: for example, position 5 is inner item 2.
            if (position % 2 != 0) {
                return adapter.getItemViewType(position / 2) + 1;
            } else {
                return VIEW_TYPE_DIVIDER;
            }
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position / 2);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (getItemViewType(position) == VIEW_TYPE_DIVIDER) {
                // A divider is only set up when no view is recycled, because a recycled divider
                // view already has its background and height.
                if (convertView == null) {
                    convertView = new View(getContext());
                    LayoutParams lp = new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, drawableHeight);
                    setDivider(new ColorDrawable(Color.TRANSPARENT));
                    //列表自带的分割线改为负高度，分割线由每个偶数位置的 view 绘制
                    setDividerHeight(-(drawableHeight / 2));
                    convertView.setBackgroundDrawable(dividerDrawable);
                    convertView.setLayoutParams(lp);
                }
            } else {
                // Because the view types are kept apart, the recycled view passed here always
                // comes from an item position.
                convertView = adapter.getView(position / 2, convertView, parent);
            }

            //index 为0 的分割线不可见
            //index不为0的，全部显示
            if (position == 0) {
                convertView.setVisibility(View.INVISIBLE);
            } else {
                // Visibility is reset here because a recycled view may be the one that was hidden
                // at position 0.
                convertView.setVisibility(View.VISIBLE);
            }

            return convertView;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            // Registering the observer on the inner adapter as well lets its change notifications
            // reach the ListView directly.
            super.registerDataSetObserver(observer);
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            super.unregisterDataSetObserver(observer);
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public void notifyDataSetInvalidated() {
            super.notifyDataSetInvalidated();
        }
    }

}
