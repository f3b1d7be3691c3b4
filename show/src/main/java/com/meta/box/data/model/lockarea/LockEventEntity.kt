/*
 * Mutable key/event/cd record defaulting to empty strings and zero, constructible without
 * arguments.
 */
package com.meta.box.data.model.lockarea

data class LockEventEntity(var key: String = "", var event: String = "", var cd:Long = 0L)
