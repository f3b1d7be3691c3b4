/*
 * Base for the live-list presenters: it fetches pages of rooms for the category returned by
 * getType in the current city and reports refresh, load-more and failure results to the view.
 * onCreate casts the base model and view to the common contract types, and refreshData and
 * loadMoreData rely on those fields. Refresh loads page 1 and resets mPageInex. Load-more asks for
 * mPageInex + 1 and moves the counter only when that page is not empty.
 */
package com.ixnetor.community.ui.biz.livelist.presenter;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.ixtevo.rx.ErrorConsumer;
import com.ixtevo.rx.RxSchedulers;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.rx.RxNetCacheCallbackSubscriber;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.HomePageRoomDataBean;
import com.ixnetor.community.entity.net.RoomEntity;
import com.ixnetor.community.ui.biz.livelist.contract.LiveCommonContract;

public abstract class CommonPresenter<M extends BaseModel, V extends BaseView> extends BasePresenter<M, V> {

    /**
     * Assigned in onCreate and null until then, so refreshData and loadMoreData must not run
     * before onCreate.
     */
    private LiveCommonContract.CommonView mView;
    private LiveCommonContract.ConmmonModel mModel;

    /**
     * Highest page loaded so far, counting from 1; subclasses read and update it too.
     */
    protected int mPageInex = 1;
    protected final int PAGE_SIZE = 50;
    /**
     * Sent unchanged with every request; nothing here changes it.
     */
    protected String mDataKey = "0";

    /**
     * Category codes that subclasses return from getType, which is passed on to the model request.
     */
    protected final int TYPE_HOT_LIVE = 2;
    protected final int TYPE_NEW_LIVE = 1;
    protected final int TYPE_CARE_LIVE = 3;
    protected final int TYPE_NEWSHOW_LIVE = 5;

    @Override
    public void onCreate(Bundle savedInstanceState, Bundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        // These casts throw ClassCastException if the model or view does not implement the
        // contract interface.
        mModel = (LiveCommonContract.ConmmonModel) model;
        mView = (LiveCommonContract.CommonView) view;
    }


    public abstract int getType();


    public void refreshData() {
        // The city code is turned into a string by concatenation, and the request always asks for
        // page 1 with PAGE_SIZE rows.
        mModel.requestHomePageHouseByType(false, AccountInfoUtils.getCurrentCityCode() + "", 1, PAGE_SIZE, getType(), mDataKey)
                .subscribeUiHttpRequest(new RxNetCacheCallbackSubscriber<HomePageRoomDataBean>() {
                    @Override
                    public void onRequestAndCache(boolean isCache, HomePageRoomDataBean baseHttpResult) {
                        // Skips the cached result if the network response came first.
                        if (isCache && isNetBeforeCache()) return;
                        mView.onReFreshSuccess(baseHttpResult);
                        mPageInex = 1;
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        mView.onReFreshFail(msg);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        super.onException(throwable);
                        mView.onReFreshException();
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void errorDetail(String errorMsg) {
                        mView.onReFreshException();
                    }
                });

    }

    public void loadMoreData() {
        mModel.requestHomePageHouseByType(true, AccountInfoUtils.getCurrentCityCode() + "", mPageInex + 1, PAGE_SIZE, getType(), mDataKey)
                .compose(RxSchedulers.<HomePageRoomDataBean>io_main())
                .subscribe(new RxCallbackSubscriber<HomePageRoomDataBean>() {
                    @Override
                    public void onSuccess(HomePageRoomDataBean bean) {
                        // A bean whose request did not succeed only shows its own toast; the view
                        // gets no load-more callback and the counter stays unchanged.
                        if (bean.httpRequestSuccess()) {
                            mView.onLoadMoreSuccess(bean);
                            // For example, with mPageInex at 3, a non-empty page 4 sets it to 4.
                            // An empty or null list leaves it at 3 and tells the view there is no
                            // more data.
                            if (null != bean.getRooms() && bean.getRooms().size() != 0) {
                                mPageInex += 1;
                            } else {
                                mView.noMoreData();
                            }
                        } else {
                            bean.toastDetail();
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        mView.onLoadMoreFail(msg);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        super.onException(throwable);
                        mView.onLoadMoreFail("");
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void errorDetail(String errorMsg) {
                        mView.onLoadMoreFail("");
                    }
                });

    }


    public void onItemClick(View itemView, int position, Bitmap bitmap) {
        // Forwards the click only when the view implements the common view contract; otherwise it
        // is ignored.
        if (view instanceof LiveCommonContract.CommonView) {
            ((LiveCommonContract.CommonView) view).onItemClick(itemView, position, bitmap);
        }
    }

    public String careAboutCount(RoomEntity bean) {
        // Formats the room's like count into the tv_care_about_count string resource.
        return StringUtils.formatHttp(getContext(), R.string.tv_care_about_count, bean.getLike()).toString();
    }

}
