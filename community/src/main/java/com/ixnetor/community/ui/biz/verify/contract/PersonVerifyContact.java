/*
 * Contract for a screen that loads verification info: the model returns a VerifyBean and the view
 * receives its ResultBean list. The presenter adds no members here.
 */
package com.ixnetor.community.ui.biz.verify.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.VerifyBean;

import java.util.List;

public interface PersonVerifyContact {
    //认证信息
    interface Model extends BaseModel {
        ObservableWrapper<VerifyBean> getVerifyMsg();
    }

    interface View extends BaseView {
        void onLoadVerifyMsgResult(List<VerifyBean.ResultBean> list);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
    }
}
