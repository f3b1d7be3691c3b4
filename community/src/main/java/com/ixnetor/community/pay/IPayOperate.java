/*
 * Contract for starting a payment from a view with a given pay channel and order bean.
 */
package com.ixnetor.community.pay;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.pay.YzPayOrderBean;
import com.ixnetor.community.pay.inter.IPay;

public interface IPayOperate {
    void pay(BaseView baseView , IPay iPay, YzPayOrderBean orderBean);
}
