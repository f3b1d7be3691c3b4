/*
 * Shows a list of games as rows with name, rounded icon, minutes played, a play/progress button
 * and edit-mode selection controls. A full bind goes through convert(holder, item). Partial
 * updates use payloads: "editModeChanged", "checkAllSelected", "updateDuration", or a list of
 * "updateProgress" and a progress value. These are sent by editMode, checkAllSelected,
 * updateDuration and updateProgress, and handled in the payload overload so only the affected
 * views change. Click callbacks are kept in fields set through setters and read only when a click
 * happens, so they can be set after rows are bound. Indexes into data are offset by
 * headerLayoutCount before notifying, because adapter positions count header rows first.
 */
package com.meta.box.ui.mygame

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.core.base.util.TextBuilder
import com.chad.library.adapter.base.module.LoadMoreModule
import com.meta.box.util.ProgressUtils
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.meta.box.util.extension.clickWithTrigger
import com.meta.box.util.extension.dp
import com.meta.box.data.model.MyGameItem
import com.meta.box.databinding.ItemMyGameBinding
import com.meta.box.ui.base.BaseAdapter
import com.meta.box.ui.base.BaseVBViewHolder
import com.telriro.show.R

class MyGameAdapter(private val glide: RequestManager) :
    BaseAdapter<MyGameItem, ItemMyGameBinding>(), LoadMoreModule {

    /**
     * Both colors are used by the full bind and by the updateDuration payload, so the played-time
     * text is styled the same either way.
     */
    private val colorFF7210 = Color.parseColor("#FF7210")
    private val color4D080D2D = Color.parseColor("#4D080D2D")

    var editMode: Boolean = false
        set(value) {
            // Notifies only on a real change. The payload tells every row to swap between the
            // select icon and the play button without reloading its icon image.
            if (field != value) {
                field = value
                notifyItemRangeChanged(0, itemCount, "editModeChanged")
            }
        }

    private var clickItem: ((MyGameItem) -> Unit)? = null

    private var clickMore: ((View, MyGameItem) -> Unit)? = null

    private var clickPlay: ((MyGameItem) -> Unit)? = null

    private var clickSelect: ((MyGameItem) -> Unit)? = null

    private var longClickItem: ((MyGameItem) -> Unit)? = null

    /**
     * The caller sets each item's selected flag first; this call then redraws only the select icon
     * of every row.
     */
    fun checkAllSelected() {
        notifyItemRangeChanged(0, itemCount, "checkAllSelected")
    }


    fun deleteGames(games: List<MyGameItem>?) {
        // A null or empty list, or an empty adapter, does nothing.
        if (games.isNullOrEmpty() || data.isEmpty()) {
            return
        }
        // 单个游戏删除走这里
        if (games.size == 1) {
            val foundIndex = data.indexOfFirst { it.gameId == games[0].gameId }
            if (foundIndex >= 0) {
                // History games stay in the list; their row is only redrawn.
                if (data[foundIndex].isHistoryGame) {
                    notifyItemChanged(headerLayoutCount + foundIndex)
                } else {
                    removeAt(headerLayoutCount + foundIndex)
                }
            }
        } else {
            // 全部删除等批量删除走这里
            games.forEach { game ->
                data.indexOfFirst { it.gameId == game.gameId }.also {
                    if (it >= 0 && !data[it].isHistoryGame) {
                        data.removeAt(it)
                    }
                }
            }
            notifyDataSetChanged()
        }
    }

    fun updateDuration(gameId: Long) {
        // The caller must already have updated the item's duration, since the payload bind reads
        // it from the item. An unknown gameId is ignored.
        data.indexOfFirst { it.gameId == gameId }.also {
            if (it >= 0) {
                notifyItemChanged(headerLayoutCount + it, "updateDuration")
            }
        }
    }

    // 根据gameId更新游戏加载进度
    fun updateProgress(gameId: Long, progress: Float) {
        data.indexOfFirst { it.gameId == gameId }.also {
            if (it >= 0) {
                // The progress is carried inside the payload because the item's loadPercent may
                // not hold it yet; it is read back as a Float in the payload bind.
                notifyItemChanged(headerLayoutCount + it, arrayListOf("updateProgress", progress))
            }
        }
    }

    fun setClickItem(clickItem: (MyGameItem) -> Unit) {
        this.clickItem = clickItem
    }

    fun setClickMore(clickMore: (View, MyGameItem) -> Unit) {
        this.clickMore = clickMore
    }

    fun setClickPlay(clickPlay: (MyGameItem) -> Unit) {
        this.clickPlay = clickPlay
    }

    fun setLongClickItem(longClickItem: (MyGameItem) -> Unit) {
        this.longClickItem = longClickItem
    }

    fun setClickSelect(clickSelect: (MyGameItem) -> Unit) {
        this.clickSelect = clickSelect
    }


    override fun viewBinding(parent: ViewGroup, viewType: Int) =
        ItemMyGameBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun convert(holder: BaseVBViewHolder<ItemMyGameBinding>, item: MyGameItem) {
        val binding = holder.binding
        binding.tvName.text = item.entity.name
        glide.load(item.entity.iconUrl)
            .placeholder(R.drawable.placeholder_corner_10)
            .error(R.drawable.placeholder_corner_10)
            .transform(RoundedCorners(10.dp))
            .into(binding.ivIcon)

        // Returning true consumes the long press.
        binding.viewClick.setOnLongClickListener {
            longClickItem?.invoke(item)
            true
        }
        binding.viewClick.clickWithTrigger(needAntiViolence = { !editMode }) { clickItem?.invoke(item) }
        binding.ivMore.clickWithTrigger { clickMore?.invoke(it, item) }
        binding.dptPlay.clickWithTrigger { clickPlay?.invoke(item) }
        binding.ivSelect.setOnClickListener {
            clickSelect?.invoke(item)
        }

        //set played time
        val tvInfo = binding.tvInfo
        // Builds "玩了", then duration / 60, then "分钟", coloring the minutes differently from the
        // words around them.
        tvInfo.text = TextBuilder().apply {
            append("玩了")
            color(color4D080D2D)
            append((item.entity.duration / 60).toString())
            color(colorFF7210)
            append("分钟")
            color(color4D080D2D)
        }.text

        //设置分割线
        val position = holder.absoluteAdapterPosition
        // Hides the divider on the last data row. With 1 header and 5 items, the row at position 5
        // gets no line.
        val needShowLine = position != (getDefItemCount() + headerLayoutCount) - 1
        binding.line.visibility = if (needShowLine) View.VISIBLE else View.GONE
        // The mask covers rows whose item is not in my game.
        binding.viewMask.visibility = if (!item.inMyGame) View.VISIBLE else View.GONE

        // 设置编辑
        binding.ivSelect.isSelected = item.selected
        if (editMode) {
            binding.ivSelect.visibility = View.VISIBLE
            binding.dptPlay.visibility = View.GONE
        } else {
            binding.ivSelect.visibility = View.GONE
            binding.dptPlay.visibility = View.VISIBLE
        }
        binding.ivMore.isVisible = item.inMyGame && !editMode
        // A game in my game that has not finished loading shows state 1 with progress. loadPercent
        // 0.4 is passed as 40 along with the gameId.
        if (item.inMyGame && item.entity.loadPercent < 1f) {
            val progress = ProgressUtils.calculateProgress(item.entity.loadPercent * 100, item.gameId)
            binding.dptPlay.initProgress(progress)
            binding.dptPlay.setState(1)
            binding.dptPlay.setProgress(progress)
        } else {
            binding.dptPlay.setState(0)
            binding.dptPlay.initProgress(0f)
            // Other rows show state 0. A history game with no load progress is labelled "打开";
            // everything else is labelled "开始".
            if (item.isHistoryGame && item.entity.loadPercent <= 0f) {
                binding.dptPlay.setCurrentTextAndIcon("打开")
            } else {
                binding.dptPlay.setCurrentTextAndIcon("开始")
            }
        }
    }

    override fun convert(
        holder: BaseVBViewHolder<ItemMyGameBinding>,
        item: MyGameItem,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        // Without payloads, the full bind has already done all the work. With payloads, only the
        // first one is examined.
        if (payloads.isEmpty()) return
        val payload = payloads[0]
        if (payload == "editModeChanged") {
            // Same visibility rules as the edit section of the full bind, applied without touching
            // the name, icon or text.
            holder.binding.ivSelect.isSelected = item.selected
            if (editMode) {
                holder.binding.ivSelect.visibility = View.VISIBLE
                holder.binding.dptPlay.visibility = View.GONE
            } else {
                holder.binding.ivSelect.visibility = View.GONE
                holder.binding.dptPlay.visibility = View.VISIBLE
            }
            holder.binding.ivMore.isVisible = item.inMyGame && !editMode
        } else if (payload == "checkAllSelected") {
            holder.binding.ivSelect.isSelected = item.selected
        } else if (payload == "updateDuration") {
            val tvInfo = holder.binding.tvInfo
            tvInfo.text = TextBuilder().apply {
                append("玩了")
                color(color4D080D2D)
                append((item.entity.duration / 60).toString())
                color(colorFF7210)
                append("分钟")
                color(color4D080D2D)
            }.text
        } else if (payload is ArrayList<*> && payload[0] == "updateProgress") {
            // The fraction is scaled by 100 before calculateProgress, as in the full bind.
            val progress = payload[1] as Float
            if (item.entity.loadPercent >= 1f) {  //如果已经是加载完成了就直接设置正常开始玩
                holder.binding.dptPlay.setState(0)
                holder.binding.dptPlay.setCurrentTextAndIcon("开始")
            } else {
                holder.binding.dptPlay.setState(1)
                holder.binding.dptPlay.setProgress(
                    ProgressUtils.calculateProgress(progress * 100, item.gameId)
                )
            }
        }
    }
}
