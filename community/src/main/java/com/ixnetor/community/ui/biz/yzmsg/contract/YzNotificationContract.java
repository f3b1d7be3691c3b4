/*
 * Declares the roles for a notification list. The model pages YzNotifyMessage records but the view
 * receives NotifyMessage items, so the presenter has to convert between the two before passing
 * pages or pushed messages on.
 */
package com.ixnetor.community.ui.biz.yzmsg.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.biz.im.notify.NotifyMessage;
import com.ixnetor.community.entity.im.msgpush.YzNotifyMessage;

import java.util.List;

public interface YzNotificationContract {
    interface Model extends BaseModel {
        ObservableWrapper<List<YzNotifyMessage>> getData(int page, int pageSize);
    }

    interface View extends BaseView {
        void onReceivedData(NotifyMessage message);

        void onLoadDataResult(boolean isSuccess, List<NotifyMessage> data);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

    }
}
