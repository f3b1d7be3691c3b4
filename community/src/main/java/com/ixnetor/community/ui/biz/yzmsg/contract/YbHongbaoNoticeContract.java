/*
 * Declares the model, view and presenter roles for the hongbao notice list. The model pages notice
 * messages, loads new-user push messages and sends their updated state together with a list of
 * uids. The view takes page results, single pushed messages and the hongbao timing config.
 */
package com.ixnetor.community.ui.biz.yzmsg.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.im.msgpush.YbHongbaoNoticeMessage;
import com.ixnetor.community.entity.net.room.RespHongbaoConfig;

import java.util.List;

public interface YbHongbaoNoticeContract {
    interface Model extends BaseModel {
        ObservableWrapper<List<YbHongbaoNoticeMessage>> getData(int page, int pageSize);

        /**
         * The uids and the messages are passed together in one call, and the model's
         * implementation decides what the emitted Integer means.
         */
        ObservableWrapper<Integer> updateNewUserHongbaoPush(
                List<String> uids, List<YbHongbaoNoticeMessage> data);

        ObservableWrapper<List<YbHongbaoNoticeMessage>> getNewUserHongbaoPushMsg();
    }

    interface View extends BaseView {
        void onReceivedMsg(YbHongbaoNoticeMessage message);

        void onLoadDataResult(boolean isSuccess, List<YbHongbaoNoticeMessage> entitys);

        /**
         * The fragment copies config.waittime and config.time from this result into the values its
         * list tip dialog shows.
         */
        void setHongbaoConfig(RespHongbaoConfig result);
    }

    abstract class Presenter extends BasePresenter<YbHongbaoNoticeContract.Model, YbHongbaoNoticeContract.View> {

    }
}
