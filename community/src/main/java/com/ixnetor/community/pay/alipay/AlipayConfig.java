/*
 * Alipay settings: a callback url, an RSA private key string, a partner and a seller.
 * initWithJsonMap fills them from a JSON object. isModelValid then requires all four to be
 * non-empty.
 */
package com.ixnetor.community.pay.alipay;

import android.text.TextUtils;

import com.ixnetor.common.base.BaseBean;

import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class AlipayConfig extends BaseBean {
    private String callbackurl;
    private String rsaprivate;
    private String partner;
    private String seller;

    public String getCallbackurl() {
        return callbackurl;
    }

    public void setCallbackurl(String callbackurl) {
        this.callbackurl = callbackurl;
    }

    public String getRsaprivate() {
        return rsaprivate;
    }

    public void setRsaprivate(String rsaprivate) {
        this.rsaprivate = rsaprivate;
    }

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getSeller() {
        return seller;
    }

    public void setSeller(String seller) {
        this.seller = seller;
    }


    /**
     * 从 json 数据里面， 包装AlipayConfig
     */
    public AlipayConfig initWithJsonMap(JSONObject rootMap) throws JSONException {

        // The single-argument URLDecoder.decode uses the platform default charset. Each getString
        // throws JSONException on a missing key, so fields assigned before the failure keep their
        // new values. For example, if partner is missing, callbackurl and rsaprivate are already
        // replaced when the exception is thrown.
        callbackurl = URLDecoder.decode(rootMap.getString("callbackurl"));
        rsaprivate = rootMap.getString("rsaprivate");
        partner = rootMap.getString("partner");
        seller = rootMap.getString("seller");
        return this;
    }


    /**
     * Valid only when all four fields are non-null and non-empty.
     */
    public boolean isModelValid() {
        return !(TextUtils.isEmpty(callbackurl) || TextUtils.isEmpty(rsaprivate)
                || TextUtils.isEmpty(partner) || TextUtils.isEmpty(seller));
    }

    /**
     * outTradeNo is ignored, and the result is just isModelValid.
     */
    public boolean stuffPartnerConfig(String outTradeNo) {
        return isModelValid();
    }

}
