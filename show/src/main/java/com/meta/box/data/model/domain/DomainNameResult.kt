/*
 * Pairs a version code with a map from each host to its string list.
 */
package com.meta.box.data.model.domain

import java.util.ArrayList
import java.util.HashMap

data class DomainNameResult(
    val versionCode: Long = 0L,
    val hosts: HashMap<String/*host*/, ArrayList<String>> = hashMapOf(),
)
