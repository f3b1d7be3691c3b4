/*
 * Declares the contract for choosing sex and nickname: the view receives separate login and
 * register outcomes, each with a success flag and a last-step string.
 */
package com.ixnetor.community.ui.biz.login.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;

public interface RegisterSexNicknameContract {

    interface View extends BaseView {

        void onLoginResult(boolean success,String lastStep);

        void onRegisterResult(boolean success,String lastStep);
    }

    interface Model extends BaseModel {
    }

    abstract class Presenter extends BasePresenter<Model, View> {
    }

}
