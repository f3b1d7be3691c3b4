/*
 * Holds the seven text fields of one refund order, fixed at construction, and renders them as
 * labelled multi-line text through getOrderInfoForKf. The getters return fields unchanged; only
 * that method combines them, and it skips any field that is null or empty.
 */
package com.meta.box.data.model.autorefund;

import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

public final class RefundOrder {
    private final String gameId;

    private final String gameName;

    private final String orderAmount;

    private final String orderNo;

    private final String orderTime;

    private final String parentTel;

    private final String payChannel;

    /**
     * Arguments arrive in a different order from the field declarations, with orderNo before
     * orderAmount, so callers must follow this parameter list rather than the field layout.
     */
    public RefundOrder(String gameId, String gameName, String orderNo, String orderAmount, String orderTime, String payChannel, String parentTel) {
        this.gameId = gameId;
        this.gameName = gameName;
        this.orderNo = orderNo;
        this.orderAmount = orderAmount;
        this.orderTime = orderTime;
        this.payChannel = payChannel;
        this.parentTel = parentTel;
    }

    public final String getGameId() {
        return this.gameId;
    }

    public final String getGameName() {
        return this.gameName;
    }

    public final String getOrderAmount() {
        return this.orderAmount;
    }

    /**
     * Appends one labelled line per non-empty field in a fixed order: game id, game name, order
     * serial number, amount prefixed with ¥, order time, payment method, contact. For example,
     * gameId "7", orderNo "A1" and every other field empty give just the game id line and the
     * serial number line, each ending in a line break. When all fields are empty the result is an
     * empty string.
     */
    public final String getOrderInfoForKf() {
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty((CharSequence)this.gameId)) {
            stringBuilder.append("游戏Id：");
            stringBuilder.append(this.gameId);
            stringBuilder.append("\n");
        } 
        if (!TextUtils.isEmpty((CharSequence)this.gameName)) {
            stringBuilder.append("游戏名：");
            stringBuilder.append(this.gameName);
            stringBuilder.append("\n");
        } 
        if (!TextUtils.isEmpty((CharSequence)this.orderNo)) {
            stringBuilder.append("订单流水号：");
            stringBuilder.append(this.orderNo);
            stringBuilder.append("\n");
        } 
        if (!TextUtils.isEmpty((CharSequence)this.orderAmount)) {
            stringBuilder.append("订单金额：¥");
            stringBuilder.append(this.orderAmount);
            stringBuilder.append("\n");
        } 
        if (!TextUtils.isEmpty((CharSequence)this.orderTime)) {
            stringBuilder.append("下单时间：");
            stringBuilder.append(this.orderTime);
            stringBuilder.append("\n");
        } 
        if (!TextUtils.isEmpty((CharSequence)this.payChannel)) {
            stringBuilder.append("支付方式：");
            stringBuilder.append(this.payChannel);
            stringBuilder.append("\n");
        } 
        // The contact line gets no trailing line break, so the text ends with a break only when
        // the contact is null or empty.
        if (!TextUtils.isEmpty((CharSequence)this.parentTel)) {
            stringBuilder.append("联系方式：");
            stringBuilder.append(this.parentTel);
        } 
        String str = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(str, "builder.toString()");
        return str;
    }

    public final String getOrderNo() {
        return this.orderNo;
    }

    public final String getOrderTime() {
        return this.orderTime;
    }

    public final String getParentTel() {
        return this.parentTel;
    }

    public final String getPayChannel() {
        return this.payChannel;
    }
}
