package com.ixnetor.community.entity.webview;

import com.ixnetor.community.entity.base.BaseWebViewBean;

public class WebViewBeanShareTo extends BaseWebViewBean {

    public static final int SHARE_TYPE_PIC = 1;
    public static final int SHARE_TYPE_TEXT = 2;
    public static final int SHARE_TYPE_WEB_PAGE = 3;

    public DataBean data;

    /**
     * shareType lists which channels are offered; shareContent holds what gets shared.
     */
    public static class DataBean {

        /**
         * Each channel flag is 0 or 1, and any channel missing from the JSON defaults to 0.
         */
        public ShareTypeBean shareType;
        public ShareContentBean shareContent;

        public static class ShareTypeBean {
            /**
             * facebook : 1
             * wechat_moment : 0
             * whatsApp : 1
             * twitter : 1
             * link : 0
             * line : 0
             * wechat : 1
             */
            /**
             * 是否支持Facebook，0：否 1：是
             */

            public int facebook;
            /**
             * 是否支持微信朋友圈 ，0：否 1：是
             */

            public int wechat_moment;
            /**
             * 是否支持 WhatsApp ，0：否 1：是
             */

            public int whatsApp;
            /**
             * 是否支持 twitter ，0：否 1：是
             */

            public int twitter;
            /**
             * 是否支持 链接 ，0：否 1：是
             */

            public int link;
            /**
             * 是否支持 Line ，0：否 1：是
             */

            public int line;
            /**
             * 是否支持 微信聊天 ，0：否 1：是
             */

            public int wechat;
        }

        public static class ShareContentBean {
            /**
             * 分享类型 1：图片 2：文字 3：链接
             */

            public int whichShare;
            /**
             * 图片路径url
             */

            public String pic;
            /**
             * 要分享的文字
             */

            public String text;
            /**
             * 分享的页面地址
             */

            public String webpage;
            /**
             * 分享内容的标题
             */

            public String title;
        }
    }
}
