/*
 * Result for one key: isHit as Int, EventInfo entries and a nullable params map.
 */
package com.meta.box.data.model.lockarea

data class LockInfo(var cds: MutableList<EventInfo>,
                    var isHit: Int,
                    var key: String,
                    var params: Map<String, String>?)
