/*
 * Drives a two-step phone login screen: an entry panel (clOauthContent) where the phone number is
 * typed, and a code panel (clCodeContent) where the SMS code is typed. Text watchers enable the
 * send and next buttons only when the input length matches values held in string resources.
 * Sending a code checks the number's format and the network, then asks LoginViewModel for a code;
 * one shared 60-second CountDownTimer governs the resend button. Results arrive through
 * viewModel.loginStateCallback into LoginResultObserver, and handleLoginResult then picks where to
 * go next. Listeners and the callback are registered in initView, and the watchers and timer are
 * released in onDestroyView.
 */
package com.meta.box.ui.login

import android.content.Context
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.meta.box.data.model.MetaUserInfo
import com.meta.box.databinding.FragmentLoginBinding
import com.meta.box.ui.base.BaseAccountFragment
import com.meta.box.ui.web.WebFragmentArgs
import com.meta.box.util.NetworkMonitor
import com.meta.box.util.extension.gone
import com.meta.box.util.extension.setOnThrottledClickListener
import com.meta.box.util.extension.toast
import com.meta.box.util.extension.visible
import com.meta.box.util.property.LifecycleViewBindingProperty
import com.telriro.show.R
import core.client.MetaCore
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.regex.Pattern

open class LoginFragment : BaseAccountFragment() {

    override val pageTitle = "登录页面"

    private val navArgs: LoginFragmentArgs by navArgs()

    private val viewModel: LoginViewModel by viewModel()

    override val binding: FragmentLoginBinding by LifecycleViewBindingProperty {
        FragmentLoginBinding.inflate(layoutInflater)
    }

    /**
     * Runs for 60,000 ms with 1,000 ms ticks. The lazy delegate builds one instance on first use,
     * and both send buttons and switchLoginMode start or cancel that same instance.
     */
    private val countDownTimer: CountDownTimer by lazy {
        object : CountDownTimer(
            60 * 1000,
            1000
        ) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops the fraction, so 59,400 ms left shows as 59 seconds.
                binding.phoneCodeTvSendAgain.text =
                    (millisUntilFinished / 1000).toString() + "秒后重新发送"
            }

