/*
 * Runs a PayPal payment for a fixed amount and country, then has the server verify it. pay starts
 * the PayPal flow through PayPalUtils. The host passes activity results to onPayPalActivityResult,
 * which hands matching ones to PayPalUtils with this object as the listener. PayPalUtils then
 * calls handlePayResult once a payment is approved.
 */
package com.ixnetor.community.pay.paypal;

import android.app.Activity;
import android.content.Intent;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.community.entity.net.pay.YzPayOrderBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.pay.IPayOperate;
import com.ixnetor.community.pay.inter.IPay;

public class PayPalPayImpl implements IPayOperate ,PayPalFinishListener{


    private static final String TAG_PAY_PAL = "paypal";

    private String mAmount;

    /**
     * Calling-code style country id that getPayPalCurrencyCode turns into a currency; for example
     * 852 gives HKD, and any unmatched id gives USD.
     */
    private int mCountry;

    /**
     * Request code for the PayPal screen; results with any other code are ignored.
     */
    private int mRequestCode;

    public PayPalPayImpl(String amount, int country,int requestCode) {
        mAmount = amount;
        mCountry = country;
        mRequestCode = requestCode;
    }

    @Override 
    public void pay(BaseView context, IPay payActivity, YzPayOrderBean yzPayOrderBean) {
        if (yzPayOrderBean != null) {
            // The pay-info key serves as the PayPal client id, and the order id goes along as the
            // payment's custom field. A null bean makes pay do nothing.
            String payInfo = yzPayOrderBean.getPayInfo().getPayInfo();
            String orderId = yzPayOrderBean.getOrderId();
            LogUtils.debug(TAG_PAY_PAL, "payInfo->" + payInfo);
            LogUtils.debug(TAG_PAY_PAL, "orderId->" + orderId);
            LogUtils.debug(TAG_PAY_PAL, "mAmount->" + mAmount);
            LogUtils.debug(TAG_PAY_PAL, "clientId->" + yzPayOrderBean.getPayInfo().getKey());
            PayPalUtils
                    .excutePayment(context,mRequestCode, yzPayOrderBean.getPayInfo().getKey(), orderId, PayPalUtils
                            .getPayPalCurrencyCode(
                            mCountry), mAmount);
        }
    }
    
    public void onPayPalActivityResult(int requestCode, int resultCode, Intent data,BaseView activity){
        if (requestCode == mRequestCode){
            PayPalUtils.onPayPalActivityResult(resultCode, data, activity.getBaseActivity(),this);
        }
    }
    
    @Override 
    public void handlePayResult(String payId, final Activity activity) {
        // Sends the PayPal payment id with the account cid for server verification; the outcome is
        // only logged, and no IPay callback fires.
        HttpUtils.verifyPayPalPayment(payId, AccountInfoUtils
                .getCid())
                .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {

                    @Override 
                    public void onSuccess(BaseBean result) {
                        // Code 1 counts as verified; any other code is logged with its value.
                        if (result.getCode() == 1) {
                            //支付验证成功
                            LogUtils.debug("PayPalUtils", "close PayPalService");
                        } else {
                            //支付验证失败
                            LogUtils.debug("PayPalUtils", "verify fail -> " + result.getCode());
                        }
                    }

                    @Override 
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        LogUtils.debug("PayPalUtils", "verify fail -> mainThreadOnFail");
                    }

                });


    }
}
