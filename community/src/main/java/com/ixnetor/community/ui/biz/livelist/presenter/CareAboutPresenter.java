/*
 * Lists live rooms of type TYPE_CARE_LIVE. When setFromZone(true) has been called, refresh and
 * load-more skip the inherited requests and fetch one user's care room list from
 * model.getCareRoomList for mUserID. That id is the current account's uid by default, or a value
 * given to setmUserID. Otherwise both methods defer to the superclass. Either path reports to the
 * view and moves the shared page counter mPageInex.
 */
package com.ixnetor.community.ui.biz.livelist.presenter;

import com.ixtevo.rx.ErrorConsumer;
import com.ixtevo.rx.RxSchedulers;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.rx.RxNetCacheCallbackSubscriber;
import com.ixnetor.community.entity.net.HomePageRoomDataBean;
import com.ixnetor.community.ui.biz.livelist.contract.CareAboutLiveContract;

public class CareAboutPresenter extends CareAboutLiveContract.Presenter {
    /**
     * Set once at construction from the current account's uid, turned into a string by
     * concatenation; call setmUserID before refreshData to load another user's list.
     */
    private String mUserID = AccountInfoUtils.getCurrentUser().uid+"";
    /**
     * Picks the request path in refreshData and loadMoreData; false keeps the inherited behaviour.
     */
    private boolean isFromZone = false;

    @Override
    public int getType() {
        return TYPE_CARE_LIVE;
    }

    public void setmUserID(String mUserID){
        this.mUserID = mUserID;
    }

    public void setFromZone(boolean isFromZone) {
        this.isFromZone = isFromZone;
    }

    @Override
    public void refreshData() {
        if(!isFromZone) {
            super.refreshData();
        }else{
            model.getCareRoomList(true,mUserID,1, PAGE_SIZE)
                    .compose(RxSchedulers.<HomePageRoomDataBean>io_main())
                    .subscribe(new RxNetCacheCallbackSubscriber<HomePageRoomDataBean>() {
                        @Override
                        public void onRequestAndCache(boolean isCache, HomePageRoomDataBean baseHttpResult) {
                            // Drops a cached result when the network response has already arrived,
                            // so cached data never replaces fresher data already shown.
                            if (isCache && isNetBeforeCache()) return;
                            view.onReFreshSuccess(baseHttpResult);
                            // Resets paging so the next loadMoreData asks for page 2.
                            mPageInex = 1;
                        }
                        @Override
                        public void onFailed(int code, String msg) {
                            super.onFailed(code, msg);
                            view.onReFreshFail(msg);
                        }

                        @Override
                        public void onException(Throwable throwable) {
                            super.onException(throwable);
                            view.onReFreshException();
                        }
                    }, new ErrorConsumer<Throwable>() {
                        @Override
                        public void errorDetail(String errorMsg) {
                            view.onReFreshException();
                        }
                    });
        }


    }

    @Override
    public void loadMoreData() {
        if(!isFromZone) {
            super.loadMoreData();
        }else {
            // Asks for the page after the last one loaded: with mPageInex at 1 after a refresh,
            // this requests page 2.
            model.getCareRoomList(true, mUserID, mPageInex + 1, PAGE_SIZE)
                    .compose(RxSchedulers.<HomePageRoomDataBean>io_main())
                    .subscribe(new RxCallbackSubscriber<HomePageRoomDataBean>() {
                        @Override
                        public void onSuccess(HomePageRoomDataBean bean) {
                            view.onLoadMoreSuccess(bean);
                            // The counter moves only when the page has rooms. A null or empty list
                            // leaves it as it is and tells the view there is no more data, so a
                            // later call asks for the same page again.
                            if (null != bean.getRooms() && bean.getRooms().size() != 0) {
                                mPageInex += 1;
                            } else {
                                view.noMoreData();
                            }
                        }
                        @Override
                        public void onFailed(int code, String msg) {
                            super.onFailed(code, msg);
                            view.onLoadMoreFail(msg);
                        }

                        @Override
                        public void onException(Throwable throwable) {
                            super.onException(throwable);
                            view.onLoadMoreFail("");
                        }
                    }, new ErrorConsumer<Throwable>() {
                        @Override
                        public void errorDetail(String errorMsg) {
                            view.onLoadMoreFail("");
                        }
                    });
        }
    }
}
