package com.meta.box.core.util

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

object TimeFormatter {
    /** Today as yyyyMMdd, e.g. "20211203": a key that changes once a day. */
    @JvmStatic
    fun currentDay(): String = SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(Date())

    /**
     * How long ago [time] (ms) was, as the friend list shows it: "刚刚", "5分钟前", "3小时前",
     * "2天前", then a full date once it is a year or more ago.
     */
    @JvmStatic
    fun formatTime(context: Context, time: Long): String {
        val elapsed = System.currentTimeMillis() - time
        val day = TimeUnit.DAYS.toMillis(1L)
        return when {
            elapsed < TimeUnit.MINUTES.toMillis(1L) -> "刚刚"
            elapsed < TimeUnit.HOURS.toMillis(1L) -> "${elapsed / TimeUnit.MINUTES.toMillis(1L)}分钟前"
            elapsed < day -> "${elapsed / TimeUnit.HOURS.toMillis(1L)}小时前"
            elapsed < day * 365 -> "${elapsed / day}天前"
            else -> "%tF".format(time)
        }
    }
}
