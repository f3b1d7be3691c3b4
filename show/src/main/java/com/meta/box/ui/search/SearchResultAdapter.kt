package com.meta.box.ui.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.module.LoadMoreModule
import com.meta.box.data.model.search.SearchGameDisplayInfo
import com.meta.box.databinding.ItemSearchResultThirdLayoutBinding
import com.meta.box.ui.base.BaseDifferAdapter
import com.meta.box.ui.base.BaseVBViewHolder
import java.util.Locale

/** The games found, the searched word marked in names and tags; more pages as the list ends. */
class SearchResultAdapter : BaseDifferAdapter<SearchGameDisplayInfo, ItemSearchResultThirdLayoutBinding>(DIFF_CALLBACK),
    LoadMoreModule {

    /** Shows [data]: in place of the list when [resetPage], else after it. */
    @JvmName("submitResults")
    suspend fun submitData(data: List<SearchGameDisplayInfo>, resetPage: Boolean) {
        submitData(data.toMutableList(), isRefresh = resetPage)
    }

    override fun viewBinding(viewGroup: ViewGroup, i: Int): ItemSearchResultThirdLayoutBinding =
        ItemSearchResultThirdLayoutBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)

    override fun convert(holder: BaseVBViewHolder<ItemSearchResultThirdLayoutBinding>, item: SearchGameDisplayInfo) {
        val binding = holder.binding
        val game = item.gameInfo
        binding.tvTitle.text = item.displayName
        binding.tvDesc.text = game.description
        binding.tvWordTag.text = item.displayTag
        binding.tvScore.text = game.rating.toString()
        binding.ratingbar.setRating(game.rating)
        binding.tvAppSize.text = sizeText(game.fileSize)
        Glide.with(binding.imgGameIcon).load(game.iconUrl).into(binding.imgGameIcon)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SearchGameDisplayInfo>() {
            override fun areItemsTheSame(oldItem: SearchGameDisplayInfo, newItem: SearchGameDisplayInfo) =
                oldItem.gameInfo.id == newItem.gameInfo.id

            override fun areContentsTheSame(oldItem: SearchGameDisplayInfo, newItem: SearchGameDisplayInfo) =
                oldItem.displayName.toString() == newItem.displayName.toString() &&
                    oldItem.displayTag.toString() == newItem.displayTag.toString()
        }

        /** A file size in MB, one decimal. */
        fun sizeText(bytes: Long): String = String.format(Locale.ROOT, "%.1fM", bytes / 1024.0 / 1024.0)
    }
}
