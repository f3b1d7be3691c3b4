/*
 * Groups permission strings with LockInfo results; both lists are mutable and non-null.
 */
package com.meta.box.data.model.lockarea

data class LockData(var permissions: MutableList<String>,
                    var results: MutableList<LockInfo>)
