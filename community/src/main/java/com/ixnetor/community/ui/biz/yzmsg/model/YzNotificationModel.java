/*
 * Reads one page of stored notification messages from YzNotifyMessageManager, deferred until
 * something subscribes.
 */
package com.ixnetor.community.ui.biz.yzmsg.model;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.db.manager.YzNotifyMessageManager;
import com.ixnetor.community.entity.im.msgpush.YzNotifyMessage;
import com.ixnetor.community.ui.biz.yzmsg.contract.YzNotificationContract;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public class YzNotificationModel implements YzNotificationContract.Model {

    @Override
    public ObservableWrapper<List<YzNotifyMessage>> getData(final int pos, final int pageSize) {
        return ObservableWrapper.create(new ObservableOnSubscribe<List<YzNotifyMessage>>() {
            @Override
            public void subscribe(ObservableEmitter<List<YzNotifyMessage>> e) throws Exception {
                List<YzNotifyMessage> notifyMessage = YzNotifyMessageManager.getInstance().getPagedMessages(pos, pageSize);
                e.onNext(notifyMessage);
            }
        });
    }
}
