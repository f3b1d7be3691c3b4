/*
 * Lists guard entries. Each row is a ViewGuardItem built in code with the BaseView passed in, and
 * is bound by handing it the entry and its position. The list is the one supplied at construction;
 * nothing here replaces it.
 */
package com.ixnetor.community.ui.biz.zone.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.GuardDataListEntity;
import com.ixnetor.community.ui.widget.ViewGuardItem;

import java.util.List;

/**
 * 我的守护
 */

public class GuardAdapter extends RecyclerView.Adapter<GuardAdapter.ItemViewHolder> {

    private Context mContext;
    private List<GuardDataListEntity.DataEntity> dataList;
    private BaseView baseView;

    class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public GuardAdapter(BaseView baseView, List<GuardDataListEntity.DataEntity> list, Context context) {
        super();
        this.baseView = baseView;
        dataList = list;
        mContext = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same type, so all rows share one recycle pool of
        // ViewGuardItem views.
        return 2;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGuardItem itemView = new ViewGuardItem(mContext, baseView);

        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        ViewGuardItem itemView = (ViewGuardItem) holder.itemView;
        // The position is passed along with the entry so that the row view has both.
        itemView.setData(dataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        return dataList != null && !dataList.isEmpty() ? dataList.size() : 0;
    }
}
