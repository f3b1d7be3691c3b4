package com.meta.box.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

object UpdateUtil {

    /**
     * Opens where the new version is got: for the target "market" the app store's page of this
     * app, else [target] as a link. Nothing happens when no app can open it.
     */
    fun openUpdate(context: Context, target: String) {
        val uri = if (target == "market") Uri.parse("market://details?id=${context.packageName}") else Uri.parse(target)
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
        }
    }
}
