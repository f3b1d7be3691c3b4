/*
 * Declares the MVP roles for the settings screen: loading single live settings and the price list,
 * third-party binding, cache clearing, switching and pricing single live, video upload and
 * certification requests. Most View methods come in success and failure pairs so each request can
 * report either outcome, while cache clearing uses a show and hide pair around its progress.
 */
package com.ixnetor.community.ui.biz.settings.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.RespPrivateLivePricesEntity;
import com.ixnetor.community.entity.net.RespSingleLiveSettingBean;
import com.ixnetor.community.entity.net.zone.RespVideoUpLoadEntity;
import com.ixnetor.community.helper.ThirdBindHelper;

public interface SettingContract {

    public interface View extends BaseView {

        void getSetDataSuc(RespSingleLiveSettingBean data);

        void getSetDataFail(String msg);

        void showClearCacheProgress();

        void hideClearCacheProgress();

        void setSingleLiveSwitchFailed(String msg);

        void setSingleLiveSwitchSuccess(int status);

        void setSingleLivePriceFailed(String msg);

        void setSingleLivePriceSuccess(int price);

        void videoUpLoadFail(String msg);

        void videoUpLoadSuc(RespVideoUpLoadEntity data);

        void onRequestCertificationFailed();

        void onRequestCertificationSuccess();

        void showBindingThird(int type, String errCode, String msg);
    }

    public interface Model extends BaseModel {
        ObservableWrapper<RespSingleLiveSettingBean> getSingleLiveSetting();

        /**
         * Unlike the other Model methods, this one takes a BaseView and reports through the given
         * ThirdBindCallBack instead of returning an ObservableWrapper.
         */
        void loadBindThirdInfo(int type, BaseView view, ThirdBindHelper.ThirdBindCallBack callBack);

        ObservableWrapper<RespPrivateLivePricesEntity> getPriceList();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
    }
}
