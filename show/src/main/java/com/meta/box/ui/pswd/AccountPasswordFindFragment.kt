/*
 * Drives a two-step password recovery screen on one layout: the user first enters an account
 * number, the view model checks whether a phone is bound to it, and if so the screen switches to
 * an SMS code step showing a masked phone number. Clicks call view model methods, and results come
 * back through three LiveData observers that switch the page, show a toast, or navigate to the
 * password-set screen. mCurrentPageType and mPhoneNumber are shared state read by the click
 * handler, the text watchers and the fetch and verify methods. init reads the arguments, lays out
 * the page, then wires listeners, observers and the countdown timer, which onDestroyView cancels.
 */
package com.meta.box.ui.pswd

import android.os.CountDownTimer
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.meta.analytics.Analytics
import com.meta.box.function.analytics.AnalyticsEvents
import com.meta.box.core.router.CustomerServiceRouter
import com.meta.box.util.NetworkMonitor.AuthState
import base.app.core.util.TextWatcherAdapter
import com.meta.box.util.extension.hideKeyboard
import com.meta.box.util.extension.gone as setGone
import com.meta.box.util.extension.visible
import com.meta.box.util.extension.setOnDebouncedClickListener as setOnDebounceClickListener
import com.meta.box.util.extension.setVisible
import com.meta.box.util.extension.showKeyboard
import com.meta.box.util.extension.showToast
import com.meta.box.data.model.kefu.CustomerServiceSource
import com.meta.box.databinding.FragmentAccountPasswordFindBinding
import com.meta.box.ui.base.BaseFragment
import com.meta.box.ui.dialog.SimpleDialogFragment
import com.meta.box.util.property.LifecycleViewBindingProperty
import com.telriro.show.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.util.regex.Pattern

/**
 * 找回密码页
 */
class AccountPasswordFindFragment : BaseFragment() {

    companion object {
        private const val TAG = "Account-PasswordFindFragment"
        /**
         * Page type values, compared against args.type and mCurrentPageType; any value other than
         * PAGE_META_NUMBER is treated as the SMS code page by both switchView and the next-step
         * click.
         */
        const val PAGE_META_NUMBER = "page_meta_number"
        const val PAGE_PHONE_CODE = "page_phone_code"
    }

    private val pswdBinding: FragmentAccountPasswordFindBinding by LifecycleViewBindingProperty {
        FragmentAccountPasswordFindBinding.inflate(viewBindingLayoutInflater())
    }

    override fun getBinding(): FragmentAccountPasswordFindBinding = pswdBinding
    private val viewModel: AccountPasswordViewModel by viewModel()

    // 当前显示页面
    private var mCurrentPageType = PAGE_META_NUMBER

    /**
     * Phone number of the account being recovered, set from the navigation arguments or from the
     * bind-phone check result; it is used to validate, mask and send code requests.
     */
    private var mPhoneNumber: String? = null

    // 验证码倒计时
    private var timer: CountDownTimer? = null

    override fun getFragmentName(): String = "找回密码"

    override fun loadFirstData() {}

    override fun init() {
        // Without arguments the defaults stay, so the screen opens on the account-number page with
        // no phone number.
        arguments?.let { bundle ->
            val args = AccountPasswordFindFragmentArgs.fromBundle(bundle)
            mCurrentPageType = args.type
            mPhoneNumber = args.phoneNumber
        }
        switchView(mCurrentPageType, mPhoneNumber)
        initEvent()
        initObserver()
        initCodeTimer()
    }

    fun initEvent() {
        pswdBinding.ibBack.setOnClickListener {
            findNavController().popBackStack()
        }
        pswdBinding.ibKefu.setOnClickListener {
            CustomerServiceRouter.open(requireActivity(), CustomerServiceSource.Normal, "")
        }
        pswdBinding.btnNextStep.setOnDebounceClickListener {
            // The analytics event below records the page type at click time, before any
            // asynchronous result can change it.
            if (mCurrentPageType == PAGE_META_NUMBER) {
                // 绑定手机-双步操作，先检测绑定手机
                hideKeyboard(pswdBinding.et233Number)
                val accountNumber = pswdBinding.et233Number.text.toString()
                viewModel.checkMetaNumberBindPhone(accountNumber)
            } else {
                hideKeyboard(pswdBinding.etPhoneCode)
                // 验证验证码
                verifyPhoneSmsCode()
            }
            // 上报-点击下一步
            Analytics.newEvent(AnalyticsEvents.passwordFindClickNext).apply {
                put(mapOf("pageType" to mCurrentPageType))
            }.send()
        }
        pswdBinding.tvVerifyCode.setOnDebounceClickListener {
            // 获取手机验证码
            fetchPhoneSmsCode()
            // 上报-点击获取验证码
            Analytics.newEvent(AnalyticsEvents.passwordFindClickFetchCode)
                .send()
        }
        pswdBinding.et233Number.addTextChangedListener(_233InputListener)
        pswdBinding.etPhoneCode.addTextChangedListener(codeInputListener)
    }

