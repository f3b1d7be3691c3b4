package com.meta.box.ui.detail.inout

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.meta.box.data.model.game.GameCoverInfo
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.data.model.video.PlayerContainer
import com.meta.box.databinding.AdapterInOutBinding
import com.meta.box.function.pandora.PandoraToggle
import com.meta.box.ui.base.BaseDifferAdapter
import com.meta.box.ui.base.BaseVBViewHolder
import com.meta.box.ui.detail.GameDetailCoverAdapter
import com.meta.box.util.extension.visible

/**
 * The in/out detail pages: one game a page with its icon, name, rating, size, description and a
 * row of covers (its video first when the toggle shows videos), as CardGameDetailAdapter does for
 * the card pages.
 */
class GameDetailInOutAdapter(
    private val videoPlayerController: GameCoverVideoPlayerController
) : BaseDifferAdapter<MetaAppInfoEntity, AdapterInOutBinding>(DIFF_CALLBACK) {

    private var coverClickListener: ((BaseQuickAdapter<GameCoverInfo, *>, Int) -> Unit)? = null

    fun setCoverClickListener(listener: (BaseQuickAdapter<GameCoverInfo, *>, Int) -> Unit) {
        coverClickListener = listener
    }

    /** The cover video's player views of the page at [position], null when it has none laid out. */
    fun getActiveVideoPlayerView(position: Int): PlayerContainer? {
        val holder = recyclerView.findViewHolderForAdapterPosition(position) as? BaseVBViewHolder<*> ?: return null
        val coverAdapter = (holder.binding as AdapterInOutBinding).rvGameDetailGameCover.adapter as? GameDetailCoverAdapter
        return coverAdapter?.activeVideoPlayerView
    }

    override fun viewBinding(parent: ViewGroup, viewType: Int): AdapterInOutBinding =
        AdapterInOutBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun convert(holder: BaseVBViewHolder<AdapterInOutBinding>, item: MetaAppInfoEntity) {
        val binding = holder.binding
        Glide.with(binding.ivGameDetailGameIcon).load(item.iconUrl).into(binding.ivGameDetailGameIcon)
        binding.tvGameDetailGameName.text = item.displayName
        binding.vGameDetailRatting.rating = (item.rating / 2).toFloat()
        binding.tvGameDetailGameRattingCount.text = "%.1f".format(item.rating)
        binding.tvGameDetailInfo.text = "%.1fM".format(item.fileSize / 1024F / 1024F)
        binding.ftvGameDetailDesc.text = item.description
        val covers = ArrayList<GameCoverInfo>()
        if (PandoraToggle.INSTANCE.isDetailShowVideo()) item.video?.let { covers.add(it) }
        item.images?.let { covers.addAll(it) }
        val coverAdapter = GameDetailCoverAdapter(videoPlayerController)
        coverAdapter.setList(covers)
        coverAdapter.setOnItemClickListener { _, _, position -> coverClickListener?.invoke(coverAdapter, position) }
        binding.rvGameDetailGameCover.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvGameDetailGameCover.adapter = coverAdapter
        binding.rvGameDetailGameCover.visible(covers.isNotEmpty())
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MetaAppInfoEntity>() {
            override fun areItemsTheSame(oldItem: MetaAppInfoEntity, newItem: MetaAppInfoEntity) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: MetaAppInfoEntity, newItem: MetaAppInfoEntity) =
                oldItem.description == newItem.description
        }
    }
}
