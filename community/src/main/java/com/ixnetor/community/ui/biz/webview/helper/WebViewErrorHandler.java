/*
 * Decides whether a WebView load error counts as whitelisted. The constructor registers URL
 * fragments with their accepted error codes, and handlerWhiteListError logs every error before
 * checking the failing URL against those fragments.
 */
package com.ixnetor.community.ui.biz.webview.helper;

import com.ixtevo.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 特殊处理错误码为-2时的白名单
 */
public class WebViewErrorHandler {

    private Map<String, List<Integer>> errorWhiteListUrl = new HashMap<>();

    public WebViewErrorHandler() {
        addPayPalToWhiteList();
    }

    public boolean handlerWhiteListError(String url, int errorCode) {
        LogUtils.logWithWriteToSdCard("網頁發生錯誤：" + url + " 錯誤碼：" + errorCode, "url_error");
        for (String startUrl : errorWhiteListUrl.keySet()) {
            if (url.contains(startUrl)) {
                return errorWhiteListUrl.get(startUrl).contains(errorCode);
            }
        }
        return false;
    }

    private void addPayPalToWhiteList() {
        List<Integer> errorCode = new ArrayList<>();
        errorCode.add(-2);
        final String ERROR_URL_PAYPAL = "paypal.com";
        errorWhiteListUrl.put(ERROR_URL_PAYPAL, errorCode);
    }
}
