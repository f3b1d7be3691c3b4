/*
 * Wraps one page of data with the next sequence and completion flag.
 */
package com.ly123.tes.mgs.metacloud.model

data class PagingResult<T>(
    val data: T,
    val nextSeq: String,
    val isFinished: Boolean
)
