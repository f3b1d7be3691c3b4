/*
 * Lists areas as a single-choice list: each row shows the entry's province text in its own color,
 * with a check icon when its Selected flag is set. Clicking a row clears Selected on every entry,
 * marks the clicked one, records its pid and province, and redraws all rows. getAreaId and
 * getAreaName then report the last choice.
 */
package com.ixnetor.community.ui.biz.ranklist.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.biz_rank_list.entity.RankListAreaBean;

import java.util.ArrayList;
import java.util.List;

public class RankListChooseAreaAdapter extends RecyclerView.Adapter<RankListChooseAreaAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Holds the caller's list by reference, so the Selected flags written on click also change the
     * caller's entries.
     */
    private List<RankListAreaBean.RankListEntity> dataList = new ArrayList<>();
    /**
     * areaId stays 0 and areaName stays null until a row is clicked, whatever the entries' initial
     * Selected flags are.
     */
    private int areaId;
    private String areaName;

    public RankListChooseAreaAdapter(Context context, List<RankListAreaBean.RankListEntity> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_rank_list_area_choose_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final RankListAreaBean.RankListEntity data = dataList.get(position);
        YzTextView ytv_area = holder.itemView.findViewById(R.id.ytv_area);
        ImageView iv_select = holder.itemView.findViewById(R.id.iv_select);
        ytv_area.setText(data.province);
        ytv_area.setTextColor(data.getColor(mContext));
        // INVISIBLE rather than GONE keeps the icon's space, so the text stays in the same place
        // whether or not the row is checked.
        iv_select.setVisibility(data.Selected ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every flag first leaves at most one entry selected;
                // notifyDataSetChanged then rebinds all rows so the old check disappears.
                for (RankListAreaBean.RankListEntity d : dataList) {
                    d.Selected = false;
                }
                data.Selected = true;
                areaId = data.pid;
                areaName = data.province;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    public int getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
