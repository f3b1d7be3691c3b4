/*
 * Pairs the ranking screen's Model and View. The Model returns ObservableWrapper streams for
 * hourly, daily, weekly and monthly lists and for a weekly family list. The View gets callbacks to
 * clear data, refresh, report no data or load-more results, and show remaining time.
 */
package com.ixnetor.community.ui.biz.ranklist.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.biz_rank_list.entity.FamilyRankListBean;
import com.ixnetor.community.biz_rank_list.entity.OnLineRankListBean;

public interface RankListMainContract {
    interface Model extends BaseModel {
        /**
         * Argument order varies: the hourly methods, getRichWeekList and the monthly methods take
         * isCache first, while the daily lists and getCharmWeekList take region first.
         */
        ObservableWrapper<OnLineRankListBean> getBaoshiHourList(boolean isCache, int region, int count);


        ObservableWrapper<OnLineRankListBean> getYinghuoHourList(boolean isCache, int region, int count);


        ObservableWrapper<OnLineRankListBean> getCharmDayList(int region, boolean isCache, int count);

        ObservableWrapper<OnLineRankListBean> getRichDayList(int region, boolean isCache, int count);

        ObservableWrapper<OnLineRankListBean> getCharmWeekList(int region, int week,boolean isCache, int count);

        /**
         * Unlike getCharmWeekList, this takes a year and has no count parameter.
         */
        ObservableWrapper<OnLineRankListBean> getRichWeekList(boolean isCache,int region, int year, int week);

        ObservableWrapper<OnLineRankListBean> getCharmMonthRankList(boolean isCache,String month, int maxid, int region);

        ObservableWrapper<OnLineRankListBean> getRichMonthRankList(boolean isCache,String month, int maxid, int region);

        ObservableWrapper<FamilyRankListBean> getFamilyWeekList(String week, boolean isCache, int count);
    }

    interface View extends BaseView {
        //刷新之前先清除一下数据
        void cleanData();

        void notifyDataSetChanged();

        void refreshNoData();

        void loadMoreSuccess();

        void loadMoreFailed();

        void showRestTime(long serverTime, int type);
    }

    abstract class Presenter extends BasePresenter<RankListMainContract.Model, RankListMainContract.View> {

    }
}
