/*
 * Loads the exchange price list and performs gem stone exchanges for the view. getPrice sends the
 * md5 of the price list cached in shared preferences. It stores and shows a fresh list on success
 * and falls back to the cached one on code -21. getFireflyExchangeGem updates the current user's
 * balances on success. Both subscriptions are added to manage.
 */
package com.ixnetor.community.ui.biz.pay.presenter;

import com.ixtevo.utils.JsonUtils;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.community.entity.biz.ExchangeGemstonePriceEntity;
import com.ixnetor.community.entity.net.ExchangeGemstoneEntity;
import com.ixnetor.community.ui.biz.pay.contract.ExchangeGemStoneContract;
import com.ixnetor.community.util.YzToastUtils;

public class ExchangeGemStonePresenter extends ExchangeGemStoneContract.Presenter {
    public void getFireflyExchangeGem(int pid, String md5) {

        manage.add(model.requestExchangeGemstone(pid, md5).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<ExchangeGemstoneEntity>() {
            @Override
            public void onSuccess(ExchangeGemstoneEntity result) {
                // The new diamond and activebonds values are written to the current user and saved
                // before the view is notified, so the saved values are in place by then.
                if (result.httpRequestSuccess()) {
                    AccountInfoUtils.getCurrentUser().diamond = result.getDiamond();
                    AccountInfoUtils.getCurrentUser().activebonds = result.getActivebonds();
                    AccountInfoUtils.saveChange();
                    view.requestExchangeResult(result);
                } else {
                    view.onExchangeGemFailed(result.getCode(), result.getMsg());
                }
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                YzToastUtils.showNetWorkError();
            }
        }));
    }

    public void getPrice() {

        // When oldBean is null the request carries an empty md5.
        final ExchangeGemstonePriceEntity oldBean = JsonUtils.getBean(ExchangeGemstonePriceEntity.class, SharedPrefUtils.readString("exchange_price_json"));
        manage.add(model.requestPrice(oldBean != null ? oldBean.getMd5() : "").subscribeUiHttpRequest(new HttpRxCallbackSubscriber<ExchangeGemstonePriceEntity>() {
            @Override
            public void onSuccess(ExchangeGemstonePriceEntity result) {
                // Responses that are neither success nor -21 are ignored, and the view is not
                // notified.
                if (result.httpRequestSuccess()) {
                    // The whole response is cached as JSON under the same key, so its md5 is what
                    // the next getPrice sends.
                    SharedPrefUtils.write("exchange_price_json", JsonUtils.formatToJson(result));
                    view.requestPriceResult(result);
                } else if (result.getCode() == -21) {
                    // -21: cached price list is still current
                    view.requestPriceResult(oldBean);
                }
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                YzToastUtils.showNetWorkError();
            }
        }));

    }
}
