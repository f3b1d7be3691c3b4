package com.meta.box.core.router

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.meta.box.data.model.kefu.CustomerServiceSource
import com.meta.box.ui.web.WebActivity
import com.meta.box.ui.web.WebActivityArgs

/** Opens the customer-service H5 page, telling it where the user came from and for which game. */
object CustomerServiceRouter {

    const val CUSTOMER_SERVICE_URL = "https://kefu.app.example/"

    fun open(activity: Activity, source: CustomerServiceSource, packageName: String) {
        val url = Uri.parse(CUSTOMER_SERVICE_URL).buildUpon()
            .appendQueryParameter("source", source.source)
            .appendQueryParameter("packageName", packageName)
            .build().toString()
        activity.startActivity(
            Intent(activity, WebActivity::class.java)
                .putExtras(WebActivityArgs(url = url, gamePackageName = packageName, statusBarColor = null).toBundle())
        )
    }
}
