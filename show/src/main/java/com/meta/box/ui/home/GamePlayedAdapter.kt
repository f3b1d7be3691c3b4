package com.meta.box.ui.home

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.meta.box.data.model.MyGameInfoEntity
import com.meta.box.databinding.AdapterPlayedBinding
import com.meta.box.ui.base.BaseDifferAdapter
import com.meta.box.ui.base.BaseVBViewHolder
import com.meta.box.util.extension.dp2px
import com.meta.box.util.extension.setVisible
import com.telriro.show.R

/**
 * The home screen's "recently played" row. A game's id is its identity; a Float payload
 * (see HomeViewModel.gameDownloadLiveData) redraws only the download progress.
 */
class GamePlayedAdapter : BaseDifferAdapter<MyGameInfoEntity, AdapterPlayedBinding>(DIFF_CALLBACK) {

    private var itemShow: ((MyGameInfoEntity, Int) -> Unit)? = null

    fun setItemShowListener(listener: (MyGameInfoEntity, Int) -> Unit) {
        itemShow = listener
    }

    override fun viewBinding(parent: ViewGroup, viewType: Int): AdapterPlayedBinding =
        AdapterPlayedBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun convert(holder: BaseVBViewHolder<AdapterPlayedBinding>, item: MyGameInfoEntity) {
        Glide.with(holder.itemView).load(item.iconUrl).placeholder(R.drawable.placeholder_corner_13)
            .transform(RoundedCorners(context.dp2px(13f))).into(holder.binding.iv)
        holder.binding.tvGameName.text = item.name
        updatePercent(holder, item.loadPercent)
        itemShow?.invoke(item, holder.layoutPosition - headerLayoutCount)
    }

    override fun convert(holder: BaseVBViewHolder<AdapterPlayedBinding>, item: MyGameInfoEntity, payloads: List<Any>) {
        val percent = payloads.firstOrNull() as? Float ?: return
        item.loadPercent = percent
        updatePercent(holder, percent)
    }

    /** Greyed icon until the game has downloaded a part; the pie shows while 0 < percent < 1. */
    private fun updatePercent(holder: BaseVBViewHolder<AdapterPlayedBinding>, percent: Float) {
        holder.binding.iv.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(if (percent > 0f) 1f else 0f) })
        holder.binding.loading.setVisible(percent > 0f && percent < 1f)
        holder.binding.loading.setProgress((percent * 100).toInt())
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MyGameInfoEntity>() {
            override fun areItemsTheSame(oldItem: MyGameInfoEntity, newItem: MyGameInfoEntity) = oldItem.gameId == newItem.gameId

            override fun areContentsTheSame(oldItem: MyGameInfoEntity, newItem: MyGameInfoEntity) =
                oldItem.loadPercent == newItem.loadPercent && oldItem.iconUrl == newItem.iconUrl && oldItem.name == newItem.name
        }
    }
}
