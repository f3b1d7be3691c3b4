/*
 * Shows the user's warehouse as a vertical list, with a placeholder view when there is nothing to
 * show and a button that opens the store. It builds the adapter around the presenter, asks the
 * presenter to load, and renders what comes back through the view callbacks. A switch starts from
 * a row click in the adapter, and the presenter edits the bean and then calls back here to refresh
 * the list and announce the change.
 */
package com.ixnetor.community.ui.biz.zuojiawarehouse.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentZuojiaWarehouseBinding;
import com.ixnetor.community.entity.eventbus.EditInfoEvent;
import com.ixnetor.community.entity.net.RespZuojiaWarehouse;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.ui.biz.zuojiawarehouse.adapter.ZuojiaWarehouseAdapter;
import com.ixnetor.community.ui.biz.zuojiawarehouse.contract.ZuojiaWareHourseContract;
import com.ixnetor.community.ui.biz.zuojiawarehouse.model.ZuojiaWareHouseModelImpl;
import com.ixnetor.community.ui.biz.zuojiawarehouse.presenter.ZuojiaWarehousePresenterImpl;
import com.ixnetor.community.util.YzToastUtils;

public class ZuojiaWarehouseFragment extends YzBaseFragment<FragmentZuojiaWarehouseBinding, ZuojiaWareHouseModelImpl,ZuojiaWarehousePresenterImpl> implements View.OnClickListener, ZuojiaWareHourseContract.ZuojiaWareHourseView {
    private ZuojiaWarehouseAdapter warehouseAdapter;
    @Override
    protected void initView(Bundle savedInstance) {
        super.initView(savedInstance);
        binding.rvZuojia.setLayoutManager(new LinearLayoutManager(getContext()));
        presenter.loadZuojiaData();
        warehouseAdapter = new ZuojiaWarehouseAdapter(presenter);
        binding.rvZuojia.setAdapter(warehouseAdapter);
        binding.ytvBuyMotoring.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zuojia_warehouse;
    }

    @Override
    public void loadZuojiaDataResult(RespZuojiaWarehouse respZuojiaWarehouse) {
        // Null means the request failed outright, so the list and placeholder are left as they
        // were.
        if (respZuojiaWarehouse == null) {
            YzToastUtils.showNetWorkError();
        } else {
            if (respZuojiaWarehouse.httpRequestSuccess()) {
                // An empty list leaves the previous rows in the adapter, and only the visibility
                // set below reflects it.
                if (!CollectionsUtils.isEmpty(respZuojiaWarehouse.list)) {
                    warehouseAdapter.setData(respZuojiaWarehouse.list);
                    warehouseAdapter.notifyDataSetChanged();
                }
            } else {
                respZuojiaWarehouse.toastDetail();
            }
            // Runs for both success and server-side error, so an error response with no list shows
            // the placeholder.
            setPlaceholderState(!CollectionsUtils.isEmpty(respZuojiaWarehouse.list));
        }
    }
    public void setPlaceholderState(boolean haveData) {
        binding.rvZuojia.setVisibility(haveData ? View.VISIBLE : View.GONE);
        binding.noZuojiaRootView.setVisibility(!haveData ? View.VISIBLE : View.GONE);
    }

    @Override
    public void switchZuojiaResult(BaseBean bean) {
        if(bean == null){
            YzToastUtils.showNetWorkError();
        } else if(bean.httpRequestSuccess()){
            // The presenter has already updated the rows before this call, so this step tells
            // other screens and redraws the list.
            EventBus.get().post(new EditInfoEvent(18));
            viewUpdate();
        } else {
            bean.toastDetail();
        }
    }

    @Override
    public void viewUpdate() {
        warehouseAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if(v == binding.ytvBuyMotoring){
            presenter.buyZuojia();
        }
    }
}
