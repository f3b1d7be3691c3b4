/*
 * Holds fixed values for payment code: a scene code string, a channel number, numbered pay types
 * (some with V1 variants), recharge refusal reasons, a login code and a real-name check code. The
 * class has one shared instance and no state, so it is read only through its static fields.
 */
package com.meta.box.data.model.pay;

public final class AgentPayType {
    public static final AgentPayType INSTANCE = new AgentPayType();

    public static final String PAY_SENCECODE = "101";
    public static final int CHANEL_PAY = 1;

    public static final int PAY_TYPE_WE_CHAT_V1 = 0;
    /**
     * 支付宝
     */
    public static final int PAY_TYPE_ALI = 1;
    public static final int PAY_TYPE_ALI_V1 = 2;
    /**
     * 微信支付
     */
    public static final int PAY_TYPE_WX = 2;

    /**
     * QQ支付
     */
    public static final int PAY_TYPE_QQ = 4;
    public static final int PAY_TYPE_TOKEN_V1 = 7;
    public static final int PAY_TYPE_QQ_V1 = 6;
    public static final int PAY_TYPE_TOKEN = 8;

    /**
     * The three refusal reasons follow the real-name code 22300 in one run, 22301 to 22303, so all
     * four sit in the same code range.
     */
    public static final int REASON_RECHARGE_NOT_ALLOW = 22301; //充值未开放
    public static final int REASON_RECHARGE_UPPER_LIMIT = 22302; //超充值上限
    public static final int REASON_RECHARGE_SINGLE_LIMIT = 22303; //单笔限制

    public static final int PAY_TYPE_SIMULATE = 16;

    public static final int RECHARGE_LOGIN_CODE = 233233233;
    public static final int REAL_NAME_CODE = 22300; //实名校验

    /**
     * Private, so INSTANCE stays the only object of this class.
     */
    private AgentPayType() {}
}
