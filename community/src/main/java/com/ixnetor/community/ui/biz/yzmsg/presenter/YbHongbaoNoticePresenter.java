/*
 * Presenter for the red-packet notice screen: it pages stored notice messages from the model,
 * flags new-user red-packet push messages as clicked and writes them back, fetches the red-packet
 * configuration over HTTP, and forwards pushed notices to the view. It registers for bus events in
 * onCreate and unregisters in onDestroy. Paging state lives in mCurrPos, which only loadData
 * advances. Each request's subscriber or Disposable is handed to manage.
 */
package com.ixnetor.community.ui.biz.yzmsg.presenter;

import android.os.Bundle;

import com.ixtevo.rx.RxSchedulers;
import com.ixtevo.rx.RxSubscriber;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.community.entity.eventbus.NotifyEvent;
import com.ixnetor.community.entity.im.msgpush.YbHongbaoNoticeMessage;
import com.ixnetor.community.entity.net.room.RespHongbaoConfig;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.yzmsg.contract.YbHongbaoNoticeContract;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 红包信息 Presenter
 */
public class YbHongbaoNoticePresenter extends YbHongbaoNoticeContract.Presenter {
    /**
     * Offset passed to model.getData. It starts at 0 and grows by 20 after each non-empty page, so
     * pages are requested at 0, 20, 40 and so on.
     */
    private int mCurrPos = 0;//分页的当前位置

    @Override
    public void onCreate(Bundle createBundle, Bundle savedBundle) {
        super.onCreate(createBundle, savedBundle);
        // Must stay paired with unregisterEvent in onDestroy; without it onEvent receives no
        // NotifyEvent.
        registerEvent();
    }

    public void loadData() {

        // Requests 20 messages from offset mCurrPos and reports the page to the view on the main
        // thread; any error reports (false, null).
        model.getData(mCurrPos, 20)
                .compose(RxSchedulers.<List<YbHongbaoNoticeMessage>>io_main())
                .subscribe(new RxSubscriber<List<YbHongbaoNoticeMessage>>(manage) {

                    @Override
                    public void onError(Throwable e) {
                        view.onLoadDataResult(false, null);
                    }

                    @Override
                    public void onComplete() {

                    }


                    @Override
                    public void onNext(List<YbHongbaoNoticeMessage> ybHongbaoNoticeMessages) {
                        // A non-empty page moves the offset by the fixed size 20 whatever its real
                        // length, so a page of 7 still moves 0 to 20. An empty result leaves the
                        // offset alone and gives the view an empty list.
                        if (CollectionsUtils.isNotEmpty(ybHongbaoNoticeMessages)) {
                            mCurrPos += 20;
                            view.onLoadDataResult(true, ybHongbaoNoticeMessages);
                        } else {
                            view.onLoadDataResult(true, Collections.EMPTY_LIST);
                        }
                    }
                });
    }

    /**
     * Fetches new-user red-packet push messages, flags each one as clicked locally, then persists
     * the change by passing both their msgids and the flagged objects to updateNewUserHongbaoPush.
     * Errors are ignored and the view is never told.
     */
    public void updateData() {
        model.getNewUserHongbaoPushMsg().compose(RxSchedulers.<List<YbHongbaoNoticeMessage>>io_main())
                .subscribe(new RxSubscriber<List<YbHongbaoNoticeMessage>>(manage) {
                    @Override
                    public void onNext(List<YbHongbaoNoticeMessage> newUserHongbaoMsgs) {
                        List<String> newUserHongbaoMsgids = new ArrayList<>();
                        for (YbHongbaoNoticeMessage ybHongbaoNoticeMessage : newUserHongbaoMsgs) {
                            newUserHongbaoMsgids.add(ybHongbaoNoticeMessage.msgid);
                            ybHongbaoNoticeMessage.setNewUserClickedHongbaoMsg();
                        }
                        // The write is started without callbacks, so nothing here reacts to its
                        // outcome.
                        model.updateNewUserHongbaoPush(newUserHongbaoMsgids, newUserHongbaoMsgs).compose(RxSchedulers.io_main()).subscribe();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void getHongbaoTime() {

        // The returned Disposable is added to manage below, so this request is tracked with the
        // presenter's other subscriptions.
        Disposable redPacketSubs = HttpUtils.requestRedPacketConfig()
                .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespHongbaoConfig>() {

                    @Override
                    public void onSuccess(RespHongbaoConfig result) {
                        // Only code 1 hands the config to the view; any other code shows the
                        // response's own detail through toastDetail.
                        switch (result.code) {
                            case 1:
                                view.setHongbaoConfig(result);
                                break;
                            default:
                                result.toastDetail();
                                break;
                        }

                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                    }
                });

        manage.add(redPacketSubs);
    }

    @Subscribe
    public void onEvent(NotifyEvent event) {
        switch (event.type) {
            case 3:
                // Only type-3 events are handled. Their data is cast to YbHongbaoNoticeMessage, so
                // a type-3 event carrying any other type would throw ClassCastException.
                view.onReceivedMsg((YbHongbaoNoticeMessage) event.data);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEvent();
    }
}
