package com.meta.box.ui.gameassistant.recommend

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.module.LoadMoreModule
import com.meta.box.data.model.game.GameInfo
import com.meta.box.databinding.ItemGameAssistantGameBinding
import com.meta.box.ui.base.BaseDifferAdapter
import com.meta.box.ui.base.BaseVBViewHolder

/**
 * The game assistant's recommended games, paged (RecommendGameFragment): icon, name, the game's
 * tags and its detail button (tv_game_detail, a child click the fragment listens to).
 */
class RecommendGameAdapter : BaseDifferAdapter<GameInfo, ItemGameAssistantGameBinding>(DIFF_ITEM_CALLBACK), LoadMoreModule {

    companion object {
        private val DIFF_ITEM_CALLBACK = object : DiffUtil.ItemCallback<GameInfo>() {
            override fun areItemsTheSame(oldItem: GameInfo, newItem: GameInfo) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: GameInfo, newItem: GameInfo) =
                oldItem.displayName == newItem.displayName && oldItem.iconUrl == newItem.iconUrl
        }
    }

    override fun viewBinding(parent: ViewGroup, viewType: Int): ItemGameAssistantGameBinding =
        ItemGameAssistantGameBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun convert(holder: BaseVBViewHolder<ItemGameAssistantGameBinding>, item: GameInfo) {
        holder.binding.tvGameName.text = item.displayName
        holder.binding.tvGameDesc.text = item.tagVos?.joinToString(" ") { it.name } ?: ""
        Glide.with(context).load(item.iconUrl).into(holder.binding.ivGameIcon)
    }
}
