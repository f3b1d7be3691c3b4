package com.ixnetor.community.ui.biz.login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.ixnetor.common.entity.CountryRegionInfoBean;
import com.ixnetor.community.R;

import java.util.List;

/**
 * Countries under their index letter: the letter shows above the first country of each group.
 */
public class SortGroupMemberAdapter extends BaseAdapter implements SectionIndexer {

    private final Context context;
    private List<CountryRegionInfoBean> list;

    public SortGroupMemberAdapter(Context context, List<CountryRegionInfoBean> list) {
        this.context = context;
        this.list = list;
    }

    /** Shows another list, e.g. the countries a search matched. */
    public void updateListView(List<CountryRegionInfoBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_country_code, parent, false);
        }
        CountryRegionInfoBean bean = list.get(position);
        TextView catalog = convertView.findViewById(R.id.catalog);
        TextView name = convertView.findViewById(R.id.tv_country_name);
        TextView code = convertView.findViewById(R.id.tv_country_code);
        int section = getSectionForPosition(position);
        if (position == getPositionForSection(section)) {
            catalog.setVisibility(View.VISIBLE);
            catalog.setText(bean.getSortLetters());
        } else {
            catalog.setVisibility(View.GONE);
        }
        name.setText(bean.getCountry());
        code.setText(bean.getCountryCode());
        return convertView;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /** The first row whose index letter is section, -1 when there is none. */
    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            if (list.get(i).getSortLetters().toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        return list.get(position).getSortLetters().charAt(0);
    }
}
