package com.meta.box.ui.community

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.meta.box.data.entity.PublishImageEntity
import com.meta.box.databinding.ItemFeedbackAttachmentAddBinding
import com.meta.box.databinding.ItemFeedbackAttachmentBinding
import com.meta.box.ui.base.BaseAdapter
import com.meta.box.ui.base.BaseVBViewHolder

/**
 * The post's image grid under its header (the title and text): the picked images (a tap previews,
 * the corner button removes) and the add tile (a [com.meta.box.data.entity.PublishDefaultEntity]).
 * [onAction] gets the action (0 add, 2 remove, 3 preview) and the item's position in the adapter,
 * the header counted.
 */
class PublishImageAdapter : BaseAdapter<Any, ViewBinding>() {

    var onAction: ((Int, Int) -> Unit)? = null

    override fun getDefItemViewType(position: Int): Int =
        if (data[position] is PublishImageEntity) TYPE_IMAGE else TYPE_ADD

    override fun viewBinding(viewGroup: ViewGroup, i: Int): ViewBinding {
        val inflater = LayoutInflater.from(context)
        return if (i == TYPE_IMAGE) ItemFeedbackAttachmentBinding.inflate(inflater, viewGroup, false)
        else ItemFeedbackAttachmentAddBinding.inflate(inflater, viewGroup, false)
    }

    override fun convert(holder: BaseVBViewHolder<ViewBinding>, item: Any) {
        val binding = holder.binding
        if (binding is ItemFeedbackAttachmentBinding && item is PublishImageEntity) {
            val media = item.locaMedia
            Glide.with(context).load(media.compressPath ?: media.path).into(binding.ivImg)
            binding.ivImg.setOnClickListener { onAction?.invoke(ACTION_PREVIEW, holder.bindingAdapterPosition) }
            binding.ivDelete.setOnClickListener { onAction?.invoke(ACTION_REMOVE, holder.bindingAdapterPosition) }
        } else {
            binding.root.setOnClickListener { onAction?.invoke(ACTION_ADD, holder.bindingAdapterPosition) }
        }
    }

    companion object {
        const val TYPE_ADD = 1
        const val TYPE_IMAGE = 2
        const val ACTION_ADD = 0
        const val ACTION_REMOVE = 2
        const val ACTION_PREVIEW = 3
    }
}
