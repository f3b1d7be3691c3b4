package com.meta.box.ui.web.client

import android.webkit.WebChromeClient
import android.webkit.WebView
import com.meta.box.ui.web.WebFragment

/** Shows the page's own title when the web screen was opened without one. */
class AppWebChromeClient(private val fragment: WebFragment) : WebChromeClient() {

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        if (fragment.view != null && fragment.binding.tvTitle.text.isNullOrEmpty()) {
            fragment.binding.tvTitle.text = title
        }
    }
}
