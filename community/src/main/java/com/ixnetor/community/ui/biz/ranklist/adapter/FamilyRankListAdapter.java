/*
 * Lays out a family rank list in which position 0 is always the caller-supplied
 * FamilyListTop1View, bound to the first entry. Later positions are CharmRichFamily2AfterView
 * rows, each bound to its own entry. The item count never drops below 1, so the top view shows
 * even with no data. Callers set data through setDataList and must notify the adapter themselves.
 */
package com.ixnetor.community.ui.biz.ranklist.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.community.biz_rank_list.entity.FamilyRankListBean;
import com.ixnetor.community.ui.widget.rank_list.CharmRichFamily2AfterView;
import com.ixnetor.community.ui.widget.rank_list.FamilyListTop1View;

import java.util.List;

public class FamilyRankListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private FamilyListTop1View familyListTop1View;
    private Context mContext;
    private List<FamilyRankListBean.RanklistEntity> dataList;

    public FamilyRankListAdapter(Context context, FamilyListTop1View familyListTop1View) {
        mContext = context;
        this.familyListTop1View = familyListTop1View;
    }

    public void setDataList(List<FamilyRankListBean.RanklistEntity> dataList) {
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case 1:
                view = familyListTop1View;
                break;
            case 2:
                view = new CharmRichFamily2AfterView(mContext);
                break;
            default:
                break;
        }
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = holder.getItemViewType();
        switch (type) {
            case 1:
                FamilyRankListBean.RanklistEntity data = null;
                // With a null or empty list, the top view is bound to null.
                if(CollectionsUtils.isNotEmpty(dataList)){
                    data = dataList.get(0);
                    if(dataList.size()<2){

                    }
                }
                familyListTop1View.setData(data,0);
                break;
            case 2:
                // The index equals the position: with 5 entries, rows 1 to 4 show entries 1 to 4,
                // and entry 0 appears only in the top view.
                FamilyRankListBean.RanklistEntity bean = dataList.get(position);
                CharmRichFamily2AfterView charmRichFamily2AfterView = (CharmRichFamily2AfterView) holder.itemView;
                charmRichFamily2AfterView.setData(bean, position);
                break;
            default:
                break;

        }
    }

    @Override
    public int getItemCount() {
        // Null or empty data still yields 1 row for the top view. Otherwise the count equals the
        // list size, so type-2 rows never index past the end.
        return dataList == null || dataList.isEmpty() ? 1 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 1 : 2;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }

}
