/*
 * A full-screen ad landing page made of a title, a close button and a web view, slid in and out
 * vertically. load either opens the ad URL as a deep link and closes, or wires web-view callbacks
 * and loads a URL built from the ad. Downloads started in the page go to handleDownloadClick. That
 * method opens an installed app, installs a finished download, or starts a new download. One-shot
 * boolean flags keep each report to once per view instance, and pageStartTime and pageFinishTime
 * carry timing between the web callbacks and the download handler.
 */
package com.meta.android.bobtail.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.meta.android.bobtail.R;
import com.meta.android.bobtail.ads.api.ApkDownloadListener;
import com.meta.android.bobtail.analytics.event.report.AdReporter;
import com.meta.android.bobtail.download.core.AdConfigManager;
import com.meta.android.bobtail.download.core.ReceiverRegistrar;
import com.meta.android.bobtail.util.AppInfo;
import com.meta.android.bobtail.util.AppLinkUtil;
import com.meta.android.sdk.common.util.DisplayUtil;
import com.meta.android.bobtail.util.LogUtil;
import com.meta.android.bobtail.manager.bean.BaseAdBean;
import com.meta.android.bobtail.manager.bean.TouchInfo;
import com.meta.android.bobtail.manager.core.AdSdkConfigHolder;
import com.meta.android.bobtail.manager.core.dsp.DspManager;
import com.meta.android.bobtail.manager.core.dsp.WebUrlBuilder;
import com.meta.android.bobtail.manager.core.video.VideoManager;

public class LandingPageView extends LinearLayout {
    /**
     * Lets hideWithAnimation be called from any thread; its animation is posted to the main
     * looper.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set as soon as an animation starts, not when it ends. After hideWithAnimation it only turns
     * false once the posted runnable runs.
     */
    private boolean visible;
    private TextView titleView;
    private ImageView closeView;
    private CatchJsWebView webView;
    /**
     * Shared by the deep-link path in load and the installed-app path in handleDownloadClick, so
     * at most one landing report is made per view.
     */
    private boolean landingReported;
    private boolean deepLinkReported;
    /**
     * downloadStarted is reset in onDownloadFailed so a later click can retry; downloadReported is
     * never reset.
     */
    private boolean downloadReported, downloadStarted;
    /**
     * Epoch milliseconds. pageFinishTime is the base for the click delay stored in
     * handleDownloadClick.
     */
    private long pageStartTime, pageFinishTime;

    public LandingPageView(Context context) {
        super(context);
        initViews();
    }

    public LandingPageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public LandingPageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Shared by all three constructors. The layout must provide titleTv, closeIv and webView, with
     * webView being a CatchJsWebView.
     */
    private void initViews() {
        LinearLayout.inflate(getContext(), R.layout.bobtail_landing_page, this);
        titleView = findViewById(R.id.titleTv);
        closeView = findViewById(R.id.closeIv);
        webView = findViewById(R.id.webView);
    }

    /**
     * Null or empty titles are ignored, keeping the previous text.
     */
    private void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    /**
     * Passes a null TouchInfo through to WebUrlBuilder.
     */
    public void load(final Activity activity, final BaseAdBean ad, final PageListener listener, final ApkDownloadListener apkDownloadListener) {
        load(activity, ad, listener, apkDownloadListener, null);
    }

