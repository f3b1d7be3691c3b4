/*
 * Declares the contract for logging in by user ID: the view gets one callback with a success flag
 * and a last-step string.
 */
package com.ixnetor.community.ui.biz.login.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;

public interface UserIDLoginContract {
    interface View extends BaseView {
        void loginResult(boolean success,String lastStep);
    }

    interface Model extends BaseModel {

    }

    public abstract class Presenter extends BasePresenter<Model, View> {
    }

}
