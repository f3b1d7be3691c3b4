/*
 * Shows a vertical list of rank regions. The view inflates its layout into itself, then builds a
 * RecyclerView with a grey item decoration, a vertical LinearLayoutManager and a
 * RankListRegionAdapter. The adapter starts empty. Callers then push data, a click listener and
 * the selected position, and each of these goes straight to that single adapter.
 */
package com.ixnetor.community.ui.widget.rank_list;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.biz_rank_list.entity.RankListRegionBean;
import com.ixnetor.community.lib_item_decoration.SpacesItemDecoration;
import com.ixnetor.community.ui.biz.ranklist.adapter.RankListRegionAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc  地区排行
 */

public class RankListRegionView extends LinearLayout {
    private View rootView;
    private RecyclerView recyRegion;

    private RankListRegionAdapter rankListRegionAdapter;


    /**
     * All three constructors chain to the three-argument one, so initView runs exactly once
     * however the view is created.
     */
    public RankListRegionView(Context context) {
        this(context, null);
    }

    public RankListRegionView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RankListRegionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Because this view is passed as the root, the layout is attached to it, and rootView is
        // this view itself.
        rootView = inflate(getContext(), R.layout.popu_rank_region, this);

        recyRegion = rootView.findViewById(R.id.recy_rank_region);
        // Starts with an empty list, so the list shows nothing until setRegions is called.
        rankListRegionAdapter = new RankListRegionAdapter(new ArrayList<RankListRegionBean>());
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(0, 1, ResourceUtils.getColor(R.color.gray_a3));
        recyRegion.addItemDecoration(spacesItemDecoration);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyRegion.setLayoutManager(linearLayoutManager);
        // Binding makes the adapter the RecyclerView's adapter; after this point, setting data
        // through the adapter updates the list.
        rankListRegionAdapter.bindToRecyclerView(recyRegion);

    }

    public void setRegions(List<RankListRegionBean> data) {
        if (rankListRegionAdapter != null) {
            // setNewData replaces the whole list rather than appending to it.
            rankListRegionAdapter.setNewData(data);
        }
    }

    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        rankListRegionAdapter.setOnItemClickListener(onItemClickListener);
    }

    public void setSelectedPosition(int selectedPosition) {
        if (rankListRegionAdapter != null) {
            rankListRegionAdapter.setSelectedPosition(selectedPosition);
        }
    }
}
