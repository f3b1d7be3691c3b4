/*
 * Holds usage limit numbers that default to 0 but may be null.
 */
package com.meta.box.data.model

data class YouthsLimitInfo(
    var limitUseTime: Int? = 0,
    var limitStart: Int? = 0,
    var limitDuration: Int? = 0
)
