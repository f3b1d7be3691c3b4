/*
 * Requests several kinds of rank lists for the region RankListRegionHelper currently holds, and
 * keeps the rows in public lists the view reads. The two month requests page through
 * LoadMoreCallback, which appends to dataList and advances currentPage. Day, week and hour
 * requests use DayWeekListCallBack, which replaces dataList wholesale, and the family week request
 * fills familyDataList through FamilyDayWeekListCallBack. Every request sets isGettingData and its
 * callback's onComplete clears it. refresh only rewinds currentPage, so the next month result
 * clears the old rows.
 */
package com.ixnetor.community.ui.biz.ranklist.presenter;

import com.ixnetor.common.rx.RxNetCacheCallbackSubscriber;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.community.biz_rank_list.entity.FamilyRankListBean;
import com.ixnetor.community.biz_rank_list.entity.OnLineRankListBean;
import com.ixnetor.community.biz_rank_list.entity.RankListEntity;
import com.ixnetor.community.biz_rank_list.entity.RankOtherEntity;
import com.ixnetor.community.biz_rank_list.utils.RankListRegionHelper;
import com.ixnetor.community.helper.RankListHelper;
import com.ixnetor.community.ui.biz.ranklist.contract.RankListMainContract;

import java.util.ArrayList;
import java.util.List;

public class RankListPresenter extends RankListMainContract.Presenter {
    /**
     * Number of month-list pages taken from the network; month requests ask for currentPage + 1,
     * only LoadMoreCallback increments it and refresh resets it to 0.
     */
    public int currentPage;
    public boolean isGettingData;
    public boolean visible;
    /**
     * Passed unchanged to both month requests; nothing in this class assigns it.
     */
    public String datakey;
    /**
     * Shared by LoadMoreCallback and DayWeekListCallBack, so whichever list loads last is what the
     * view shows.
     */
    public List<RankListEntity> dataList = new ArrayList<>();
    /**
     * Replaced only when a result carries a non-null rankOther; otherwise the previous entries
     * stay.
     */
    public List<RankOtherEntity> otherDataList = new ArrayList<>();
    public List<FamilyRankListBean.RanklistEntity> familyDataList = new ArrayList<>();
    /**
     * Turned into the week string by getWeek when a family list arrives; nothing in this class
     * changes it.
     */
    public boolean isThisWeek = true;//表示本周或上周

    @Override
    public void onVisibleChanged(boolean visible) {
        super.onVisibleChanged(visible);
        this.visible = visible;
    }

    /**
     * 土豪月榜
     */
    public void getRichMonthRankList(boolean isSelect) {
        isGettingData = true;
        // With currentPage 0, for example after refresh, this asks for page 1; after two network
        // pages it asks for page 3.
        model.getRichMonthRankList(isSelect, datakey, currentPage + 1, RankListRegionHelper.getInstance().getRegion()).subscribeUiHttpRequest(new LoadMoreCallback());
    }

    /**
     * 土豪周榜
     */
    public void getRichWeekList(boolean isSelect, int week, int currentPage) {
        isGettingData = true;
        // The currentPage parameter hides the field, so the page sent is the caller's and the
        // field is neither read nor changed.
        model.getRichWeekList(isSelect, week, currentPage, RankListRegionHelper.getInstance().getRegion()).subscribeUiHttpRequest(new DayWeekListCallBack());
    }

    /**
     * 土豪日榜
     */
    public void getRichDayList(int day, boolean isSelect) {
        isGettingData = true;
        model.getRichDayList(day, isSelect, RankListRegionHelper.getInstance().getRegion()).subscribeUiHttpRequest(new DayWeekListCallBack());
    }

    /**
     * 魅力月榜
     */
    public void getCharmMonthRankList(boolean isSelect) {
        isGettingData = true;
        model.getCharmMonthRankList(isSelect, datakey, currentPage + 1, RankListRegionHelper.getInstance().getRegion()).subscribeUiHttpRequest(new LoadMoreCallback());
    }

