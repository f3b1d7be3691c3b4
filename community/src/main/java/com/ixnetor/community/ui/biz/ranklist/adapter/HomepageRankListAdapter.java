/*
 * Lists homepage rank entries as HomepageRank4AfterView rows, each built with mViewType and bound
 * to the entry at its position. Row 0 also receives the rest-time values stored by setRestTime,
 * and every other row gets zeros. Row callbacks either refresh their own row or forward care-count
 * and open-zone events to an optional adapter-level listener. setDataList and setRankOtherEntities
 * store data without notifying, while setRestTime redraws all rows.
 */
package com.ixnetor.community.ui.biz.ranklist.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ixnetor.community.biz_rank_list.entity.RankOtherEntity;
import com.ixnetor.community.ui.widget.rank_list.HomepageRank4AfterView;
import com.ixnetor.community.ui.widget.rank_list.RichCharmTopThreeView;

import java.util.ArrayList;
import java.util.List;

public class HomepageRankListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<T> dataList;
    private RichCharmTopThreeView rankListTopThreeView;
    private OnCareListener mOnCareListener;
    private List<RankOtherEntity> mRankOtherEntities = new ArrayList<>();
    private long time;
    private int isLock;
    private boolean isShow;
    /**
     * Passed to each row view when it is created, so a later change reaches only newly created
     * rows.
     */
    public int mViewType;

    public HomepageRankListAdapter(Context context, RichCharmTopThreeView rankListTopThreeView, int viewType) {
        this.context = context;
        this.rankListTopThreeView = rankListTopThreeView;
        mViewType = viewType;
    }

    public void setDataList(List<T> dataList) {
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case 1:
                view = rankListTopThreeView;
                break;
            case 2:
                view = new HomepageRank4AfterView(context, mViewType);
                break;
            default:
                break;
        }
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        switch (type) {
            case 1:
                RichCharmTopThreeView rankListTopThreeView = (RichCharmTopThreeView) holder.itemView;
                rankListTopThreeView.setData(dataList, mRankOtherEntities);
                break;
            case 2:
                T t = dataList.get(position);
                HomepageRank4AfterView rankView = (HomepageRank4AfterView) holder.itemView;
                // Only row 0 shows the rest time. For example, with three entries row 0 gets time,
                // isShow and isLock, while rows 1 and 2 get 0, false and 0.
                if (position == 0) {
                    rankView.setRestTime(time, isShow, isLock);
                } else {
                    // Setting zeros explicitly means a view recycled from row 0 is rebound without
                    // row 0's values.
                    rankView.setRestTime(0, false, 0);
                }
                rankView.setData(t, position);
                // A fresh listener is set on each bind. careListener refreshes whatever position
                // the row reports.
                rankView.setOnCareListener(new HomepageRank4AfterView.OnCareListener() {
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
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // No extra header row is added: the count equals the list size, or 0 for a null list.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 2;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setOnCareListener(OnCareListener onCareListener) {
        mOnCareListener = onCareListener;
    }

    public interface OnCareListener {
        void onCountCare();

        void onOpenZone();
    }

    /**
     * Stored without notifying; call notifyDataSetChanged or setRestTime to redraw.
     */
    public void setRankOtherEntities(List<RankOtherEntity> rankOtherEntities) {
        mRankOtherEntities = rankOtherEntities;
    }

    /**
     * Stores the countdown values for row 0 and redraws every row so they take effect.
     */
    public void setRestTime(long time, boolean isShow, int isLock) {
        this.time = time;
        this.isLock = isLock;
        this.isShow = isShow;
        notifyDataSetChanged();
    }
}
