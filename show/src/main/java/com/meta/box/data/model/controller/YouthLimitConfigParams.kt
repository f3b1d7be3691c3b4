package com.meta.box.data.model.controller

/**
 * 允许使用时长
 * 限制开始使用的时间
 * 限制持续时长
 */
data class YouthLimitConfigParams(
  var limitUseTime: Int? = 0,
  var limitStart: Int? = 0,
  var limitDuration: Int? = 0,
)
