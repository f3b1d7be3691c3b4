/*
 * MVP contract for a firefly withdrawal. The model's requestWithdraw takes no arguments, and its
 * result reaches the view through getWithdrawResult. The presenter declares nothing beyond its
 * base.
 */
package com.ixnetor.community.ui.biz.pay.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.biz.WithdrawFireflyEntity;

public interface FireflyWithdrawContract {


    interface View extends BaseView{
        void getWithdrawResult(WithdrawFireflyEntity data);
    }

    interface Model extends BaseModel{
        ObservableWrapper<WithdrawFireflyEntity> requestWithdraw();
    }

      abstract class Presenter extends BasePresenter<Model,View>{

    }
}
