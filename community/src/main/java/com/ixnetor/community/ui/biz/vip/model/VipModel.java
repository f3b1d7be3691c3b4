/*
 * A thin Model that hands each VIP request straight to the matching HttpUtils call and returns the
 * ObservableWrapper unchanged, so VipPresenter subscribes to it and handles the replies.
 */
package com.ixnetor.community.ui.biz.vip.model;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.entity.vip.CancelMonthBean;
import com.ixnetor.community.entity.vip.VipInfoEntity;
import com.ixnetor.community.entity.vip.VipPriceEntity;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.vip.contract.VipContract;

public class VipModel implements VipContract.Model{
	
	@Override
	public ObservableWrapper<VipPriceEntity> requestPrice() {
		return HttpUtils.requestVipPrice();
	}

	@Override
	public ObservableWrapper<VipInfoEntity> requestVipInfo() {
		return HttpUtils.requestVipInfo();
	}
	@Override
	public ObservableWrapper<VipPriceEntity> requestBuyVip(int vipId, String md5) {
		return HttpUtils.requestBuyVip(vipId,md5);
	}

	@Override
	public ObservableWrapper<CancelMonthBean> requestVipCancelMonth() {
		return HttpUtils.requestVipCancleMonth();
	}

}
