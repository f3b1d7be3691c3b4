/*
 * Drives the warehouse screen by loading the list through the model and tracking which entry is
 * active, switching the active entry through a direct request, and opening the store page. It
 * keeps the active bean in currentSelected and edits bean status fields in place, and it relies on
 * the view to redraw after each change.
 */
package com.ixnetor.community.ui.biz.zuojiawarehouse.presenter;

import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.community.entity.eventbus.ZuojiaEvent;
import com.ixnetor.community.entity.net.RespSwitchZuojia;
import com.ixnetor.community.entity.net.RespZuojiaWarehouse;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.zuojiawarehouse.contract.ZuojiaWareHourseContract;

public class ZuojiaWarehousePresenterImpl extends ZuojiaWareHourseContract.ZuojiaWareHousePresenter {
    /**
     * The bean whose status was 1 in the last loaded list, or the last one switched to, compared
     * by reference in switchZuojia.
     */
    private RespZuojiaWarehouse.ZuojiaBean currentSelected;
    public void loadZuojiaData(){
        view.showLoading();
        model.loadZuojiaData().subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespZuojiaWarehouse>() {
            @Override
            public void onSuccess(RespZuojiaWarehouse bean) {
                view.loadZuojiaDataResult(bean);
                // If several entries have status 1, the loop leaves the last one selected.
                if(bean.httpRequestSuccess()){
                    for (RespZuojiaWarehouse.ZuojiaBean zuojiaBean : bean.list) {
                        if(zuojiaBean.status == 1){
                            currentSelected = zuojiaBean;
                        }
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                view.loadZuojiaDataResult(null);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.hideLoading();
            }
        });
    }

    @Override
    public void switchZuojia(RespZuojiaWarehouse.ZuojiaBean zuojiaBean) {
        // Tapping the active bean does nothing, and because the check is by reference it relies on
        // currentSelected coming from the same list the adapter shows.
        if(zuojiaBean == currentSelected){
            return;
        }
        // -1 marks the item as switching while the request runs
        zuojiaBean.status = -1;
        view.viewUpdate();
        HttpUtils.requestSwitchZuojia(zuojiaBean.mid).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespSwitchZuojia>() {
            @Override
            public void onSuccess(RespSwitchZuojia bean) {
                if(bean.httpRequestHasData()){
                    zuojiaBean.expiretime = bean.expiretime;
                    zuojiaBean.status = 1;
                    // Null when no entry was active at load time; the old active bean is reset so
                    // that only one row shows as active.
                    if (currentSelected != null) {
                        currentSelected.status = 0;
                    }
                    currentSelected = zuojiaBean;
                    currentSelected.state = 1;
                    EventBus.get().post(new ZuojiaEvent(2, zuojiaBean));
                }
                view.switchZuojiaResult(bean);
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                // A thrown failure puts the row back to inactive before the view is told with
                // null.
                zuojiaBean.status = 0;
                view.switchZuojiaResult(null);
            }
        });
    }

    public void buyZuojia() {
        GoWebHelper.getInstance().goWebDefault(view, "/share/store.html",true);
    }
}