    /**
     * 切换 META号码 或者 手机验证码页面
     */
    private fun switchView(pageType: String, phoneNumber: String?) {
        mPhoneNumber = phoneNumber
        Timber.d("$TAG switchView mCurrentPageType:$pageType ,phoneNumber:$phoneNumber")
        if (pageType == PAGE_META_NUMBER) {
            pswdBinding.et233Number.setVisible()
            // 验证码
            pswdBinding.tvVerifyCode.setGone()
            pswdBinding.tvVerifyCode.isEnabled = false
            // 手机号码
            pswdBinding.tvPhoneNumberTitle.setGone()
            pswdBinding.tvPhoneNumber.setGone()
            // 验证码
            pswdBinding.etPhoneCode.setGone()
            // 禁用-下一步
            pswdBinding.btnNextStep.isEnabled = false
            // Runs after 100 ms in the view lifecycle scope, so it is cancelled if the view is
            // destroyed first.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(100)
                pswdBinding.et233Number.showKeyboard()
            }
        } else {
            // Hidden, not removed from the pswdBinding. Its text is still read when the verify result
            // arrives.
            pswdBinding.et233Number.visible(visible = false, invisible = true)
            // 验证码
            pswdBinding.tvVerifyCode.setVisible()
            pswdBinding.tvVerifyCode.isEnabled = true
            // 手机号码
            pswdBinding.tvPhoneNumberTitle.setVisible()
            pswdBinding.tvPhoneNumber.setVisible()
            // 验证码
            pswdBinding.etPhoneCode.setVisible()
            // 禁用-下一步
            pswdBinding.btnNextStep.isEnabled = false
            // Keeps the first three characters and everything from index 7 on, e.g. "13812345678"
            // becomes "138****5678"; a number shorter than 7 characters makes substring throw,
            // which is caught and shows empty text.
            pswdBinding.tvPhoneNumber.text = if (mPhoneNumber.isNullOrEmpty()) {
                ""
            } else {
                try {
                    mPhoneNumber?.substring(0, 3) + "****" + mPhoneNumber?.substring(7)
                } catch (e: Throwable) {
                    ""
                }
            }
            pswdBinding.etPhoneCode.isFocusable = true
            pswdBinding.etPhoneCode.isFocusableInTouchMode = true
            pswdBinding.etPhoneCode.requestFocus()
            viewLifecycleOwner.lifecycleScope.launch {
                delay(100)
                pswdBinding.etPhoneCode.showKeyboard()
            }
        }
    }

    /**
     * 获取手机验证码
     */
    private fun fetchPhoneSmsCode() {
        val phoneNumber = mPhoneNumber
        // Accepts only a "1" followed by exactly ten digits (11 characters); anything else shows a
        // toast and sends no request.
        if (phoneNumber.isNullOrEmpty() || Pattern.matches(
                "^[1]\\d{10}$",
                phoneNumber
            ).not()
        ) {
            showToast(R.string.phone_login_toast_phone_again)
            return
        }
        if (!AuthState.isConnected()) {
            showToast(R.string.net_unavailable)
            return
        }
        // 开始倒计时
        pswdBinding.tvVerifyCode.isEnabled = false
        timer?.start()

        viewModel.accountPasswordFindPhoneCode(phoneNumber)
    }

    /**
     * 验证手机验证码
     */
    private fun verifyPhoneSmsCode() {
        val phoneNumber = mPhoneNumber
        if (phoneNumber.isNullOrEmpty() || Pattern.matches(
                "^[1]\\d{10}$",
                phoneNumber
            ).not()
        ) {
            showToast(R.string.phone_login_toast_phone_again)
            return
        }
        if (!AuthState.isConnected()) {
            showToast(R.string.net_unavailable)
            return
        }
        // A null or empty field sends an empty code, although the code watcher only enables the
        // button when the field holds 6 characters.
        val smsCode = pswdBinding.etPhoneCode.text?.toString().orEmpty()
        viewModel.accountPasswordFindPhoneCodeVerify(phoneNumber, smsCode)
    }

    fun initObserver() {
        /**
         * 输入验证码
         *
         * 即获取手机验证码是否成功
         */
        viewModel.fetchCodeResultLiveData.observe(viewLifecycleOwner) {
            Timber.d("$TAG fetchCodeResultLiveData:$it")
            // CountDownTimer.cancel does not call onFinish, so it is called by hand to re-enable
            // the button and restore its label for an immediate retry.
            if (it.not()) {
                showToast(R.string.account_logoff_fetch_code_failed)
                // 获取失败时，取消倒计时
                timer?.cancel()
                timer?.onFinish()
            }
            // 上报-获取验证码结果
            Analytics.newEvent(AnalyticsEvents.passwordFindFetchCodeResult).apply {
                put("isSuccess", it)
            }.send()
        }

        /**
         * 输入新的密码
         *
         * 即验证手机号验证码
         */
        viewModel.verifySmsCodeResultLiveData.observe(viewLifecycleOwner) {
            // When the fragment was opened straight on the code page this field is empty, which is
            // how fromAccountSetting is detected.
            var accountNumber: String? = pswdBinding.et233Number.text.toString()
            // 未输入账号时，使用当前登录用户的账号，并返回到账号设置页
            val fromAccountSetting = TextUtils.isEmpty(accountNumber)
            if (fromAccountSetting) {
                accountNumber = viewModel.userInfo?.metaNumber
            }
            Timber.d("$TAG verifySmsCodeResultLiveData:$it accountNumber:$accountNumber")
            if (it.first) {
                // setPopUpTo with inclusive false pops the stack back to this destination and
                // keeps it, so leaving the password-set screen returns to account settings or to
                // main.
                val popUpToId = if (fromAccountSetting) R.id.account_setting_fragment else R.id.main
                val bundle = AccountPasswordSetFragmentArgs(accountNumber).toBundle()
                val navOptions: NavOptions = NavOptions.Builder()
                    .setPopUpTo(popUpToId, false)
                    .build()
                findNavController().navigate(
                    R.id.account_password_set,
                    bundle,
                    navOptions
                )
            } else {
                // A non-empty server message in it.second wins; otherwise the generic
                // verify-failed string is shown.
                val message = if (TextUtils.isEmpty(it.second)) {
                    resources.getString(R.string.account_logoff_verify_code_failed)
                } else {
                    it.second
                }
                showToast(message)
            }
            // 上报-获取底部提示
            Analytics.newEvent(AnalyticsEvents.passwordFindVerifyCodeResult).apply {
                put("toast", it.second.orEmpty())
            }.send()
        }

        /**
         * 绑定手机检测，是否可以发送手机验证码
         */
        viewModel.checkMetaNumberBindPhoneLiveData.observe(viewLifecycleOwner) {
            Timber.d("$TAG checkMetaNumberBindPhoneLiveData:$it")
            // A null result or a result without data shows its message, or the fallback text, and
            // returns before the page can switch.
            if (it?.data == null) {
                val message = it?.message ?: "请稍后再试"
                showToast(message)
                // 上报-获取底部提示
                Analytics.newEvent(AnalyticsEvents.passwordFindCheckBindPhoneResult).apply {
                    put("toast", message)
                }.send()
                return@observe
            }
            it.data?.let { data ->
                if (data.bindPhone == true && data.phoneNumber != null) {
                    mCurrentPageType = PAGE_PHONE_CODE
                    switchView(mCurrentPageType, data.phoneNumber)
                } else {
                    showToast(it.message)
                }
            }
            // 上报-获取底部提示
            Analytics.newEvent(AnalyticsEvents.passwordFindCheckBindPhoneResult).apply {
                put("toast", it.message.orEmpty())
            }.send()
        }
    }

    private fun initCodeTimer() {
        // Counts down 60 seconds in 1-second ticks, showing whole seconds left, e.g. 42700 ms
        // remaining shows "42s".
        timer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                pswdBinding.tvVerifyCode.text = "${millisUntilFinished / 1000}s"
            }

            override fun onFinish() {
                pswdBinding.tvVerifyCode.isEnabled = true
                pswdBinding.tvVerifyCode.setText(R.string.account_logoff_obtain_code)
            }
        }
    }


    /**
     * 233账号输入监听
     */
    private val _233InputListener = object : TextWatcherAdapter() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val accountNumber = s?.toString()
            // Whether the account number is acceptable is decided entirely by
            // viewModel.isAccountNumberEnable.
            pswdBinding.btnNextStep.isEnabled = viewModel.isAccountNumberEnable(accountNumber)
        }
    }

    /**
     * 手机验证码输入监听
     */
    private val codeInputListener = object : TextWatcherAdapter() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Enabled only when the code is exactly 6 characters and the phone has at least 11,
            // e.g. "12345" or "1234567" keeps the button disabled.
            pswdBinding.btnNextStep.isEnabled = (s?.toString()?.length ?: 0) == 6
                    && ((mPhoneNumber?.length ?: 0) >= 11)
        }
    }


    /**
     * 显示 验证码错误弹窗
     */
    private fun showSmsCodeWrongDialog(message: String) {
        // Builds a single-button dialog with no title: the left button is set to null and the
        // right button uses the dialog_confirm label.
        SimpleDialogFragment.Builder(this).apply {
            setContent(message, true)
            title = null
            showTitle = false
            setLeftButton(null, false, false)
            setRightButton(resources.getString(R.string.dialog_confirm), true, true)
            show(null)
        }
    }

    override fun onDestroyView() {
        // Cancelled before super.onDestroyView so pending ticks stop writing to tvVerifyCode once
        // the view is gone, and cleared so a new view gets a fresh timer from init.
        timer?.cancel()
        timer = null
        super.onDestroyView()
    }

}
