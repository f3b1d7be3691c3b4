package com.meta.box.ui.search

import android.view.LayoutInflater
import android.view.ViewGroup
import com.meta.box.data.model.search.SearchTag
import com.meta.box.databinding.ItemSearchHotWordLayoutBinding
import com.meta.box.ui.base.BaseAdapter
import com.meta.box.ui.base.BaseVBViewHolder

/** The hot words before anything is typed, numbered from 1. */
class HotWordAdapter : BaseAdapter<SearchTag, ItemSearchHotWordLayoutBinding>() {

    override fun viewBinding(viewGroup: ViewGroup, i: Int): ItemSearchHotWordLayoutBinding =
        ItemSearchHotWordLayoutBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)

    override fun convert(holder: BaseVBViewHolder<ItemSearchHotWordLayoutBinding>, item: SearchTag) {
        holder.binding.tvNumber.text = (holder.layoutPosition + 1).toString()
        holder.binding.tvWord.text = item.keyword
    }
}
