package com.ixnetor.community.ui.biz.yzmsg.presenter;

import android.os.Bundle;

import com.ixtevo.rx.RxSchedulers;
import com.ixtevo.rx.RxSubscriber;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.community.db.manager.RecentChatManager;
import com.ixnetor.community.entity.eventbus.NotifyEvent;
import com.ixnetor.community.entity.im.msgpush.YzGfMessage;
import com.ixnetor.community.ui.biz.yzmsg.contract.YzGuanFangContract;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public class YzGuanFangPresenter extends YzGuanFangContract.Presenter {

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


    public void loadData(int yzMsgType) {
        model.getData(mCurrPos, 20, yzMsgType)
                .compose(RxSchedulers.<List<YzGfMessage>>io_main())
                .subscribe(new RxSubscriber<List<YzGfMessage>>(manage) {


                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onLoadDataResult(false, null);
                    }


                    @Override
                    public void onNext(List<YzGfMessage> yzGfMessages) {
                        if (CollectionUtils.isNotEmpty(yzGfMessages)) {
                            mCurrPos += yzGfMessages.size();
                            List<YzGfMessage.PushInfoEntity> pushInfoList = new ArrayList<>(yzGfMessages.size());
                            for (YzGfMessage yzGfMessage : yzGfMessages) {
                                pushInfoList.add(yzGfMessage.pushInfo);
                            }
                            view.onLoadDataResult(true, pushInfoList);
                        }
                        view.onLoadDataResult(true, Collections.EMPTY_LIST);
                    }
                });
    }

    public void receivedData(YzGfMessage yzGfMessage) {
        view.onReceivedData(yzGfMessage.pushInfo);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEvent();
    }

    /**
     * 清除数据库未读
     */
    private void cleanUnread() {

        if (view.getYzMsgType() == 14) {
            RecentChatManager.getInstance().cleanUnread(14);
        }
    }


    @Subscribe
    public void onEvent(NotifyEvent event) {
        switch (event.type) {
            case 0:
                receivedData((YzGfMessage) event.data);
                cleanUnread();
                break;
            default:
                break;
        }
    }
}