    /**
     * 魅力周榜
     */
    public void getCharmWeekList(int week, int currentPage, boolean isSelect) {
        isGettingData = true;
        model.getCharmWeekList(week, currentPage, isSelect, RankListRegionHelper.getInstance().getRegion()).subscribeUiHttpRequest(new DayWeekListCallBack());
    }

    /**
     * 魅力日榜
     */
    public void getCharmDayList(int day, boolean isSelect) {
        isGettingData = true;
        model.getCharmDayList(day, isSelect, RankListRegionHelper.getInstance().getRegion()).subscribeUiHttpRequest(new DayWeekListCallBack());
    }

    /**
     * 获取英豪时时榜
     */
    public void getYinghuoHourList(boolean isSelect, int type) {
        isGettingData = true;
        model.getYinghuoHourList(isSelect, type, RankListRegionHelper.getInstance().getRegion()).subscribeUiHttpRequest(new DayWeekListCallBack());
    }

    /**
     * 获取时时榜
     */
    public void getBaoshiHourList(boolean isSelect, int type) {
        isGettingData = true;
        model.getBaoshiHourList(isSelect, type, RankListRegionHelper.getInstance().getRegion()).subscribeUiHttpRequest(new DayWeekListCallBack());
    }

    /**
     * 获取家族周榜信息
     *
     * @param week 0（本周）/1（上周）
     */
    public void getFamilyWeekList(String week, boolean isSelect) {
        isGettingData = true;
        model.getFamilyWeekList(week, isSelect, RankListRegionHelper.getInstance().getRegion()).subscribeUiHttpRequest(new FamilyDayWeekListCallBack());
    }

    /**
     * 获取本周与否
     *
     * @param week 是否本周
     * @return 0（本周）/1（上周）
     */
    public String getWeek(boolean week) {
        return week ? "0" : "1";
    }


    protected class LoadMoreCallback extends RxNetCacheCallbackSubscriber<OnLineRankListBean> {
        /**
         * Rows appended from this request's cached result, so the network result that follows can
         * remove exactly those rows before adding its own; starts at 0.
         */
        private int cachedRows;

        @Override
        public void onRequestAndCache(boolean isCache, OnLineRankListBean result) {
            // A cached result is dropped whenever isNetBeforeCache() returns true.
            if (isCache && isNetBeforeCache()) return;
            if (result.httpRequestHasData()) {
                RankListHelper.getInstance().setMyRankId(result.getMyrank());
                // On the first page the old rows are discarded before any new ones go in.
                if (currentPage == 0) {
                    dataList.clear();
                }
                if (CollectionsUtils.isEmpty(result.ranklist)) {
                    view.notifyDataSetChanged();
                    view.refreshNoData();
                } else {
                    view.loadMoreSuccess();
                    if (!isCache && currentPage > 0) {
                        // Example: after page 1 (currentPage 1), a cached page 2 of 20 rows is
                        // appended and cachedRows becomes 20; the network page 2 then cuts the
                        // last 20 rows and appends its own, and currentPage becomes 2. With no
                        // cached result cachedRows is 0 and nothing is cut.
                        dataList.subList(dataList.size() - cachedRows, dataList.size()).clear();
                    }
                    dataList.addAll(result.ranklist);
                    if (!isCache) {
                        // Only a network result advances the page, so after a cached-only answer
                        // the next request asks for the same page again.
                        currentPage++;
                    } else {
                        cachedRows = result.ranklist.size();
                    }
                    if (result.rankOther != null) {
                        otherDataList.clear();
                        otherDataList.addAll(result.rankOther);
                    }
                    // When a later page (currentPage above 1) brings fewer than 4 rows, the rows
                    // are still added but notifyDataSetChanged is not called here.
                    if ((result.ranklist.size() < 4 && currentPage > 1)) {
                    } else {
                        view.notifyDataSetChanged();
                    }
                }
            } else {
                // Without data, rows are cleared only on the first page; on later pages the loaded
                // rows stay and the view is just told there is no data.
                if (currentPage == 0) {
                    dataList.clear();
                    view.notifyDataSetChanged();
                }
                view.refreshNoData();
            }
        }

