/*
 * Declares the contract for the single live settings screen. The model loads the current settings
 * and a price list. The view is told when settings load or fail, when a config save succeeds or
 * fails, when a video or voice price is set, and when priority changes, with the presenter binding
 * both through BasePresenter.
 */
package com.ixnetor.community.ui.biz.myinfo.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.RespPrivateLivePricesEntity;
import com.ixnetor.community.entity.net.RespSingleLiveSettingBean;

public interface SingleLiveSetContract {
    public static abstract class Presenter extends BasePresenter<Model, View> {
    }

    interface Model extends BaseModel {

        public ObservableWrapper<RespSingleLiveSettingBean> getSingleLiveSetting();

        public ObservableWrapper<RespPrivateLivePricesEntity> getPriceList();
    }

    interface View extends BaseView {

        public void videoLivePriceSetSuc(int price);

        public void voiceLivePriceSetSuc(int price);

        public void getSetDataSuc(RespSingleLiveSettingBean respSingleLiveSettingBean);

        public void getSetDataFail(String msg);

        public void setLiveConfigFail(String msg);

        public void setLievConfigSuc();

        public void livePrioritySetSuc(String msg);
    }

}
