package com.meta.box.ui.web.jsinterfaces

import android.webkit.JavascriptInterface
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * The calls the web pages make on `MetaX`; each is answered through [helper], and only for a page of
 * the web screen's own origin.
 */
class JsBridgeApi(private val helper: JsBridgeHelper) {

    /** Goes back a page; the page is told the result through its `goBackResult` function. */
    @JavascriptInterface
    fun goBack() {
        helper.lifecycleScope.launch { if (helper.isOwnPage()) helper.goBack() }
    }
}
