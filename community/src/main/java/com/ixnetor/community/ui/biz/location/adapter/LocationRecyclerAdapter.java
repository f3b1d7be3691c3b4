/*
 * Feeds a RecyclerView with city rows through data binding and groups them under sticky headers
 * keyed by each city's pinyin initial. The list given to setCityEntities drives the item count,
 * the row binding and the header ids, so it must be set before the adapter is attached. The header
 * views read the same position to print the initial.
 */
package com.ixnetor.community.ui.biz.location.adapter;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.ixnetor.common.base.BaseBindingAdapter;
import com.ixnetor.common.entity.CityEntity;
import com.ixnetor.community.BR;
import com.ixnetor.community.R;

import java.util.List;

public class LocationRecyclerAdapter extends BaseBindingAdapter implements StickyRecyclerHeadersAdapter {

    private List<CityEntity> cityEntities;

    public void setCityEntities(List<CityEntity> cityEntities) {
        this.cityEntities = cityEntities;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.recycler_item_location;
    }

    @Override
    public void onBindView(ViewDataBinding binding, int position) {
        binding.setVariable(BR.cityBean, cityEntities.get(position));

    }

    @Override
    public long getHeaderId(int position) {
        // Position 0 gets -1, which the sticky-headers library takes as no header. Other rows use
        // the char code of their pinyin's first letter, so "beijing" and "baoding" both give 98
        // and share one header.
        return position == 0 ? -1 : cityEntities.get(position).getPinyin().charAt(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_city_pinyin_header, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView textView = holder.itemView.findViewById(R.id.tv_pinyin);
        textView.setText(cityEntities.get(position).getPinyin().substring(0, 1).toUpperCase());
    }

    @Override
    public int getItemCount() {
        return cityEntities.size();
    }

}
