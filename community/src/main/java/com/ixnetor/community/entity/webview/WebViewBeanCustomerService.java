/*
 * Web page message carrying customer-service data: the user's tier, face, message, nickname and
 * uid.
 */
package com.ixnetor.community.entity.webview;

import com.ixnetor.community.entity.base.BaseWebViewBean;

public class WebViewBeanCustomerService extends BaseWebViewBean {

    public CustomerServiceData data;

    public static class CustomerServiceData {
        public int customerLayer;//0:普通用户, 1:银牌用户, 2:金牌用户, 3:砖石用户
        public String face;
        public String msg;
        public String nickname;
        /**
         * uid is a String here, unlike the int uid in VipInfoBean.
         */
        public String uid;
    }
}
