/*
 * Pairs a hit flag with limit details that cannot be null.
 */
package com.meta.box.data.model

data class YouthsLimitResult(
    var hit: Boolean,
    var data: YouthsLimitInfo
)
