package app.base.main.ui.detail.guide

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.databinding.FragmentCardGameDetailBinding
import com.meta.box.databinding.ViewCardGameDetailGuideBinding

/**
 * The card detail page's swipe guide: shown over the page (its `stubGuide`) until the user taps
 * "I know" or starts swiping; [gameInfo] gives the game of the current card.
 */
class GameGuideHelper(
    owner: LifecycleOwner,
    private val binding: FragmentCardGameDetailBinding,
    private val gameInfo: () -> MetaAppInfoEntity
) {
    private var guide: ViewCardGameDetailGuideBinding? = null

    init {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) guide = null
        })
    }

    fun isShowing(): Boolean = guide?.root?.visibility == View.VISIBLE

    fun showGuide() {
        val view = guide ?: ViewCardGameDetailGuideBinding.bind(binding.stubGuide.inflate()).also { inflated ->
            inflated.tvIKnown.setOnClickListener { dismiss() }
            guide = inflated
        }
        view.root.visibility = View.VISIBLE
        view.lavSwipeAnimation.playAnimation()
    }

    fun dismiss() {
        guide?.run {
            lavSwipeAnimation.cancelAnimation()
            root.visibility = View.GONE
        }
    }
}
