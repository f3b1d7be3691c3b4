/*
 * Identifies the host app by API key, package name and SDK version.
 */
package com.meta.biz.mgs.data.model

import androidx.annotation.Keep

@Keep
data class MgsAppInfo(
    val apiKey: String,
    val packageName: String,
    val sdkVersion: String
)
