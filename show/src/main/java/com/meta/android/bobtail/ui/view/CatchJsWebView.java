/*
 * Sets up a JavaScript-enabled WebView and relays its events to one optional listener. All
 * settings and both client objects are installed once, from whichever constructor runs. Every
 * callback reads the listener again at the moment it fires, so swapping or clearing it with
 * setActionListener affects the next event. The WebViewClient keeps a per-load success flag:
 * onPageStarted resets it, onReceivedError clears it, and onPageFinished reports it. Navigation
 * decisions go to the listener when one is set; resource requests are only reported to it.
 */
package com.meta.android.bobtail.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.meta.android.bobtail.util.Logger2;

/**
 * WebView with JavaScript enabled that forwards page lifecycle, title, resource requests and URL
 * overrides to a single optional WebViewActionListener.
 */
public class CatchJsWebView extends WebView {

    /**
     * Null by default, in which case every callback falls back to logging and the default WebView
     * behaviour.
     */
    private WebViewActionListener actionListener;

    public CatchJsWebView(Context context) {
        super(context);
        // Each constructor calls initSettings after super, so layout inflation and direct
        // construction get the same settings and clients.
        initSettings();
    }

    public CatchJsWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings();
    }

    public CatchJsWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSettings();
    }

    /**
     * Get property actionListener
     */
    public static WebViewActionListener getActionListener(CatchJsWebView splashSignWebView) {
        // Does not check its argument for null; the clients inside this class always pass
        // CatchJsWebView.this.
        return splashSignWebView.actionListener;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initSettings() {
        WebSettings webSettings = getSettings();
        // JavaScript and DOM storage are both switched on, so pages can run scripts that use
        // localStorage.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        // Together with automatic image loading, this lets both network and cached images appear
        // without further calls.
        webSettings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The call exists only from API 26, hence the version check.
            webSettings.setSafeBrowsingEnabled(false);
        }
        setVerticalScrollBarEnabled(false);
        // Passes the title on to the listener first, then calls super, so the listener sees each
        // title before default handling.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                if (null != getActionListener(CatchJsWebView.this)) {
                    getActionListener(CatchJsWebView.this).onTitleReceived(title);
                }
                super.onReceivedTitle(webView, title);
            }
        });
        // A single anonymous client is installed for the whole life of the view, so loadSucceeded
        // carries over from page to page until the next onPageStarted.
        setWebViewClient(new WebViewClient() {
            // One flag per client, reset when each page starts, so a resource error marks only
            // the current page load as failed.
            private boolean loadSucceeded = true;

            @Override
            public void onLoadResource(WebView webView, String url) {
                super.onLoadResource(webView, url);
                // Resource loads are only logged here; the listener hears about requests through
                // shouldInterceptRequest instead.
                Logger2.log("CatchJsWebView", "onLoadResource", webView, url);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                Logger2.log("CatchJsWebView", "onPageFinished", webView, url);
                if (null != getActionListener(CatchJsWebView.this)) {
                    // For example, if one image fails after onPageStarted, this reports false even
                    // though the page itself finished.
                    getActionListener(CatchJsWebView.this).onPageFinished2(webView, url, loadSucceeded);
                }
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);
                // Reset before the listener is notified, so a new load starts as successful
                // whatever happened to the last one.
                loadSucceeded = true;
                Logger2.log("CatchJsWebView", "onPageStarted", webView, url, favicon);
                if (null != getActionListener(CatchJsWebView.this)) {
                    getActionListener(CatchJsWebView.this).onPageStarted2(webView, url);
                }
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                // This overload exists only from API 23; on older devices errors come through a
                // different overload that is not overridden here, so the flag stays true.
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                Logger2.log("CatchJsWebView", "onReceivedError", webView, webResourceRequest, webResourceError);
                // Any failed request, subresources included, marks the load as unsuccessful.
                loadSucceeded = false;
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Super is not called; the handler is cancelled directly, so the rejected page
                // never loads.
                Logger2.log("CatchJsWebView", "onReceivedSslError", webView, sslErrorHandler, sslError);
                if (null != sslErrorHandler) {
                    // Certificate errors always cancel the load rather than proceeding.
                    sslErrorHandler.cancel();
                }
            }

            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(final WebView webView, WebResourceRequest webResourceRequest) {
                // Exceptions from the listener are not caught in this overload and reach the
                // WebView.
                Logger2.log("CatchJsWebView", "shouldInterceptRequest", webView, webResourceRequest);
                if (null != getActionListener(CatchJsWebView.this)) {
                    getActionListener(CatchJsWebView.this).onResourceRequest(webView, webResourceRequest.getUrl());
                }
                // The listener only observes requests; the default response is still returned.
                return super.shouldInterceptRequest(webView, webResourceRequest);
            }

            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
                // This is the older string-based overload, which the WebView still calls on
                // earlier API levels.
                Logger2.log("CatchJsWebView", "shouldInterceptRequest", webView, url);
                if (null != getActionListener(CatchJsWebView.this)) {
                    // The string overload guards Uri.parse and the listener so that a throw falls
                    // back to default handling.
                    try {
                        getActionListener(CatchJsWebView.this).onResourceRequest(webView, Uri.parse(url));
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
                // Runs when there is no listener or when the listener threw, so a default response
                // is always returned.
                return super.shouldInterceptRequest(webView, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                Logger2.log("CatchJsWebView", "shouldOverrideUrlLoading", webView, webResourceRequest);
                if (null != getActionListener(CatchJsWebView.this)) {
                    // When a listener is set, its answer replaces the default; returning true
                    // stops the WebView from loading the URL.
                    return getActionListener(CatchJsWebView.this).shouldOverrideUrl(webView, webResourceRequest.getUrl());
                }
                // With no listener, the default decision lets the WebView load the URL itself.
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                Logger2.log("CatchJsWebView", "shouldOverrideUrlLoading", webView, url);
                if (null != getActionListener(CatchJsWebView.this)) {
                    try {
                        // If the listener throws, control falls through to the default behaviour.
                        return getActionListener(CatchJsWebView.this).shouldOverrideUrl(webView, Uri.parse(url));
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
                // Reached when there is no listener or when the listener threw, so a faulty
                // listener cannot block navigation.
                return super.shouldOverrideUrlLoading(webView, url);
            }
        });
    }

    /**
     * Case-insensitive check for http, https, file or ftp; null gives false.
     */
    public static boolean isSupportedScheme(String scheme) {
        // For example, "HTTPS" and "File" return true, while "mailto", "intent" and the empty
        // string return false.
        return scheme != null && ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme) ||
                "file".equalsIgnoreCase(scheme) || "ftp".equalsIgnoreCase(scheme));
    }

    /**
     * Passing null stops all forwarding; callbacks already in progress may still use the old
     * listener, because they read it again on each call.
     */
    public void setActionListener(WebViewActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Callbacks run on WebView threads; shouldInterceptRequest may be called off the main thread.
     */
    public interface WebViewActionListener {
        /**
         * Called for every request, subresources included, before the default response is
         * returned.
         */
        void onResourceRequest(WebView webView, Uri url);

        void onPageStarted2(WebView webView, String url);

        /**
         * The succeeded argument is false if any onReceivedError came after the most recent
         * onPageStarted.
         */
        void onPageFinished2(WebView webView, String url, boolean succeeded);

        void onTitleReceived(String title);

        /**
         * Called from both shouldOverrideUrlLoading overloads; for string URLs it receives the
         * result of Uri.parse.
         */
        boolean shouldOverrideUrl(WebView webView, Uri uri);
    }
}
