package com.ixnetor.community.entity.net.pay;

import com.ixnetor.common.base.BaseBean;

/**
 * The order the server opens for a recharge: its id and what the chosen pay channel needs to
 * start paying it (payInfo). Which payInfo fields are filled depends on the channel: key for
 * Google Play (the product id) and PayPal (the client id), the WeChat fields for WeChat Pay, the
 * GASH fields for GASH, payInfo for the channels that take one signed string.
 */
public class YzPayOrderBean extends BaseBean {

    private String orderId;
    private PayInfoBean payInfo;

    /**
     * An order opened elsewhere (the first-recharge offer) in the form the Google Play channel
     * takes.
     */
    public static YzPayOrderBean buildGooglePayOrder(String orderId, String key) {
        YzPayOrderBean bean = new YzPayOrderBean();
        bean.orderId = orderId;
        bean.payInfo = new PayInfoBean();
        bean.payInfo.key = key;
        return bean;
    }

    public String getOrderId() {
        return orderId;
    }

    public PayInfoBean getPayInfo() {
        return payInfo;
    }

    public static class PayInfoBean {
        private String payInfo;
        private String key;
        // WeChat Pay
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String packinfo;
        private String sign;
        // GASH
        private String iv;
        private String password;
        private String cid;
        private String pcode;
        private String msgType;
        private String orderType;
        private String coid;
        private String userAcctid;
        private String cuid;
        private String amount;
        private String returnUrl;

        public String getPayInfo() {
            return payInfo;
        }

        public String getKey() {
            return key;
        }

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getPackinfo() {
            return packinfo;
        }

        public String getSign() {
            return sign;
        }

        public String getIv() {
            return iv;
        }

        public String getPassword() {
            return password;
        }

        public String getCid() {
            return cid;
        }

        public String getPcode() {
            return pcode;
        }

        public String getMsgType() {
            return msgType;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getCoid() {
            return coid;
        }

        public String getUserAcctid() {
            return userAcctid;
        }

        public String getCuid() {
            return cuid;
        }

        public String getAmount() {
            return amount;
        }

        public String getReturnUrl() {
            return returnUrl;
        }
    }
}
