package shared.base.app.screen.detail

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.meta.box.data.model.game.GameImageInfo
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.ui.detail.GameDetailFragment
import kotlinx.coroutines.launch

/**
 * Fills the detail page with the game's info when it arrives: name, icon, rating, size, covers and
 * description; then asks for the related games, sets the download button and shows the update
 * button when the game needs one.
 */
class GameInfoObserver(private val fragment: GameDetailFragment) : Observer<MetaAppInfoEntity> {
    override fun onChanged(info: MetaAppInfoEntity?) {
        if (info == null || fragment.view == null) return
        val binding = fragment.binding
        binding.tvGameDetailGameName.text = info.displayName
        binding.tlGameDetailTitleBar.titleView.text = info.displayName
        Glide.with(fragment).load(info.iconUrl).transform(RoundedCorners(32)).into(binding.ivGameDetailGameIcon)
        binding.vGameDetailRatting.rating = (info.rating / 2).toFloat()
        binding.tvGameDetailGameRattingCount.text = "%.1f".format(info.rating)
        binding.tvGameDetailInfo.text = "%.1fM".format(info.fileSize / 1024f / 1024f)
        val images = info.imageUrls.orEmpty().map { GameImageInfo(it, 0, 0) }
        if (images.isNotEmpty()) fragment.coverAdapter.setItems(images)
        binding.ftvGameDetailDesc.text = info.description ?: info.briefIntro ?: ""
        binding.llGameDetailDescPlaceholder.visibility = View.GONE
        fragment.refreshButtonState(info)
        fragment.viewModel.getRelatedRecommendGameList(info.id, info.packageName, 1, 1, 8)
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            if (fragment.view != null && fragment.viewModel.needUpdate(fragment.requireContext(), info)) {
                fragment.updateChecking = true
                binding.dpnGameDetailUpdateGame.visibility = View.VISIBLE
            } else {
                binding.dpnGameDetailUpdateGame.visibility = View.GONE
            }
        }
    }
}
