/*
 * Gives the page-facing bridge access to its WebFragment and WebView, with interactors and a
 * repository injected through Koin. It acts as its own LifecycleOwner by copying the fragment's
 * lifecycle events into a registry, and it reacts to user info changes for as long as the fragment
 * lives. It checks whether the shown page shares the origin of the page the screen opened, and
 * steps back in history while reporting the result to the page. loadJs builds a javascript: URL
 * that calls a page function with quoted arguments, always on the main thread.
 */
package com.meta.box.ui.web.jsinterfaces

import timber.log.Timber

import android.net.Uri
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.meta.box.data.interactor.AccountInteractor
import com.meta.box.data.interactor.BridgeInteractor
import com.meta.box.data.model.MetaUserInfo
import com.meta.box.data.repository.BridgeRepository
import com.meta.box.ui.web.WebFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class JsBridgeHelper(
    private val fragment: WebFragment,
    private val webView: WebView
) : LifecycleOwner, KoinComponent {

    private val serviceA: AccountInteractor by inject()
    private val serviceB: BridgeInteractor by inject()
    private val serviceC: BridgeRepository by inject()

    /**
     * The registry this helper exposes as its lifecycle; the observer below copies each fragment
     * lifecycle event into it, so anything observing this helper follows the fragment.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)
    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        Timber.d("yuhan_aaaaa $event")
        lifecycleRegistry.handleLifecycleEvent(event)
    }

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    init {
        fragment.lifecycle.run {
            // Removing first keeps the observer from being registered twice; removing one that was
            // never added does nothing.
            removeObserver(lifecycleObserver)
            addObserver(lifecycleObserver)
        }
        // Observed with the fragment, not its view, as owner, so it lasts as long as the fragment
        // instance; each change launches userInfoChanged on the fragment's scope.
        serviceA.userInfoLiveData.observe(fragment, Observer<MetaUserInfo?> { info ->
            fragment.lifecycleScope.launch {
                userInfoChanged(webView)
            }
        })
    }

    private suspend fun userInfoChanged(webView: WebView? = null) {

    }

    /** Whether the page shown has the scheme, host and port of the page the web screen opened. */
    fun isOwnPage(): Boolean {
        val page = Uri.parse(webView.url ?: return false)
        val own = Uri.parse(fragment.url)
        return page.scheme == own.scheme && page.host == own.host && page.port == own.port
    }

    /**
     * Runs on the main thread, reports "success" or "failed" to the page's goBackResult function,
     * and returns true in both cases.
     */
    suspend fun goBack(): Boolean {
        withContext(Dispatchers.Main) {
            if (webView.canGoBack()) {
                webView.goBack()
                loadJs("goBackResult", "success")
            } else {
                loadJs("goBackResult", "failed")
            }
        }
        return true
    }


    /**
     *  调用 js 方法
     */
    suspend fun loadJs(function: String, vararg params: Any?) {
        withContext(Dispatchers.Main) {
            val sb = StringBuilder()
            sb.append("javascript:")
            // Any text from the first "(" on is replaced by the given arguments: function "cb(x)"
            // with params 1 and "a" gives javascript:cb('1','a'), and with no params
            // javascript:cb().
            if (function.contains("(")) {
                val subString = function.substring(0, function.indexOf("(") + 1)
                sb.append(subString)
            } else {
                sb.append(function)
                sb.append("(")
            }
            var first = true
            for (param in params) {
                if (first) {
                    first = false
                } else {
                    sb.append(",")
                }
                // Each argument becomes a quoted JS string through toString, so a number arrives
                // as text and a null argument as the string 'null'.
                sb.append("'")
                // escape so a parameter cannot leave its quoted JS string
                sb.append(param.toString().replace("\\", "\\\\").replace("'", "\\'"))
                sb.append("'")
            }
            sb.append(")")
            var script = sb.toString()
            Timber.d("App.loadJs=$script")
            // A javascript: URL runs the script in the page that is loaded instead of navigating
            // away from it.
            webView.loadUrl(script)
        }
    }
}
