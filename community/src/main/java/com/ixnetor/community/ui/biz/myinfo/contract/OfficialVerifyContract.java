/*
 * Declares the contract for the live verification screen: the model loads the single live settings
 * and requests a verify status for a given live type, and the view gets success and failure
 * callbacks for both requests.
 */
package com.ixnetor.community.ui.biz.myinfo.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.RespOfficialVerifyBean;
import com.ixnetor.community.entity.net.RespSingleLiveSettingBean;

public interface OfficialVerifyContract {
    public static abstract class Presenter extends BasePresenter<Model, View> {

    }

    interface Model extends BaseModel {
        public ObservableWrapper<RespOfficialVerifyBean> getSingleLiveVerifyStatus(int liveType);

        public ObservableWrapper<RespSingleLiveSettingBean> getSingleLiveSetting();
    }

    interface View extends BaseView {
        public void getSetDataSuc(RespSingleLiveSettingBean respSingleLiveSettingBean);

        public void getSetDataFail(String msg);

        public void applyCheckSuc(RespOfficialVerifyBean respOfficialVerifyBean, int liveType);

        public void applyCheckFail(String msg);

        /**
         * This overload carries the whole response and the live type, so the view can branch on
         * the response code instead of only showing a message.
         */
        public void applyCheckFail(RespOfficialVerifyBean respOfficialVerifyBean, int liveType);
    }

}
