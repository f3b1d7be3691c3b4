package com.meta.box.ui.gameassistant.main

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import app.floating.ball.base.adapter.FloatingBallAdapter
import com.meta.box.databinding.FloatingBallGameAssistantLayoutBinding
import com.meta.box.function.analytics.ResIdManager
import com.meta.box.ui.floatingball.BaseFloatingBallViewLifecycle
import com.meta.box.ui.gameassistant.GameAssistantActivity

/**
 * The game assistant style of the in-game floating ball (the style VirtualLifecycleRegistry gives
 * when the pandora toggle `game_assistant_floating_ball_style` is on): a tap on the ball opens
 * the app's GameAssistantActivity over the game, in the game's orientation, for the game in front
 * (its id as the launch recorded it).
 */
class GameAssistantFloatingBallViewLifecycle(
    val virtualApp: Application,
    val metaApp: Application
) : BaseFloatingBallViewLifecycle() {

    val binding: FloatingBallGameAssistantLayoutBinding by lazy {
        FloatingBallGameAssistantLayoutBinding.inflate(LayoutInflater.from(metaApp))
    }

    override val floatingBallAdapter: FloatingBallAdapter = object : FloatingBallAdapter() {
        override fun getContentCount() = 1

        override fun createContentView(position: Int): View {
            binding.icon233.setOnClickListener { openAssistant() }
            return binding.root
        }

        override fun getContentY(position: Int) =
            (30f * metaApp.resources.displayMetrics.density + 0.5f).toInt()
    }

    private fun openAssistant() {
        val game = curResumedActivity ?: return
        val metrics = game.resources.displayMetrics
        val gameId = ResIdManager.getInstance().getGameIdStore()
            .getResIdBean(virtualApp.packageName)?.gameId?.toLongOrNull() ?: 0L
        GameAssistantActivity.Companion().startActivity(
            metaApp, metrics.widthPixels > metrics.heightPixels, gameId, virtualApp.packageName
        )
    }
}
