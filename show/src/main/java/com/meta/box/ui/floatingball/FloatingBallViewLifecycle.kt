package com.meta.box.ui.floatingball

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import app.floating.ball.base.adapter.FloatingBallAdapter
import com.meta.box.databinding.FloatingBallLayoutBinding
import com.meta.box.function.analytics.AnalyticsEvents
import com.meta.box.ui.main.ShowMainActivity

/**
 * The plain in-game floating ball (the style used when no pandora toggle picks another): the
 * ball on the game's screen opens and closes the quit button beside it; quitting leaves the game
 * for the app's main screen.
 */
class FloatingBallViewLifecycle(
    val virtualApp: Application,
    val metaApp: Application
) : BaseFloatingBallViewLifecycle() {

    val binding: FloatingBallLayoutBinding by lazy {
        FloatingBallLayoutBinding.inflate(LayoutInflater.from(metaApp))
    }

    override val floatingBallAdapter: FloatingBallAdapter = object : FloatingBallAdapter() {
        override fun getContentCount() = 1

        override fun createContentView(position: Int): View {
            binding.quiteGame.visibility = View.GONE
            binding.icon233.setOnClickListener {
                binding.quiteGame.visibility =
                    if (binding.quiteGame.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            binding.quiteGame.setOnClickListener { quitGame() }
            return binding.root
        }

        override fun getContentY(position: Int) =
            (30f * metaApp.resources.displayMetrics.density + 0.5f).toInt()
    }

    private fun quitGame() {
        AnalyticsEvents.send(AnalyticsEvents.POINT_QUIT_GAME, "packageName" to virtualApp.packageName)
        binding.quiteGame.visibility = View.GONE
        val game: Activity? = curResumedActivity
        metaApp.startActivity(
            Intent(metaApp, ShowMainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        game?.finish()
    }
}
