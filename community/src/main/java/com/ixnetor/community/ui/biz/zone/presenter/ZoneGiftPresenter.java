/*
 * Loads a user's gift list and passes it to the view. onRequestAndCache handles both cached and
 * network results, and both go to getGiftDataSuccess unchanged.
 */
package com.ixnetor.community.ui.biz.zone.presenter;

import com.ixnetor.common.rx.RxNetCacheCallbackSubscriber;
import com.ixnetor.community.entity.net.ZoneGiftListEntity;
import com.ixnetor.community.ui.biz.zone.contract.ZoneGiftContract;

public class ZoneGiftPresenter extends ZoneGiftContract.Presenter {

    public void getGfitData(String userID) {
        model.requestGiftData(userID).subscribeUiHttpRequest(new RxNetCacheCallbackSubscriber<ZoneGiftListEntity>() {
            @Override
            public void onRequestAndCache(boolean isCache, ZoneGiftListEntity result) {
                view.getGiftDataSuccess(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                // The base subscriber handles the failure first, and only then does the view
                // receive the message.
                super.onFailed(code, msg);
                view.getGfitDataFail(msg);
            }

            @Override
            public void onException(Throwable throwable) {
                super.onException(throwable);
            }
        });
    }

}
