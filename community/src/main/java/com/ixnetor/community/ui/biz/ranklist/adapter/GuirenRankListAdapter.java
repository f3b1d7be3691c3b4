/*
 * Shows a guiren rank list in which every row, including the first, is a GuirenRank4AfterView
 * built from the fragment and base view and bound to the entry at its position. Open-zone events
 * from any row go to one adapter-level listener. The constructor's list is kept by reference, so
 * changes to it show after startNotifyDataSetChanged.
 */
package com.ixnetor.community.ui.biz.ranklist.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.community.ui.widget.rank_list.GuirenRank4AfterView;
import com.ixnetor.community.ui.widget.rank_list.GuirenRankTop3View;

import java.util.List;

public class GuirenRankListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<T> dataList;
    private BaseView baseView;
    private GuirenRankTop3View guirenRankTop3View;
    private OnOpenZoneListener mOnOpenZoneListener;

    private YzBaseFragment fragment;

    public GuirenRankListAdapter(YzBaseFragment fragment, List<T> dataList, BaseView baseView) {
        // The context is read from the fragment once, here, so the fragment should already be
        // attached.
        this.context = fragment.getContext();
        this.fragment = fragment;
        this.dataList = dataList;
        this.baseView = baseView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        view = new GuirenRank4AfterView(fragment, baseView);
        ((GuirenRank4AfterView) view).setOnOpenZoneListener(new GuirenRank4AfterView.OnOpenZoneListener() {
            @Override
            public void onPenZone() {
                if (mOnOpenZoneListener != null) {
                    mOnOpenZoneListener.onPenZone();
                }
            }
        });
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        switch (type) {
            default:
                T t = dataList.get(position );
                GuirenRank4AfterView rankView = (GuirenRank4AfterView) holder.itemView;
                rankView.setData(t, position);
                break;
        }
    }

    public void startNotifyDataSetChanged() {
        notifyDataSetChanged();
        // The top-three view is cleared only if one is held.
        if (guirenRankTop3View != null) {
            guirenRankTop3View.clearData();
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows, so onBindViewHolder is never reached with null data.
        return dataList == null || dataList.isEmpty() ? 0 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 2 ;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setOnOpenZoneListener(OnOpenZoneListener onOpenZoneListener) {
        mOnOpenZoneListener = onOpenZoneListener;
    }

    public interface OnOpenZoneListener {
        void onPenZone();
    }
}
