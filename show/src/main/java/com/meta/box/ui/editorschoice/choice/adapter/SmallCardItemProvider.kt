package com.meta.box.ui.editorschoice.choice.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.RequestManager
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meta.box.data.model.choice.ChoiceCardInfo
import com.meta.box.data.model.choice.ChoiceCardType
import com.meta.box.databinding.AdapterChoiceCardSmallBinding
import com.telriro.show.R

/** A small card of the choice list: its title, a "more" link and its games' icons in a row; a tap on one reports the card and the game's index. */
class SmallCardItemProvider(
    private val glide: RequestManager,
    private val itemClickListener: ((View, ChoiceCardInfo, Int) -> Unit)?
) : BaseItemProvider<ChoiceCardInfo>() {

    override val itemViewType: Int get() = ChoiceCardType.SMALL

    override val layoutId: Int get() = R.layout.adapter_choice_card_small

    override fun convert(helper: BaseViewHolder, item: ChoiceCardInfo) {
        val binding = AdapterChoiceCardSmallBinding.bind(helper.itemView)
        binding.tvCardTitle.text = item.cardName
        val gameAdapter = SmallCardGameItemAdapter(item.gameList ?: mutableListOf(), glide)
        gameAdapter.setOnItemClickListener { _, view, position -> itemClickListener?.invoke(view, item, position) }
        binding.rvChoiceItemList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvChoiceItemList.adapter = gameAdapter
    }
}
