/*
 * Immutable settings holder whose four fields all default to null, so a parsed config may carry
 * any subset of them.
 */
package com.meta.analytics.internal.entity

import com.google.gson.JsonObject

data class Config(
    val send_strategy: SendStrategy? = null,//发送策略
    val specific_kind_list: MutableSet<String>? = null,//只允许发送的事件列表
    val black_kind_list: MutableSet<String>? = null,//部分事件不允许发送的事件列表
    val abtest_switch_parameter: JsonObject? = null,//abtest实验
)
