package app.base.common.util

import android.util.Patterns

/** Checks links the server hands out. */
object UrlChecker {
    /** True for an http(s) web address. */
    fun isValidUrl(url: String): Boolean =
        (url.startsWith("http://") || url.startsWith("https://")) && Patterns.WEB_URL.matcher(url).matches()
}
