package shared.base.app.screen.detail

import androidx.recyclerview.widget.RecyclerView

/** The cover row's scroll: once it rests, the first cover seen whole is brought fully in. */
class OnCoverScrollListener : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val first = recyclerView.getChildAt(0) ?: return
        if (first.left < 0 && first.right > 0 && -first.left > first.width / 2) {
            recyclerView.smoothScrollBy(first.right, 0)
        } else if (first.left < 0) {
            recyclerView.smoothScrollBy(first.left, 0)
        }
    }
}
