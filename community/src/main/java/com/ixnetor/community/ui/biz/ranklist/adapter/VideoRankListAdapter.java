/*
 * Binds a video ranking list in a RecyclerView where each row is a VideoRank4AfterView built with
 * the mode passed in as viewType. Each bind gives the row its item, its position and a fresh care
 * listener. A row-level change calls notifyItemChanged for that position, and count and zone
 * events go up to the adapter's OnCareListener. Type 1 is wired to a RichCharmTopThreeView
 * supplied by the caller, which is fed the list from setRankOtherEntities.
 */
package com.ixnetor.community.ui.biz.ranklist.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ixnetor.community.biz_rank_list.entity.RankOtherEntity;
import com.ixnetor.community.ui.widget.rank_list.RichCharmTopThreeView;
import com.ixnetor.community.ui.widget.rank_list.VideoRank4AfterView;

import java.util.ArrayList;
import java.util.List;

public class VideoRankListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Passed to every VideoRank4AfterView the adapter creates; this is separate from
     * RecyclerView's per-row view type.
     */
    public int mViewType;
    private List<T> dataList;
    private Context context;
    private RichCharmTopThreeView rankListTopThreeView;

    /**
     * Starts empty, so the top-three view gets an empty list rather than null unless
     * setRankOtherEntities passes null.
     */
    private List<RankOtherEntity> mRankOtherEntities = new ArrayList<>();

    private OnCareListener mOnCareListener;


    public VideoRankListAdapter(Context context, RichCharmTopThreeView rankListTopThreeView, int viewType) {
        this.context = context;
        this.rankListTopThreeView = rankListTopThreeView;
        mViewType = viewType;
    }

    /**
     * Stores the list and does not notify; a null list yields zero rows.
     */
    public void setDataList(List<T> dataList) {
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case 1:
                // Reuses the single instance given to the constructor rather than creating a new
                // view.
                view = rankListTopThreeView;
                break;
            case 2:
                view = new VideoRank4AfterView(context, mViewType);
                break;
        }
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 1:
                RichCharmTopThreeView rankListTopThreeView = (RichCharmTopThreeView) holder.itemView;
                rankListTopThreeView.setDataForVideo(dataList, mRankOtherEntities);
                break;
            case 2:
                final T data = dataList.get(position);
                final VideoRank4AfterView rankView = (VideoRank4AfterView) holder.itemView;
                rankView.setData(data, position);
                // Set on every bind so that a recycled row does not keep the listener from the
                // item it showed before.
                rankView.setOnCareListener(new VideoRank4AfterView.OnCareListener() {
                    @Override
                    public void careListener(int position) {
                        notifyItemChanged(position);
                    }

                    @Override
                    public void onCountCare() {
                        if (mOnCareListener != null) {
                            mOnCareListener.onCountCare();
                        }
                    }

                    @Override
                    public void onOpenZone() {
                        if (mOnCareListener != null) {
                            mOnCareListener.onOpenZone();
                        }
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports type 2, so each row takes the VideoRank4AfterView branch.
        return 2;
    }

    public void setRankOtherEntities(List<RankOtherEntity> rankOtherEntities) {
        mRankOtherEntities = rankOtherEntities;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnCareListener {
        void onCountCare();

        void onOpenZone();
    }
}
