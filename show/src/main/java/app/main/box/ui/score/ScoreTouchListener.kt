package app.main.box.ui.score

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.meta.box.ui.view.NumScoreView

/**
 * The NPS score row's touch: the cell under the finger (pressed or slid to) becomes the score; the
 * cells up to it are marked, the current score is shown above that cell, and the listener hears of it.
 */
class ScoreTouchListener(private val scoreView: NumScoreView) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.actionMasked != MotionEvent.ACTION_DOWN && event.actionMasked != MotionEvent.ACTION_MOVE) return true
        val rv = scoreView.binding.rvScoreContent
        val child = rv.findChildViewUnder(event.x, event.y.coerceIn(0f, (rv.height - 1).coerceAtLeast(0).toFloat())) ?: return true
        val score = rv.getChildAdapterPosition(child)
        if (score < 0 || score == scoreView.score) return true
        scoreView.score = score
        scoreView.adapter.notifyItemRangeChanged(0, scoreView.adapter.itemCount, "payloads_score_change")
        scoreView.binding.tvScoreCurrent.text = score.toString()
        scoreView.binding.clScoreCurrent.visibility = View.VISIBLE
        scoreView.binding.clScoreCurrent.translationX = child.left + (child.width - scoreView.binding.clScoreCurrent.width) / 2f
        scoreView.scoreChangeListener?.onScoreChanged(score)
        return true
    }
}
