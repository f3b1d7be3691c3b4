/*
 * Pairs one search result with optional name and tag text for display.
 */
package com.meta.box.data.model.search

data class SearchGameDisplayInfo(
    val gameInfo: SearchGameInfo,
    val displayName: CharSequence?,
    val displayTag: CharSequence?,
)
