/*
 * Carries an optional request id, a string list and an item list, and any of them may be null.
 */
package com.meta.box.data.model

import java.util.ArrayList

data class SpaceManagementResult(
    val reqId: String?,
    val contexts: List<String>?,
    val items: ArrayList<SpaceManagementItem>?
)
