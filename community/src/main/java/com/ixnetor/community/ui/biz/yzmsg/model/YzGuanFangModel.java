/*
 * Reads one page of stored messages of one type from YzGfMessageManager, deferred until something
 * subscribes.
 */
package com.ixnetor.community.ui.biz.yzmsg.model;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.db.manager.YzGfMessageManager;
import com.ixnetor.community.entity.im.msgpush.YzGfMessage;
import com.ixnetor.community.ui.biz.yzmsg.contract.YzGuanFangContract;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public class YzGuanFangModel implements YzGuanFangContract.Model {
    @Override
    public ObservableWrapper<List<YzGfMessage>> getData(final int pos, final int pageSize, final int yzMsgType) {
        return ObservableWrapper.create(new ObservableOnSubscribe<List<YzGfMessage>>() {
            @Override
            public void subscribe(ObservableEmitter<List<YzGfMessage>> e) throws Exception {
                List<YzGfMessage> gfMessage = YzGfMessageManager.getInstance().getMessages(pos, pageSize, yzMsgType);
                e.onNext(gfMessage);
            }
        });
    }

}
