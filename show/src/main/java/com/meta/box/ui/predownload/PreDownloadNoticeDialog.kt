/*
 * Decides whether to show a pre-download notice dialog and, when the user accepts, sends them to
 * account settings, through login first if needed. showIfNeed runs its checks on the Default
 * dispatcher and switches to Main only to show the dialog. The companion's isShowing flag is
 * shared by that check and every dialog instance: it is set before the checks and again in init,
 * and cleared in onDismiss. For a logged-out user, the open button stores a pending navigation
 * that either a LOGIN_SUCCESS event or the next onResume runs once. The dialog stays registered
 * with EventBus from onCreate to onDestroy.
 */
package com.meta.box.ui.predownload

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.meta.analytics.Analytics
import com.meta.box.data.interactor.AccountInteractor
import com.meta.box.data.kv.MetaKV
import com.meta.box.function.analytics.AnalyticsEvents
import com.meta.box.util.NetworkMonitor
import com.meta.box.util.extension.setOnThrottledClickListener
import com.meta.box.data.local.AppDatabase
import com.meta.box.data.model.LoginSource
import com.meta.box.data.model.event.LoginStatusEvent
import com.meta.box.databinding.DialogPreDownloadNoticeBinding
import com.meta.box.function.pandora.PandoraToggle
import com.meta.box.ui.base.BaseDialogFragment
import com.meta.box.ui.login.LoginFragmentArgs
import com.meta.box.util.property.LifecycleViewBindingProperty
import com.telriro.show.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import org.koin.core.context.GlobalContext
import java.util.concurrent.TimeUnit

class PreDownloadNoticeDialog : BaseDialogFragment() {

    companion object {
        /**
         * Process-wide flag, not tied to one fragment, that keeps a second check or dialog from
         * starting while one is in progress.
         */
        private var isShowing = false

        suspend fun showIfNeed(fragment: Fragment) {
            if (isShowing) return
            if (!fragment.isResumed) return
            // Set before switching threads, so a second call made while the checks run returns at
            // the first test.
            isShowing = true

            withContext(Dispatchers.Default) {
                // A toggle value of 0 turns the notice off, and any other value lets the checks go
                // on.
                when (PandoraToggle.isPreDownload()) {
                    0 -> {
                        isShowing = false
                        return@withContext
                    }
                }

                val metaKV = GlobalContext.get().get<MetaKV>()
                if (metaKV.store().hasPreDownloadShown()) {
                    isShowing = false
                    return@withContext
                }

                val isLoginLocalCache = NetworkMonitor.AuthState.isLoggedIn()
                if (isLoginLocalCache) {
                    return@withContext
                }

                val currentTime = System.currentTimeMillis()
                val time = metaKV.store().preDownloadNoticeTime
                // If the last show was at T, a call at T plus 47 hours gives a difference under
                // 172,800,000 ms and stops, while a call at T plus 49 hours goes on.
                if (currentTime - time < TimeUnit.DAYS.toMillis(2)) { // 两天内最多弹出一次
                    isShowing = false
                    return@withContext
                }

                val myGameDao = GlobalContext.get().get<AppDatabase>().metaMyGameDao()
                val deskShortcutCount = myGameDao.countAll()
                // Stops only when both hold: the my-game table has no rows and more than 3000 ms
                // have passed since the last launch time. With at least one row, or within 3
                // seconds of launch, the check goes on.
                if (deskShortcutCount <= 0
                    && System.currentTimeMillis() - metaKV.store().lastLaunchTime() > 3000) {
                        isShowing = false
                        return@withContext
                    }

                withContext(Dispatchers.Main) {
                    // Checked again because the fragment may have stopped being resumed while the
                    // background checks ran. The show time is saved only when the dialog is really
                    // shown, which restarts the two-day window.
                    if (fragment.isResumed) {
                        PreDownloadNoticeDialog().show(
                            fragment.childFragmentManager,
                            PreDownloadNoticeDialog::class.java.name
                        )
                        metaKV.store().preDownloadNoticeTime = System.currentTimeMillis()
                        Analytics.recorder.record(AnalyticsEvents.PRE_DOWNLOAD_NOTICE_SHOW).send()
                    } else {
                        isShowing = false
                    }
                }
            }
        }
    }

    private val accountInteractor by inject<AccountInteractor>()

    override fun gravity(): Int {
        return Gravity.CENTER
    }

    /**
     * The getter is renamed so it does not clash on the JVM with the getBinding() override below.
     */
    @get:JvmName("noticeBinding")
    val binding: DialogPreDownloadNoticeBinding by LifecycleViewBindingProperty {
        DialogPreDownloadNoticeBinding.inflate(viewBindingLayoutInflater())
    }

    override fun getBinding(): ViewBinding = binding

    override fun init() {
        // The shared flag is set from the dialog itself, so it is on whenever this dialog's views
        // are set up.
        isShowing = true
        binding.btnThink.setOnThrottledClickListener {
            Analytics.recorder.record(AnalyticsEvents.PRE_DOWNLOAD_NOTICE_THINK_CLICK).send()
            dismissAllowingStateLoss()
        }
        binding.btnOpen.setOnThrottledClickListener {
            Analytics.recorder.record(AnalyticsEvents.PRE_DOWNLOAD_NOTICE_OPEN_CLICK).send()
            // A logged-in user goes straight to account settings and the dialog closes. Otherwise
            // login opens with popUpId set to main, and this dialog stays open, holding the
            // follow-up step in jumpAccountSettingTask.
            if (accountInteractor.isLoggedIn()) {
                findNavController().navigate(
                    R.id.account_setting_fragment,
                    null,
                    null
                )
                dismissAllowingStateLoss()
            } else {
                findNavController().navigate(
                    R.id.login,
                    LoginFragmentArgs(
                        popUpId = R.id.main,
                        source = LoginSource.PRE_DOWNLOAD_DIALOG
                    ).toBundle(),
                    null
                )
                // Continue to the account settings once the login has completed
                jumpAccountSettingTask = {
                    findNavController().navigate(
                        R.id.account_setting_fragment,
                        null,
                        null
                    )
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun loadFirstData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The pending navigation is dropped so that nothing runs it once the dialog is destroyed.
        jumpAccountSettingTask = null
        EventBus.getDefault().unregister(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clears the shared flag so that a later showIfNeed can offer the notice again, subject to
        // its other checks.
        isShowing = false
    }

    /**
     * Holds a value only after open is pressed while logged out, and runs at most once because
     * both callers set it to null right after invoking it.
     */
    private var jumpAccountSettingTask: (() -> Unit)? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LoginStatusEvent) {
        // Events are ignored unless a jump is pending and the dialog is resumed. An event that
        // arrives while the dialog is paused is handled by onResume instead.
        if (jumpAccountSettingTask == null) return
        if (!isResumed) return
        // Navigation needs both the success event and a login confirmed by the interactor.
        if (event == LoginStatusEvent.LOGIN_SUCCESS && accountInteractor.isLoggedIn()) {
            jumpAccountSettingTask?.invoke()
            jumpAccountSettingTask = null
        }
    }

    override fun onResume() {
        super.onResume()
        // Catches a login that finished while this dialog was not resumed, when onEvent skipped
        // the event.
        if (jumpAccountSettingTask == null) return
        if (accountInteractor.isLoggedIn()) {
            jumpAccountSettingTask?.invoke()
            jumpAccountSettingTask = null
        }
    }
}
