/*
 * Declares the login contract: the view receives a success flag together with the throwable behind
 * a failure, and the model and presenter add no methods.
 */
package com.ixnetor.community.ui.biz.login.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;

public interface UserLoginContract {
    interface View extends BaseView {
        /**
         * @param success
         * @param throwable the error
         */
        void onLoginResult(boolean success,Throwable throwable);
    }

    interface Model extends BaseModel {

    }

    public abstract class Presenter extends BasePresenter<Model, View> {
    }

}
