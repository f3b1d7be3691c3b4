package com.meta.box.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.meta.box.data.interactor.AccountInteractor
import org.koin.core.context.GlobalContext

/**
 * Answers whether the device is online (and on Wi-Fi), from the system's connectivity state.
 * The app context comes from [init] or, until then, from Koin.
 */
object NetworkMonitor {

    private var appContext: Context? = null

    @JvmStatic fun init(context: Context) {
        appContext = context.applicationContext ?: context
    }

    private fun context(): Context? = appContext ?: GlobalContext.getOrNull()?.getOrNull<Context>(Context::class)

    private fun capabilities(context: Context? = context()): NetworkCapabilities? {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return null
        val network = cm.activeNetwork ?: return null
        return cm.getNetworkCapabilities(network)
    }

    @JvmStatic fun isNetworkAvailable(): Boolean =
        capabilities()?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    @JvmStatic fun isConnected(): Boolean = isNetworkAvailable()

    fun isAvailable(): Boolean = isNetworkAvailable()

    @JvmStatic fun isWifiConnected(): Boolean =
        capabilities()?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true

    /** The same answers under the names the account-aware screens use. */
    object AuthState {
        @JvmStatic fun isNetworkAvailable(): Boolean = NetworkMonitor.isNetworkAvailable()
        @JvmStatic fun isConnected(): Boolean = NetworkMonitor.isNetworkAvailable()
        @JvmStatic fun isLoggedIn(): Boolean = GlobalContext.getOrNull()?.getOrNull<AccountInteractor>(AccountInteractor::class)?.isLogin() == true

        /** Videos start by themselves only on Wi-Fi. */
        @JvmStatic fun isAutoPlayAllowed(context: Context): Boolean =
            capabilities(context)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
    }
}
