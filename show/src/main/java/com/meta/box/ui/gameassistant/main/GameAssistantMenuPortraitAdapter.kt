/*
 * Shows floating menu entries as portrait list items, each with a title, an icon and a selection
 * marker. The diff callback matches entries by type and builds a list of keys naming the parts
 * that changed. The payload convert overload redraws only those parts, while the full convert
 * redraws all three. Selection sets the title colour, which icon URL loads, the rounded background
 * and the arrow.
 */
package com.meta.box.ui.gameassistant.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.meta.box.data.model.gameassistant.FloatingMenuInfo
import com.meta.box.databinding.ItemGameAssistantMenuPortraitBinding
import com.meta.box.ui.base.BaseDifferAdapter
import com.meta.box.ui.base.BaseVBViewHolder
import com.telriro.show.R
import com.meta.box.util.extension.dp2px
import com.meta.box.util.extension.setVisible
class GameAssistantMenuPortraitAdapter : BaseDifferAdapter<FloatingMenuInfo, ItemGameAssistantMenuPortraitBinding>(DIFF_ITEM_CALLBACK) {

    companion object {
        private const val PAYLOAD_MENU_TITLE = "PAYLOAD_MENU_TITLE"
        private const val PAYLOAD_ICON_URL = "PAYLOAD_ICON_URL"
        private const val PAYLOAD_SELECT_STATE = "PAYLOAD_SELECT_STATE"

        private val DIFF_ITEM_CALLBACK = object : DiffUtil.ItemCallback<FloatingMenuInfo>() {
            override fun areContentsTheSame(oldItem: FloatingMenuInfo, newItem: FloatingMenuInfo): Boolean {
                // Only the four displayed fields are compared, so a change to any other field of
                // an entry does not rebind its row.
                return oldItem.title == newItem.title
                        && oldItem.isSelected == newItem.isSelected
                        && oldItem.icon == newItem.icon
                        && oldItem.iconSelected == newItem.iconSelected
            }

            override fun areItemsTheSame(oldItem: FloatingMenuInfo, newItem: FloatingMenuInfo): Boolean {
                // type is the item's identity, so two entries with the same type count as one item
                // whose contents may have changed.
                return oldItem.type == newItem.type
            }

            override fun getChangePayload(oldItem: FloatingMenuInfo, newItem: FloatingMenuInfo): Any? {
                val payload: MutableList<String> = mutableListOf()
                // A selection flip adds all three keys, because it changes colour, icon choice and
                // background. A changed icon URL alone yields just [PAYLOAD_ICON_URL].
                if (oldItem.title != newItem.title
                        || oldItem.isSelected != newItem.isSelected) {
                    payload.add(PAYLOAD_MENU_TITLE)
                }
                if (oldItem.isSelected != newItem.isSelected
                        || oldItem.icon != newItem.icon
                        || oldItem.iconSelected != newItem.iconSelected) {
                    payload.add(PAYLOAD_ICON_URL)
                }
                if (oldItem.isSelected != newItem.isSelected) {
                    payload.add(PAYLOAD_SELECT_STATE)
                }
                return if (payload.isEmpty()) {
                    null
                } else {
                    payload
                }
            }

        }
    }

    private fun updateMenuIcon(holder: BaseVBViewHolder<ItemGameAssistantMenuPortraitBinding>, item: FloatingMenuInfo) {
        // The view's current drawable is used as the placeholder, so the old icon stays visible
        // while the new URL loads.
        Glide.with(context).load(if (item.isSelected) item.iconSelected else item.icon)
                .placeholder(holder.binding.ivMenuIcon.drawable)
                .into(holder.binding.ivMenuIcon)
    }

    private fun updateMenuTitle(holder: BaseVBViewHolder<ItemGameAssistantMenuPortraitBinding>, item: FloatingMenuInfo) {
        holder.binding.tvTitle.text = item.title
        holder.binding.tvTitle.setTextColor(
                ContextCompat.getColor(
                        context,
                        if (item.isSelected) R.color.color_FF4200 else R.color.color_555555
                )
        )
    }

    private fun updateSelectState(holder: BaseVBViewHolder<ItemGameAssistantMenuPortraitBinding>, item: FloatingMenuInfo) {
        // Resource id 0 removes the background, leaving unselected items without the rounded white
        // card.
        holder.binding.rlParentIcon.setBackgroundResource(
                if (item.isSelected) R.drawable.bg_white_corner_8 else 0
        )
        holder.binding.ivArrow.setVisible(item.isSelected)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseVBViewHolder<ItemGameAssistantMenuPortraitBinding> {
        val baseGameAssistantMenuAdapterHolder = super.onCreateDefViewHolder(parent, viewType)

        // Four items share the screen width minus 80dp
        val layoutParams = (baseGameAssistantMenuAdapterHolder.itemView.layoutParams as RecyclerView.LayoutParams)
        // Worked example: a 1080px-wide screen at density 3 gives 1080 - 240 = 840, so each item
        // is set to 210px wide.
        val margin = context.resources.displayMetrics.widthPixels - context.dp2px(80f)
        layoutParams.width = margin / 4
        // The params are assigned back so the new width takes effect on the item view.
        baseGameAssistantMenuAdapterHolder.itemView.layoutParams = layoutParams

        return baseGameAssistantMenuAdapterHolder
    }

    override fun viewBinding(parent: ViewGroup, viewType: Int): ItemGameAssistantMenuPortraitBinding {
        // attachToParent is false because RecyclerView attaches item views itself.
        return ItemGameAssistantMenuPortraitBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun convert(holder: BaseVBViewHolder<ItemGameAssistantMenuPortraitBinding>, item: FloatingMenuInfo) {
        updateMenuTitle(holder, item)
        updateMenuIcon(holder, item)
        updateSelectState(holder, item)
    }

    override fun convert(holder: BaseVBViewHolder<ItemGameAssistantMenuPortraitBinding>, item: FloatingMenuInfo, payloads: List<Any>) {
        if (payloads.isEmpty()) return
        // Only the first payload is read, and a payload that is not a List<String> gives null and
        // returns without an update.
        val payload = payloads[0] as? List<String>
        if (payload.isNullOrEmpty()) return

        // Each key from getChangePayload runs its matching update, so a selection change redraws
        // title, icon and select state in that order.
        payload.forEach {
            when (it) {
                PAYLOAD_MENU_TITLE -> updateMenuTitle(holder, item)
                PAYLOAD_ICON_URL -> updateMenuIcon(holder, item)
                PAYLOAD_SELECT_STATE -> updateSelectState(holder, item)
            }
        }
    }

}
