package com.ixnetor.community.entity.net.pay;

/**
 * The order the server opens for the first-recharge offer; it has the shape of a recharge order.
 */
public class FirstChargeOrder extends YzPayOrderBean {
}
