/*
 * Holds shared payment state and places payment orders. getObject lazily builds one instance whose
 * payEntity callers fill with amount, recharge id and country before calling createOrder.
 * createOrder sets the pay type and posts the payload from convertToString; when an order is
 * created, it hands the order to the given IPayOperate and reports to the IPay callback. The same
 * payEntity is reused, so one order's values stay until the next order overwrites them.
 */
package com.ixnetor.community.ui.biz.pay.model;

import com.ixtevo.utils.LogUtils;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.helper.CountryRegionInfoUtils;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.net.pay.YzPayOrderBean;
import com.ixnetor.community.lib_level_util.entity.YzPayType;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.pay.IPayOperate;
import com.ixnetor.community.pay.YzPayInfoEntity;
import com.ixnetor.community.pay.inter.IPay;
import com.ixnetor.community.ui.biz.pay.fragment.GashTypeFragment;
import com.ixtevo.utils.ObfuseTableBase64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

public class YzPayObject {

    private static YzPayObject _inst = null;
    //1.封装实体
    private YzPayInfoEntity payEntity = null;
    // 微信支付时 保持微信操作句柄
    private IWXAPI wxapi;

    public void setWxapi(IWXAPI wxAPI) {
        this.wxapi = wxAPI;
    }

    private YzPayObject() {

    }

    /**
     * init runs once, right after construction, so an instance obtained here always has a non-null
     * payEntity.
     */
    public static YzPayObject getObject() {
        if (_inst == null) {
            _inst = new YzPayObject();
            _inst.init();
        }

        return _inst;
    }

    private YzPayOrderBean payOrderBean;

    //2.请求订单
    public void createOrder(final BaseView baseView, final IPay payActivity, YzPayType payType, final IPayOperate payOperate) {
        // GASH skips the order request and opens the GASH type screen with the amount divided by
        // 100 and truncated, e.g. 1550 gives 15.
        if (payType == YzPayType.GASHP99PAY) {
            if (payEntity != null)
                baseView.startFragment(GashTypeFragment.getGashTypeFragmentIntent((int) (payEntity.getAmount() / 100F)));
        } else {
            // Must precede convertToString, which puts the pay type into the payload.
            payEntity.setPayType(payType);
            HttpUtils.requestPay(convertToString()).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<YzPayOrderBean>() {
                @Override
                public void onSuccess(YzPayOrderBean result) {
                    // Only code 1 means an order was created; its id is copied into payEntity, and
                    // payOperate.pay starts before the callback hears of success.
                    if (result.getCode() == 1) {
                        payOrderBean = result;
                        getPayEntity().setOrderId(result.getOrderId());
                        payOperate.pay(baseView, payActivity, result);
                        payActivity.onPayOrderSuccess(result.getOrderId(), result.getPayInfo().getPayInfo());
                    } else {
                        // Rejections reach the callback as the code and the message joined by a
                        // colon.
                        payActivity.onPayOrderFail(result.getCode() + ":" + result.getMsg());
                    }
                }

                @Override
                public void onFailed(Throwable e) {
                    payActivity.onPayOrderFail(YzApplication.context.getString(R.string.request_pay_order_fail));
                }
            });
        }
    }


    public YzPayInfoEntity getPayEntity() {
        return payEntity;
    }

    private void init() {
        payEntity = new YzPayInfoEntity();
    }

    /**
     * Fields go into JSON, with product URL-encoded inside it; the JSON text bytes are then
     * encoded with ObfuseTableBase64 and the result is URL-encoded again as UTF-8.
     */
    public String convertToString() {
        JSONObject obj = new JSONObject();

        try {

            obj.put("uid", AccountInfoUtils.getCurrentUid());
            obj.put("product", URLEncoder.encode(payEntity.getProduct(), "UTF-8"));//名称
            obj.put("cid", AccountInfoUtils.getCid());
            String payType =payEntity.getPayType().toString();
            obj.put("payType", payType);
            obj.put("payTypeSub", "APP");
            obj.put("os", "android");
            obj.put("amount", payEntity.getAmount());
            obj.put("rid", payEntity.getRechargeID());
            obj.put("country", payEntity.getCountryID());
            obj.put("extend", "android.sakura");
            obj.put("ccode",CountryRegionInfoUtils.getCurrentCountryEntity(YzApplication.context).getCcode());
        }catch (Exception e){
            e.printStackTrace();
        }


        LogUtils.debug("支付提交数据：" + obj.toString());

        // Stays empty if URL encoding fails, and that empty string is what gets returned.
        String encoderInfo = "";
        try {
            encoderInfo = URLEncoder.encode(new String(ObfuseTableBase64.encode(obj.toString().getBytes())), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return encoderInfo;

    }
}
