package com.meta.box.util

import com.google.gson.Gson

/** The app's shared Gson. */
object JsonUtil {
    @JvmStatic
    val gson: Gson = Gson()
}
