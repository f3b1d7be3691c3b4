/*
 * Loads paged single-live lists through the model, 50 items per page, using the list and live
 * types that subclasses report through getSingleLiveType and getType. refreshData always asks for
 * page 1, and loadMoreData asks for the page after pageIndex. pageIndex advances only when a
 * load-more succeeds with items, so a failed or empty load repeats the same page next time.
 * Results go back to the view as success, failure or no-more-data calls.
 */
package com.ixnetor.community.ui.biz.singlelive.base.presenter;

import android.view.View;

import com.ixnetor.common.rx.RxNetCacheCallbackSubscriber;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RespSingleLiveBean;
import com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract;

public abstract class SingleLiveBasePresenter extends SingleLiveContract.Presenter {
    /**
     * Two separate code sets whose values overlap, since 1 is both VOICE_LIVE and NEWEST_LIVE.
     */
    protected final int VOICE_LIVE = 1;
    protected final int VIDEO_LIVE = 2;
    protected final int NEWEST_LIVE = 1;
    protected final int HOT_LIVE = 2;
    protected final int CARE_LIVE = 3;
    protected final int SAME_CITY_LIVE = 4;

    protected final int AUTHSTATE_FINISH_VERIFY = 2;

    protected int pageIndex = 1;
    protected final int PAGE_SIZE = 50;

    //性别筛选类型,仅限直播相关
    protected static int mSexFilter=0;

    //set--仅限性别筛选使用,
    public void setmSexFilter(int mSexFilter) {
        SingleLiveBasePresenter.mSexFilter = mSexFilter;
    }

    public void refreshData() {
        model.getDataByType(1, PAGE_SIZE, getSingleLiveType(),getType(),mSexFilter)
                .subscribeUiHttpRequest(new RxNetCacheCallbackSubscriber<RespSingleLiveBean>() {
                    @Override
                    public void onRequestAndCache(boolean fromCache, RespSingleLiveBean result) {
                        // A cached result is dropped when isNetBeforeCache() is true, leaving the
                        // network result to drive the view.
                        if (fromCache && isNetBeforeCache()) {
                            return;
                        }
                        // Reset before the success check, so any delivered result returns paging
                        // to page 1. After pages 2 and 3 have loaded, for example, the next
                        // load-more asks for page 2 again.
                        pageIndex = 1;
                        if (result.httpRequestSuccess()) {
                            view.refreshDataSuc(result);
                        } else {
                            view.refreshDataFail(result.getDetail());
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        super.onException(e);
                        // An exception shows a fixed local message, while onFailed passes on the
                        // server's message.
                        view.refreshException(getContext().getString(R.string.refresh_data_fail));
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        view.refreshDataFail(msg);
                    }
                });
    }

    public void loadMoreData() {
        // With pageIndex 1 this requests page 2; pageIndex becomes 2 only if that page has items.
        model.getDataByType(pageIndex + 1, PAGE_SIZE, getSingleLiveType() ,getType(),mSexFilter)
                .subscribeUiHttpRequest(new RxNetCacheCallbackSubscriber<RespSingleLiveBean>() {
                    @Override
                    public void onRequestAndCache(boolean fromCache, RespSingleLiveBean result) {
                        if (fromCache && isNetBeforeCache()) {
                            return;
                        }
                        if (result.httpRequestSuccess()) {
                            // A successful response with a null or empty list ends paging and
                            // leaves pageIndex unchanged.
                            if (result.getResults() == null || result.getResults().size() == 0) {
                                view.noMoreData();
                            } else {
                                view.loadMoreSuc(result);
                                pageIndex++;
                            }
                        } else {
                            view.loadMoreFail(result.getDetail());
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        super.onException(e);
                        view.loadMoreFail(getContext().getString(R.string.load_data_fail));
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        view.loadMoreFail(msg);
                    }
                });
    }

    /**
     * Defaults for the item display helpers, returned unchanged unless a subclass overrides them.
     */
    public int getVerifyVisible(RespSingleLiveBean.ResultsBean resultsBean) {
        return View.VISIBLE;
    }

    public int getStateAnim(int state) {
        return 0;
    }

    public String getStateText(int state) {
        return "";
    }

    public int getStateColor(int state) {
        return 0;
    }
}
