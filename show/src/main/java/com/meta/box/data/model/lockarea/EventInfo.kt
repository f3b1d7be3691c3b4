/*
 * Mutable pairing of a Long cd with an event string, listed inside LockInfo.cds.
 */
package com.meta.box.data.model.lockarea

data class EventInfo(var cd: Long,
                     var event: String)
