/*
 * Model for the main rank-list contract. Each method forwards its arguments unchanged to the
 * matching HttpUtils request and returns that observable, covering rich, charm, hourly and family
 * rankings. The class holds no state, so the presenter decides paging, caching and language.
 */
package com.ixnetor.community.ui.biz.ranklist.model;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.biz_rank_list.entity.FamilyRankListBean;
import com.ixnetor.community.biz_rank_list.entity.OnLineRankListBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.ranklist.contract.RankListMainContract;

public class RankListModel implements RankListMainContract.Model {
    @Override
    public ObservableWrapper<OnLineRankListBean> getRichMonthRankList(boolean cache,String datakey,int page,int rankLang) {
        return HttpUtils.getRichMonthList(cache,datakey,page,rankLang);
    }

    @Override
    public ObservableWrapper<OnLineRankListBean> getRichDayList(int number, boolean isUseCatch, int rankLang) {
        return HttpUtils.getRichDayList(number,isUseCatch,rankLang);
    }

    @Override
    public ObservableWrapper<OnLineRankListBean> getRichWeekList(boolean cache, int lastWeek, int page, int rankLang) {
        return HttpUtils.getRichWeekList(cache,lastWeek,page,rankLang);
    }

    @Override
    public ObservableWrapper<OnLineRankListBean> getCharmMonthRankList(boolean cache,String datakey, int page,int rankLang) {
        return HttpUtils.getCharmMonthList(cache,datakey,page,rankLang);
    }

    @Override
    public ObservableWrapper<OnLineRankListBean> getCharmDayList(int number,boolean cache, int rankLang) {
        return HttpUtils.getCharmDayRankList(number,cache,rankLang);
    }

    @Override
    public ObservableWrapper<OnLineRankListBean> getYinghuoHourList(boolean cache, int page, int lang) {
        return HttpUtils.getYinghuoHourList(cache,page,lang);
    }

    @Override
    public ObservableWrapper<OnLineRankListBean> getBaoshiHourList(boolean cache, int page, int lang) {
        return HttpUtils.getBaoshiHourList(cache,page,lang);
    }

    @Override
    public ObservableWrapper<OnLineRankListBean> getCharmWeekList(int lastweek, int page, boolean isUseCatch, int rankLang) {
        return HttpUtils.getCharmWeekList(lastweek,page,isUseCatch,rankLang);
    }

    @Override
    public ObservableWrapper<FamilyRankListBean> getFamilyWeekList(String category, boolean cache, int rankLang) {
        return HttpUtils.getFamilyWeekList(category,cache,rankLang);
    }
}
