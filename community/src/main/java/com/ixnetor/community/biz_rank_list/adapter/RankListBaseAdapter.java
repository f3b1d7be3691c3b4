/*
 * Generic base for the rank list adapters, built on BaseQuickAdapter with plain BaseViewHolder
 * rows, so the shared rank fragment can hold any row type.
 */
package com.ixnetor.community.biz_rank_list.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public  abstract class RankListBaseAdapter<T> extends BaseQuickAdapter<T,BaseViewHolder> {


    public RankListBaseAdapter(@Nullable List<T> data) {
        super(data);
    }
}
