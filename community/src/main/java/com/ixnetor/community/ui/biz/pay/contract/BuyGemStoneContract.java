/*
 * MVP contract for the gem stone purchase screen. The view receives the price list and hands out
 * its adapter. The model and the abstract presenter add nothing to their base types.
 */
package com.ixnetor.community.ui.biz.pay.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.lib_level_util.entity.RechargeHotData;
import com.ixnetor.community.ui.biz.pay.adapter.BuyGemStoneAdapter;

import java.util.List;

public interface BuyGemStoneContract {

    interface View extends BaseView {

        void requestPriceSuccess(List<RechargeHotData.DataEntity> data);

        BuyGemStoneAdapter getAdapter();
    }

    interface Model extends BaseModel {
    }

    abstract class Presenter extends BasePresenter<BuyGemStoneContract.Model, BuyGemStoneContract.View> {

    }

}
