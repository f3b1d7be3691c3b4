package base.lib.base.android.android.emoji.grid

import android.view.Gravity
import android.view.ViewGroup
import android.view.View
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.TextView
import base.lib.base.android.android.emoji.EmojiItem

/** One page of the emoji board: each emoji as its text, the delete key as "⌫". */
class EmojiGridAdapter(private val items: List<EmojiItem>) : BaseAdapter() {

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): EmojiItem = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView as? TextView ?: TextView(parent.context).apply {
            gravity = Gravity.CENTER
            textSize = 22f
            val size = (40 * parent.resources.displayMetrics.density).toInt()
            layoutParams = AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size)
        }
        val item = items[position]
        view.text = if (item.isDelete) "⌫" else String(Character.toChars(item.codePoint))
        return view
    }
}
