/*
 * Feeds a RecyclerView from its own list of ZuojiaBean rows, each inflated from one item layout
 * and data-bound to a shared view-model helper, the row's bean and the presenter that handles
 * clicks. The fragment calls setData and then notifyDataSetChanged, while the presenter edits bean
 * fields in place and the fragment re-notifies.
 */
package com.ixnetor.community.ui.biz.zuojiawarehouse.adapter;

import android.databinding.ViewDataBinding;

import com.ixnetor.common.base.BaseBindingAdapter;
import com.ixnetor.community.BR;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RespZuojiaWarehouse;
import com.ixnetor.community.ui.biz.zuojiawarehouse.contract.ZuojiaWareHourseContract;

import java.util.ArrayList;
import java.util.List;

public class ZuojiaWarehouseAdapter extends BaseBindingAdapter {
    /**
     * Owned by the adapter; setData refills it rather than keeping the caller's list.
     */
    public List<RespZuojiaWarehouse.ZuojiaBean> zuojiaBeanList = new ArrayList<>();
    public ZuojiaWareHourseContract.ZuojiaWareHousePresenter presenter;
    private ZuojiaWarehouseViewModelAdapter viewModelAdapter;
    public ZuojiaWarehouseAdapter(ZuojiaWareHourseContract.ZuojiaWareHousePresenter presenter) {
        this.presenter = presenter;
        viewModelAdapter = new ZuojiaWarehouseViewModelAdapter();
    }
    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.view_zuojia_warehouse_item;
    }

    /**
     * Does not notify the RecyclerView, so callers must call notifyDataSetChanged afterwards; a
     * null argument makes addAll throw.
     */
    public void setData(List<RespZuojiaWarehouse.ZuojiaBean> zuojiaBeanList) {
        this.zuojiaBeanList.clear();
        this.zuojiaBeanList.addAll(zuojiaBeanList);
    }

    @Override
    public void onViewBindingCreated(ViewDataBinding binding, int viewType) {
        binding.setVariable(BR.viewModel,viewModelAdapter);
    }

    @Override
    public void onBindView(ViewDataBinding binding, int position) {
        binding.setVariable(BR.zuojiaBean,zuojiaBeanList.get(position));
        binding.setVariable(BR.zuojiaWarehousePresenter,presenter);
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return zuojiaBeanList.size();
    }
}
