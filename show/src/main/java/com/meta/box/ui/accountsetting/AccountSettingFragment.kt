/*
 * Shows the account binding settings screen, with rows for phone, QQ and WeChat bindings,
 * real-name status, a recommendation switch and an account-logoff row that shows the remaining
 * time. User info from agreementViewModel fills the binding rows, both through its LiveData
 * observer and by a direct read in initData. Unbind requests go to settingViewModel, and its
 * bindLiveData messages are shown as toasts. Whenever logoffViewModel reports a status, the logoff
 * time is read again from the shared logoffCountdown value and refreshLogoffItem rebuilds the
 * label and timer. The recommendation state is captured when the view is built and checked again
 * in onDestroyView, so a changed toggle posts one event per view.
 */
package com.meta.box.ui.accountsetting

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.meta.box.data.interactor.AccountInteractor as AgreementViewModel
import com.meta.box.data.interactor.LogoffInteractor as LogoffCountdown
import com.meta.box.data.model.MetaUserInfo
import com.meta.box.data.model.event.RecommendToggleEvent
import com.meta.box.data.interactor.CommentService
import com.meta.box.databinding.FragmentAccountSettingBinding
import com.meta.box.ui.base.BaseAccountFragment
import com.meta.box.ui.dialog.SimpleDialogFragment
import com.meta.box.ui.logoff.LogoffViewModel
import com.meta.box.ui.view.SettingLineView
import com.meta.box.util.StatusBarUtil
import com.meta.box.util.extension.gone
import com.meta.box.util.setEnable
import com.meta.box.util.extension.setOnClickCommon as setOnClick
import com.meta.box.util.extension.setVisible
import com.meta.box.util.property.LifecycleViewBindingProperty
import com.telriro.show.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class AccountSettingFragment : BaseAccountFragment() {

    /**
     * Log tag used only by the toggle comparison message in onDestroyView.
     */
    private val tag = "Tomi_AccountSettingFragment"


    private val settingViewModel by viewModel<AccountSettingViewModel>()

    private val logoffViewModel by viewModel<LogoffViewModel>()

    private val agreementViewModel by inject<AgreementViewModel>()

    private val logoffCountdown by inject<LogoffCountdown>()

    private val commentService by inject<CommentService>()

    override val binding by LifecycleViewBindingProperty {
        FragmentAccountSettingBinding.inflate(layoutInflater)
    }

    /**
     * Holds at most one timer, because refreshLogoffItem cancels the previous one before it
     * creates another.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Milliseconds left before logoff; any value of zero or below, including this initial -1,
     * shows no countdown.
     */
    private var remainingMillis = -1L


    /**
     * Stays null until initView runs, then holds the baseline that onDestroyView compares against
     * the current state.
     */
    private var initialRecommendToggle: Boolean? = null

    @SuppressLint("SetTextI18n")
    override fun initView() {
        StatusBarUtil.setLightStatusBar(requireActivity())
        with(binding) {
            // When the phone is bound, a confirm dialog offers to unbind it; otherwise the
            // bind-phone screen opens.
            vPhone.setOnClick {
                if (agreementViewModel.userInfo.value?.bindPhone == true) {
                    showConfirmDialog(
                        title = "确定解绑该手机号?",
                        content = "可使用其他已绑定的第三方账号登录，\n仍可找回原账号继续使用",
                        rightText = "确定解绑",
                        leftText = "取消",
                        onRightClick = {
                            if (isAtMostOneBindingLeft()) {
                                // Reached when the phone is the only binding counted, or when no
                                // user info is loaded, so the set-password screen opens instead of
                                // phoneUnBind being called.
                                findNavController().navigate(R.id.setPassword)
                            } else {
                                settingViewModel.phoneUnBind()
                            }
                        },
                        onLeftClick = {

                        }
                    )
                } else {
                    findNavController().navigate(R.id.bindPhone)
                }
            }

            // Follows the same confirm-or-bind flow as the phone row, but an unbound QQ goes to
            // the R.id.bind destination.
            vQq.setOnClick {
                if (agreementViewModel.userInfo.value?.bindQQ == true) {
                    showConfirmDialog(
                        title = "确定解绑该QQ号?",
                        content = "可使用其他已绑定的第三方账号登录，\n仍可找回原账号继续使用",
                        rightText = "确定解绑",
                        leftText = "取消",
                        onRightClick = {
                            if (isAtMostOneBindingLeft()) {
                                findNavController().navigate(R.id.setPassword)
                            } else {
                                settingViewModel.qqUnBind()
                            }
                        },
                        onLeftClick = {

                        }
                    )
                } else {
                    findNavController().navigate(R.id.bind)
                }
            }

            // Same flow again for WeChat, which shares the R.id.bind destination with QQ.
            vWx.setOnClick {
                if (agreementViewModel.userInfo.value?.bindWeChat == true) {
                    showConfirmDialog(
                        title = "确定解绑该微信号?",
                        content = "可使用其他已绑定的第三方账号登录，\n仍可找回原账号继续使用",
                        rightText = "确定解绑",
                        leftText = "取消",
                        onRightClick = {
                            if (isAtMostOneBindingLeft()) {
                                findNavController().navigate(R.id.setPassword)
                            } else {
                                settingViewModel.wxUnBind()
                            }
                        },
                        onLeftClick = { }
                    )
                } else {
                    findNavController().navigate(R.id.bind)
                }
            }
            vToolbar.setNavigationOnClickListener {
                // navigateUp returns false when there is nothing to pop, so the host activity is
                // finished instead.
                val hasNavUp = findNavController().navigateUp()
                if (!hasNavUp) {
                    requireActivity().finish()
                }
            }
            vLogoff.setOnClick {
                findNavController().navigate(R.id.logoff)
            }

            // Seeds the countdown from the shared value before the first refresh. resultEvent
            // updates it after logoffViewModel.getLogoffStatus().
            remainingMillis = logoffCountdown.remainingMillis
            vLogoff.getDescView().setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_FF0000
                )
            )

            // Draws the logoff row once from the seeded value, so it has content before the status
            // request answers.
            refreshLogoffItem()


            with(vRecommendSwitch.getSwitch()) {
                // Each check change is written straight to commentService.recommendState; nothing
                // is saved separately on leaving.
                setOnCheckedChangeListener { _, isChecked ->
                    commentService.recommendState.setOn(isChecked)
                }
            }

            vRealName.setOnClick {
                findNavController().navigate(R.id.realName)
            }
            
            initialRecommendToggle = commentService.recommendState.isOn()
            
        }
        binding.tvTitle.text = getString(R.string.account_bind_setting)
        binding.vRecommendSwitch.setTitleText(getString(R.string.account_bind_setting_title))
        binding.vRecommendSwitch.setTitleDesc(getString(R.string.account_bind_setting_des))
        val recommendToggle = commentService.recommendState.isOn()
        binding.vRecommendSwitch.binding.ivArrow.gone()
        // Hides the arrow, enables the switch and sets it to the stored state read just above.
        binding.vRecommendSwitch.binding.settingSwitch.apply {
            setEnable()
            isChecked = recommendToggle
        }
        settingViewModel.bindLiveData.observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }

        // A null emission is ignored, so the rows keep whatever text they last showed.
        agreementViewModel.userInfo.observe(viewLifecycleOwner) { setting ->
            setting?.let {
                bindUserInfo(it)
            }
        }

        logoffViewModel.logoffStatusLiveData.observe(viewLifecycleOwner) {
            // Reads the shared logoffCountdown value rather than the emitted status, which this
            // observer does not use.
            remainingMillis = logoffCountdown.remainingMillis
            refreshLogoffItem()
        }
    }

    override fun initData() {
        // Binds any cached user info at once, so the rows are filled without waiting for a new
        // emission.
        agreementViewModel.userInfo.value?.let {
            bindUserInfo(it)
        }
        logoffViewModel.getLogoffStatus()
    }

    /**
     * Only sets row texts and enabled state, so it can run repeatedly, from both initData and the
     * userInfo observer, without side effects.
     */
    private fun bindUserInfo(setting: MetaUserInfo) {
        with(binding) {
            vPhone.setTitleText("手机绑定")
            val phoneStatus = if (setting.bindPhone) {
                val phone = setting.phoneNumber
                var masked = ""
                if (!phone.isNullOrEmpty()) {
                    // Numbers too short to mask are left blank
                    runCatching {
                        // For "13812345678" this gives "138****5678". A 7-character number gives
                        // "123****". Anything shorter throws inside runCatching.
                        masked = phone.substring(0..2) + "" + "****" + "" + phone.substring(7)
                    }
                }
                masked
            } else "未绑定"
            vPhone.setDescText(phoneStatus)

            vWx.setTitleText("微信")
            vWx.setDescText(text(setting.bindWeChat))

            vQq.setTitleText("QQ")
            vQq.setDescText(text(setting.bindQQ))

            vRealName.setTitleText("实名认证")
            vRealName.setDescText(text(setting.bindIdCard))
            val state = !setting.bindIdCard
            // The real-name row is clickable only while no ID card is bound.
            vRealName.isEnabled = state
        }
    }

    private fun text(ready: Boolean) = if (ready) "已绑定" else "未绑定"


    /**
     * Counts bound QQ, WeChat and phone. For example, phone plus QQ gives 2, which returns false,
     * so the unbind call goes ahead. A null user info counts 0 and returns true.
     */
    private fun isAtMostOneBindingLeft(): Boolean {
        val info = agreementViewModel.userInfo.value
        var count = 0
        if (info?.bindQQ == true) count++
        if (info?.bindWeChat == true) count++
        if (info?.bindPhone == true) count++
        return count <= 1
    }


    private fun showConfirmDialog(
        title: String,
        content: String,
        rightText: String,
        leftText: String,
        onRightClick: () -> Unit,
        onLeftClick: () -> Unit,
    ) {
        // Both callbacks are invoked from the dialog buttons; show(null) displays it through this
        // fragment.
        SimpleDialogFragment.Builder(this)
            .setTitle(title, true)
            .setContent(content, true)
            .setRightButton(rightText, true, true)
            .setLeftButton(leftText, true, false)
            .setOnLeftClick { onLeftClick() }
            .setOnRightClick { onRightClick() }
            .show(null)
    }


    private fun refreshLogoffItem() {
        val item: SettingLineView = binding.vLogoff

        // Title and bottom description are reset on every call, because this method runs again
        // after each logoff status.
        item.setTitleText(getString(R.string.account_logoff))

        val bottomDesc = getString(R.string.logoff_des)
        item.binding.tvBottomDesc.apply {
            // The bottom description is hidden when the resource string is empty.
            setVisible(bottomDesc.isNotEmpty())
            text = bottomDesc
        }

        // Cleared first so that, when no time remains, the row shows no stale countdown text.
        binding.vLogoff.setDescText("")

        // Stops any running timer so that repeated refreshes never leave two timers updating the
        // row.
        countDownTimer?.cancel()
        countDownTimer = null

        if (remainingMillis > 0) {
            // For 90,061,000 ms: seconds = 90061, days = 1, hours = 3661 / 3600 = 1, and minutes =
            // 61 / 60 = 1, giving "1天1小时1分".
            val seconds = remainingMillis / 1000
            val days = seconds / (3600 * 24)                    // d
            val hours = seconds % (3600 * 24) / 3600           // h
            val minutes = seconds % 3600 / 60                  // min
            binding.vLogoff.setDescText("${days}天${hours}小时${minutes}分")

            // Started with this fragment, the remaining time passed twice, and 1000 ms as the last
            // argument.
            countDownTimer = LogoffCountDownTimer(
                this,
                remainingMillis,
                remainingMillis,
                1000L
            ).also { it.start() }
        }
    }
    override fun onDestroyView() {
        Timber.tag(tag).d(
            "sendRecommendToggleChangeEvent : last: $initialRecommendToggle,  curr: ${commentService.recommendState.isOn()}"
        )
        // The event is posted only when the state differs from the baseline, for example when it
        // was on at setup and is off now.
        if (initialRecommendToggle != commentService.recommendState.isOn()) {
            EventBus.getDefault().post(RecommendToggleEvent())            
        }
        // Cancelled before the view is torn down, so the timer does not outlive the binding it
        // updates.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }
    /**
     * Fixed page name returned to the base fragment.
     */
    override fun getPageName(): String = "账号与绑定设置页面"
}
