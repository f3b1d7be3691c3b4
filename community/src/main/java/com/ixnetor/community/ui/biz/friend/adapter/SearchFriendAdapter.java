package com.ixnetor.community.ui.biz.friend.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.ui.widget.SearchFriendItemView;

import java.util.List;

/**
 * description : 搜索好友结果列表, one {@link SearchFriendItemView} row per user found. The list is
 * the presenter's own, so a notifyDataSetChanged shows its latest content.
 */
public class SearchFriendAdapter<T> extends BaseAdapter {

    private final BaseView baseView;
    private final List<T> data;

    public SearchFriendAdapter(BaseView baseView, List<T> data) {
        this.baseView = baseView;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchFriendItemView itemView;
        if (convertView instanceof SearchFriendItemView) {
            itemView = (SearchFriendItemView) convertView;
        } else {
            itemView = new SearchFriendItemView(baseView);
        }
        itemView.setData(getItem(position));
        return itemView;
    }
}
