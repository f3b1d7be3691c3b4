/*
 * Drives a home refresh on the given HomeFragment: invoke turns the refresh spinner on, then
 * refreshes the home content and the user's games, both with argument 0.
 */
package com.meta.box.ui.home

import com.meta.box.util.NetworkMonitor
import com.meta.box.util.extension.CoroutineUtils
import com.telriro.show.R

/**
 * Kind is fixed per instance, and any value other than 0 or 1 makes every invoke throw
 * NullPointerException.
 */
class HomeRefreshAction(
    private val kind: Int,
    private val fragment: HomeFragment,
) : Function0<Unit> {
    override fun invoke() {
        // Kind 0 refreshes without a network check; kind 1 only shows a toast when offline and
        // leaves the spinner off.
        when(kind) {
            0 -> {
                // The spinner is turned on before both refresh calls, and nothing here turns it
                // off again.
                fragment.binding.refresh.isRefreshing = true
                fragment.refresh(0)
                fragment.refreshMyGames(0)
            }
            1 -> {
                if (NetworkMonitor.isConnected()) {
                    fragment.binding.refresh.isRefreshing = true
                    fragment.refresh(0)
                    fragment.refreshMyGames(0)
                } else {
                    CoroutineUtils.showToast(fragment, R.string.net_unavailable)
                }
            }
            else -> throw NullPointerException()
        }
    }
}
