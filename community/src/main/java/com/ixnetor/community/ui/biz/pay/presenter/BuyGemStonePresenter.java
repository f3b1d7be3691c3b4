/*
 * Drives the gem stone purchase screen. requestPriceList loads recharge price data through
 * HotDataUpdateHelper and hands it to the view. requestPay takes the adapter item at a position,
 * records its price in PayOrangeItem and in the shared YzPayObject entity, and then asks
 * YzPayObject to create an order paid through a GooglePayImpl built for the item's pid. The pay
 * field receives order and payment outcomes. It shows toasts and, once a payment ends either way,
 * opens PayResultFragment with the state, the failure message and the pay way name kept from the
 * last requestBuy2.
 */
package com.ixnetor.community.ui.biz.pay.presenter;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.eventbus.UpdateAccountEvent;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.lib_level_util.HotDataUpdateHelper;
import com.ixnetor.community.lib_level_util.entity.RechargeHotData;
import com.ixnetor.community.lib_level_util.entity.YzPayType;
import com.ixnetor.community.pay.PayOrangeItem;
import com.ixnetor.community.pay.googlepay.GooglePayImpl;
import com.ixnetor.community.pay.inter.IPay;
import com.ixnetor.community.ui.biz.pay.contract.BuyGemStoneContract;
import com.ixnetor.community.ui.biz.pay.fragment.PayResultFragment;
import com.ixnetor.community.ui.biz.pay.model.YzPayObject;
import com.ixnetor.community.util.YzToastUtils;

import java.util.HashMap;

public class BuyGemStonePresenter extends BuyGemStoneContract.Presenter {

    /**
     * Set by requestBuy2 and read later by goToPayResult, so the result screen names the pay way
     * of the latest order.
     */
    private String payWayChineseName;

    private IPay.IPayImp pay = new IPay.IPayImp() {

        @Override
        public void onStartPay() {
            super.onStartPay();
        }

        @Override
        public void onPayOrderSuccess(String orderId, String payInfo) {
            LogUtils.debug("payInfo：" + payInfo);
        }

        @Override
        public void onPayOrderFail(String msg) {
            YzToastUtils.show(msg);
        }

        @Override
        public void onPaySuccess() {
            YzToastUtils.show(R.string.congratulation_pay_suc);
            goToPayResult(PayResultFragment.PayState.onPaySuccess, "");
        }

        @Override
        public void onPayFail(String msg) {
            YzToastUtils.show(msg);
            goToPayResult(PayResultFragment.PayState.onPayFail, msg);
        }
    };

    public void requestPriceList(final YzPayType getPayType) {

        HotDataUpdateHelper.getInstance().checkRechargeHotData(new HotDataUpdateHelper.HotDataCallback<RechargeHotData>() {

            @Override
            public void fail() {
                YzToastUtils.showNetWorkError();
            }

            @Override
            public void success(RechargeHotData result) {
                view.requestPriceSuccess(result.data);
            }
        }, null, getPayType(getPayType));
    }

    /**
     * The item's price for the current country feeds both the stored result data and the order;
     * the pay type here is always GOOGLEPAY, whatever type the price list was loaded for.
     */
    public void requestPay(int position) {
        RechargeHotData.DataEntity dataEntity = view.getAdapter().getItem(position);
        TalkingDataHelper.getINSTANCE().onEvent(getContext(), "recharge_select", new HashMap<String, String>().put("price", dataEntity.getPriceEntityByCurrentCountry().price));
        setPayResultData(dataEntity, dataEntity.getPriceEntityByCurrentCountry());
        requestBuy2(getPayType(YzPayType.GOOGLEPAY), dataEntity.getPriceEntityByCurrentCountry(), dataEntity.pid);
    }

    /**
     * Stores the diamond count, bonus count, doubled flag (true when isdouble equals 1) and price
     * in the shared PayOrangeItem instance.
     */
    private void setPayResultData(RechargeHotData.DataEntity data, RechargeHotData.DataEntity.PriceEntity priceEntity) {
        PayOrangeItem.getInstance().setNum(data.diamond);
        PayOrangeItem.getInstance().setDoubled(data.isdouble == 1);
        PayOrangeItem.getInstance().setGiveMore(data.addnum);
        PayOrangeItem.getInstance().setPriceEntity(priceEntity);
    }

    /**
     * Order matters: amount, recharge id and country must be in the shared pay entity before
     * createOrder builds the payload from it.
     */
    private void requestBuy2(YzPayType payType, RechargeHotData.DataEntity.PriceEntity priceEntity, String pid) {
        payWayChineseName = getPayTypeString(payType);
        setPayInfoToPayObject(priceEntity);
        GooglePayImpl mGooglePayImpl = new GooglePayImpl(pid);
        YzPayObject.getObject().createOrder(view.getFragment(), pay, payType, mGooglePayImpl);
    }


    private String getPayTypeString(YzPayType payType) {
        // Pay types without a case leave the empty string.
        String string = "";
        switch (payType) {
            case GOOGLEPAY:
                string = ResourceUtils.getString(R.string.google_pay);
                break;
            case PAYPALPAY:
                string = ResourceUtils.getString(R.string.paypal_ppay);
                break;
            case WECHATPAY:
                string = ResourceUtils.getString(R.string.wechat);
                break;
            case ALIPAY:
                string = ResourceUtils.getString(R.string.alipay);
                break;
            case GASHP99PAY:
                string = ResourceUtils.getString(R.string.gash_pay);
                break;
        }
        return string;
    }

    private RechargeHotData.DataEntity.PriceEntity setPayInfoToPayObject(RechargeHotData.DataEntity.PriceEntity priceEntity) {
        // price is a string parsed with Float.valueOf, e.g. "4.99" becomes 4.99f; a non-numeric
        // value throws NumberFormatException.
        YzPayObject.getObject().getPayEntity().setAmount(Float.valueOf(priceEntity.price));
        YzPayObject.getObject().getPayEntity().setRechargeID(priceEntity.rid);
        YzPayObject.getObject().getPayEntity().setCountryID(priceEntity.country);
        return priceEntity;
    }

    private YzPayType getPayType(YzPayType payType) {
        // Indexing values() by the constant's own ordinal returns that same constant.
        return YzPayType.values()[payType.ordinal()];
    }

    private void goToPayResult(PayResultFragment.PayState payState, String payFailmsg) {
        // The account update event is posted before the result screen opens, whatever the payment
        // outcome.
        EventBus.get().post(new UpdateAccountEvent(600));
        FragmentIntent intent = new FragmentIntent(PayResultFragment.class);
        intent.putSerializable("payState", payState);
        intent.putString("failMsg", payFailmsg);
        intent.putString("payWayChineseName", payWayChineseName);
        view.getBaseActivity().startFragment(intent);
    }
}
