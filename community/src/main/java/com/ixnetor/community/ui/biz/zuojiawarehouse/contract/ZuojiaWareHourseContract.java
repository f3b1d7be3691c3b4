/*
 * Groups the three roles of the warehouse screen: a model that returns the list request, a view
 * that receives results, and an abstract presenter that must implement switchZuojia. The view
 * callbacks receive null when the request itself failed.
 */
package com.ixnetor.community.ui.biz.zuojiawarehouse.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.RespZuojiaWarehouse;

public class ZuojiaWareHourseContract {
    public static abstract class ZuojiaWareHousePresenter extends BasePresenter<ZuojiaWareHouseModel,ZuojiaWareHourseView> {
        public abstract void switchZuojia(RespZuojiaWarehouse.ZuojiaBean zuojiaBean);
    }
    public interface ZuojiaWareHouseModel extends  BaseModel {

        ObservableWrapper<RespZuojiaWarehouse> loadZuojiaData();
    }
    public interface  ZuojiaWareHourseView extends BaseView{

        void loadZuojiaDataResult(RespZuojiaWarehouse respZuojiaWarehouse);

        void switchZuojiaResult(BaseBean bean);

        void viewUpdate();
    }
}
