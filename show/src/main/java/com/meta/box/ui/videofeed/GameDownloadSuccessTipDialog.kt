/*
 * Shows a centred tip after a game download, with the game's name and icon, a close control and a
 * launch button. Navigation arguments supply the game and the resource id, and init binds them to
 * the views and wires both buttons. The button text follows the view model's download state, but
 * only for this game. Launching goes through a lazily built LaunchHelper, and the dialog then
 * dismisses itself.
 */
package com.meta.box.ui.videofeed

import android.content.Context
import android.view.Gravity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.meta.analytics.Analytics
import com.meta.box.data.interactor.DownloadInteractor
import com.meta.box.data.interactor.LaunchGameInteractor
import app.box.core.data.interactor.GameDetailHelper
import app.core.main.function.launch.LaunchHelper
import com.meta.box.function.analytics.AnalyticsEvents
import com.meta.box.function.analytics.resid.ResIdAnalyticsHelper
import com.meta.box.util.extension.setOnThrottledClickListener
import com.meta.box.util.extension.dp2px
import com.bumptech.glide.Glide
import com.meta.box.data.model.GameDownloadState
import com.meta.box.data.model.GameDownloadStatus
import com.meta.box.data.model.video.GameInfo
import com.meta.box.databinding.DialogVideoFeedGameDownloadSuccessTipBinding
import com.meta.box.ui.base.BaseDialogFragment
import com.meta.box.util.property.LifecycleViewBindingProperty
import com.telriro.show.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class GameDownloadSuccessTipDialog : BaseDialogFragment() {

    /**
     * The getter gets its own JVM name because a property named binding would otherwise compile to
     * getBinding(), which would clash with the override below that returns it.
     */
    @get:JvmName("tipBinding")
    val binding: DialogVideoFeedGameDownloadSuccessTipBinding by LifecycleViewBindingProperty {
        DialogVideoFeedGameDownloadSuccessTipBinding.inflate(viewBindingLayoutInflater())
    }

    override fun getBinding(): DialogVideoFeedGameDownloadSuccessTipBinding = binding

    private val args: GameDownloadSuccessTipDialogArgs by navArgs()

    private val vm: GameDownloadViewModel by viewModel()

    private val downloadInteractor: DownloadInteractor by inject()
    private val launchGameInteractor: LaunchGameInteractor by inject()
    private val packageChangedInteractor: GameDetailHelper by inject()

    /**
     * Built lazily on the first launch, so args are read only once the fragment's arguments exist.
     * It receives the dialog's view model and the injected interactors, and it converts the
     * argument entity to GameInfo.
     */
    private val launchHelper by lazy {
        LaunchHelper(
            this,
            GameInfo.fromMetAppInfo(args.gameInfo),
            vm,
            downloadInteractor,
            launchGameInteractor,
            packageChangedInteractor
        )
    }

    override fun gravity(): Int {
        return Gravity.CENTER
    }

    override fun marginHorizontal(context: Context): Int {
        return context.dp2px(30f)
    }

    /**
     * Returning false stops outside taps from closing the dialog, which leaves the close icon and
     * a launch as the ways out.
     */
    override fun isClickOutsideDismiss(): Boolean {
        return false
    }

    override fun loadFirstData() {

    }

    override fun init() {
        binding.apply {
            ivGameName.text = args.gameInfo.displayName
            Glide.with(this@GameDownloadSuccessTipDialog)
                .load(args.gameInfo.iconUrl).into(ivGameIcon)
            ivClose.setOnThrottledClickListener {
                trackCloseEvent()
                findNavController().navigateUp()
            }
            tvLaunchGame.setOnThrottledClickListener {
                launchGame()
            }
            // This LiveData also carries states for other games, and the id check drops them. For
            // example, a state for id 7 leaves the button alone when args.gameInfo.id is 5.
            // Observing with viewLifecycleOwner stops the updates once the view is destroyed.
            vm.downloadStateLiveData.observe(viewLifecycleOwner) {
                if (it.id == args.gameInfo.id) {
                    updateDownloadButtonByState(it)
                }
            }
        }
    }

    /**
     * 启动游戏
     */
    private fun launchGame() = viewLifecycleOwner.lifecycleScope.launchWhenCreated {
        // This runs once the view lifecycle is at least CREATED. The dismiss follows the launch
        // call in the same coroutine, so it happens only after launch returns. It is skipped if
        // launch throws or if the coroutine is cancelled first.
        launchHelper.launch(args.gameInfo, args.resId)
        dismissAllowingStateLoss()
    }

    /**
     * 上报关闭事件
     */
    private fun trackCloseEvent() {
        // The close event carries the resource id parameters plus the package name of the game.
        val params = ResIdAnalyticsHelper.ResIdParams.build(args.resId, false)
        params.put("pkgName", args.gameInfo.packageName)
        Analytics.newEvent(AnalyticsEvents.closeEvent) {
            addParams(params)
        }.send()
    }

    /**
     * 根据下载状态更新下载按钮
     */
    private fun updateDownloadButtonByState(state: GameDownloadState) {
        // Normal and finished both show the start text, and launching shows the in-progress text.
        // Any other status leaves the current text unchanged.
        when (state.status) {
            GameDownloadStatus.STATE_NORMAL, GameDownloadStatus.STATE_FINISH -> {
                binding.tvLaunchGame.text = getString(R.string.start_game)
            }
            GameDownloadStatus.STATE_LAUNCHING -> {
                binding.tvLaunchGame.text = getString(R.string.launching_game)
            }
            else -> {

            }
        }
    }

}
