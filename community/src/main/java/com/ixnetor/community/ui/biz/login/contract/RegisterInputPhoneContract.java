/*
 * Declares the contract for the phone-number registration step. The view learns whether an SMS
 * code request succeeded, with an error resource and message on failure, and whether an inviter
 * name was found. It also shows or hides the invite input. The model sends a driver registration
 * request and an inviter name lookup.
 */
package com.ixnetor.community.ui.biz.login.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.AgentInfoBean;
import com.ixnetor.community.entity.net.DriverRegisterBean;

public interface RegisterInputPhoneContract {
    interface View extends BaseView {
        void onGetSmsCodeSuccess(BaseBean baseBean);
        void onGetSmsCodeFailed(int errorRes,String msg);
        void onGetInviterNameSuccess(String inviterName);
        void onGetInviterNameFailed();

        void showInviteEditView();
        void goneInviteEditView();

    }

    interface Model extends BaseModel {
        ObservableWrapper<DriverRegisterBean> requestDriverRegister();
        ObservableWrapper<AgentInfoBean> requestInvitName(String inviteName);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
    }
}
