/*
 * Web page message for share or help actions, with data giving shareType, helpType and msg, and it
 * implements Parcelable through the CREATOR and the two overrides below.
 */
package com.ixnetor.community.entity.webview;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixnetor.community.entity.base.BaseWebViewBean;

public class WebViewBeanShareOrHelp extends BaseWebViewBean implements Parcelable {


    /**
     * data : {"shareType":2,"helpType":3,"msg":"分享"}
     */

    public DataBean data;

    /**
     * In the sample above, shareType 2 marks the recharge page and helpType 3 the VIP
     * introduction.
     */
    public static class DataBean {
        /**
         * 分享类型：1：直播间页面点击分享 2：充值页面点击分享
         */

        public int shareType;
        /**
         * 帮助类型：3：vip功能介绍
         */

        public int helpType;
        /**
         * 分享或帮助名称
         */

        public String msg;
    }

    protected WebViewBeanShareOrHelp(Parcel in) {
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a Parcel, and
     * newArray creates a typed array of the requested size.
     */
    public static final Creator<WebViewBeanShareOrHelp> CREATOR = new Creator<WebViewBeanShareOrHelp>() {
        @Override
        public WebViewBeanShareOrHelp createFromParcel(Parcel in) {
            return new WebViewBeanShareOrHelp(in);
        }

        @Override
        public WebViewBeanShareOrHelp[] newArray(int size) {
            return new WebViewBeanShareOrHelp[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
