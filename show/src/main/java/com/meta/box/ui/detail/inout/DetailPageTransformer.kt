/*
 * Gives a ViewPager2 a stacked-card look: the current card stays full size, cards to its left
 * shrink, slide down and fade, and cards to its right shrink by powers of LR_SCALE and are shifted
 * up to stack behind it. attachTo is the only way to build one, and it passes in the pager so each
 * transformPage call can read the pager's current width and height. Every call recomputes the
 * background, scale, pivot, translation, z-order and alpha, so the only state a page keeps is its
 * own background.
 */
package com.meta.box.ui.detail.inout

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.pow

class DetailPageTransformer private constructor(
    private val viewPager2: ViewPager2
) : ViewPager2.PageTransformer {

    companion object {
        /** Gives [viewPager2] the detail pages' stacked transformation. */
        fun attachTo(viewPager2: ViewPager2) {
            viewPager2.setPageTransformer(DetailPageTransformer(viewPager2))
        }

        private const val BG_ANGLE = 40f
        private const val LR_SCALE = 0.95f
        private const val HEIGHT_SCALE = 0.85f
        private const val OVER_SPEED = 3f
        private const val OVER_SCALE = 0.07f
        private const val STACK_OVER_SCALE = 0.01f
        private const val ALPHA_MIN = 0.7f
    }

    /**
     * Read once when the transformer is built, so a later change to offscreenPageLimit is not
     * seen. Right-hand pages further away than this are made fully transparent.
     */
    private val maxPage = viewPager2.offscreenPageLimit

    /**
     * The angle values give the top-left, top-right, bottom-right and bottom-left radii, in that
     * order. An array of any other length leaves the radii as they are. If anything throws, the
     * page gets a new, unstyled GradientDrawable instead.
     */
    private fun updateRectangleDrawable(page: View, angle: FloatArray, drawStroke: Boolean) {
        kotlin.runCatching {
            // Reuse the existing gradient background if there is one
            (if (page.background is GradientDrawable) page.background as GradientDrawable else GradientDrawable()).apply {
                shape = GradientDrawable.RECTANGLE
                if (drawStroke) {
                    setStroke(5, Color.parseColor("#05000000"))
                } else {
                    setStroke(0, 0)
                }
                setColor(Color.WHITE)
                if (angle.size == 4) {
                    cornerRadii = floatArrayOf(
                        angle[0], angle[0],
                        angle[1], angle[1],
                        angle[2], angle[2],
                        angle[3], angle[3]
                    )
                }
            }
        }.getOrDefault(GradientDrawable()).also { page.background = it }
    }

    override fun transformPage(page: View, position: Float) {
        val vpWidth = viewPager2.width
        val vpHeight = viewPager2.height
        // Scaling happens around the horizontal centre, so both sides shrink evenly.
        page.pivotX = vpWidth * 0.5f
        // 卡片下边缘偏移
        page.updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin = ((1 - HEIGHT_SCALE) * vpHeight).toInt() }

        // 背景需要在curPage和其他page不一样
        if (position == 0.0f) {
            // 卡片圆角
            updateRectangleDrawable(page, floatArrayOf(0.0f, 0.0f, BG_ANGLE, BG_ANGLE), false)
        } else {
            updateRectangleDrawable(page, floatArrayOf(BG_ANGLE, BG_ANGLE, BG_ANGLE, BG_ANGLE), true)
        }

        when {
            position <= 0f -> {
                // At position -0.02 the scale is 0.98, and from -0.05 onwards it stays at 0.95.
                // The pivot lies below the page, for example at 1.224 times the height when the
                // scale is 0.98, so shrinking also pulls the card down.
                val scale = LR_SCALE.coerceAtLeast(1f + position)
                page.scaleX = scale
                page.scaleY = scale
                page.pivotY = (2 - scale) * vpHeight * 1.2f
            }

            position <= 1f -> {
                page.pivotY = 0f
                // The scale only drops below 1 once position passes 0.95. At position 1 it is
                // 0.95, which equals LR_SCALE to the power 1 in the next branch.
                val scale = 1f.coerceAtMost(1f - position + LR_SCALE)
                page.scaleX = scale
                page.scaleY = scale
            }

            position > 1f -> {
                page.pivotY = 0f
                // At position 2 the scale is 0.9025.
                val scale = LR_SCALE.pow(position)
                page.scaleX = scale
                page.scaleY = scale
            }
        }

        when {
            position < -1 -> {
                // less than -1
                page.translationZ = position
                page.translationY = 0f
            }

            position <= 0 -> {
                // [-1, 0], curPage touch top, left page down
                page.translationZ = position
                // OVER_SPEED makes a left page move down three times as fast. At position -1 it
                // has moved 0.21 times the height.
                page.translationY = vpHeight * -1 * OVER_SCALE * position * OVER_SPEED
            }

            position <= 1 -> {
                // [0, 1], right page up
                page.translationZ = position
                page.translationY = vpHeight * -1 * OVER_SCALE * position
            }

            else -> {
                // > 1, stacked behind
                page.translationZ = -position
                // At position 1 this gives -0.07 times the height, the same as the branch above.
                // At position 2 it gives -1.08 times the height.
                page.translationY = (vpHeight * (1 + STACK_OVER_SCALE) * (position - 1) + OVER_SCALE * vpHeight) * -1
            }
        }

        page.alpha = when {
            // At position -0.1 the alpha is 0.9, and at position 0 it is 1.
            position <= 0 -> position.coerceAtMost(ALPHA_MIN) + 1
            position > maxPage -> 0f
            else -> 1f
        }
    }
}
