/*
 * Fills a heat-rank dialog list with one HeatRankItemView per entry. Each view is built from the
 * context, base view, anchor flag and dialog, then bound to the entry at its position. setData
 * replaces the list and the anchor flag, then redraws.
 */
package com.ixnetor.community.ui.biz.ranklist.adapter;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.ui.widget.rank_list.HeatRankItemView;

import java.util.List;

public class HeatDegreeDialogAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<T> dataList;
    private BaseView baseView;
    private boolean isAnchor;
    private DialogFragment dialog;

    private final int TYPE_TOP3 = 0;
    private final int TYPE_NORMAL = 1;

    public HeatDegreeDialogAdapter(Context context, List<T> dataList, BaseView baseView, boolean isAnchor, DialogFragment dialog) {
        this.context = context;
        this.dataList = dataList;
        this.baseView = baseView;
        this.isAnchor = isAnchor;
        this.dialog = dialog;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case TYPE_NORMAL:
                view = new HeatRankItemView(context, baseView, isAnchor, dialog);
                break;
            default:
                break;
        }
        // Reuses GuirenRankListAdapter's package-private holder, which works only while both
        // classes share a package.
        return new GuirenRankListAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_NORMAL:
                T t = dataList.get(position);
                HeatRankItemView itemView = (HeatRankItemView) holder.itemView;
                itemView.setData(t, position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null || dataList.isEmpty() ? 0 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is TYPE_NORMAL, so onCreateViewHolder always builds an item view.
        return TYPE_NORMAL;
    }

    /**
     * isAnchor is passed to HeatRankItemView's constructor rather than to its setData, so the new
     * flag reaches only item views created after this call.
     */
    public void setData(boolean isAnchor, List<T> dataList) {
        this.isAnchor = isAnchor;
        this.dataList = dataList;
        notifyDataSetChanged();
    }
}
