package com.ixnetor.community.entity.adapter;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.biz_rank_list.entity.RankListEntity;
import com.ixnetor.community.ui.widget.rank_list.HeatRankItemView;

import java.util.List;

/**
 * The share-spread rank list of the share dialog: one rank row (rank, avatar, name, score) per
 * user; a tap opens the user's profile.
 */
public class SpreadDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<RankListEntity> dataList;
    private final BaseView baseView;
    private final DialogFragment dialog;

    public SpreadDialogAdapter(Context context, List<RankListEntity> dataList, BaseView baseView, DialogFragment dialog) {
        this.context = context;
        this.dataList = dataList;
        this.baseView = baseView;
        this.dialog = dialog;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HeatRankItemView view = new HeatRankItemView(context, baseView, false, dialog);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((HeatRankItemView) holder.itemView).setData(dataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }
}