    public void load(final Activity activity, final BaseAdBean ad, final PageListener listener, final ApkDownloadListener apkDownloadListener, final TouchInfo touchInfo) {
        closeView.setOnClickListener(v -> notifyClose(listener, v));
        final String url = ad.getWebUrl();
        Uri uri = Uri.parse(url);
        final String scheme = uri.getScheme();
        // Taken only when the URL's scheme is not one the web view handles and the URL is a deep
        // link. In that case no web callbacks are set, nothing is loaded, and onClose fires
        // whether or not the link opened.
        if (!CatchJsWebView.isSupportedScheme(scheme) && AppLinkUtil.isDeepLink(url)) {
            AppLinkUtil.Result result = AppLinkUtil.openDeepLink(activity, url);
            if (result.isSuccess()) {
                reportLandingShow(ad);
            } else {
                // Failure is reported with true, as in the DSP path below. The installed-app
                // failure in handleDownloadClick uses false.
                AdReporter.reportDeepLinkResult(ad, true, result.getMessage());
            }
            //结束落地页面
            if (listener != null) {
                listener.onClose();
            }
            return;
        }

        webView.setActionListener(new CatchJsWebView.WebViewActionListener() {
            // Scoped to this listener, so the deep-link click is reported once per load call.
            private boolean reported = false;

            @Override
            public void onTitleReceived(String title) {
                updateTitle(LandingPageView.this, title);
            }

            @Override
            public boolean shouldOverrideUrl(WebView webView, Uri uri) {
                if (uri == null || TextUtils.isEmpty(uri.toString())) {
                    return false;
                }
                String url = uri.toString();
                String scheme = uri.getScheme();
                if (CatchJsWebView.isSupportedScheme(scheme)) {
                    return false;
                }
                // 对指定DSP做Deep Link处理
                if (DspManager.isDspEnabled(ad.getDspId()) && AppLinkUtil.isDeepLink(url)) {
                    if (!reported) {
                        reported = true;
                        AdReporter.reportDeepLinkClick(ad, VideoManager.getInstance().getVideoPlayTime());
                    }
                    AppLinkUtil.Result result = AppLinkUtil.openDeepLink(getContext(), url);
                    if (!result.isSuccess()) {
                        AdReporter.reportDeepLinkResult(ad, true, result.getMessage());
                    }
                    return true;
                }
                try {
                    if (AppLinkUtil.isDeepLink(url)) {
                        AppLinkUtil.openDeepLink(activity, url);
                    }
                    return true;
                } catch (Throwable e) {
                    e.printStackTrace();
                    return false;
                }
            }

            @Override
            public void onResourceRequest(WebView view, Uri uri) {
                if (uri == null || TextUtils.isEmpty(uri.toString())) {
                    return;
                }
                String scheme = uri.getScheme();
                String url = uri.toString();
                if (CatchJsWebView.isSupportedScheme(scheme)) {
                    return;
                }
                if (!AppLinkUtil.isDeepLink(url)) {
                    return;
                }
                AppLinkUtil.openDeepLink(activity, url);
            }

            @Override
            public void onPageStarted2(WebView webView, String url) {
                pageStartTime = System.currentTimeMillis();
                if (listener != null) {
                    listener.onPageStarted();
                }
            }

            @Override
            public void onPageFinished2(WebView webView, String url, boolean sslError) {
                // Paired with pageStartTime for the load-time log; a page that finishes without a
                // start logs against the previous or zero start time.
                pageFinishTime = System.currentTimeMillis();
                LogUtil.log("LandingPageView", new StringBuilder().append("LandingPage loading time : ")
                        .append(pageFinishTime - pageStartTime)
                        .append(" ms ").toString());
                if (listener != null) {
                    listener.onPageFinished(sslError);
                }
            }
        });

        // Every download triggered inside the page goes through handleDownloadClick with this ad,
        // activity and caller listener.
        webView.setDownloadListener((u, userAgent, contentDisposition, mimetype, contentLength) -> handleDownloadClick(ad, activity, apkDownloadListener, u, userAgent, contentDisposition, mimetype, contentLength));

        // Built from the ad type, DSP id, original URL and touch info. An empty result leaves the
        // web view unloaded.
        final String landingPageUrl = WebUrlBuilder.getInstance().build(ad.getType(), ad.getDspId(), url, touchInfo);
        if (!TextUtils.isEmpty(landingPageUrl)) {
            webView.loadUrl(landingPageUrl);
        }
    }

    public boolean canGoBack() {
        return webView != null && webView.canGoBack();
    }

