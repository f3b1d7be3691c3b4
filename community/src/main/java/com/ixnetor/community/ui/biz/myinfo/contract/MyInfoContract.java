/*
 * Declares the contract for the personal info screen. The model supplies the user's home page data
 * and another user's zone data as ObservableWrapper streams. The view receives success, failure
 * and unread-count callbacks. The abstract presenter only binds the two through BasePresenter.
 */
package com.ixnetor.community.ui.biz.myinfo.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.MyZoneHomePageDataEntity;
import com.ixnetor.community.entity.net.zone.RespZonePersonalInfoEntityV1;

public interface MyInfoContract {
    public static abstract class Presenter extends BasePresenter<Model, View> {

    }

    interface Model extends BaseModel {
        public ObservableWrapper<MyZoneHomePageDataEntity> getMyInfoPageData();

        public ObservableWrapper<RespZonePersonalInfoEntityV1> getZoneOtherData(String userId);
    }

    interface View extends BaseView {
        public void getDataSuc(MyZoneHomePageDataEntity myZoneDataEntity);

        public void getDataFail(String result);

        public void setFansFollowUnReadNum(String unRead);

        public void getOtherDataSuc(RespZonePersonalInfoEntityV1 respZonePersonalInfoEntityV1);

        /**
         * Lets whoever holds the view reach its pull-to-refresh layout.
         */
        public SmartRefreshLayout getRefreshLayout();
    }

}
