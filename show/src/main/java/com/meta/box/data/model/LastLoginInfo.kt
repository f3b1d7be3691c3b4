/*
 * Holds the last login's content and type as two nullable strings.
 */
package com.meta.box.data.model

data class LastLoginInfo(val loginContent: String?, val loginType: String?)
