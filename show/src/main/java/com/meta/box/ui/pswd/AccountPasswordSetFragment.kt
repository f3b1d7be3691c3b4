/*
 * A password-setting screen. The user types a password, and the Next button is enabled only while
 * the view model accepts the text; tapping it sends the account and password to the view model.
 * The outcome comes back through accountPswdSetLiveData as a pair of a success flag and a message.
 * On success with an account taken from the navigation arguments, the screen toasts and pops back;
 * on success without one, it shows a success dialog and pops back once that dialog's fragment
 * result arrives. A failure toasts the message. init must read the arguments before wiring views,
 * events and observers, and onDestroyView detaches the text watcher.
 */
package com.meta.box.ui.pswd

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.meta.analytics.Analytics
import com.meta.box.function.analytics.AnalyticsEvents
import base.app.core.util.TextWatcherAdapter
import com.meta.box.util.extension.hideKeyboard
import com.meta.box.util.extension.showKeyboard
import com.meta.box.util.extension.toast
import com.meta.box.databinding.FragmentAccountPasswordSetBinding
import com.meta.box.ui.base.BaseFragment
import com.meta.box.util.property.LifecycleViewBindingProperty
import com.telriro.show.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * 账号设置密码
 */
class AccountPasswordSetFragment : BaseFragment() {

    private val viewModel by viewModel<AccountPasswordViewModel>()

    companion object {
        private const val TAG = "Account-PasswordSetFragment"
    }

    private val pswdBinding: FragmentAccountPasswordSetBinding by LifecycleViewBindingProperty {
        FragmentAccountPasswordSetBinding.inflate(viewBindingLayoutInflater())
    }

    override fun getBinding(): FragmentAccountPasswordSetBinding = pswdBinding
    override fun init() {
        // This is assigned before initEvent and initObserver so that both the click handler and
        // the result observer see the argument value.
        thirdAccount = args.metaNumber
        initView()
        initEvent()
        initObserver()
    }

    private val args: AccountPasswordSetFragmentArgs by navArgs()
    /**
     * A non-null value here picks the toast-and-pop success path; a null value picks the dialog
     * path and makes the click handler fall back to the view model's user info.
     */
    private var thirdAccount: String ?= null

    override fun loadFirstData() {}

    override fun getFragmentName(): String = "设置密码"

    fun initEvent() {
        pswdBinding.ibBack.setOnClickListener {
            findNavController().popBackStack()
        }
        pswdBinding.ivEyes.setOnClickListener {
            updateEtPasswordView()
        }
        pswdBinding.btnNextStep.setOnClickListener {
            pswdBinding.etPassword.hideKeyboard()
            // For example, with no metaNumber argument and a userInfo whose metaNumber is "123",
            // the account sent is "123"; if both are null, null is passed on.
            val account = thirdAccount ?: viewModel.userInfo?.metaNumber
            val password = pswdBinding.etPassword.text.toString()
            // The watcher already gates the button, but the text is validated again here before
            // the request is sent.
            if (viewModel.isAccountPasswordEnable(password)) {
                viewModel.passwordSet(account, password)
            }
            // The click event is tracked on every tap, whether or not the password passed
            // validation.
            Analytics.track(AnalyticsEvents.passwordSetClick).send()
        }
        pswdBinding.etPassword.addTextChangedListener(pswdInputListener)
    }

    fun initObserver() {
        // In the pair, first is the success flag and second is the message that is shown on
        // failure.
        viewModel.accountPswdSetLiveData.observe(viewLifecycleOwner) { second ->
            if (second != null) {
                Timber.d("$TAG accountPswdSetLiveData result:${second.first} message:${second.second}")
                if (second.first) {
                    if (thirdAccount != null) {
                        toast(R.string.youths_change_success)
                        findNavController().popBackStack()
                        val toast = getString(R.string.youths_change_success)
                        Analytics.track(AnalyticsEvents.passwordChangeSuccess).apply { put("toast", toast) }.send()
                    } else {
                        val dialog = PasswordSetSuccessDialogFragment()
                        dialog.show(childFragmentManager, "account_password_set_success_dialog")
                        val activity = requireActivity()
                        // The listener is registered on the activity's fragment manager with the
                        // activity as its lifecycle owner, under the same string used as the
                        // dialog tag, so the dialog's result must be delivered there under this
                        // key to trigger the pop.
                        activity.supportFragmentManager.setFragmentResultListener(
                            "account_password_set_success_dialog", activity
                        ) { requestKey, _ ->
                            if (requestKey == "account_password_set_success_dialog") {
                                // Clearing both the stored result and the listener stops a
                                // leftover result or a repeat delivery under this key from popping
                                // again.
                                activity.supportFragmentManager.clearFragmentResult(requestKey)
                                activity.supportFragmentManager.clearFragmentResultListener(requestKey)
                                findNavController().popBackStack()
                            }
                        }
                    }
                } else {
                    toast(second.second)
                }
            }
        }
    }

    fun initView() {
        pswdBinding.ivEyes.setImageResource(R.drawable.icon_password_invisible)
        pswdBinding.btnNextStep.isEnabled = false
        // Open the keyboard shortly after the view is shown
        viewLifecycleOwner.lifecycleScope.launch {
            // The launch is tied to the view lifecycle, so it is cancelled if the view is
            // destroyed during the 100 ms wait.
            delay(100L)
            pswdBinding.etPassword.showKeyboard()
        }
    }

    private fun updateEtPasswordView() {
        // HideReturnsTransformationMethod means the text is currently shown, so a tap masks it;
        // any other method, including the initial one, reveals it.
        if (pswdBinding.etPassword.transformationMethod is HideReturnsTransformationMethod) {
            pswdBinding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            pswdBinding.ivEyes.setImageResource(R.drawable.icon_password_invisible)
        } else {
            pswdBinding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            pswdBinding.ivEyes.setImageResource(R.drawable.icon_password_visible)
        }
        // Places the cursor after the last character, for example at position 3 for "abc", after
        // the transformation changes.
        pswdBinding.etPassword.setSelection(pswdBinding.etPassword.text.toString().length)
    }

    private val pswdInputListener = object : TextWatcherAdapter() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Runs on every edit, so the button state always follows the current text; a null
            // sequence is passed on as null.
            pswdBinding.btnNextStep.isEnabled = viewModel.isAccountPasswordEnable(s?.toString())
        }
    }

    override fun onDestroyView() {
        // The watcher refers to the binding and the view model, so it is removed before the view
        // is torn down.
        pswdBinding.etPassword.removeTextChangedListener(pswdInputListener)
        super.onDestroyView()
    }
}
