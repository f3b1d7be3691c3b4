/*
 * Hosts a WebView that outlives its fragment's view: the WebView is created and set up in the
 * first initView of a fragment instance, then re-added to the new container each time the view is
 * rebuilt, so the loaded page and its history are kept. onDestroyView detaches it from the old
 * container and onDestroy tears it down. The page reaches native code through JsBridgeApi, which
 * is registered under the name MetaX. System back and the toolbar arrow both go through
 * navigateBack, which steps back in web history before leaving the screen.
 */
package com.meta.box.ui.web

import timber.log.Timber

import android.os.Build
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.meta.box.databinding.FragmentWebBinding
import com.meta.box.ui.base.BaseAccountFragment
import com.meta.box.ui.web.client.AppWebChromeClient
import com.meta.box.ui.web.client.AppWebViewClient
import com.meta.box.ui.web.jsinterfaces.JsBridgeApi
import com.meta.box.ui.web.jsinterfaces.JsBridgeHelper
import com.meta.box.util.ActivityUtil
import com.meta.box.util.property.LifecycleViewBindingProperty

class WebFragment : BaseAccountFragment() {

    override val binding: FragmentWebBinding by LifecycleViewBindingProperty {
        FragmentWebBinding.inflate(bindingInflater())
    }
    private val args by navArgs<WebFragmentArgs>()

    /**
     * Set from the navigation arguments only on the first initView of a fragment instance, and
     * read by JsBridgeHelper.isOwnPage as the origin it compares against; the setter is private.
     */
    var url = ""
        private set
    private var toolbarVisible = true
    private lateinit var mWebView: WebView
    /**
     * True when initView finds a WebView kept from an earlier view of the same fragment instance;
     * it skips the bridge setup, settings and reload so the current page and its history stay.
     */
    private var webViewReused = false

    /**
     * Writes straight to the binding, so it may only be called while the view exists; the flag is
     * kept so that a rebuilt view shows the same state, because initView reads args.showTitle only
     * the first time.
     */
    fun setToolbarVisible(show: Boolean){
        toolbarVisible = show
        binding.toolbar.isVisible = toolbarVisible
    }

    override fun initView() {
        if (::mWebView.isInitialized) {
            webViewReused = true
        } else {
            mWebView = WebView(requireContext())
            url = args.url
            toolbarVisible = args.showTitle
        }
        // The title comes from the arguments on every view creation, unlike url and toolbar state.
        binding.tvTitle.text = args.title
        setToolbarVisible(toolbarVisible)
        Timber.d("init fragment: url=%s", url)

        // A view can have only one parent; onDestroyView detaches the WebView from the old
        // container so this add works when the view is rebuilt.
        binding.flWebContainer.addView(mWebView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

        if (!webViewReused) {
            // Added once per WebView, together with the settings, clients and first load below;
            // the helper is bound to this fragment instance.
            mWebView.addJavascriptInterface(
                JsBridgeApi(JsBridgeHelper(this, mWebView)), "MetaX"
            )
            mWebView.isHorizontalScrollBarEnabled = false
            mWebView.isVerticalScrollBarEnabled = false
            mWebView.settings.apply {
                javaScriptEnabled = true                        // 是否支持js
                domStorageEnabled = true                        // 开启LocalStorage
                databaseEnabled = true
                databasePath = "/data/data"                 // 数据库存放地址，已过期
                javaScriptCanOpenWindowsAutomatically = true    // 支持js自动打开窗口。js 是否可以通过 window.open 自动打开窗口
                setSupportMultipleWindows(true)                 // 设置是否支持多窗口，参考setSupportMultipleWindows(boolean)方法，默认值false
                allowFileAccess = false
                allowFileAccessFromFileURLs = false             //设置是否允许通过 file url 加载的 Javascript 可以访问其他的源
                mediaPlaybackRequiresUserGesture = false        // 用户手势触发音频播放
                defaultTextEncodingName = "UTF-8"               // 默认文本编码格式
                savePassword = false
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    safeBrowsingEnabled = false    // api 26	是否开启安全浏览功能
                }
            }

            mWebView.webChromeClient = AppWebChromeClient(this)
            mWebView.webViewClient = AppWebViewClient(this)
            Timber.d("will load url = %s", url)
            mWebView.loadUrl(url)
        }
        binding.toolbar.setNavigationOnClickListener {
            navigateBack(this)
        }
        // Tied to viewLifecycleOwner, so the callback is dropped with the view and the one added
        // on the next initView does not stack on it.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            navigateBack(this@WebFragment)
        }
    }

    override fun initObserver() {
    }

    override fun onPause() {
        super.onPause()
        // pauseTimers acts on every WebView in the process, not only this one; onResume undoes
        // both calls.
        mWebView.onPause()
        mWebView.pauseTimers()
    }

    override fun onResume() {
        super.onResume()
        ActivityUtil.update(requireActivity())
        mWebView.onResume()
        mWebView.resumeTimers()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Teardown order: a blank page replaces the content, pending handler messages are dropped,
        // the WebView leaves the hierarchy before destroy, the bridge is removed, the chrome
        // client is cleared and the view client is replaced with a plain WebViewClient.
        mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        mWebView.handler?.removeCallbacksAndMessages(null)
        (mWebView.parent as ViewGroup?)?.removeView(mWebView)
        mWebView.removeAllViews()
        mWebView.removeJavascriptInterface("MetaX")
        mWebView.webChromeClient = null
        mWebView.webViewClient = WebViewClient()
        mWebView.destroy()
        Timber.d("-onDestroy-")
        webViewReused = false
    }

    override fun onDestroyView() {
        (mWebView.parent as ViewGroup?)?.removeView(mWebView)
        Timber.d("-onDestroyView-")
        super.onDestroyView()
    }

    override fun pageName(): String {
        return "Web页"
    }

    companion object {
        /**
         * Steps back in web history while there is any; otherwise leaves with navigateUp, and only
         * if that throws, for example when the fragment has no NavController, finishes the
         * activity. A false result from navigateUp is ignored.
         */
        fun navigateBack(webFragment: WebFragment) {
            if (webFragment.mWebView.canGoBack())
                webFragment.mWebView.goBack()
            else {
                runCatching {
                    webFragment.findNavController().navigateUp()
                }.onFailure {
                    webFragment.requireActivity().finish()
                }

            }
        }
    }

}
