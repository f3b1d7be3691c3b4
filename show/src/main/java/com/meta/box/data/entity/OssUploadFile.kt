/*
 * Immutable bundle of a file path, key, MIME type and bucket name.
 */
package com.meta.box.data.entity

data class OssUploadFile(
    val filePath: String,
    val key: String,
    val mimeType: String,
    val bucketName: String
)
