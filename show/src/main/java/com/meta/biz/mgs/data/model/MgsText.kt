/*
 * Wraps a single nullable, mutable text content string.
 */
package com.meta.biz.mgs.data.model

data class MgsText(var content: String?)
