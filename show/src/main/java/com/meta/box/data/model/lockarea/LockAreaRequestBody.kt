package com.meta.box.data.model.lockarea

/**
 * 请求锁区体
 */
data class LockAreaRequestBody(var keys: Array<String>,
                               var latitude: String,
                               var longitude: String,
                               var wifi: String)
