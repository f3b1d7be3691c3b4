/*
 * Drives the dew screen: it loads the dew account and price list, and it runs a
 * confirm-then-exchange flow. Requests are built by the model, added to manage, and answered
 * through UI subscribers, while the view shows and cancels dialogs by DialogID. A successful
 * exchange writes the returned balances onto the current user and then posts an EditInfoEvent. A
 * refusal with code -100 opens a second dialog that leads to the gem purchase page.
 */
package com.ixnetor.community.ui.biz.dew.presenter;

import android.os.Bundle;
import android.view.View;

import com.ixtevo.rx.ErrorConsumer;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.constant.DialogID;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.ui.widget.dialog.CustomDialog;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.dew.DewEntity;
import com.ixnetor.community.entity.dew.DewExchangeEntity;
import com.ixnetor.community.entity.eventbus.EditInfoEvent;
import com.ixnetor.community.helper.DewHelper;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.ui.biz.dew.contract.DewContract;
import com.ixnetor.community.ui.biz.pay.fragment.BuyGemStoneFragment;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.YzToastUtils;

import java.util.HashMap;

public class DewPresenter extends DewContract.Presenter {
	/**
	 * Reassigned on each exchangeDew call; it is shown under DialogID.DEW_EXCHANGE, and its
	 * confirm handler cancels it by that same id.
	 */
	public CustomDialog mExchangeDialog;
	public CustomDialog mNotEnoughBaoshiDialog;

	@Override
	public void onCreate(Bundle savedInstanceState, Bundle outPersistentState) {
		super.onCreate(savedInstanceState, outPersistentState);
	}

	public void updateDewAccount() {
		// The md5 stored under the "DEW_PRICE" key goes with the request; a successful response
		// below is saved under the same key.
		String md5 = DewHelper.getInstance().initSharePreference(getContext()).getPriceMd5("DEW_PRICE");
		manage.add(model.requestDewAccount(md5)
		                .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<DewEntity>() {
			                @Override
			                public void onSuccess(DewEntity dewEntity) {
				                if (dewEntity.httpRequestSuccess()) {
					                view.dewAccountResult(dewEntity);
					                // The response is saved only after the view has it, so a later
					                // reply with code -21 can be answered from this cached copy.
					                DewHelper.getInstance().initSharePreference(getContext()).savePriceJson(dewEntity, "DEW_PRICE");
				                } else {
					                // On code -21 the view gets the cached price list instead of
					                // an error; any other failure code only shows the fetch-failed
					                // toast and leaves the view unchanged.
					                if (dewEntity.getCode() == -21) {
						                view.dewAccountResult(DewHelper.getInstance().initSharePreference(getContext()).getPriceJson("DEW_PRICE"));
					                } else YzToastUtils.show(ResourceUtils.getString(R.string.get_dew_price_fail));
				                }

			                }

			                @Override
			                public void onFailed(Throwable throwable) {
				                // Transport failures run the base handling first and then show the
				                // generic network error toast, the same toast the ErrorConsumer
				                // below shows.
				                super.onFailed(throwable);
				                YzToastUtils.showNetWorkError();
			                }

		                },
						new ErrorConsumer<Throwable>() {
							@Override
							public void errorDetail(String message) {
								YzToastUtils.showNetWorkError();
							}
						}));
	}

	/**
	 * A null dataBean does nothing; otherwise a confirm dialog is built from tip type 1 for this
	 * plan, and no request is sent until the user confirms.
	 */
	public void exchangeDew(final DewEntity.DataBean dataBean , String currentUid) {
		if (dataBean != null){
			  mExchangeDialog = CustomDialogUtils.sureAndCancleCommonDialog(getContext(),
					DewHelper.getInstance().getTips(1, dataBean),
					ResourceUtils.getString(R.string.cancel),
					ResourceUtils.getString(R.string.confirm), v -> {
						// The confirm dialog is dismissed before the request starts, so the
						// outcome is reported only by a toast or the follow-up dialog. The request
						// carries the plan's pid with currentUid as its second argument.
						view.cancelDialog(DialogID.DEW_EXCHANGE);
                                  //exchangeDew
                                  manage.add(model.requestExchangeDew( dataBean.getPid(), currentUid)
                                                 .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<DewExchangeEntity>() {
                                                     @Override
                                                     public void onSuccess(DewExchangeEntity baseBean) {
                                                         if (baseBean.httpRequestSuccess()) {
                                                             view.exchangeResult(baseBean);

                                                             // Diamond and chip are always overwritten from the
                                                             // response. Level and rich are written only when
                                                             // present and non-zero: for example, a level of null
                                                             // or 0 keeps the user's current level, while 5 sets
                                                             // it to 5.
                                                             AccountInfoUtils.getCurrentUser().diamond = baseBean.getDiamond();
                                                             AccountInfoUtils.getCurrentUser().chip = baseBean.getChip();
                                                             if (baseBean.getLevel()!=null&&baseBean.getLevel()!= 0){
                                                                 AccountInfoUtils.getCurrentUser().level = baseBean.getLevel();
                                                                 LogUtils.debug("yaoshi --->userLevel:"+baseBean.getLevel());
                                                             }
                                                             if (baseBean.getRich()!=null&&baseBean.getRich()!= 0){
                                                                 AccountInfoUtils.getCurrentUser().rich = baseBean.getRich();
                                                                 LogUtils.debug("yaoshi --->userRich:"+baseBean.getRich());
                                                             }

                                                             // Tells event subscribers that the user's info
                                                             // changed after the balances were updated.
                                                             EventBus.get().post(new EditInfoEvent(16));
                                                             YzToastUtils.show(R.string.dew_exchange_success_tips);

                                                             // Records an analytics event for each completed
                                                             // exchange.
                                                             TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_dew_exchange");

                                                         } else {
                                                             // Only code -100 gets a response here; any other
                                                             // failure code ends with no toast or dialog.
                                                             if (baseBean.getCode() == -100) {
                                                             showNotEnoughBaoshiDialog();
                                                             }
                                                         }
                                                     }

                                                     @Override
                                                     public void onFailed(Throwable throwable) {
                                                         super.onFailed(throwable);
                                                         YzToastUtils.showNetWorkError();
                                                     }

                                                 },
                                                         new ErrorConsumer<Throwable>() {
                                                             @Override
                                                             public void errorDetail(String message) {
                                                                 YzToastUtils.showNetWorkError();
                                                             }
                                                         }));
                              }, -1);
                  view.showDialog(mExchangeDialog, DialogID.DEW_EXCHANGE);
      }

	}

	/**
	 * Builds the not-enough dialog from tip type 2. Its recharge button dismisses the dialog, logs
	 * an analytics event and opens BuyGemStoneFragment with the value 4.
	 */
	private void showNotEnoughBaoshiDialog() {
		mNotEnoughBaoshiDialog = CustomDialogUtils.sureAndCancleCommonDialog(getContext(),
				DewHelper.getInstance().getTips(2, null),
				ResourceUtils.getString(R.string.not_money),
				ResourceUtils.getString(R.string.recharge), v -> {
					view.cancelDialog(DialogID.DEW_EXCHANGE_NOT_ENOUGH);
					TalkingDataHelper.getINSTANCE().onEvent(getContext(), "recharge_source", (String) new HashMap().put("Room_Go_Gem", "room_gift_recharge"));
					BuyGemStoneFragment.start( view,4);
				}, -1);
		view.showDialog(mNotEnoughBaoshiDialog, DialogID.DEW_EXCHANGE_NOT_ENOUGH);

	}
}
