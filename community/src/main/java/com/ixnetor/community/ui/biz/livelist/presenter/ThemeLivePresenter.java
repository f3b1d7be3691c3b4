/*
 * Lists the rooms for one theme. refreshData and loadMoreData take the theme id from the caller,
 * request pages of 50 from model.requestThemeRoomList for the current user, and report to the
 * view. Each subscription's Disposable is added to manage. Paging uses this class's own
 * mPageIndex, which refresh resets to 1 and load-more moves forward only on a successful,
 * non-empty page.
 */
package com.ixnetor.community.ui.biz.livelist.presenter;

import android.graphics.Bitmap;
import android.view.View;

import com.ixtevo.rx.ErrorConsumer;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.rx.RxNetCacheCallbackSubscriber;
import com.ixnetor.community.entity.net.HomePageRoomDataBean;
import com.ixnetor.community.ui.biz.livelist.contract.ThemeLiveContract;

import io.reactivex.disposables.Disposable;

public class ThemeLivePresenter extends ThemeLiveContract.Presenter {

    /**
     * Counter of the highest page loaded, counting from 1; only this class's two request methods
     * read or change it.
     */
    private int mPageIndex = 1;

    public void refreshData(int themeId) {
        // Always requests page 1. The theme id is not stored, so callers must pass the same id to
        // loadMoreData to continue this list.
        Disposable refreshDisposable = model.requestThemeRoomList(false, AccountInfoUtils.getCurrentUid(), themeId, 50, 1)
                .subscribeUiHttpRequest(new RxNetCacheCallbackSubscriber<HomePageRoomDataBean>() {
                    @Override
                    public void onRequestAndCache(boolean isCache, HomePageRoomDataBean baseHttpResult) {
                        // Ignores the cached copy when the network result has already been
                        // delivered.
                        if (isCache && isNetBeforeCache()) return;
                        mPageIndex = 1;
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
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void errorDetail(String errorMsg) {
                        view.onReFreshException();
                    }
                });
        // Kept in manage together with the presenter's other subscriptions.
        manage.add(refreshDisposable);
    }

    public void loadMoreData(int themeId) {
        // Asks for mPageIndex + 1: after a refresh this is page 2.
        Disposable loadMoreDisposable = model.requestThemeRoomList(true, AccountInfoUtils.getCurrentUid(), themeId, 50, mPageIndex + 1)
                .subscribeUiHttpRequest(new RxCallbackSubscriber<HomePageRoomDataBean>() {
                    @Override
                    public void onSuccess(HomePageRoomDataBean bean) {
                        // If the request flag shows failure, the bean's own toast is shown, the
                        // view gets no load-more callback and the counter stays the same.
                        if (bean.httpRequestSuccess()) {
                            view.onLoadMoreSuccess(bean);
                            // For example, with mPageIndex at 2, a non-empty page 3 sets it to 3.
                            // A null or empty list keeps it at 2 and tells the view there is no
                            // more data.
                            if (null != bean.getRooms() && bean.getRooms().size() != 0) {
                                mPageIndex += 1;
                            } else {
                                view.noMoreData();
                            }
                        } else {
                            bean.toastDetail();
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

        // Kept in manage like the refresh subscription.
        manage.add(loadMoreDisposable);
    }

    public void onItemClick(View itemView, int position, Bitmap bitmap) {
        // Forwards straight to the view, with no type check.
        view.onItemClick(itemView, position, bitmap);
    }
}
