/*
 * Binds choice game items into fixed-width cards, each showing a center-cropped, rounded image
 * loaded through the given Glide request manager, a title, a trimmed description and an optional
 * colored tag. The card width is worked out once, when the first view holder is created, from the
 * list size at that moment. Every later bind reuses that width for both the card root and its
 * image.
 */
package com.meta.box.ui.editorschoice.choice.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.meta.box.data.model.choice.ChoiceGameInfo
import com.meta.box.databinding.AdapterChoiceCardBigGameItemBinding
import com.meta.box.ui.base.BaseAdapter
import com.meta.box.ui.base.BaseVBViewHolder
import com.meta.box.ui.view.TagTextView
import com.telriro.show.R
import java.util.concurrent.atomic.AtomicBoolean

class BigCardGameItemAdapter(
    list: MutableList<ChoiceGameInfo>,
    private val glide: RequestManager
) : BaseAdapter<ChoiceGameInfo, AdapterChoiceCardBigGameItemBinding>(list) {
    /**
     * getAndSet(true) lets only the first caller compute the width, so later changes to the list
     * size never change it.
     */
    private val lazyInit = AtomicBoolean(false)
    private var maxImageWidth: Int = 0

    // Computes the card width once: a fixed width when there are several cards, the screen width minus margins otherwise
    private fun lazyInit() {
        if (lazyInit.getAndSet(true)) return
        // Adding 0.5 before toInt rounds dp to the nearest pixel; at density 3, several cards give
        // 232*3+0.5 = 696.5, so 696 px, and a single card on a 1080 px wide screen gives 1080 - 96
        // = 984 px.
        maxImageWidth = if (data.size > 1) {
            context.resources.displayMetrics.run {
                (232f * density + 0.5f).toInt()
            }
        } else {
            context.resources.displayMetrics.run {
                widthPixels - (32f * density + 0.5f).toInt()
            }
        }
    }

    override fun viewBinding(parent: ViewGroup, viewType: Int): AdapterChoiceCardBigGameItemBinding {
        // Runs before any bind, so maxImageWidth is already set when convert reads it; convert
        // does not call lazyInit itself.
        lazyInit()
        return AdapterChoiceCardBigGameItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }

    override fun convert(holder: BaseVBViewHolder<AdapterChoiceCardBigGameItemBinding>, item: ChoiceGameInfo) {
        holder.binding.root.layoutParams.width = maxImageWidth
        holder.binding.iconGameBigImg.layoutParams.width = maxImageWidth
        glide.load(item.imageUrl)
            .placeholder(R.drawable.placeholder_corner_8)
            .transform(
                CenterCrop(),
                RoundedCorners(context.resources.displayMetrics.run { (8f * density + 0.5f).toInt() }),
            ).into(holder.binding.iconGameBigImg)
        holder.binding.tvGameDisplayTitle.text = item.title
        holder.binding.tvGameDesc.text = item.description.trim()
        val tagOptions = TagTextView.Option()
        // An empty label hides the tag, and maxLength is set to the label's own length.
        tagOptions.visibility = if (item.label.isEmpty()) View.GONE else View.VISIBLE
        tagOptions.setText(item.label)
        tagOptions.maxLength = tagOptions.text.length
        tagOptions.textColor =
            runCatching { Color.parseColor(item.labelColor) }.getOrDefault(Color.TRANSPARENT)
        tagOptions.backgroundColor=context.resources.getColor(R.color.color_333333)
        holder.binding.tvGameTag.setOption(tagOptions)
    }
}
