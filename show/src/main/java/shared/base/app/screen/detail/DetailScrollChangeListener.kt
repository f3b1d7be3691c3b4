package shared.base.app.screen.detail

import androidx.core.widget.NestedScrollView
import com.meta.box.ui.detail.GameDetailFragment

/**
 * The detail page's scroll: the page keeps how far it is scrolled, and the title bar's title fades
 * in over the first [scrollRange] pixels.
 */
class DetailScrollChangeListener(
    private val fragment: GameDetailFragment,
    private val scrollRange: Int
) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        fragment.scrollY = scrollY
        fragment.titleAlpha = if (scrollRange <= 0) 1f else (scrollY.toFloat() / scrollRange).coerceIn(0f, 1f)
        fragment.binding.tlGameDetailTitleBar.titleView.alpha = fragment.titleAlpha
    }
}
