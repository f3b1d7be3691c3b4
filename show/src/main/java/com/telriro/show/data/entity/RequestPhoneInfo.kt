/*
 * Pairs a phone number fixed at creation with a code that can be assigned later, because phoneCode
 * is a var.
 */
package com.telriro.show.data.entity

data class RequestPhoneInfo(
    val phone: String,
    var phoneCode: String = ""
)
