/*
 * Turns three YbHongbaoNoticeManager database calls into ObservableWrapper streams. No query runs
 * when a method is called; each runs inside subscribe and emits the manager's result once through
 * onNext.
 */
package com.ixnetor.community.ui.biz.yzmsg.model;

import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.community.db.manager.YbHongbaoNoticeManager;
import com.ixnetor.community.entity.im.msgpush.YbHongbaoNoticeMessage;
import com.ixnetor.community.ui.biz.yzmsg.contract.YbHongbaoNoticeContract;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public class YbHongbaoNoticeModel implements YbHongbaoNoticeContract.Model {

    @Override
    public ObservableWrapper<List<YbHongbaoNoticeMessage>> getData(final int position, final int pageCount) {
        return ObservableWrapper.create(new ObservableOnSubscribe<List<YbHongbaoNoticeMessage>>() {
            @Override
            public void subscribe(ObservableEmitter<List<YbHongbaoNoticeMessage>> e) throws Exception {
                List<YbHongbaoNoticeMessage> message = YbHongbaoNoticeManager.getInstance().getYbHongbaoNotices(position, pageCount);
                e.onNext(message);
            }
        });
    }

    @Override
    public ObservableWrapper<List<YbHongbaoNoticeMessage>> getNewUserHongbaoPushMsg() {
        return ObservableWrapper.create(new ObservableOnSubscribe<List<YbHongbaoNoticeMessage>>() {
            @Override
            public void subscribe(ObservableEmitter<List<YbHongbaoNoticeMessage>> e) throws Exception {
                List<YbHongbaoNoticeMessage> messageList = YbHongbaoNoticeManager.getInstance().queryAllNewUserHongbaoPushMsg();
                e.onNext(messageList);
            }
        });
    }

    @Override
    public ObservableWrapper<Integer> updateNewUserHongbaoPush(final List<String> newUserHongbaoMsgids, final List<YbHongbaoNoticeMessage> newUserHongbaoMsgs) {
        return ObservableWrapper.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                int result = YbHongbaoNoticeManager.getInstance().updateNewUserHongbaoPush(newUserHongbaoMsgids, newUserHongbaoMsgs);
                e.onNext(result);
                // The count is logged after it is emitted, so the log line runs after the
                // subscriber's onNext handler returns.
                LogUtils.i("新用户点击红包更新数据库:  " + result);
            }
        });
    }
}