    public void hideWithAnimation() {
        // 在主线程中执行隐藏动画
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ObjectAnimator animator = ObjectAnimator.ofFloat(LandingPageView.this, "y", 0, DisplayUtil.getScreenHeight());
                animator.setDuration(500);
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        setVisibility(GONE);
                    }
                });
                animator.start();
                visible = false;
            }
        });
    }

    public void goBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        }
    }

    public boolean isPageVisible() {
        return visible;
    }

    public void showWithAnimation() {
        // Runs on the calling thread, unlike hideWithAnimation. The view becomes VISIBLE when the
        // animation starts at the bottom edge.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "y", DisplayUtil.getScreenHeight(), 0);
        animator.setDuration(500);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                setVisibility(VISIBLE);
            }
        });
        animator.start();
        visible = true;
    }

    /**
     * Chooses one of three branches in order: the package is installed, a download task for the
     * ad's URL already exists, or neither.
     */
    private void handleDownloadClick(final BaseAdBean apkBean, final Activity activity, final ApkDownloadListener apkDownloadListener, String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Milliseconds since the last page finish. For example, a finish at 10000 and a click at
        // 13500 store 3500.
        apkBean.setWebAdDelayClickTime(System.currentTimeMillis() - pageFinishTime);
        if (AppInfo.isInstalled(apkBean.getDownloadPkg())) {
            reportLandingShow(apkBean);
            AppLinkUtil.Result result = AppLinkUtil.openApp(getContext(), apkBean.getDownloadPkg());
            if (!result.isSuccess()) {
                AdReporter.reportDeepLinkResult(apkBean, false, result.getMessage());
            }
        } else if (AdConfigManager.getInstance().hasDownloadTask(apkBean.getDownloadUrl())) {
            // This flag guards the install-start report, so repeated clicks on a downloaded
            // package report once but still re-register and retry the install each time.
            if (!deepLinkReported) {
                deepLinkReported = true;
                AdReporter.reportInstallStart(apkBean, apkBean.getDownloadApkDuration(), VideoManager.getInstance().getVideoPlayTime());
            }
            // The receiver is registered with the download path before the install is launched.
            ReceiverRegistrar.getInstance().register(apkBean, AdConfigManager.getInstance().getDownloadPath(apkBean.getDownloadUrl()), true);
            AppLinkUtil.Result result = AppLinkUtil.startInstall(activity, apkBean.getTitle(), AdConfigManager.getInstance().getDownloadPath(apkBean.getDownloadUrl()));
            if (!result.isSuccess()) {
                AdReporter.reportInstallResult(apkBean, result.getMessage());
            }
            //通知服务商安装监听
            if (AdSdkConfigHolder.getInstance().getInstallGuideListener() != null) {
                AdSdkConfigHolder.getInstance().getInstallGuideListener().onInstalling(apkBean.getTitle(), apkBean.getDownloadPkg(), apkBean.getIcon());
            }
        } else {
            if (!downloadReported) {
                downloadReported = true;
                AdReporter.reportDownloadClick(apkBean, VideoManager.getInstance().getVideoPlayTime());
            }
            // A click while a download is running only reaches the install guide listener; no
            // second download starts.
            if (!downloadStarted) {
                downloadStarted = true;
                startDownload(activity, url, apkBean, apkDownloadListener);
            }
            if (AdSdkConfigHolder.getInstance().getInstallGuideListener() != null) {
                AdSdkConfigHolder.getInstance().getInstallGuideListener().onClickDownload(activity, apkBean.getTitle(), apkBean.getDownloadPkg(), apkBean.getIcon());
            }
        }
    }

    private static void notifyClose(PageListener listener, View v) {
        if (listener != null) {
            listener.onClose();
        }
    }

    private static void updateTitle(LandingPageView view, String titleReceived) {
        view.setTitle(titleReceived);
    }

    private void startDownload(Activity activity, String url, final BaseAdBean apkBean, final ApkDownloadListener apkDownloadListener) {
        // Overwrites the ad's download URL with the URL from the web view. Later clicks'
        // hasDownloadTask and getDownloadPath lookups use this value.
        apkBean.setDownloadUrl(url);
        AdConfigManager.getInstance().download(activity, apkBean, new ApkDownloadListener() {
            @Override
            public void onDownloadStart(String url, String filePath) {
                // 下载任务启动时上报
                AdReporter.reportDownloadStart(apkBean, VideoManager.getInstance().getVideoPlayTime());
                if (apkDownloadListener != null) {
                    apkDownloadListener.onDownloadStart(url, filePath);
                }
                if (AdSdkConfigHolder.getInstance().getInstallGuideListener() != null) {
                    AdSdkConfigHolder.getInstance().getInstallGuideListener().onDownloadStart(apkBean.getTitle(), apkBean.getDownloadPkg(), apkBean.getIcon());
                }
            }

            @Override
            public void onDownloadProgress(String url, String filePath, long soFarBytes,
                                           long totalBytes) {
                if (apkDownloadListener != null) {
                    apkDownloadListener.onDownloadProgress(url, filePath, soFarBytes, totalBytes);
                }
                // 下载进度上报
                AdReporter.reportDownloadProgress(apkBean, soFarBytes, totalBytes,
                        VideoManager.getInstance().getVideoPlayTime());
                if (AdSdkConfigHolder.getInstance().getInstallGuideListener() != null) {
                    AdSdkConfigHolder.getInstance().getInstallGuideListener().onDownloadProgress(apkBean.getTitle(), apkBean.getDownloadPkg(), apkBean.getIcon(), soFarBytes, totalBytes);
                }
            }

            @Override
            public void onDownloadSuccess(String url, String filePath) {
                // On success the guide listener gets onDownloadFinish(true) and then onInstalling.
                // This branch itself launches no install.
                if (apkDownloadListener != null) {
                    apkDownloadListener.onDownloadSuccess(url, filePath);
                }
                if (AdSdkConfigHolder.getInstance().getInstallGuideListener() != null) {
                    AdSdkConfigHolder.getInstance().getInstallGuideListener().onDownloadFinish(apkBean.getTitle(), apkBean.getDownloadPkg(), apkBean.getIcon(), true);
                }
                // 下载成功上报
                AdReporter.reportDownloadSuccess(apkBean, apkBean.getDownloadApkDuration(),
                        VideoManager.getInstance().getVideoPlayTime());
                if (AdSdkConfigHolder.getInstance().getInstallGuideListener() != null) {
                    AdSdkConfigHolder.getInstance().getInstallGuideListener().onInstalling(apkBean.getTitle(), apkBean.getDownloadPkg(), apkBean.getIcon());
                }
            }

            @Override
            public void onDownloadFailed(String url, String filePath, int errorCode,
                                         String msg) {
                // Cleared first so the next download click in the page starts a new download.
                downloadStarted = false;
                if (apkDownloadListener != null) {
                    apkDownloadListener.onDownloadFailed(url, filePath, errorCode, msg);
                }
                // 下载失败上报
                AdReporter.reportDownloadFailed(apkBean, apkBean.getDownloadApkDuration(),
                        VideoManager.getInstance().getVideoPlayTime(), errorCode, msg);
                if (AdSdkConfigHolder.getInstance().getInstallGuideListener() != null) {
                    AdSdkConfigHolder.getInstance().getInstallGuideListener().onDownloadFinish(apkBean.getTitle(), apkBean.getDownloadPkg(), apkBean.getIcon(), false);
                }
            }
        });
    }

    private void reportLandingShow(BaseAdBean ad) {
        if (!landingReported) {
            landingReported = true;
            AdReporter.reportLandingPage(ad, ad.getDownloadApkDuration(),
                    VideoManager.getInstance().getVideoPlayTime());
        }
    }

    /**
     * Callbacks from the page. onPageFinished receives the sslError flag from the web view, and
     * onClose fires from the close button or after a direct deep-link attempt.
     */
    public interface PageListener {
        void onPageStarted();

        void onPageFinished(boolean success);

        void onClose();
    }
}
