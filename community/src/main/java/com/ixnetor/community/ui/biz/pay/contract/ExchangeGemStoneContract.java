/*
 * MVP contract for exchanging a balance for gem stones. The model fetches a price list per
 * language and submits an exchange by product id and md5. The view receives the price list, the
 * exchange result, or a failure code with its message.
 */
package com.ixnetor.community.ui.biz.pay.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.biz.ExchangeGemstonePriceEntity;
import com.ixnetor.community.entity.net.ExchangeGemstoneEntity;

public interface ExchangeGemStoneContract {

    interface View extends BaseView {

        void requestPriceResult(ExchangeGemstonePriceEntity result);

        void requestExchangeResult(ExchangeGemstoneEntity  result);

        void onExchangeGemFailed(int code, String msg);

    }

    interface Model extends BaseModel {

        ObservableWrapper<ExchangeGemstonePriceEntity> requestPrice(String lang);

        ObservableWrapper<ExchangeGemstoneEntity> requestExchangeGemstone(int pid, String md5);

    }

    abstract class Presenter extends BasePresenter<ExchangeGemStoneContract.Model, ExchangeGemStoneContract.View> {


    }

}
