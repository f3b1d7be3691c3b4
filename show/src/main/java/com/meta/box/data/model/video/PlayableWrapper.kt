/*
 * Pairs a PlayerContainer with a MetaAppInfoEntity in one value.
 */
package com.meta.box.data.model.video

import com.meta.box.data.model.game.MetaAppInfoEntity

data class PlayableWrapper(
    val playerContainer: PlayerContainer,
    val gameInfo: MetaAppInfoEntity,
)
