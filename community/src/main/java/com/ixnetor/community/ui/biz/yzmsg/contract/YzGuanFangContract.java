/*
 * Declares the roles for an official message list filtered by a type the view supplies: the model
 * loads pages of YzGfMessage for a msg_type, while the view takes single pushed entries and page
 * results.
 */
package com.ixnetor.community.ui.biz.yzmsg.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.im.msgpush.YzGfMessage;

import java.util.List;

public interface YzGuanFangContract {
    interface Model extends BaseModel {
        ObservableWrapper<List<YzGfMessage>> getData(int msg_type, int page, int pageSize);
    }

    interface View extends BaseView {

        /**
         * The view supplies the message type that the model's getData expects as msg_type.
         */
        int getYzMsgType();

        void onReceivedData(YzGfMessage.PushInfoEntity message);

        void onLoadDataResult(boolean isSuccess, List<YzGfMessage.PushInfoEntity> data);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

    }
}
