/*
 * Groups a GameVideoInfoRec with a container view and its cover and play-button images.
 */
package com.meta.box.data.model.video

import android.view.ViewGroup
import android.widget.ImageView
import com.meta.box.data.model.game.GameVideoInfoRec

data class PlayerContainer(
    val playableSource: GameVideoInfoRec,
    val vContainer: ViewGroup,
    val ivCover: ImageView,
    val ivPlayBtn: ImageView,
)
