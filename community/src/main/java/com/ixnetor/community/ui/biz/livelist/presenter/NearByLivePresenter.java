/*
 * Lists nearby live rooms. Refresh and load-more replace the inherited requests with
 * model.requestNearyByLive, which receives the current user, city, location string, page and a sex
 * filter. onFilter opens FilterNearByDialogFragment with this presenter as its listener. confirm
 * then stores the chosen value and reloads from page 1.
 */
package com.ixnetor.community.ui.biz.livelist.presenter;

import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.rx.RxNetCacheCallbackSubscriber;
import com.ixnetor.community.entity.net.HomePageRoomDataBean;
import com.ixnetor.community.ui.biz.livelist.contract.NearByLiveContract;
import com.ixnetor.community.ui.biz.livelist.fragment.FilterNearByDialogFragment;

public class NearByLivePresenter extends NearByLiveContract.Presenter implements FilterNearByDialogFragment.FilterAnchorLisenter {

    /**
     * Static, so the chosen filter is shared by every instance and outlives a single presenter; it
     * stays -1 until a filter is confirmed.
     */
    private static int mSex = -1;

    @Override
    public int getType() {
        // Returns a value that neither request here uses, because both methods below build their
        // own requests and never call getType.
        return -1;
    }


    @Override
    public void refreshData() {
        model.requestNearyByLive(true, mSex, PAGE_SIZE, AccountInfoUtils.getCurrentUid(), AccountInfoUtils.getCurrentCityCode() + "", 1, AccountInfoUtils.getLocationStr(), mDataKey)
                .subscribeUiHttpRequest(new RxNetCacheCallbackSubscriber<HomePageRoomDataBean>() {
                    @Override
                    public void onRequestAndCache(boolean isCache, HomePageRoomDataBean baseHttpResult) {
                        if (isCache && isNetBeforeCache()) return;
                        // Reset before the view is updated, so a load-more started from the view
                        // asks for page 2.
                        mPageInex = 1;
                        view.onReFreshSuccess(baseHttpResult);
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
                });
    }

    @Override
    public void loadMoreData() {
        model.requestNearyByLive(true, mSex, PAGE_SIZE, AccountInfoUtils.getCurrentUid(), AccountInfoUtils.getCurrentCityCode() + "", mPageInex + 1, AccountInfoUtils.getLocationStr(), mDataKey)
                .subscribeUiHttpRequest(new RxCallbackSubscriber<HomePageRoomDataBean>() {
                    @Override
                    public void onSuccess(HomePageRoomDataBean bean) {
                        view.onLoadMoreSuccess(bean);
                        // Moves forward on every delivered page, empty or not; this path never
                        // tells the view there is no more data.
                        mPageInex += 1;
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        view.onLoadMoreFail(msg);
                    }
                });
    }

    public void onFilter() {
        final FilterNearByDialogFragment filterNearByDialogFragment = FilterNearByDialogFragment.newInstance();
        filterNearByDialogFragment.setmFilterAnchorLisenter(this);
        filterNearByDialogFragment.show(view.getBaseActivity().getSupportFragmentManager(), "FilterNearByDialogFragment");
    }

    @Override
    public void confirm(int type) {
        mSex = type;
        // Reloads page 1 with the new filter.
        refreshData();
    }
}
