/*
 * Supplies the warehouse list request by delegating to HttpUtils, so the presenter sees only an
 * ObservableWrapper it can subscribe to.
 */
package com.ixnetor.community.ui.biz.zuojiawarehouse.model;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.RespZuojiaWarehouse;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.zuojiawarehouse.contract.ZuojiaWareHourseContract;

public class ZuojiaWareHouseModelImpl implements ZuojiaWareHourseContract.ZuojiaWareHouseModel {
    @Override
    public ObservableWrapper<RespZuojiaWarehouse> loadZuojiaData() {
        return HttpUtils.requestZuojiaWareHouseList();
    }
}
