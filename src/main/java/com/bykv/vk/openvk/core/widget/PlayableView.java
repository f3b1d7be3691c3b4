/*
 * Shows a playable ad page in a WebView inside a FrameLayout, with a second WebView that shows a
 * loading page until the main page is ready. One of three init methods fills the view's state from
 * a saved Bundle, an Intent or a MaterialMeta, then loadContent inflates the layout, binds the
 * views, builds a WebController for each WebView, installs clients that serve requests from a
 * Gecko cache or a zip cache, and starts both loads. Page-load callbacks and a main-looper
 * MessageHandler share the flags that decide when the main page replaces the loading page, when
 * the close button appears and when the loading overlay is removed. The TTPlayableAd lifecycle
 * calls are passed on to the controllers, and onSaveInstanceState writes the same keys that
 * readBundle reads. PlayableBuilder builds a JSON description of the ad, parses it into a
 * MaterialMeta, starts a resource preload and then creates the view or starts an activity.
 */
package com.bykv.vk.openvk.core.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bykv.vk.openvk.TTAppDownloadListener;
import com.bykv.vk.openvk.TTPlayableAd;
import com.bykv.vk.openvk.callback.RemoveLoadingCallback;
import com.bykv.vk.openvk.callback.RewardCallback;
import com.bykv.vk.openvk.core.MaterialHolder;
import com.bykv.vk.openvk.core.MaterialParser;
import com.bykv.vk.openvk.core.PlayableIntentFactory;
import com.bykv.vk.openvk.core.SdkContext;
import com.bykv.vk.openvk.core.WebController;
import com.bykv.vk.openvk.core.WebViewReleaser;
import com.bykv.vk.openvk.core.interaction.DownloadStatusListener;
import com.bykv.vk.openvk.core.interaction.InteractionClickListener;
import com.bykv.vk.openvk.core.model.MaterialMeta;
import com.bykv.vk.openvk.core.model.MaterialUrlHelper;
import com.bykv.vk.openvk.core.widget.webview.SSWebChromeClient;
import com.bykv.vk.openvk.core.widget.webview.SSWebView;
import com.bykv.vk.openvk.core.widget.webview.SSWebViewClient;
import com.bykv.vk.openvk.core.widget.webview.WebSettingsBuilder;
import com.bykv.vk.openvk.core.zipcache.ZipCacheManager;
import com.bykv.vk.openvk.downloadnew.DownloadHandlerFactory;
import com.bykv.vk.openvk.downloadnew.core.DownloadHandler;
import com.bykv.vk.openvk.downloadnew.impl.DefaultDownloadHandler;
import com.bykv.vk.openvk.event.ContentStatusListener;
import com.bykv.vk.openvk.event.EventReporter;
import com.bykv.vk.openvk.gecko.GeckoManager;
import com.bykv.vk.openvk.multipro.MultiProcessHelper;
import com.bykv.vk.openvk.utils.MaterialUtils;
import com.bykv.vk.openvk.utils.UserAgentUtils;
import com.bykv.vk.openvk.utils.ViewUtils;

import base.framework.component.common.modules.cache.resource.ResourceCache;
import base.framework.component.common.modules.system.activity.ActivityStarter;
import base.framework.component.common.utils.Logger;
import base.framework.component.common.utils.MessageHandler;
import base.framework.component.common.utils.ResourceHelper;
import base.support.shared.helpers.CollectionHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Implements TTPlayableAd for the host's lifecycle calls, DownloadStatusListener so both
 * WebControllers can report download requests back here, and MessageListener so delayed messages
 * from messageHandler arrive in handleMsg on the main thread.
 */
public class PlayableView extends FrameLayout implements TTPlayableAd, DownloadStatusListener, MessageHandler.MessageListener {

    /**
     * The constructors only set up the FrameLayout; nothing is inflated or loaded until one of the
     * init methods runs.
     */
    public PlayableView(@NonNull Context context) {
        super(context);
    }