            override fun onFinish() {
                // Only the resend button on the code panel is re-enabled here; the entry panel's
                // button state is set solely by phoneTextWatcher.
                binding.phoneCodeTvSendAgain.text = "重新获取验证码"
                binding.phoneCodeTvSendAgain.isEnabled = true
            }
        }
    }

    private val phoneTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val phone = s?.toString()
            binding.phoheLoginIvDelete.visible(
                !TextUtils.isEmpty(phone)
            )
            // The length is turned into text and compared with the resource string, so the
            // resource must hold exactly that number as digits. When s is null, the left side
            // becomes "null" and the button stays disabled.
            if ((phone?.length).toString() == getString(R.string.phone_login_length_contain_space)
            ) {
                binding.phoheLoginTvGetVerifacationCode.isEnabled = true
                binding.phoheLoginTvGetVerifacationCode.setBackgroundResource(
                    R.drawable.shape_get_verifacation_able
                )
            } else {
                binding.phoheLoginTvGetVerifacationCode.isEnabled = false
                binding.phoheLoginTvGetVerifacationCode.setBackgroundResource(
                    R.drawable.shape_get_verifacation_unable
                )
            }
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    private val codeTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val code = s?.toString()
            binding.phoneCodeIvDeleteInput.visible(
                !TextUtils.isEmpty(code)
            )

            // toInt() throws NumberFormatException if the resource is not an integer. With a
            // resource of "6", exactly six characters enable the next step, and a null code yields
            // false.
            if (code?.length == getString(R.string.phone_login_phone_code_length).toInt()) {
                binding.phoneCodeTvNextStep.setBackgroundResource(
                    R.drawable.shape_get_verifacation_able
                )
                binding.phoneCodeTvNextStep.isEnabled = true
            } else {
                binding.phoneCodeTvNextStep.setBackgroundResource(
                    R.drawable.shape_get_verifacation_unable
                )
                binding.phoneCodeTvNextStep.isEnabled = false
            }
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    /**
     * The callback is enabled from creation. On the code panel, back returns to the entry panel
     * instead of leaving the screen.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (binding.clCodeContent.isVisible) {
                switchLoginMode(true)
            } else {
                findNavController().popBackStack()
            }
        }
    }

    /**
     * Removing the watchers and cancelling the timer stops them from writing to this view's
     * widgets after it is torn down.
     */
    override fun onDestroyView() {
        binding.inputPhone.removeTextChangedListener(phoneTextWatcher)
        binding.inputCode.removeTextChangedListener(codeTextWatcher)
        countDownTimer.cancel()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // runCatching swallows failures such as requireActivity() throwing IllegalStateException
        // when the fragment is no longer attached.
        runCatching {
            // Close keyboard when leave login page.
            val inputMethodManager =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(binding.inputCode.windowToken, 0)
        }
    }

    override fun initView() {
        // The view model receives the navigation source before any listener or observer is set up.
        viewModel.init(navArgs.source)
        binding.lv.gone()

        binding.inputPhone.addTextChangedListener(phoneTextWatcher)
        binding.inputCode.addTextChangedListener(codeTextWatcher)

        binding.ivClose.setOnThrottledClickListener {
            findNavController().popBackStack()
        }
        binding.ivCodeClose.setOnThrottledClickListener {
            findNavController().popBackStack()
        }
        binding.ivQqLogin.setOnThrottledClickListener {
            this.loginByWebQQ()
        }
        binding.ivWxLogin.setOnThrottledClickListener {
            this.loginByWebWx()
        }
        binding.phoheLoginIvDelete.setOnThrottledClickListener {
            binding.inputPhone.text = null
        }
        binding.phoneCodeIvDeleteInput.setOnThrottledClickListener {
            binding.inputCode.text = null
        }
        // The countdown starts and the button is disabled before sendPhoneCode runs its checks, so
        // the wait applies whether or not a request is actually sent.
        binding.phoneCodeTvSendAgain.setOnThrottledClickListener {
            countDownTimer.start()
            binding.phoneCodeTvSendAgain.isEnabled = false
            sendPhoneCode()
        }
        binding.phoheLoginTvGetVerifacationCode.setOnThrottledClickListener {
            countDownTimer.start()
            binding.phoheLoginTvGetVerifacationCode.isEnabled = false
            sendPhoneCode()
        }
        binding.phoneCodeTvNextStep.setOnThrottledClickListener {
            loginByPhone()
        }
        binding.referenceUserPrivacy.setOnThrottledClickListener {
            openWebPage(R.string.meta_app_protol, "file:///android_asset/user-agreement.html")
        }
        binding.referencePrivacy.setOnThrottledClickListener {
            openWebPage(R.string.privacy_statement, "file:///android_asset/user-privacy.html")
        }

        // Because it is tied to viewLifecycleOwner, the callback is removed automatically when the
        // view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

        viewModel.loginStateCallback.observe(viewLifecycleOwner, LoginResultObserver(this))
    }

    override fun onInitData() {
    }

    /**
     * True shows the entry panel and false shows the code panel. Focusability, focus and the timer
     * are switched together so that only the visible panel's field can take input.
     */
    internal fun switchLoginMode(isOauthMode: Boolean) {
        binding.clOauthContent.visible(isOauthMode)
        binding.clCodeContent.visible(!isOauthMode)

        binding.inputPhone.isFocusable = isOauthMode
        binding.inputPhone.isFocusableInTouchMode = isOauthMode

        binding.inputCode.isFocusable = !isOauthMode
        binding.inputCode.isFocusableInTouchMode = !isOauthMode

        if (!isOauthMode) {
            val remindContent = getString(R.string.phone_code_verifaction_remind)
            // The prompt appends the number as returned by getPhoneText, after two spaces.
            binding.phoneCodeTvVerifactionRemind.text =
                remindContent + "  " + binding.inputPhone.getPhoneText()
        }

        if (isOauthMode) {
            binding.inputPhone.requestFocus()
            binding.inputCode.clearFocus()
        } else {
            binding.inputCode.requestFocus()
            binding.inputPhone.clearFocus()
        }

        if (isOauthMode) {
            countDownTimer.cancel()
        } else {
            // Entering the code panel restarts the resend countdown on the shared timer.
            countDownTimer.start()
        }
    }

    private fun loginByWebQQ() {
    }

    private fun loginByWebWx() {
    }

    private fun loginByPhone() {
        // The !! throws NullPointerException if getPhoneText returns null. The next button is
        // enabled by code length alone, so the phone number is not re-validated here.
        viewModel.loginByPhone(
            binding.inputPhone.getPhoneText()!!,
            binding.inputCode.text.toString()
        )
    }

    private fun sendPhoneCode() {
        val phoneNumber = binding.inputPhone.getPhoneText()
        // The whole string must be 1 followed by exactly ten digits. An 11-digit number starting
        // with 2, or a 12-digit number, shows the toast and stops.
        if (phoneNumber.isNullOrEmpty() || !Pattern.matches("^[1]\\d{10}$", phoneNumber)) {
            toast(R.string.phone_login_toast_phone_again)
            return
        }
        // The network is checked only after the format passes, so a malformed number gets the
        // format toast even when offline.
        if (!NetworkMonitor.isNetworkAvailable()) {
            toast(R.string.net_unavailable)
            return
        }
        viewModel.getLoginPhoneCode(phoneNumber)
    }

    private fun openWebPage(@StringRes titleId: Int, urlString: String) {
        val args = WebFragmentArgs(getString(titleId), urlString, true, statusBarColor = null)
        findNavController().navigate(R.id.web, args.toBundle())
    }

    /**
     * Open so that subclasses can replace the post-login routing. A non-blank game package takes
     * priority over phone binding.
     */
    open fun handleLoginResult(userInfo: MetaUserInfo) {
        val pkgName = navArgs.gamePackageName
        if (!pkgName.isNullOrBlank()) {
            // 登录，并自动跳转游戏
            MetaCore.get().resumeOrLaunchApp(navArgs.gamePackageName)
            findNavController().popBackStack()
        } else {
            if (!userInfo.bindPhone) {
                // setPopUpTo with inclusive false pops the back stack down to navArgs.popUpId but
                // keeps that destination, then pushes the bind-phone screen with type "bind".
                val nextOptions = NavOptions.Builder()
                    .setPopUpTo(navArgs.popUpId, false)
                    .build()
                findNavController().navigate(
                    R.id.bind_phone_fragment, bundleOf("type" to "bind"), nextOptions
                )
            } else {
                findNavController().popBackStack()
            }
        }
    }
}
