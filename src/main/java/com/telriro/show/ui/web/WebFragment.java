/*
 * Shows a page in a WebView inside a navigation fragment. The URL and title come from the
 * navigation arguments; the web view is then configured and given a JavaScript bridge, a client
 * and a download listener before the page loads. Back presses, from the toolbar or the system,
 * step back through the web history first and only go to the nav controller when none remains. The
 * web view is passed to WebUtils.release when the view is destroyed.
 */
package com.telriro.show.ui.web;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.navigation.fragment.NavHostFragment;

import com.telriro.show.ui.base.BaseBindingFragment;
import app.shared.core.ui.web.StateObserver;
import com.meta.box.ui.web.WebFragmentArgs;
import app.shared.core.ui.web.bridge.WebJsBridge;
import app.shared.core.ui.web.client.AppWebViewClient;
import app.shared.core.ui.web.client.WebDownloadListener;
import com.meta.box.databinding.FragmentWebBinding;
import app.shared.core.util.WebUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WebFragment extends BaseBindingFragment<FragmentWebBinding> {

    /**
     * Set in initWebView; holds the text "null" when no arguments or url were supplied.
     */
    public String webUrl;

    @Override
    public FragmentWebBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentWebBinding.inflate(inflater, container, false);
    }

    @Override
    public void initWebView() {
        WebFragmentArgs args = null;
        Bundle arguments = getArguments();
        if (arguments != null) {
            args = WebFragmentArgs.fromBundle(arguments);
        }
        String title = args != null ? args.getTitle() : null;
        // String.valueOf turns an absent url into the text "null", so the logging and loadUrl
        // below always get a non-null string.
        webUrl = String.valueOf(args != null ? args.getUrl() : null);

        // Empties the toolbar's built-in title so the page title shows only in webTitle.
        binding.toolbar.setTitle("");
        binding.webTitle.setText(title);
        binding.toolbar.setNavigationOnClickListener(v -> handleBack());

        s.a.a.b("init fragment: url=%s", webUrl);
        WebView webView = binding.webview;
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);

        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setDatabaseEnabled(true);
        ws.setDatabasePath("/data/data");
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setSupportMultipleWindows(true);
        ws.setAllowFileAccess(true);
        ws.setAllowFileAccessFromFileURLs(true);
        ws.setMediaPlaybackRequiresUserGesture(false);
        ws.setDefaultTextEncodingName("UTF-8");
        ws.setSavePassword(false);
        ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        /**
         * 请注意 WebView 所继承的 API 级别，因此您可以确保对发出安全浏览请求的特定功能的底层支持。
         * 由于 WebView 的安全浏览仅支持 API 级别 26 及更高版本，因此只能使用
         * setSafeBrowsingEnabled() 针对 API 级别 26 及更高版本版本关闭安全浏览。
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ws.setSafeBrowsingEnabled(false);
        }

        // The bridge is registered under the JavaScript name MetaX, so page scripts reach it as
        // window.MetaX; its state field is watched by a StateObserver bound to this fragment for
        // the view's lifecycle.
        WebJsBridge jsBridge = new WebJsBridge(requireActivity(), webView, getViewLifecycleOwner());
        jsBridge.state.e(getViewLifecycleOwner(), new StateObserver<>(this));
        webView.addJavascriptInterface(jsBridge, "MetaX");

        WebViewClient appWebViewClient = new AppWebViewClient();
        webView.setWebViewClient(appWebViewClient);
        webView.setDownloadListener(new WebDownloadListener());

        s.a.a.b("will load url = %s", webUrl);
        webView.loadUrl(webUrl);
        // Registered enabled and tied to the view lifecycle owner, so system back reaches
        // handleBack only while this view exists, and the callback is removed when the view is
        // destroyed.
        OnBackPressedDispatcherKt.addCallback(requireActivity().getOnBackPressedDispatcher(), getViewLifecycleOwner(), true, new OnBackPressedAction());
    }

    private final class OnBackPressedAction implements Function1<OnBackPressedCallback, Unit> {
        @Override
        public Unit invoke(OnBackPressedCallback receiver) {
            handleBack();
            return Unit.INSTANCE;
        }
    }

    /**
     * Shared by toolbar navigation and system back: after visiting two pages, the first back
     * returns to the earlier page, and a second, with no web history left, hands control to the
     * nav controller.
     */
    private void handleBack() {
        if (binding.webview.canGoBack()) {
            binding.webview.goBack();
        } else {
            NavHostFragment.findNavController(this).f();
        }
    }

    @Override
    public void onPauseHook() {
    }

    @Override
    public void onDestroyView() {
        WebUtils.INSTANCE.release(binding.webview);
        s.a.a.b("-onDestroyView-");
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        s.a.a.b("-onDestroy-");
    }
}