    public PlayableView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayableView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A saved Bundle takes precedence over the Intent, so a recreated view restores its own state
     * rather than the launch extras. When both are null it returns before loadContent and the view
     * stays empty.
     */
    public void initFromArgs(Intent intent, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            readBundle(savedInstanceState);
        } else if (intent != null) {
            readIntent(intent);
        } else {
            return;
        }
        loadContent();
    }

    /**
     * Restores only from a Bundle; a null Bundle leaves the view empty with nothing loaded.
     */
    @Override
    public void initByBundle(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        readBundle(savedInstanceState);
        loadContent();
    }

    /**
     * The path PlayableBuilder uses: every field comes from the material instead of extras. The
     * source is fixed to FROM_NESTED and the event tag to EVENT_TAG, and pendingDownload starts
     * false.
     */
    public void initWithMaterial(MaterialMeta material) {
        if (material == null) {
            return;
        }
        this.material = material;
        String url = MaterialUrlHelper.getPlayableUrl(material);
        if (!TextUtils.isEmpty(url)) {
            try {
                String orientation = "orientation";
                url = Uri.parse(url).buildUpon().appendQueryParameter(orientation, "portrait").toString();
            } catch (Throwable throwable) {
                Logger.error(TAG, "append orientation error", throwable);
            }
        }
        this.url = url;
        this.geckoId = material.getGeckoId();
        this.zipDownloadUrl = MaterialMeta.getPlayableZipDownloadUrl(material);
        this.pendingDownload = false;
        this.webTitle = material.getTitle();
        // Fixed value that configureWebView passes to UserAgentUtils when it builds the user agent
        // string.
        this.sdkVersion = 3318;
        this.adId = material.getAdId();
        this.logExtra = material.getLogExtra();
        this.eventTag = EVENT_TAG;
        this.source = FROM_NESTED;
        loadContent();
    }

    /**
     * When multi-process mode is reported enabled, the material arrives as a JSON string extra.
     * Otherwise it is taken from the MaterialHolder singleton, which is then cleared so the same
     * material is handed over only once.
     */
    private void readIntent(Intent intent) {
        String multiMaterialMeta;
        if (intent == null) {
            return;
        }
        if (MultiProcessHelper.isEnabled()) {
            multiMaterialMeta = intent.getStringExtra(KEY_MULTI_PROCESS_MATERIALMETA);
            if (multiMaterialMeta != null) {
                try {
                    // A parse failure is only logged; material keeps its previous value, and if
                    // that is null, loadContent returns without inflating anything.
                    material = MaterialParser.parse(new JSONObject(multiMaterialMeta));
                } catch (Exception e) {
                    Logger.warn(TAG, "TTPlayableWebPageActivity - onCreate MultiGlobalInfo : ", e);
                }
            }
        } else {
            material = MaterialHolder.getInstance().getMaterial();
            MaterialHolder.getInstance().clear();
        }
        // Missing extras fall back to sdkVersion 1, source -1 and pendingDownload false; missing
        // string extras become null.
        sdkVersion = intent.getIntExtra(KEY_SDK_VERSION, 1);
        adId = intent.getStringExtra(KEY_AD_ID);
        logExtra = intent.getStringExtra(KEY_LOG_EXTRA);
        source = intent.getIntExtra(KEY_SOURCE, -1);
        pendingDownload = intent.getBooleanExtra(KEY_AD_PENDING_DOWNLOAD, false);
        url = intent.getStringExtra(KEY_URL);
        geckoId = intent.getStringExtra(KEY_GECKO_ID);
        webTitle = intent.getStringExtra(KEY_WEB_TITLE);
        eventTag = intent.getStringExtra(KEY_EVENT_TAG);
        // The zip URL is taken from the material, not from an extra, whereas readBundle reads it
        // from its own saved key.
        zipDownloadUrl = MaterialMeta.getPlayableZipDownloadUrl(material);
    }

    /**
     * Reads the keys that onSaveInstanceState writes. The material JSON is parsed last, so a bad
     * material string is caught and logged after the scalar fields have already been restored, and
     * material keeps its previous value.
     */
    private void readBundle(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        try {
            sdkVersion = savedInstanceState.getInt(KEY_SDK_VERSION, 1);
            adId = savedInstanceState.getString(KEY_AD_ID);
            logExtra = savedInstanceState.getString(KEY_LOG_EXTRA);
            source = savedInstanceState.getInt(KEY_SOURCE, -1);
            pendingDownload = savedInstanceState.getBoolean(KEY_AD_PENDING_DOWNLOAD, false);
            url = savedInstanceState.getString(KEY_URL);
            webTitle = savedInstanceState.getString(KEY_WEB_TITLE);
            eventTag = savedInstanceState.getString(KEY_EVENT_TAG);
            geckoId = savedInstanceState.getString(KEY_GECKO_ID);
            zipDownloadUrl = savedInstanceState.getString(KEY_PLAYABLE_ZIP_DOWNLOAD_URL);
            String savedMaterialMeta = savedInstanceState.getString(KEY_MATERIAL_META, null);
            if (!TextUtils.isEmpty(savedMaterialMeta)) {
                material = MaterialParser.parse(new JSONObject(savedMaterialMeta));
            }
        } catch (Throwable throwable) {
            Logger.error(TAG, "getDataFromBundle error", throwable);
        }
    }

    /**
     * The order matters: initViews must find the WebViews before initControllers binds them, the
     * preload page is started before the main URL, and the clients are set before loadUrl so the
     * first requests are already intercepted. Without a material the method returns before
     * anything is inflated.
     */
    private void loadContent() {
        if (material == null) {
            return;
        }
        sourceType = material.getSourceType();
        int layoutId = ResourceHelper.getLayout(getContext(),
                "tt_playable_view_layout");
        // attachToRoot is true, so the inflated children become children of this FrameLayout,
        // which is where initViews searches with findViewById.
        LayoutInflater.from(getContext()).inflate(layoutId, this, true);
        initViews();
        updateLoadingView();
        initControllers();
        if (webView != null) {
            webView.setWebViewClient(new SSWebViewClient(SdkContext.getContext(), webController, adId, null) {
                @Override
                public void onPageFinished(WebView webView, String s) {
                    super.onPageFinished(webView, s);
                    removeLoadingPage(s);
                    try {
                        if (progressBar != null && !destroyed) {
                            progressBar.setVisibility(View.GONE);
                        }
                        if (firstLoad) {
                            showContent();
                            sendEvent("py_loading_success");
                        }
                    } catch (Throwable ignored) { }
                }
                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    firstLoad = false;
                }
                @Override
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                    // Only an HTTP error on the main document URL itself clears firstLoad. A
                    // failing subresource, such as a missing image, still lets the page count as
                    // loaded.
                    if (url != null && request != null && request.getUrl() != null) {
                        if (url.equals(request.getUrl().toString())) {
                            firstLoad = false;
                        }
                    }
                    super.onReceivedHttpError(view, request, errorResponse);
                }

                @Override
                public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(webView, errorCode, description, failingUrl);
                    firstLoad = false;
                }

                @Override
                public WebResourceResponse shouldInterceptRequest(WebView webView, String s) {
                    try {
                        interceptCount++;
                        WebResourceResponse response = null;
                        if (!TextUtils.isEmpty(geckoId)) {
                            response = GeckoManager.getInstance().intercept(adCache, geckoId, s);
                        } else if (!TextUtils.isEmpty(zipDownloadUrl)) {
                            response = ZipCacheManager.getInstance().intercept(zipDownloadUrl, url, s);
                        }
                        if (response != null) {
                            Log.d(TAG, "GeckoLog: hit++");
                            geckoHitCount++;
                        } else {
                            response = super.shouldInterceptRequest(webView, s);
                        }
                        return response;
                    } catch (Throwable ex) {
                        Log.e(TAG, "shouldInterceptRequest url error", ex);
                        return super.shouldInterceptRequest(webView, s);
                    }
                }
            });
            // Both WebViews get the same settings and user agent. configureWebView tolerates a
            // null preload view.
            configureWebView(webView);
            configureWebView(preloadWebView);
            // The loading page starts before the main URL so it has content while the playable
            // loads in the hidden WebView.
            loadPreload();
            // Keeps one DownloadHandler per URL, so a second download of the same URL reuses its
            // handler instead of creating another task.
            webView.setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent,
                                            String contentDisposition, String mimetype, long contentLength) {
                    if (downloadTasks.containsKey(url)) {
                        DownloadHandler downloadTask = downloadTasks.get(url);
                        if (downloadTask != null) {
                            downloadTask.handleDownload();
                        }
                    } else {
                        if (material != null && material.getIcon() != null) {
                            material.getIcon().getUrl();
                        }
                        DownloadHandler downloadTask = DownloadHandlerFactory.createForUrl(SdkContext.getContext(), url, material, eventTag);
                        downloadTasks.put(url, downloadTask);
                        downloadTask.handleDownload();
                    }
                }
            });
            webView.setWebChromeClient(new SSWebChromeClient(this.webController, null) {
                @Override
                public void onProgressChanged(WebView webView, int newProgress) {
                    super.onProgressChanged(webView, newProgress);
                    try {
                        if (loadingPageEnabled
                                && material.isPlayable()
                                && material.isLoadingPageEnabled()
                                && !destroyed
                                && loadingView != null) {
                            loadingView.setProgress(newProgress);
                        }
                    } catch (Throwable ignored) { }
                    if (progressBar != null && !destroyed) {
                        if (newProgress == 100 && progressBar.isShown()) {
                            progressBar.setVisibility(View.GONE);
                            showContent();
                        } else {
                            progressBar.setProgress(newProgress);
                        }
                    }
                }
            });
            webView.loadUrl(url);
        }
        // Only materials with interaction type 4 get a DownloadHandler. onDownloadRequest,
        // resumePendingDownload and setAppDownloadListener do nothing when it is null.
        if (material.getInteractionType() == 4) {
            downloadTask = DownloadHandlerFactory.create(SdkContext.getContext(), material, eventTag);
            if (downloadTask != null && downloadTask instanceof DefaultDownloadHandler) {
                ((DefaultDownloadHandler) downloadTask).setFromPlayable(true);
            }
        }
        // The cache is released in onDestroy through GeckoManager.
        adCache = GeckoManager.getInstance().createCache();
    }

    @SuppressLint("ClickableViewAccessibility")
    public void updateLoadingView() {
        if (loadingView == null) {
            return;
        }
        if (!loadingPageEnabled) {
            loadingView.a();
            return;
        }
        if (material == null || !material.isLoadingPageEnabled() || !material.isPlayable()) {
            loadingView.a();
            return;
        }
        loadingView.b();
        if (loadingView.getPlayView() != null) {
            // The same listener is set for clicks and touches on the play button. After the base
            // click handling it reports a click event that carries the playable URL when the
            // material has playable info.
            InteractionClickListener playClickListener = new InteractionClickListener(SdkContext.getContext(),
                    material, eventTag, source) {
                @Override
                public void handleClick(View view, int x, int y, int xInView, int yInView) {
                    super.handleClick(view, x, y, xInView, yInView);
                    if (material.isPlayable()) {
                        HashMap<String, Object> extra = new HashMap<>();
                        if (material != null && material.getPlayableInfo() != null) {
                            extra.put("playable_url", url);
                        }
                        EventReporter.reportWithParams(SdkContext.getContext(),
                                material, this.tag, "click_playable_download_button_loading", extra);
                    }
                }
            };
            loadingView.getPlayView().setOnClickListener(playClickListener);
            loadingView.getPlayView().setOnTouchListener(playClickListener);
        }
        if (material != null && material.isPlayable() && material.isLoadingRemovedByJs()) {
            messageHandler.sendMessageDelayed(createMessage(2), 10000);
        }
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == MSG_WHAT_SHOW) {
            if (closeButtonEnabled) {
                ViewUtils.setVisibility(closeLayout, VISIBLE);
            }
        } else if (msg.what == MSG_WHAT_BACK) {
            if (!loadingPageEnabled) {
                return;
            }
            HashMap<String, Object> extra = new HashMap<>();
            extra.put("remove_loading_page_type", msg.arg1);
            if (material != null && material.getPlayableInfo() != null) {
                extra.put("playable_url", url);
            }
            EventReporter.reportWithParams(SdkContext.getContext(),
                    material, eventTag, "remove_loading_page", extra);
            messageHandler.removeMessages(MSG_WHAT_BACK);
            if (loadingView != null) {
                loadingView.a();
            }
        }
    }

    /**
     * getAndSet makes this run at most once, even though onPageFinished and the progress callback
     * can both call it. The flag is set even when a WebView is missing, so later calls do nothing
     * either way.
     */
    private void showContent() {
        if (started.getAndSet(true)) {
            return;
        }
        if (webView != null && preloadWebView != null) {
            ViewUtils.setVisibility(webView, VISIBLE);
            ViewUtils.setVisibility(preloadWebView, GONE);
            String playablePageKey = String.valueOf(MaterialUtils.getSlotId(material.getLogExtra()));
            // Close delay is read from the slot config keyed by the slot id taken from logExtra. A
            // value of 5 queues MSG_WHAT_SHOW after 5000 ms; a negative value shows the close
            // layout at once.
            int waitSeconds = SdkContext.getSettings().getSlotConfig(playablePageKey).closeDelaySeconds;
            if (waitSeconds >= 0) {
                messageHandler.sendEmptyMessageDelayed(MSG_WHAT_SHOW, waitSeconds * 1000);
            } else {
                if (closeButtonEnabled) {
                    ViewUtils.setVisibility(closeLayout, VISIBLE);
                }
            }
        }
    }

    /**
     * Only when removal is not left to JavaScript does a page finish queue removal type 0 after
     * 1000 ms. With JavaScript removal, visibilityCallback or the 10 s timeout does it instead.
     * Exceptions, such as a null material, are swallowed.
     */
    private void removeLoadingPage(String url) {
        try {
            if (loadingPageEnabled && material.isPlayable() && !destroyed && material.isLoadingPageEnabled()) {
                if (!material.isLoadingRemovedByJs()) {
                    messageHandler.sendMessageDelayed(createMessage(0), 1000);
                }
            }
        } catch (Throwable ignored) { }
    }

    /**
     * Called last in onDestroy. A request with the notification flag set has already started in
     * onDownloadRequest, so only a request that arrived without it is started here.
     */
    private void resumePendingDownload() {
        if (autoDownload || !pendingDownload) {
            return;
        }
        if (downloadTask != null) {
            downloadTask.startPendingDownload();
        }
    }

    /**
     * Builds a MSG_WHAT_BACK message whose arg1 is the removal type later reported by handleMsg.
     * Message.obtain takes the message from the platform's pool.
     */
    private Message createMessage(int arg1) {
        Message msg = Message.obtain();
        msg.what = MSG_WHAT_BACK;
        msg.arg1 = arg1;
        return msg;
    }

    /**
     * Disables zoom and its controls, sets the SDK user agent and, with MIXED_CONTENT_NEVER_ALLOW,
     * stops an HTTPS page from loading HTTP subresources.
     */
    private void configureWebView(SSWebView webView) {
        if (webView == null) {
            return;
        }
        WebSettingsBuilder.with(SdkContext.getContext())
                .setSupportZoom(false).setShowZoomControls(false).apply(webView);
        webView.getSettings().setUserAgentString(UserAgentUtils.getUserAgent(webView, sdkVersion));
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    /**
     * Views are looked up by resource name, so a name missing from the layout leaves its field
     * null; the later null checks then skip that view. Closing reports the event and a screenshot
     * before notifying the callback.
     */
    private void initViews() {
        loadingView = findViewById(ResourceHelper.getId(SdkContext.getContext(), "tt_playable_loading"));
        webView = findViewById(ResourceHelper.getId(SdkContext.getContext(), "tt_browser_webview"));
        preloadWebView = findViewById(ResourceHelper.getId(SdkContext.getContext(), "tt_browser_webview_loading"));
        closeLayout = findViewById(ResourceHelper.getId(SdkContext.getContext(), "tt_playable_ad_close_layout"));
        if (closeLayout != null) {
            closeLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    sendEvent("playable_close");
                    reportShowStatus();
                    if (callback != null) {
                        callback.onClickClose();
                    }
                }
            });
        }
        progressBar = findViewById(ResourceHelper.getId(SdkContext.getContext(), "tt_browser_progress"));
    }

    /**
     * Skipped when the material does not ask for it, when there is no WebView, or when the capture
     * returns null.
     */
    private void reportShowStatus() {
        if (material == null || webView == null) {
            return;
        }
        if (!material.shouldReportShowStatus()) {
            return;
        }
        Bitmap screenCap = ViewUtils.captureBitmap(webView);
        if (screenCap == null) {
            return;
        }
        ViewUtils.reportScreenshot(SdkContext.getContext(), material, eventTag, "playable_show_status", screenCap, false, 1);
    }

    /**
     * The main controller gets a one-element material list, visibilityCallback, the reward
     * callback and the content-status listener. The preload controller gets only the basic fields.
     * Both report download requests to this view.
     */
    private void initControllers() {
        ArrayList<MaterialMeta> mCacheList = new ArrayList<MaterialMeta>();
        mCacheList.add(material);
        (webController = new WebController(SdkContext.getContext())).setWebView(webView).setMaterial(material).setMaterialList(mCacheList).setAdId(adId).setLogExtra(logExtra).setSource(source).setDownloadStatusListener(this).setRemoveLoadingCallback(visibilityCallback)
                .setContainerView(webView).setPlayable(MaterialUtils.isPlayable(material)).setRewardCallback(new RewardCallback() {
                    @Override
                    public void onReward() {
                        if (callback == null) {
                            return;
                        }
                        callback.onSendReward();
                    }
                }).setContentStatusListener(new ContentStatusListener() {
                    @Override
                    public void onContentStatus(JSONObject object) {
                        if (callback == null) {
                            return;
                        }
                        // Each top-level key whose value is a JSON object is forwarded as key plus
                        // serialized object, so {"a":{"x":1},"b":2} yields ("a", "{\"x\":1}"). The
                        // getJSONObject call fails for "b"; that failure is logged and the loop
                        // goes on.
                        if (object == null || object.length() == 0) {
                            return;
                        }
                        try {
                            Iterator<String> iterator = object.keys();
                            while (iterator.hasNext()) {
                                try {
                                    String key = iterator.next();
                                    String value = object.getJSONObject(key).toString();
                                    callback.onPlayableContentStatus(key, value);
                                } catch (Throwable ex) {
                                    Logger.error("WebviewTimeTrack", "addExtraH5JsonObject while error", ex);
                                }
                            }
                        } catch (Throwable throwable) {
                            Logger.error("WebviewTimeTrack", "addExtraH5JsonObject error", throwable);
                        }
                    }
                });
        (preloadController = new WebController(SdkContext.getContext())).setWebView(preloadWebView).setMaterial(material).setAdId(adId).setLogExtra(logExtra).setDownloadStatusListener(this).setSource(source).setPlayable(false).setContainerView(preloadWebView).setPlayable(MaterialUtils.isPlayable(material));
    }

    /**
     * Returns false and loads nothing when there is no preload WebView or no loading URL can be
     * built. An exception from getUrlWithParams is caught and treated the same as an empty URL.
     */
    private boolean loadPreload() {
        if (preloadWebView == null) {
            return false;
        }
        String url = null;
        try {
            url = getUrlWithParams();
        } catch (Throwable ex) {
            if (Logger.debugEnabled) {
                Logger.warn(TAG, "WebView预加载页面参数异常", ex);
            }
        }
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        preloadWebView.setWebViewClient(new SSWebViewClient(SdkContext.getContext(), preloadController, adId, null) {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Unlike the main client, any HTTP error, including one on a subresource, clears
                // pageLoaded, so loading_h5_success is reported only when no error was seen.
                if (pageLoaded) {
                    sendEvent("loading_h5_success");
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                pageLoaded = false;
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                pageLoaded = false;

            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                pageLoaded = false;
            }
        });
        preloadWebView.loadUrl(url);
        return true;
    }

    private String getUrlWithParams() {
        String url = SdkContext.getSettings().getPlayableLoadingUrl();
        if (!TextUtils.isEmpty(url)) {
            if (material != null && material.getAppInfo() != null) {
                String appName = material.getAppInfo().getAppName();
                int star = material.getAppInfo().getScore();
                int comment = material.getAppInfo().getCommentCount();
                String icon = material.getIcon().getUrl();
                String id = material.getAdId();
                String pkgName = material.getAppInfo().getPackageName();
                String downloadUrl = material.getAppInfo().getDownloadUrl();
                String name = material.getAppInfo().getAppName();

                StringBuffer stringBuffer = new StringBuffer(url)
                        .append("?appname=").append(appName)
                        .append("&stars=").append(star)
                        .append("&comments=").append(comment)
                        .append("&icon=").append(icon)
                        .append("&downloading=").append(false)
                        .append("&id=").append(id)
                        .append("&pkg_name=").append(pkgName)
                        .append("&download_url=").append(downloadUrl)
                        .append("&name=").append(name);
                url = stringBuffer.toString();
            }
        }
        return url;
    }

    /**
     * Every event is reported with the current material and eventTag and no extra JSON.
     */
    private void sendEvent(String tag) {
        EventReporter.reportEvent(SdkContext.getContext(), material, eventTag, tag, (JSONObject) null);
    }

    @Override
    public void onResume() {
        if (webController != null) {
            webController.resume();
        }
        if (preloadController != null) {
            preloadController.resume();
        }
    }

    @Override
    public void onPause() {
        // The paused flag is set on the shared MaterialHolder before both controllers pause.
        MaterialHolder.getInstance().setPaused(true);
        if (webController != null) {
            webController.pause();
        }
        if (preloadController != null) {
            preloadController.pause();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDownloadRequest(boolean useDownloadNotification) {
        pendingDownload = true;
        autoDownload = useDownloadNotification;
        if (!useDownloadNotification) {
            try {
                Toast.makeText(SdkContext.getContext(),
                        "稍后开始下载", Toast.LENGTH_SHORT).show();
            } catch (Exception ignored) { }
        }
        if (autoDownload && this.downloadTask != null) {
            this.downloadTask.startPendingDownload();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outState == null) {
            outState = new Bundle();
        }
        try {
            outState.putString(KEY_MATERIAL_META, material != null ? material.toJson().toString() : null);
            outState.putInt(KEY_SDK_VERSION, sdkVersion);
            outState.putString(KEY_AD_ID, adId);
            outState.putString(KEY_LOG_EXTRA, logExtra);
            outState.putInt(KEY_SOURCE, source);
            outState.putBoolean(KEY_AD_PENDING_DOWNLOAD, pendingDownload);
            outState.putString(KEY_URL, this.url);
            outState.putString(KEY_WEB_TITLE, webTitle);
            outState.putString(KEY_EVENT_TAG, eventTag);
            outState.putString(KEY_GECKO_ID, geckoId);
            outState.putString(KEY_PLAYABLE_ZIP_DOWNLOAD_URL, zipDownloadUrl);
        } catch (Throwable ignored) { }
    }

    @Override
    public void onDestroy() {
        if (messageHandler != null) {
            messageHandler.removeCallbacksAndMessages(null);
        }
        try {
            removeAllViews();
        } catch (Throwable ignored) { }
        if (!TextUtils.isEmpty(geckoId)) {
            EventReporter.GeckoStats.report(geckoHitCount, interceptCount, material);
        }
        GeckoManager.getInstance().release(adCache);
        WebViewReleaser.detach(SdkContext.getContext(), webView);
        WebViewReleaser.destroy(webView);
        webView = null;
        if (webController != null) {
            webController.destroy();
        }
        if (preloadController != null) {
            preloadController.destroy();
        }
        resumePendingDownload();
    }

    @Override
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public View getAdView() {
        return this;
    }

    /**
     * Read only when MSG_WHAT_SHOW is handled or showContent runs, so it must be set before the
     * close button would appear.
     */
    public void setCloseButton(boolean closeable) {
        this.closeButtonEnabled = closeable;
    }

    @Override
    public void setAppDownloadListener(TTAppDownloadListener listener) {
        if (this.downloadTask != null) {
            this.downloadTask.setDownloadListener(listener);
        }
    }

    /**
     * what codes for messageHandler: one reveals the close button, the other removes the loading
     * page.
     */
    private static final int MSG_WHAT_SHOW = 1;
    private static final int MSG_WHAT_BACK = 2;
    /**
     * Source value set by initWithMaterial.
     */
    private static final int FROM_NESTED = 8;
    private static final String EVENT_TAG = "playable_view";
    /**
     * Keys shared by the Intent extras, readBundle and onSaveInstanceState; changing one breaks
     * restoring state saved under the old name.
     */
    private static final String KEY_MATERIAL_META = "material_meta";
    private static final String KEY_SDK_VERSION = "sdk_version";
    private static final String KEY_AD_ID = "adid";
    private static final String KEY_LOG_EXTRA = "log_extra";
    private static final String KEY_GECKO_ID = "gecko_id";
    private static final String KEY_PLAYABLE_ZIP_DOWNLOAD_URL = "playable_zip_download_url";
    private static final String KEY_SOURCE = "source";
    private static final String KEY_AD_PENDING_DOWNLOAD = "ad_pending_download";
    private static final String KEY_MULTI_PROCESS_MATERIALMETA = "multi_process_materialmeta";
    private static final String KEY_URL = "url";
    private static final String KEY_WEB_TITLE = "web_title";
    private static final String KEY_EVENT_TAG = "event_tag";
    private WebController webController;
    private WebController preloadController;
    private MaterialMeta material;
    private String url;
    private DownloadHandler downloadTask;
    private int source;
    private boolean pendingDownload;
    private String geckoId;
    private String zipDownloadUrl;
    private String eventTag;
    private Callback callback;
    private String logExtra;
    private String adId;
    private int sdkVersion;
    /**
     * Stays true until the main WebView reports an error for the current load; onPageFinished
     * shows content only while it is true.
     */
    private boolean firstLoad = true;
    private int sourceType;
    /**
     * Stays true until the preload WebView reports any error; it gates the loading_h5_success
     * event.
     */
    private boolean pageLoaded = true;
    private SSWebView webView;
    private SSWebView preloadWebView;
    private ProgressBar progressBar;
    private PlayableLoadingView loadingView;
    /**
     * Bound to the main looper, so delayed close and removal messages touch views on the UI
     * thread.
     */
    private MessageHandler messageHandler = new MessageHandler(Looper.getMainLooper(), this);
    private boolean closeButtonEnabled = true;
    private RelativeLayout closeLayout;
    private String webTitle;
    /**
     * Guards showContent so the swap and close timer happen once per view.
     */
    private AtomicBoolean started = new AtomicBoolean(false);
    private ResourceCache adCache;
    /**
     * Counters for intercepted requests and cache hits, reported in onDestroy when geckoId is set.
     */
    private int interceptCount = 0;
    private int geckoHitCount = 0;
    private boolean destroyed = false;
    /**
     * Download handlers keyed by URL for downloads that start from inside the page.
     */
    private final Map<String, DownloadHandler> downloadTasks = CollectionHelper.newMap();
    /**
     * Holds the last notification flag from onDownloadRequest; when true, resumePendingDownload
     * skips the deferred start.
     */
    private boolean autoDownload;

    private final static String TAG = "PlayableView";

    /**
     * Starts false and gates the loading page in updateLoadingView, the progress updates,
     * removeLoadingPage and handleMsg.
     */
    private boolean loadingPageEnabled = false;

    /**
     * Static accessors expose private state to code outside this class, given a PlayableView.
     */
    public static boolean isDestroyed(PlayableView playableView) {
        return playableView.destroyed;
    }

    public static boolean isLoadingPageEnabled(PlayableView playableView) {
        return playableView.loadingPageEnabled;
    }

    public static ProgressBar getProgressBar(PlayableView playableView) {
        return playableView.progressBar;
    }

    public static boolean isFirstLoad(PlayableView playableView) {
        return playableView.firstLoad;
    }

    public static boolean isPageLoaded(PlayableView playableView) {
        return playableView.pageLoaded;
    }

    public static MaterialMeta getMaterial(PlayableView playableView) {
        return playableView.material;
    }

    public static String getUrl(PlayableView playableView) {
        return playableView.url;
    }

    public static String getGeckoId(PlayableView playableView) {
        return playableView.geckoId;
    }

    public static String getZipDownloadUrl(PlayableView playableView) {
        return playableView.zipDownloadUrl;
    }

    public static Callback getCallback(PlayableView playableView) {
        return playableView.callback;
    }

    public static MessageHandler getHandler(PlayableView pendingPlayableView) {
        return pendingPlayableView.messageHandler;
    }

    public static ResourceCache getAdCache(PlayableView playableView) {
        return playableView.adCache;
    }

    public static PlayableLoadingView getLoadingView(PlayableView playableView) {
        return playableView.loadingView;
    }

    public static String getEventTag(PlayableView playableView) {
        return playableView.eventTag;
    }

    public static Map getDownloadTasks(PlayableView playableView) {
        return playableView.downloadTasks;
    }

    public static Message buildMessage(PlayableView playableView, int i) {
        return playableView.createMessage(i);
    }

    /**
     * Both counters return the value before the increment, as postfix ++ does.
     */
    public static int incrementInterceptCount(PlayableView playableView) {
        return playableView.interceptCount++;
    }

    public static int incrementGeckoHitCount(PlayableView playableView) {
        return playableView.geckoHitCount++;
    }

    public static void invokeShowContent(PlayableView playableView) {
        playableView.showContent();
    }

    public static void invokeReportShowStatus(PlayableView playableView) {
        playableView.reportShowStatus();
    }

    public static void emitEvent(PlayableView playableView, String s) {
        playableView.sendEvent(s);
    }

    /**
     * Both setters return the value just assigned.
     */
    public static boolean setPageLoaded(PlayableView playableView, boolean z) {
        return playableView.pageLoaded = z;
    }

    public static boolean setFirstLoad(PlayableView playableView, boolean z) {
        return playableView.firstLoad = z;
    }

    /**
     * Called by the main controller when the page asks to remove the loading page. In
     * JavaScript-removal mode it drops the queued 10 s timeout and sends removal type 1 at once;
     * otherwise it does nothing, as it also does after destroy or when the material disables the
     * loading page.
     */
    public RemoveLoadingCallback visibilityCallback = new RemoveLoadingCallback() {

        @Override
        public void onRemoveLoading() {
            if (isDestroyed(PlayableView.this)) {
                return;
            }
            if (getMaterial(PlayableView.this) != null && !getMaterial(PlayableView.this).isLoadingPageEnabled()) {
                return;
            }
            if (getMaterial(PlayableView.this) != null && getMaterial(PlayableView.this).isLoadingRemovedByJs()) {
                getHandler(PlayableView.this).removeMessages(MSG_WHAT_BACK);
                getHandler(PlayableView.this).sendMessage(
                        buildMessage(PlayableView.this, 1)
                );
            }
        }
    };

    /**
     * Fill in fields with the setters, call build() to parse the JSON and start the preload, then
     * call buildView, getAdView or showPlayableActivity; those three return null or false before
     * build().
     */
    public static class PlayableBuilder implements Builder {
        private MaterialMeta materialMeta;
        private String geckoId;
        private String playableUrl;
        private String playableDownloadUrl;
        private JSONObject paramJson;

        /**
         * Defaults give an empty zero-sized icon, a placeholder ad id, the playable flag and a
         * hidden loading page, so a minimal builder still parses.
         */
        public PlayableBuilder() {
            this.paramJson = new JSONObject();
            int DEFAUlT_ZERO_SIZE = 0;
            putNestedJson("icon", "height", DEFAUlT_ZERO_SIZE);
            putNestedJson("icon", "width", DEFAUlT_ZERO_SIZE);
            putNestedJson("icon", "url", "");
            putJson("ad_id", "1666666666666666");
            putJson("is_playable", true);
            putNestedJson("video", "if_playable_loading_show", false);
        }

        public PlayableBuilder setAdId(String adId) {
            putJson("ad_id", adId);
            return this;
        }

        public PlayableBuilder setGeckoId(String geckoId) {
            putJson("gecko_id", geckoId);
            this.geckoId = geckoId;
            return this;
        }

        public PlayableBuilder setPlayableUrl(String playableUrl) {
            putNestedJson("playable", "playable_url", playableUrl);
            this.playableUrl = playableUrl;
            return this;
        }

        /**
         * Stored under the "video" object; buildMaterial uses this field to choose the zip preload
         * when no geckoId is set.
         */
        public PlayableBuilder setPlayableDownloadUrl(String playableDownloadUrl) {
            putNestedJson("video", "playable_download_url", playableDownloadUrl);
            this.playableDownloadUrl = playableDownloadUrl;
            return this;
        }

        /**
         * An empty icon is only logged, and the loading page stays hidden with the default icon
         * values.
         */
        public PlayableBuilder setLoadingIcon(String icon, int w, int h) {
            if (!TextUtils.isEmpty(icon)) {
                putNestedJson("video", "if_playable_loading_show", true);
                putNestedJson("icon", "url", icon);
                putNestedJson("icon", "height", h);
                putNestedJson("icon", "width", w);
            } else {
                if (Logger.debugEnabled) {
                    Logger.info("PlayableView", "PlayableView加载页面图标传参有误");
                }
            }
            return this;
        }

        public PlayableBuilder setWaitJsRemoveLoading(boolean wait) {
            // true is stored as 1 and false as 0 under "video".
            int removeLoadingPageType = wait ? 1 : 0;
            putNestedJson("video", "remove_loading_page_type", removeLoadingPageType);
            return this;
        }

        public PlayableBuilder setInteractionType(int interactionType) {
            putJson("interaction_type", interactionType);
            return this;
        }

        public PlayableBuilder setAppInfo(
                String appName,
                long apkSize,
                int comments,
                String downloadUrl,
                String pkgName,
                int stars) {
            String app = "app";
            putNestedJson(app, "app_name", appName);
            putNestedJson(app, "app_size", apkSize);
            putNestedJson(app, "comment_num", comments);
            putNestedJson(app, "download_url", downloadUrl);
            putNestedJson(app, "package_name", pkgName);
            putNestedJson(app, "score", stars);
            return this;
        }

        public PlayableBuilder setPlayableStyle(String styleStr) {
            putJson("playable_style", styleStr);
            return this;
        }

        /**
         * Parses the JSON into a MaterialMeta and sets paramJson to null, so setters called after
         * this only log a caught error. A failed parse returns null, which build() passes on. A
         * geckoId selects the Gecko preload; otherwise a playable download URL selects the zip
         * preload.
         */
        public PlayableBuilder buildMaterial() {
            this.materialMeta = MaterialParser.parse(this.paramJson);
            this.paramJson = null;
            if (this.materialMeta == null) {
                Logger.info("PlayableView", "PlayableView参数有误，预加载失败");
                return null;
            }
            if (!TextUtils.isEmpty(this.geckoId)) {
                HashMap<String, MaterialMeta> cacheInfos = new HashMap<>(1);
                cacheInfos.put(this.geckoId, this.materialMeta);
                GeckoManager.getInstance().preload(cacheInfos);
            } else if (!TextUtils.isEmpty(playableDownloadUrl)) {
                ZipCacheManager.getInstance().preload(this.materialMeta, new ZipCacheManager.PreloadCallback() {
                    @Override
                    public void onCachedResponse(boolean status) {
                        Logger.debug(TAG, "preload onCachedResponse " + status);
                    }
                });
            }
            return this;
        }

        @Override
        public Builder build() {
            return buildMaterial();
        }

        /**
         * Creates a new view with the SDK context on each call, loaded through initWithMaterial;
         * any exception yields null.
         */
        public PlayableView buildView() {
            try {
                if (this.materialMeta == null) {
                    Logger.info("PlayableView", "请先调用Playable.Builder的build()方法");
                    return null;
                }
                PlayableView playableView = new PlayableView(SdkContext.getContext());
                playableView.initWithMaterial(this.materialMeta);
                return playableView;
            } catch (Throwable throwable) {
                Logger.warn("PlayableView", "Builder build error", throwable);
                return null;
            }

        }

        /**
         * The Builder interface methods delegate to the matching set methods and return the same
         * builder.
         */
        @Override
        public Builder adId(String adId) {
            return setAdId(adId);
        }

        @Override
        public Builder geckoId(String geckoId) {
            return setGeckoId(geckoId);
        }

        @Override
        public Builder playableUrl(String playableUrl) {
            return setPlayableUrl(playableUrl);
        }

        @Override
        public Builder playableDownloadUrl(String playableDownloadUrl) {
            return setPlayableDownloadUrl(playableDownloadUrl);
        }

        @Override
        public Builder showLoading(String icon, int w, int h) {
            return setLoadingIcon(icon, w, h);
        }

        @Override
        public Builder waitJsRemoveLoading(boolean wait) {
            return setWaitJsRemoveLoading(wait);
        }

        @Override
        public Builder interactionType(int interactionType) {
            return setInteractionType(interactionType);
        }

        @Override
        public Builder downloadAppInfo(
                String appName,
                long apkSize,
                int comments,
                String downloadUrl,
                String pkgName,
                int stars) {
            return setAppInfo(appName, apkSize, comments, downloadUrl, pkgName, stars);
        }

        @Override
        public Builder playableStyle(String styleStr) {
            return setPlayableStyle(styleStr);
        }

        /**
         * Needs build() first and a material that canShowPlayable accepts. It creates an intent
         * with source 1 and starts it with the SDK context, returning whether the start succeeded;
         * any exception gives false.
         */
        @Override
        public boolean showPlayableActivity() {
            try {
                if (this.materialMeta == null) {
                    Logger.info("PlayableView", "showPlayableActivity error");
                    return false;
                }
                if (!MaterialMeta.canShowPlayable(this.materialMeta)) {
                    return false;
                }
                Intent intent = PlayableIntentFactory.createIntent(this.materialMeta, 1,
                        null, "embeded_ad");
                return ActivityStarter.start(SdkContext.getContext(), intent, null);
            } catch (Throwable throwable) {
                Logger.warn("PlayableView", "Builder build error", throwable);
                return false;
            }
        }

        /**
         * Builds a new view on each call, so calling it twice gives two separate views.
         */
        @Override
        public TTPlayableAd getAdView() {
            return this.buildView();
        }

        private void putJson(String name, Object value) {
            try {
                paramJson.put(name, value);
            } catch (Throwable e) {
                Logger.warn("PlayableView", "Builder appendJson error", e);
            }
        }

        /**
         * Adds to an existing nested object instead of replacing it, so setting "icon"/"url" after
         * the constructor keeps the icon's height and width.
         */
        private void putNestedJson(String key, String name, Object value) {
            try {
                if (paramJson.has(key)) {
                    paramJson.getJSONObject(key).put(name, value);
                } else {
                    JSONObject nestedJson = new JSONObject();
                    nestedJson.put(name, value);
                    paramJson.put(key, nestedJson);
                }
            } catch (Throwable e) {
                Logger.warn("PlayableView", "Builder appendJson error", e);
            }
        }
    }
}
