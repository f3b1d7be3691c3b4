/*
 * Shows a ranked list in a RecyclerView with two row styles: the first three positions use
 * RankTop3ItemView and every later position uses Rank4AfterView. getItemViewType picks the style
 * from the position alone. onCreateViewHolder builds the matching view with the shared Context and
 * BaseView, and onBindViewHolder casts the row back to that type and passes it the item and its
 * position.
 */
package com.ixnetor.community.ui.biz.ranklist.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.ui.widget.rank_list.Rank4AfterView;
import com.ixnetor.community.ui.widget.rank_list.RankTop3ItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * 预览区成员或 直播间 的观测榜
 */
public class LiveWatchAdapter<T> extends RecyclerView.Adapter<LiveWatchAdapter.MyViewHolder> {
    /**
     * Starts empty and is replaced wholesale by setDataList; a null list counts as zero rows.
     */
    private List<T> dataList = new ArrayList<>();
    private Context context;
    private BaseView baseView;

    public LiveWatchAdapter(Context context, BaseView baseView) {
        this.context = context;
        this.baseView = baseView;
    }

    /**
     * Keeps the caller's list by reference and does not notify, so the caller must trigger a
     * refresh.
     */
    public void setDataList(List dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case 0:
                view = new RankTop3ItemView(context, baseView);
                break;
            case 1:
                view = new Rank4AfterView(context, baseView);
                break;
        }
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Uses the same rule as onCreateViewHolder, so each cast below matches the view built for
        // that type.
        int viewType = getItemViewType(position);
        T data = dataList.get(position);
        switch (viewType) {
            case 0:
                RankTop3ItemView rankTop3ItemView = (RankTop3ItemView) holder.itemView;
                rankTop3ItemView.setData(data, position);
                break;
            case 1:
                Rank4AfterView rank4AfterView = (Rank4AfterView) holder.itemView;
                rank4AfterView.setData(data, position);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0, 1 and 2 map to type 0; position 3 and beyond map to type 1.
        return position >= 0 && position <= 2 ? 0 : 1;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
