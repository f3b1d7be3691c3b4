/*
 * Web page message whose nested data carries a single url string.
 */
package com.ixnetor.community.entity.webview;

import com.ixnetor.community.entity.base.BaseWebViewBean;

public class WebViewBeanGoWebView extends BaseWebViewBean {

    /**
     * data : {"url":""}
     */

    public DataBean data;

    /**
     * Being static nested lets it be built without an outer instance.
     */
    public static class DataBean {
        /**
         * url :
         */

        public String url;
    }

}
