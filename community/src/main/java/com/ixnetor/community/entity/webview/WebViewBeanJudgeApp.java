/*
 * Web page message about whether an app exists, read from data.type.
 */
package com.ixnetor.community.entity.webview;

import com.ixnetor.community.entity.base.BaseWebViewBean;

public class WebViewBeanJudgeApp extends BaseWebViewBean {

    public static final int APP_NOT_EXIST = 0;
    /**
     * APP_EXIST and APP_WECHAT both equal 1, so which set of constants applies depends on how
     * data.type is read.
     */
    public static final int APP_EXIST = 1;
    public static final int APP_WECHAT = 1;
    public static final int APP_LINE = 2;
    public static final int APP_FACEBOOK = 3;
    public static final int APP_TWITTER = 4;
    public static final int APP_WHATSAPP = 5;
    public static final int APP_SINA = 6;
    public static final int APP_QQ = 7;

    public DataBean data;

    public static class DataBean {
        //是否存在应用（非直播分享及充值分享），0：否 1：是   ，
        public int type;
    }
}
