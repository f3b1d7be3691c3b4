/*
 * Runs the VIP screen logic. It fetches the price list and VIP info through the model and pushes
 * the results to the view. It also runs the buy and cancel-monthly flows, each behind a
 * confirmation dialog. Every subscription goes into manage. A successful price reply is cached in
 * VipHelper under "vip_price_key", and that cache supplies both the price fallback and the md5
 * sent with a purchase, so getPrice has to succeed before getBuyVip can send a cached md5.
 */
package com.ixnetor.community.ui.biz.vip.presenter;

import android.os.Bundle;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.constant.DialogID;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.ui.widget.dialog.CustomDialog;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.eventbus.EditInfoEvent;
import com.ixnetor.community.entity.vip.CancelMonthBean;
import com.ixnetor.community.entity.vip.VipInfoEntity;
import com.ixnetor.community.entity.vip.VipPriceEntity;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.helper.VipHelper;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.ui.biz.pay.fragment.BuyGemStoneFragment;
import com.ixnetor.community.ui.biz.vip.contract.VipContract;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.YzToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VipPresenter extends VipContract.Presenter {

	/**
	 * Each field holds the dialog its flow built last. The dialog's own click lambda reads the
	 * field to dismiss it, which is why each is assigned before it is shown.
	 */
	public CustomDialog mCancelMonthSucceedDialog;
	public CustomDialog mBuyVipDialog;
	public CustomDialog mCancelMonthDialog;
	public CustomDialog mAgainGetVipPriceDialog;
	public CustomDialog mNotEnoughBaoshiDialog;


	/**
	 * Every replaceStr call receives this as its text argument.
	 */
	private String content;

	@Override
	public void onCreate(Bundle args, Bundle savedInstance) {
		super.onCreate(args, savedInstance);
	}

	/**
	 * 价格列表
	 */
	public void getPrice(){
		manage.add(model.requestPrice().subscribeUiHttpRequest(new HttpRxCallbackSubscriber<VipPriceEntity>() {
			@Override
			public void onSuccess(VipPriceEntity baseBean) {
				// The cache is written only on success, so the fallback branch always replays the
				// last good list.
				if(baseBean.httpRequestSuccess()){
					view.getPriceResult(baseBean);
					VipHelper.getInstance().savePriceJson(baseBean,"vip_price_key");
				}else if(baseBean.getCode() == -21){
					// fall back to the cached price list
					view.getPriceResult(VipHelper.getInstance().getPriceJson("vip_price_key"));
				}else{
					// For any other code the view is left unchanged, so the list already shown
					// stays on screen.
					YzToastUtils.show(ResourceUtils.getString(R.string.get_vip_price_fail));
				}
			}

			@Override
			public void onFailed(Throwable e) {
				super.onFailed(e);
				YzToastUtils.showNetWorkError();
			}
		}));
	}

	/**
	 * 获取vip信息
	 */
	public void getVipinfo(){
		manage.add(model.requestVipInfo().subscribeUiHttpRequest(new HttpRxCallbackSubscriber<VipInfoEntity>() {
			@Override
			public void onSuccess(VipInfoEntity baseBean) {
				if(baseBean.httpRequestSuccess()){
					// With isVip 0 the view shows the not-VIP notice. Any other value passes the
					// whole entity on to be shown.
					if(baseBean.vipInfo.getIsVip() == 0){
						view.neverOpenVip();
					}else{
						view.getVipinfoResult(baseBean);
					}
				}else{
					YzToastUtils.show(ResourceUtils.getString(R.string.get_vip_info_fail));
				}
			}

			@Override
			public void onFailed(Throwable e) {
				super.onFailed(e);
				YzToastUtils.showNetWorkError();
			}
		}));
	}

	/**
	 * 开通VIP
	 */
	public void getBuyVip(VipPriceEntity.VipOrderListBean bean, int position){
		// Wraps the chosen order alone in a new VipPriceEntity so that replaceStr can build both
		// the confirmation text and the success text from just that order.
		VipPriceEntity vipPriceEntity = new VipPriceEntity();
		List<VipPriceEntity.VipOrderListBean> vipOrderList = new ArrayList<>();
		vipOrderList.add(bean);
		vipPriceEntity.setVipOrderList(vipOrderList);
		mBuyVipDialog = CustomDialogUtils.sureAndCancleCommonDialog(getContext(),
				VipHelper.getInstance().replaceStr(VipHelper.TipsType.BUYTIPS,content,vipPriceEntity),
				ResourceUtils.getString(R.string.cancel),ResourceUtils.getString(R.string.confirm),
				v -> {
			mBuyVipDialog.dismiss();
			// Sends the order's vipoid along with the md5 of the cached price list.
			manage.add(model.requestBuyVip(bean.getVipoid(),VipHelper.getInstance().getPriceMd5("vip_price_key")).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
				@Override
				public void onSuccess(BaseBean baseBean) {
					if(baseBean.httpRequestSuccess()){
						// Refreshes VIP info after every purchase, but reloads prices only for row
						// 0. Buying row 0 refreshes both, while buying row 2 refreshes info only.
						getVipinfo();
						if(position == 0){
							getPrice();
						}
						mAgainGetVipPriceDialog = CustomDialogUtils.fireflyTipsDialog(getContext(),VipHelper.getInstance().replaceStr(VipHelper.TipsType.SUCCEEDTIPS,content,vipPriceEntity),
								v -> view.cancelDialog(DialogID.BUY_VIP_SUCCEED_TIPS));
						view.showDialog(mAgainGetVipPriceDialog,DialogID.BUY_VIP_SUCCEED_TIPS);
						// Posts EditInfoEvent(14) and sets richPower to 1 on the current user
						// locally, without waiting for the info refresh.
						EventBus.get().post(new EditInfoEvent(14));
						AccountInfoUtils.getCurrentUser().privilege.richPower = 1;
					}else if(baseBean.getCode() == -100){
						showNotEnoughBaoshiDialog();
					}else if(baseBean.getCode() == -40001){
						getPrice();
						YzToastUtils.show(ResourceUtils.getString(R.string.vip_price_change_tips));
					}else{
						YzToastUtils.show(ResourceUtils.getString(R.string.vip_buy_fail));
					}
				}

				@Override
				public void onFailed(Throwable e) {
					super.onFailed(e);
					YzToastUtils.showNetWorkError();
				}
			}));
		},-1);
		view.showDialog(mBuyVipDialog,DialogID.BUY_VIP);
	}

	/**
	 * 取消包月
	 */
	public void getCancleMonth(){
		mCancelMonthDialog = CustomDialogUtils.sureAndCancleCommonDialog(getContext(),
				VipHelper.getInstance().replaceStr(VipHelper.TipsType.CANCELMONTH,content),
				ResourceUtils.getString(R.string.cancel),ResourceUtils.getString(R.string.confirm),
				v -> {
			mCancelMonthDialog.dismiss();
			manage.add(model.requestVipCancelMonth().subscribeUiHttpRequest(new HttpRxCallbackSubscriber<CancelMonthBean>() {
				@Override
				public void onSuccess(CancelMonthBean baseBean) {
					if(baseBean.httpRequestSuccess()){
						// Reloads the price list after a successful cancel, then builds the
						// success text from the cancel reply itself.
						getPrice();
						mCancelMonthSucceedDialog = CustomDialogUtils.fireflyTipsDialog(getContext(),VipHelper.getInstance().replaceStr(VipHelper.TipsType.CANCELMONTHSUCCEED,content,baseBean),
								v -> view.cancelDialog(DialogID.VIP_CANCEL_MONTH_succeed_TIPS));
						view.showDialog(mCancelMonthSucceedDialog,DialogID.VIP_CANCEL_MONTH_succeed_TIPS);
					}else{
						YzToastUtils.show(ResourceUtils.getString(R.string.cancel_month_fail));
					}
				}

				@Override
				public void onFailed(Throwable e) {
					super.onFailed(e);
					YzToastUtils.showNetWorkError();
				}
			}));
		},-1);
		view.showDialog(mCancelMonthDialog,DialogID.VIP_CANCEL_MONTH_TIPS);
	}

	//--------宝石不足----------//
	private void showNotEnoughBaoshiDialog() {
		mNotEnoughBaoshiDialog = CustomDialogUtils.sureAndCancleCommonDialog(getContext(),
				VipHelper.getInstance().replaceStr(VipHelper.TipsType.NOTENGOUGHTIPS,content),
				ResourceUtils.getString(R.string.cancel),ResourceUtils.getString(R.string.recharge),
				v -> {
					mNotEnoughBaoshiDialog.dismiss();
					// Logs a "recharge_source" event before opening BuyGemStoneFragment with
					// request code 4.
					TalkingDataHelper.getINSTANCE().onEvent(getContext(), "recharge_source", new HashMap<String, String>()
							.put("Room_Go_Gem", "room_gift_recharge"));
					BuyGemStoneFragment.start(view, 4);
				},-1);
		view.showDialog(mNotEnoughBaoshiDialog,DialogID.BUY_VIP_NOT_ENOUGH_BAOSHI_TIPS);
	}
}
