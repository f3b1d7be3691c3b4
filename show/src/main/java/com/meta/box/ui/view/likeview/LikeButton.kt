package com.meta.box.ui.view.likeview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** The video page's like button: its drawable shows [isLiked] through the selected state. */
class LikeButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {

    var isLiked: Boolean
        get() = isSelected
        set(value) {
            isSelected = value
        }
}
