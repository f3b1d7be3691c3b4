/*
 * Declares a transfer contract with lowercase model and view interfaces. The model request takes a
 * diamond amount and a user id and returns a TransferBean, and the view has only a success
 * callback.
 */
package com.ixnetor.community.ui.biz.chat.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.im.TransferBean;

public interface TransferContract {

    interface view extends BaseView {

        void transferSuc();
    }

    interface model extends BaseModel {

        ObservableWrapper<TransferBean> requestTranfer(long transferDiamond, long userId);
    }


    abstract class Presenter extends BasePresenter<model, view> {

    }
}
