package com.meta.box.core.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeFormatter {
    /** Today as yyyyMMdd, e.g. "20211203": a key that changes once a day. */
    fun currentDay(): String = SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(Date())
}
