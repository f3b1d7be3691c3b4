package com.meta.box.ui.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.meta.box.data.model.search.SearchGameDisplayInfo
import com.meta.box.databinding.ItemSearchRelateGameInfoLayoutBinding
import com.meta.box.databinding.ItemSearchRelatedLayoutBinding
import com.meta.box.ui.base.BaseAdapter
import com.meta.box.ui.base.BaseVBViewHolder

/**
 * The games related to the text being typed: the first shown as a game (a tap opens it), the
 * others as words (a tap searches for them).
 */
class SearchRelateAdapter : BaseAdapter<SearchGameDisplayInfo, ViewBinding>() {

    override fun getDefItemViewType(position: Int): Int = if (position == 0) TYPE_GAME else TYPE_WORD

    override fun viewBinding(viewGroup: ViewGroup, i: Int): ViewBinding {
        val inflater = LayoutInflater.from(viewGroup.context)
        return if (i == TYPE_GAME) {
            ItemSearchRelateGameInfoLayoutBinding.inflate(inflater, viewGroup, false)
        } else {
            ItemSearchRelatedLayoutBinding.inflate(inflater, viewGroup, false)
        }
    }

    override fun convert(holder: BaseVBViewHolder<ViewBinding>, item: SearchGameDisplayInfo) {
        val binding = holder.binding
        if (binding is ItemSearchRelateGameInfoLayoutBinding) {
            val game = item.gameInfo
            binding.tvTitle.text = item.displayName
            binding.tvScore.text = game.rating.toString()
            binding.ratingbar.setRating(game.rating)
            binding.tvAppSize.text = SearchResultAdapter.sizeText(game.fileSize)
            Glide.with(binding.imgGameIcon).load(game.iconUrl).into(binding.imgGameIcon)
        } else if (binding is ItemSearchRelatedLayoutBinding) {
            binding.tvTitle.text = item.displayName
        }
    }

    private companion object {
        const val TYPE_GAME = 1
        const val TYPE_WORD = 2
    }
}
