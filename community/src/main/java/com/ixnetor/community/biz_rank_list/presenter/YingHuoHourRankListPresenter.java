/*
 * Drives the hourly ranking list. reload and loadMore each fetch the current page for the region
 * held by RankListRegionHelper and register the subscription with manage. Results flow into the
 * base class helpers, which update the view and advance page. reload must call super first so that
 * its request is sent for page 1.
 */
package com.ixnetor.community.biz_rank_list.presenter;

import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.community.biz_rank_list.contract.YingHuoHourRankContract;
import com.ixnetor.community.biz_rank_list.entity.OnLineRankListBean;
import com.ixnetor.community.biz_rank_list.entity.RankListEntity;
import com.ixnetor.community.biz_rank_list.utils.RankListRegionHelper;

public class YingHuoHourRankListPresenter extends YingHuoHourRankContract.Presenter<RankListEntity> {


  @Override
  public void reload() {
    super.reload();
    manage.add(model.getYinghuoHourList(page, RankListRegionHelper.getInstance().getRegion())
        .subscribeUiHttpRequest(new RxCallbackSubscriber<OnLineRankListBean>() {
          @Override
          public void onSuccess(OnLineRankListBean entity) {
            // A response without data is shown as an empty list instead of being passed on, so
            // page is not advanced.
            if (entity.httpRequestHasData()) {
              refreshSuccess(entity.getRanklist());
            } else {
              refreshEmptyData();
            }
          }

          @Override
          public void onFailed(int code, String msg) {
            super.onFailed(code, msg);
            // A failure reported with a code is shown as empty data, while a thrown error below is
            // shown as a network error.
            refreshEmptyData();
          }

          @Override
          public void onFailed(Throwable e) {
            super.onFailed(e);
            refreshFaile();
          }
        })
    );

  }

  @Override
  public void loadMore() {
    super.loadMore();
    // page is not reset here; it holds the value left by the last successful load, e.g. 2 after a
    // reload that returned entries.
    manage.add(model.getYinghuoHourList(page, RankListRegionHelper.getInstance().getRegion())
        .subscribeUiHttpRequest(new RxCallbackSubscriber<OnLineRankListBean>() {
          @Override
          public void onSuccess(OnLineRankListBean entity) {
            if (entity.httpRequestHasData()) {
              loadMoreSuccess(entity.getRanklist());
            } else {
              loadMoreEmptyData();
            }
          }

          @Override
          public void onFailed(int code, String msg) {
            super.onFailed(code, msg);
            loadMoreEmptyData();
          }

          @Override
          public void onFailed(Throwable e) {
            super.onFailed(e);
            loadMoreFaile();
          }
        })
    );
  }
}
