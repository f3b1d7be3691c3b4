/*
 * Supplies hourly ranking data for the contract's model role by passing the page number and
 * ranking-language code straight to the network helper and returning its observable wrapper
 * unchanged.
 */
package com.ixnetor.community.biz_rank_list.model;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.biz_rank_list.contract.YingHuoHourRankContract;
import com.ixnetor.community.biz_rank_list.entity.OnLineRankListBean;
import com.ixnetor.community.biz_rank_list.net.HttpUtils;

public class YingHuoHourRankModel implements YingHuoHourRankContract.Model {
  @Override
  public ObservableWrapper<OnLineRankListBean> getYinghuoHourList(int page, int rankLang) {
    return HttpUtils.getYinghuoHourList(page,rankLang);
  }
}
