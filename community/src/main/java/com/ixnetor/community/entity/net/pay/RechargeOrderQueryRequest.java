package com.ixnetor.community.entity.net.pay;

import com.ixnetor.common.base.BaseBean;

/**
 * The answer to an order-state query. The state is the reply code itself (2 paid, 7 failed, any
 * other still in progress), so the reply carries nothing else.
 */
public class RechargeOrderQueryRequest extends BaseBean {
}