        @Override
        public void onFailed(int errCode, String failString) {
            super.onFailed(errCode, failString);
            // Unlike the no-data branch, a failure or exception clears every row whatever the
            // page.
            dataList.clear();
            view.notifyDataSetChanged();
            view.refreshNoData();
        }

        @Override
        public void onException(Throwable e) {
            dataList.clear();
            view.notifyDataSetChanged();
            view.loadMoreFailed();
        }

        @Override
        public void onComplete() {
            isGettingData = false;
        }
    }

    /**
     * Each non-empty result replaces familyDataList whole and stores getWeek(isThisWeek) in
     * RankListHelper before the view is notified; failures and exceptions leave the list
     * untouched.
     */
    private class FamilyDayWeekListCallBack extends RxNetCacheCallbackSubscriber<FamilyRankListBean> {
        @Override
        public void onRequestAndCache(boolean isCache, FamilyRankListBean result) {
            if (result.httpRequestHasData()) {
                if (CollectionsUtils.isEmpty(result.ranklist)) {
                    view.cleanData();
                    view.refreshNoData();
                } else {
                    RankListHelper.getInstance().setWeek(getWeek(isThisWeek));
                    view.loadMoreSuccess();
                    familyDataList.clear();
                    familyDataList.addAll(result.ranklist);
                    view.notifyDataSetChanged();
                }
            } else {
                if (currentPage == 0) {
                    // This clears familyDataList, so family rows are removed when the request
                    // has no data.
                    familyDataList.clear();
                    view.notifyDataSetChanged();
                }
                view.refreshNoData();
            }
        }

        @Override
        public void onFailed(int errCode, String failString) {
            super.onFailed(errCode, failString);
            view.refreshNoData();
        }

        @Override
        public void onException(Throwable e) {
            view.loadMoreFailed();
        }

        @Override
        public void onComplete() {
            isGettingData = false;
        }
    }

    /**
     * Like LoadMoreCallback but without paging: every non-empty result replaces dataList whole and
     * currentPage is never changed, so cached and network results for the same request do not
     * duplicate rows.
     */
    private class DayWeekListCallBack extends RxNetCacheCallbackSubscriber<OnLineRankListBean> {
        @Override
        public void onRequestAndCache(boolean isCache, OnLineRankListBean result) {
            if (result.httpRequestHasData()) {
                RankListHelper.getInstance().setMyRankId(result.getMyrank());
                if (currentPage == 0) {
                    dataList.clear();
                }
                if (CollectionsUtils.isEmpty(result.ranklist)) {
                    view.notifyDataSetChanged();
                    view.refreshNoData();
                } else {
                    // The rest time and lock flag are shown only when rankTime is positive.
                    if (result.rankTime > 0) {
                        view.showRestTime(result.rankTime, result.rankIsLock);
                    }
                    view.loadMoreSuccess();
                    dataList.clear();
                    dataList.addAll(result.ranklist);
                    if (result.rankOther != null) {
                        otherDataList.clear();
                        otherDataList.addAll(result.rankOther);
                    }
                    view.notifyDataSetChanged();
                }
            } else {
                if (currentPage == 0) {
                    dataList.clear();
                    view.notifyDataSetChanged();
                }
                view.refreshNoData();
            }
        }

        @Override
        public void onFailed(int errCode, String failString) {
            super.onFailed(errCode, failString);
            dataList.clear();
            view.notifyDataSetChanged();
            view.refreshNoData();
        }

        @Override
        public void onException(Throwable e) {
            dataList.clear();
            view.notifyDataSetChanged();
            view.loadMoreFailed();
        }

        @Override
        public void onComplete() {
            isGettingData = false;
        }
    }


    /**
     * Only rewinds paging; the lists are emptied when the next first-page result arrives, not
     * here.
     */
    public void refresh() {
        currentPage=0;
    }
}
