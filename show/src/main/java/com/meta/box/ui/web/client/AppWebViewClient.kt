package com.meta.box.ui.web.client

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import com.meta.box.ui.web.WebFragment

/** Loads the pages inside the web screen and shows its loading view while a page loads. */
class AppWebViewClient(private val fragment: WebFragment) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        if (fragment.view != null) fragment.binding.vLoading.isVisible = true
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (fragment.view != null) fragment.binding.vLoading.isVisible = false
    }
}
