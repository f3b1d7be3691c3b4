package com.meta.box.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.telriro.show.R

/** Words as tappable labels, laid out in rows that wrap at the view's width. */
class LabelsView(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs) {

    fun interface OnLabelClickListener {
        fun onLabelClick(label: TextView, data: String, position: Int)
    }

    private var listener: OnLabelClickListener? = null
    private val gap = (8 * resources.displayMetrics.density).toInt()

    fun setOnLabelClickListener(listener: OnLabelClickListener?) {
        this.listener = listener
    }

    fun setLabels(labels: List<String>?) {
        removeAllViews()
        labels?.forEachIndexed { position, word ->
            val label = TextView(context)
            label.text = word
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            label.setTextColor(ContextCompat.getColor(context, R.color.color_home_text_show_home))
            label.setBackgroundResource(R.drawable.bg_search_label_show_search)
            label.setPadding(gap + gap / 2, gap / 2, gap + gap / 2, gap / 2)
            label.setSingleLine()
            label.setOnClickListener { listener?.onLabelClick(label, word, position) }
            addView(label)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val maxRow = width - paddingLeft - paddingRight
        var x = 0
        var y = 0
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.measure(MeasureSpec.makeMeasureSpec(maxRow, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            if (x > 0 && x + child.measuredWidth > maxRow) {
                x = 0
                y += rowHeight + gap
                rowHeight = 0
            }
            x += child.measuredWidth + gap
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
        setMeasuredDimension(width, resolveSize(y + rowHeight + paddingTop + paddingBottom, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxRow = r - l - paddingLeft - paddingRight
        var x = 0
        var y = 0
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (x > 0 && x + child.measuredWidth > maxRow) {
                x = 0
                y += rowHeight + gap
                rowHeight = 0
            }
            child.layout(paddingLeft + x, paddingTop + y, paddingLeft + x + child.measuredWidth, paddingTop + y + child.measuredHeight)
            x += child.measuredWidth + gap
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
    }
}
