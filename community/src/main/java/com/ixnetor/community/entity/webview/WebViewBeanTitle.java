/*
 * Web page message whose data carries a title name and a msg string.
 */
package com.ixnetor.community.entity.webview;

import com.ixnetor.community.entity.base.BaseWebViewBean;

public class WebViewBeanTitle extends BaseWebViewBean {

    /**
     * data : {"msg":"","titleName":""}
     */

    public TitleData data;

    /**
     * Both strings stay null unless the incoming message fills them.
     */
    public static class TitleData {
        /**
         * msg :
         * titleName :
         */

        public String msg;
        public String titleName;
    }
}
