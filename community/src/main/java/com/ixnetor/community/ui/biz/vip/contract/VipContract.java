/*
 * Declares the pieces of the VIP screen and how they connect. The Model returns price, VIP-info,
 * purchase and cancel-monthly requests as ObservableWrapper streams. The View receives the
 * results, and the Presenter binds the two through BasePresenter.
 */
package com.ixnetor.community.ui.biz.vip.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.vip.CancelMonthBean;
import com.ixnetor.community.entity.vip.VipInfoEntity;
import com.ixnetor.community.entity.vip.VipPriceEntity;

public interface VipContract {
	interface Model extends BaseModel {
		ObservableWrapper<VipPriceEntity> requestPrice();
		ObservableWrapper<VipInfoEntity> requestVipInfo();
		ObservableWrapper<VipPriceEntity> requestBuyVip(int vipId,String md5);
		ObservableWrapper<CancelMonthBean> requestVipCancelMonth();
	}

	interface View extends BaseView {
		void getPriceResult(VipPriceEntity price);
		void getVipinfoResult(VipInfoEntity baseBean);
		/**
		 * VipPresenter calls this instead of getVipinfoResult when a successful info reply reports
		 * isVip 0.
		 */
		void neverOpenVip();
	}
	
	abstract class Presenter extends BasePresenter<Model, View> {

	}
	

}
