package com.ixnetor.community.ui.biz.webview.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.community.entity.webview.WebViewBeanShareOrHelp;
import com.ixnetor.community.ui.biz.webview.helper.WebViewRPC;

/**
 * The app's H5 page view: loads a page (with the signed-in user's uid and token added when the
 * page needs them), lets {@link WebViewRPC} handle the app's own links and the calls to the app
 * (the JavaScript object "android") from pages of the site it opened, offers a file chooser for
 * upload fields, and tells its {@link WebViewListener} about progress, titles, errors and the
 * share/help buttons a page asks for.
 */
public class YzWebView extends WebView {

    public static final String JS_INTERFACE_NAME = "android";
    private static final int REQUEST_FILE_CHOOSER = 0x3F1;

    public interface WebViewListener {
        void onProgressChanged(WebView view, int newProgress);

        void onPageError(int error);

        void onPageFinish();

        void onTitleReceived(String title, boolean isForce);

        void onShareOrHelp(WebViewBeanShareOrHelp shareOrHelp);
    }

    private WebViewListener listener;
    private WebViewRPC webViewRPC;
    private BaseView baseView;
    private String originalUrl;
    private boolean pageError;
    private ValueCallback<Uri[]> filePathCallback;

    public YzWebView(Context context) {
        super(context);
    }

    public YzWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YzWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the view up and loads url. needAuth adds the user's uid and token to it; enableJsBridge
     * lets the pages of url's site call the app through {@link WebViewRPC}.
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void initData(BaseView baseView, String url, WebViewListener listener, boolean needAuth, boolean enableJsBridge) {
        this.baseView = baseView;
        this.listener = listener;
        this.originalUrl = url;
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(false);
        webViewRPC = new WebViewRPC(this, baseView);
        webViewRPC.setWebViewRPCListener(shareOrHelp -> {
            if (YzWebView.this.listener != null) {
                YzWebView.this.listener.onShareOrHelp(shareOrHelp);
            }
        });
        if (enableJsBridge) {
            addJavascriptInterface(webViewRPC, JS_INTERFACE_NAME);
        }
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return webViewRPC.handleWebRequest(url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                pageError = false;
                Uri page = Uri.parse(url), own = Uri.parse(originalUrl);
                webViewRPC.ownPage = TextUtils.equals(page.getScheme(), own.getScheme())
                        && TextUtils.equals(page.getHost(), own.getHost()) && page.getPort() == own.getPort();
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                pageError = true;
                if (YzWebView.this.listener != null) {
                    YzWebView.this.listener.onPageError(errorCode);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request == null || request.isForMainFrame()) {
                    onReceivedError(view, error == null ? ERROR_UNKNOWN : error.getErrorCode(),
                            error == null ? null : String.valueOf(error.getDescription()),
                            request == null ? null : String.valueOf(request.getUrl()));
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (!pageError && YzWebView.this.listener != null) {
                    YzWebView.this.listener.onPageFinish();
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (YzWebView.this.listener != null) {
                    YzWebView.this.listener.onProgressChanged(view, newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (YzWebView.this.listener != null && !TextUtils.isEmpty(title)) {
                    YzWebView.this.listener.onTitleReceived(title, false);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                }
                filePathCallback = callback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                try {
                    YzWebView.this.baseView.startActivityForResult(Intent.createChooser(intent, null), REQUEST_FILE_CHOOSER);
                } catch (Exception e) {
                    filePathCallback = null;
                    return false;
                }
                return true;
            }
        });
        if (!TextUtils.isEmpty(url)) {
            loadUrl(needAuth ? addToken(url) : url);
        }
    }

    /** The page address without the uid and token added for it. */
    public String getWebUrlWithoutToken() {
        String url = getUrl();
        if (TextUtils.isEmpty(url)) {
            return originalUrl;
        }
        return removeToken(url);
    }

    /** Passes on a file chooser's answer to the page. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_FILE_CHOOSER || filePathCallback == null) {
            return;
        }
        Uri[] result = null;
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            result = new Uri[]{data.getData()};
        }
        filePathCallback.onReceiveValue(result);
        filePathCallback = null;
    }

    /** Closes the share window a page opened. */
    public void dismissWindow() {
        if (webViewRPC != null) {
            webViewRPC.dismissWindow();
        }
    }

    static String addToken(String url) {
        String uid = AccountInfoUtils.getCurrentUid();
        String token = AccountInfoUtils.getCurrentToken();
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(token)) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + "uid=" + Uri.encode(uid) + "&token=" + Uri.encode(token);
    }

    static String removeToken(String url) {
        return url.replaceAll("[?&](uid|token)=[^&#]*", "").replaceFirst("^([^?]*)&", "$1?");
    }
}
