/*
 * Wraps a single Long game identifier in an immutable value holder.
 */
package com.meta.box.data.model

data class DeleteMyGameInfo(val gameId: Long)
