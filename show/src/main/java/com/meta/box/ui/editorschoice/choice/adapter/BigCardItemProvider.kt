package com.meta.box.ui.editorschoice.choice.adapter

import android.view.View
import com.bumptech.glide.RequestManager
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meta.box.data.model.choice.ChoiceCardInfo
import com.meta.box.data.model.choice.ChoiceCardType
import com.meta.box.databinding.AdapterChoiceCardBigBinding
import com.telriro.show.R

/** A big card of the choice list: its games' big pictures in a row; a tap on one reports the card and the game's index. */
class BigCardItemProvider(
    private val glide: RequestManager,
    private val itemClickListener: ((View, ChoiceCardInfo, Int) -> Unit)?
) : BaseItemProvider<ChoiceCardInfo>() {

    override val itemViewType: Int get() = ChoiceCardType.BIG

    override val layoutId: Int get() = R.layout.adapter_choice_card_big

    override fun convert(helper: BaseViewHolder, item: ChoiceCardInfo) {
        val binding = AdapterChoiceCardBigBinding.bind(helper.itemView)
        val gameAdapter = BigCardGameItemAdapter(item.gameList ?: mutableListOf(), glide)
        gameAdapter.setOnItemClickListener { _, view, position -> itemClickListener?.invoke(view, item, position) }
        binding.rvChoiceItemList.layoutManager = BigCardLinearLayoutManager(item, context)
        binding.rvChoiceItemList.adapter = gameAdapter
    }
}
