/*
 * Declares the MVP roles for the privacy screen's location setting. The Model sends an int status
 * and emits a UserLocationBean, which the View receives through setLocationStateSuccess.
 */
package com.ixnetor.community.ui.biz.settings.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.UserLocationBean;

public interface PrivacySettingContract {

    interface View extends BaseView {
        void setLocationStateSuccess(UserLocationBean userLocationBean);
    }

    interface Model extends BaseModel {
        ObservableWrapper<UserLocationBean> setLocationState(int status);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

    }
}
