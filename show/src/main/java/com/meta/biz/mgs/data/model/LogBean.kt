/*
 * Carries one analytics log entry: the event name, its description and a parameter string.
 */
package com.meta.biz.mgs.data.model

data class LogBean(
    val event: String,
    val eventDesc: String,
    val param: String
)
