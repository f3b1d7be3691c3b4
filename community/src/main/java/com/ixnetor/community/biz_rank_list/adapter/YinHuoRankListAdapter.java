/*
 * Adapter for a rank list of RankListEntity rows; its constructor installs a multi-type delegate,
 * so row layouts are chosen by item type rather than by one fixed layout id.
 */
package com.ixnetor.community.biz_rank_list.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.ixnetor.community.biz_rank_list.entity.RankListEntity;

import java.util.List;

public class YinHuoRankListAdapter extends RankListBaseAdapter<RankListEntity> {

    public YinHuoRankListAdapter(@Nullable List<RankListEntity> data) {
        super(data);
        setMultiTypeDelegate(new MultiTypeDelegate<RankListEntity>() {

            @Override
            protected int getItemType(RankListEntity rankListEntity) {
                // Every entity maps to type 0, so all rows share a single view type.
                return 0;
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, RankListEntity item) {

    }
}
