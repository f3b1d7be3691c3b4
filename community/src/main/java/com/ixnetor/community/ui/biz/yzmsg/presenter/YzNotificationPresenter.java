/*
 * Presenter for the notification screen: it pages stored notify messages from the model, converts
 * each push entry into a displayable NotifyMessage, and passes both pages and live bus events to
 * the view. In onCreate it registers for events and clears unread state under key 20; each
 * incoming type-1 event is shown and clears unread again. mCurrPos is the only paging state and
 * advances by the number of rows actually returned.
 */
package com.ixnetor.community.ui.biz.yzmsg.presenter;

import android.os.Bundle;

import com.ixtevo.rx.RxSchedulers;
import com.ixtevo.rx.RxSubscriber;
import com.ixtevo.utils.LogUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.community.db.manager.RecentChatManager;
import com.ixnetor.community.entity.biz.im.notify.NotifyMessage;
import com.ixnetor.community.entity.eventbus.NotifyEvent;
import com.ixnetor.community.entity.im.msgpush.YzNotifyMessage;
import com.ixnetor.community.ui.biz.yzmsg.contract.YzNotificationContract;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

/**
 * Describe 生成可显示的Notify消息，查询从数据库拿到的Notify消息
 */
public class YzNotificationPresenter extends YzNotificationContract.Presenter {
    /**
     * 分页的当前位置
     */
    private int mCurrPos;

    @Override
    public void onCreate(Bundle createBundle, Bundle savedBundle) {
        super.onCreate(createBundle, savedBundle);
        registerEvent();
        cleanUnread();
    }

    public void loadData() {
        LogUtils.debug("YzNotificationPresenter");
        // Requests up to 20 rows starting at mCurrPos.
        model.getData(mCurrPos, 20)
                .compose(RxSchedulers.<List<YzNotifyMessage>>io_main())
                .subscribe(new RxSubscriber<List<YzNotifyMessage>>(manage) {

                    @Override
                    public void onComplete() {
                        LogUtils.debug("onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.debug("onError:" + e.toString());
                        e.printStackTrace();
                        view.onLoadDataResult(false, null);
                    }

                    @Override
                    public void onNext(List<YzNotifyMessage> yzNotifyMessages) {
                        LogUtils.debug("onNext");
                        if (CollectionUtils.isNotEmpty(yzNotifyMessages)) {
                            // The offset grows by the real page size, so a last page of 7 moves it
                            // from 40 to 47 and the next request starts right after rows already
                            // fetched.
                            mCurrPos += yzNotifyMessages.size();
                            List<NotifyMessage> notifyList = new ArrayList<>();

                            for (YzNotifyMessage yzNotifyMessage : yzNotifyMessages) {
                                // Entries that fromPushInfoEntity cannot convert come back null
                                // and are dropped. The list given to the view can therefore be
                                // shorter than the page, while the offset still counts those rows.
                                NotifyMessage no = NotifyMessage.fromPushInfoEntity(yzNotifyMessage.pushInfo);
                                if (no != null) {
                                    notifyList.add(no);
                                }
                            }
                            view.onLoadDataResult(true, notifyList);
                        } else {
                            view.onLoadDataResult(true, Collections.emptyList());
                        }
                    }
                });
    }

    public void receivedData(YzNotifyMessage yzNotifyMessage) {
        // Converts one pushed message with the same fromPushInfoEntity used for pages and hands
        // the result straight to the view.
        view.onReceivedData(NotifyMessage.fromPushInfoEntity(yzNotifyMessage.pushInfo));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEvent();
    }

    /**
     * Describe 清除数据库未读
     */
    private void cleanUnread() {
        RecentChatManager.getInstance().cleanUnread(20);
    }


    @Subscribe
    public void onEvent(NotifyEvent event) {
        switch (event.type) {
            // Type-1 events carry a YzNotifyMessage. After it is shown, unread for key 20 is
            // cleared again, as in onCreate.
            case 1:
                receivedData((YzNotifyMessage) event.data);
                cleanUnread();
                break;
            default:
                break;
        }
    }
}
