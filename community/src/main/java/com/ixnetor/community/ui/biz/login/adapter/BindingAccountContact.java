/*
 * Declares the contract for binding an account: the model requests a binding for an account
 * string, and the view receives the boolean result.
 */
package com.ixnetor.community.ui.biz.login.adapter;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;

public interface BindingAccountContact {

    interface View extends BaseView {
        void onBindingAccountResult(boolean result);
    }

    interface Model extends BaseModel {
        ObservableWrapper<BaseBean> getBindingAccount(String account);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

    }

}
