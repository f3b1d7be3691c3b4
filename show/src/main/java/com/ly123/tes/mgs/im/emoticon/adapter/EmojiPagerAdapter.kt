/*
 * Splits the shared emoji list into ViewPager pages, each a GridView of up to 20 emojis followed
 * by one delete cell. instantiateItem builds a page's grid from its slice and sends taps to the
 * optional listener, either as a delete call or as the emoji string; destroyItem removes the same
 * view that instantiateItem returned.
 */
package com.ly123.tes.mgs.im.emoticon.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.GridView
import androidx.viewpager.widget.PagerAdapter
import base.lib.base.android.android.emoji.EmojiClickListener
import base.lib.base.android.android.emoji.EmojiItem
import base.lib.base.android.android.emoji.EmojiManager
import base.lib.base.android.android.emoji.grid.EmojiGridAdapter
import com.ly123.tes.mgs.im.R
import java.util.ArrayList

/**
 * 表情翻页适配器
 */
class EmojiPagerAdapter(val size: Int, val context: Context, private val mOnItemClickListener: EmojiClickListener?) : PagerAdapter() {

    val allList: ArrayList<EmojiItem> = EmojiManager.emojiList

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return this.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val gridView = LayoutInflater.from(context).inflate(R.layout.view_ext_emoji_grid_view, null, false) as GridView
        val emojiList = getEmojiList(position)
        gridView.adapter = EmojiGridAdapter(emojiList)
        // The tap index is looked up in this page's own list, so the last cell is always the
        // delete item.
        gridView.onItemClickListener = AdapterView.OnItemClickListener { _, _, _position, _ ->
            val emojiItem = emojiList[_position]
            // 判断是否删除键
            if (emojiItem.isDelete) {
                mOnItemClickListener?.onDeleteClick()
            } else {
                // Character.toChars handles code points beyond the 16-bit range by producing a
                // surrogate pair.
                val emoji = String(Character.toChars(emojiItem.codePoint))
                mOnItemClickListener?.onEmojiClick(emoji)
            }
        }
        container.addView(gridView)
        return gridView
    }

    /**
     * Returning POSITION_NONE makes ViewPager destroy and rebuild every page on
     * notifyDataSetChanged.
     */
    override fun getItemPosition(`object`: Any): Int {
        // 防止数据更新而导致 界面无刷新
        return PagerAdapter.POSITION_NONE
    }


    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    private fun getEmojiList(position: Int): ArrayList<EmojiItem> {
        val emoJiList = ArrayList<EmojiItem>()
        // 每页21个item
        val start = if (position == 0) 0 else position * 21 - position
        // The last page takes every remaining item. For example, with 45 emojis and size 3, page 2
        // covers indices 40 to 45.
        val end = if (size == position + 1) this.allList.size else start + 20

        emoJiList.addAll(allList.subList(start, end).toMutableList())
        // 专门在每一页的末尾填充一个删除
        emoJiList.add(EmojiItem(1, 1, true))
        return emoJiList
    }
}
