package com.meta.box.ui.supergame

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.Fragment
import com.meta.box.data.model.game.SuperGameInfo
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.function.router.EventTracker
import com.telriro.show.R

/**
 * Offers the game a link opened the app for (or the last one played): its name, rating and tags;
 * "去玩" opens its detail page.
 */
class SuperRecommendGameDialog : AppCompatDialogFragment() {

    private val info: SuperGameInfo
        get() = requireArguments().getSerializable(KEY_INFO) as SuperGameInfo

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val game = info
        val tags = game.tagList.orEmpty().joinToString(" ")
        return AlertDialog.Builder(requireContext())
            .setTitle(game.displayName)
            .setMessage(getString(R.string.super_game_message, game.rating, tags))
            .setPositiveButton(R.string.super_game_play) { _, _ ->
                val host = parentFragment ?: return@setPositiveButton
                EventTracker.toGameDetail(
                    host,
                    game.id,
                    ResIdBean().setCategoryID(CATEGORY_SUPER_GAME).setGameId(game.id.toString()),
                    game.packageName,
                    iconUrl = game.iconUrl,
                    title = game.displayName
                )
            }
            .setNegativeButton(R.string.super_game_cancel, null)
            .create()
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
