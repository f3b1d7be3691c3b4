/*
 * Hands a server-prepared WeChat order to the WeChat app. Each PayReq field is copied from the
 * order's pay info. A WeChat API object for that app id is then created, stored in YzPayObject,
 * registered and sent the request.
 */
package com.ixnetor.community.pay.wechat;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.pay.YzPayOrderBean;
import com.ixnetor.community.pay.IPayOperate;
import com.ixnetor.community.pay.inter.IPay;
import com.ixnetor.community.ui.biz.pay.model.YzPayObject;

public class WeChatPayImpl implements IPayOperate {


    @Override 
    public void pay(BaseView baseView, IPay payActivity, YzPayOrderBean yzPayOrderBean) {
        PayReq request = new PayReq();
        request.appId = yzPayOrderBean.getPayInfo().getAppid();
        request.partnerId = yzPayOrderBean.getPayInfo().getPartnerid();
        request.prepayId = yzPayOrderBean.getPayInfo().getPrepayid();
        request.nonceStr = yzPayOrderBean.getPayInfo().getNoncestr();
        request.timeStamp = yzPayOrderBean.getPayInfo().getTimestamp();
        request.packageValue = yzPayOrderBean.getPayInfo().getPackinfo();
        request.sign = yzPayOrderBean.getPayInfo().getSign();
        IWXAPI wxapi = WXAPIFactory.createWXAPI(baseView.getContext(), request.appId);
        YzPayObject.getObject().setWxapi(wxapi);
        // Registration uses the order's own app id, the same id the API object was created with,
        // and comes before sendReq.
        wxapi.registerApp(request.appId);
        wxapi.sendReq(request);

    }
}
