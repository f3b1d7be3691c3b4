/*
 * The payment channels, one constant for each provider.
 */
package com.ixnetor.community.lib_level_util.entity;

public enum YzPayType {
    ALIPAY, APPLEPAY, GOOGLEPAY, PAYPALPAY, WECHATPAY, GASHP99PAY
}
