/*
 * Both fields are nullable, so a missing value stays distinct from false.
 */
package com.meta.box.data.model

data class MetaNumberBindPhoneResult(
    val bindPhone: Boolean?,//是否已绑定手机号
    val phoneNumber: String?//脱敏后的手机号
)
