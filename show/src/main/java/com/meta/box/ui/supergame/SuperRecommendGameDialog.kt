package com.meta.box.ui.supergame

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.meta.box.data.model.game.SuperGameInfo
import com.meta.box.databinding.DialogSuperRecommendGameBinding
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.function.router.EventTracker

/**
 * Offers the game a link opened the app for (or the last one played): its icon, name, rating and
 * up to three tags (dialog_super_recommend_game); "去玩" opens its detail page, the close button
 * and "以后再说" close it.
 */
class SuperRecommendGameDialog : AppCompatDialogFragment() {

    private val info: SuperGameInfo
        get() = requireArguments().getSerializable(KEY_INFO) as SuperGameInfo

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val binding = DialogSuperRecommendGameBinding.inflate(inflater, container, false)
        val game = info
        binding.tvRecommendGameName.text = game.displayName
        binding.tvGameDetailGameRattingCount.text = String.format("%.1f", game.rating)
        Glide.with(this).load(game.iconUrl).into(binding.imgRecommendGameIcon)
        val tags = game.tagList.orEmpty()
        listOf(binding.tvGameTagA, binding.tvGameTagB, binding.tvGameTagC).forEachIndexed { index, view ->
            view.text = tags.getOrNull(index)
            view.isVisible = index < tags.size
        }
        binding.imgRecommendClose.setOnClickListener { dismissAllowingStateLoss() }
        binding.tvKnow.setOnClickListener { dismissAllowingStateLoss() }
        binding.tvRecommendStart.setOnClickListener {
            dismissAllowingStateLoss()
            val host = parentFragment ?: return@setOnClickListener
            EventTracker.toGameDetail(
                host,
                game.id,
                ResIdBean().setCategoryID(CATEGORY_SUPER_GAME).setGameId(game.id.toString()),
                game.packageName,
                iconUrl = game.iconUrl,
                title = game.displayName
            )
        }
        return binding.root
    }

    companion object {
        private const val KEY_INFO = "superGameInfo"
        private const val CATEGORY_SUPER_GAME = 5603

        fun show(fragment: Fragment, info: SuperGameInfo) {
            SuperRecommendGameDialog().apply {
                arguments = Bundle().apply { putSerializable(KEY_INFO, info) }
            }.show(fragment.childFragmentManager, "super_game")
        }
    }
}
