/*
 * Drives a password-change screen with an old-password field and a new-password field. Text
 * watchers enable the next-step button only while the view model accepts both entries. Pressing
 * next rejects identical passwords locally with a toast and an analytics event. Otherwise it hands
 * both passwords to the view model, whose result LiveData pops the screen on success or toasts the
 * message, and records each outcome. Forgot-password goes to the phone-code find flow when a bound
 * phone number exists, and to phone binding otherwise.
 */
package com.meta.box.ui.pswd

import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.meta.analytics.Analytics
import com.meta.box.function.analytics.AnalyticsEvents
import base.app.core.util.TextWatcherAdapter
import com.meta.box.util.extension.hideKeyboard
import com.meta.box.util.extension.showKeyboard
import com.meta.box.util.extension.showToast
import com.meta.box.databinding.FragmentAccountPasswordChangeBinding
import com.meta.box.ui.accountsetting.BindPhoneFragmentArgs
import com.meta.box.ui.base.BaseFragment
import com.meta.box.util.property.LifecycleViewBindingProperty
import com.telriro.show.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class AccountPasswordChangeFragment : BaseFragment() {

	private val pswdBinding: FragmentAccountPasswordChangeBinding by LifecycleViewBindingProperty {
		FragmentAccountPasswordChangeBinding.inflate(viewBindingLayoutInflater())
	}

	override fun getBinding(): FragmentAccountPasswordChangeBinding = pswdBinding

	private val viewModel: AccountPasswordViewModel by viewModel()

	override fun getFragmentName(): String {
		return "修改密码"
	}

	override fun loadFirstData() {
	}

	override fun init() {
		initView()
		initEvent()
		initObserver()
	}

	fun initView() {
		pswdBinding.ivEyes.setImageResource(R.drawable.icon_password_invisible)
		pswdBinding.ivNewEyes.setImageResource(R.drawable.icon_password_invisible)
		// Starts disabled because the watchers only run on text changes, so untouched fields never
		// turn it on.
		pswdBinding.btnNextStep.isEnabled = false
		// The keyboard request waits 100 ms inside the view lifecycle scope, which cancels it if
		// the view is destroyed first.
		viewLifecycleOwner.lifecycleScope.launch {
			delay(100)
			pswdBinding.etPassword.showKeyboard()
		}
	}

	/**
	 * Each watcher checks its own new text together with the other field's current text, so the
	 * button reflects both fields whichever one changed.
	 */
	private val pswdInputListener = object : TextWatcherAdapter() {
		override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
			//上次密码输入框符合输入规范
			pswdBinding.btnNextStep.isEnabled = viewModel.isAccountPasswordEnable(s?.toString())
					&& viewModel.isAccountPasswordEnable(pswdBinding.etNewPassword.text.toString())
		}
	}

	private val pswdNewInputListener = object : TextWatcherAdapter() {
		override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
			pswdBinding.btnNextStep.isEnabled = viewModel.isAccountPasswordEnable(s?.toString())
					&& viewModel.isAccountPasswordEnable(pswdBinding.etPassword.text.toString())
		}
	}

	fun initEvent() {
		pswdBinding.ibBack.setOnClickListener {
			//返回
			findNavController().popBackStack()
		}
		pswdBinding.tvForgetPswd.setOnClickListener {
			//忘记密码
			hideKeyboard(pswdBinding.etPassword)
			// Needs both the bind flag and a non-empty number; a null userInfo fails the first
			// check and falls through to binding.
			if (viewModel.userInfo?.bindPhone == true && !TextUtils.isEmpty(viewModel.userInfo?.phoneNumber)) {
				//验证旧手机
				val phoneNumber: String? = viewModel.userInfo?.phoneNumber
				// Passes the fixed type "page_phone_code" and the bound number to the
				// find-password destination.
				val args = AccountPasswordFindFragmentArgs("page_phone_code", phoneNumber).toBundle()
				findNavController().navigate(R.id.account_password_find, args, null)
			} else {
				//去换绑
				val type: String? = "bind"
				// type is a non-null literal, so the !! cannot throw here.
				val args = BindPhoneFragmentArgs(type!!).toBundle()
				findNavController().navigate(R.id.bind_phone_fragment, args, null)
			}
			// Sent after navigating in either branch.
			Analytics.AnalyticsEventRecorder.build(AnalyticsEvents.forgetPasswordClick).send()
		}
		pswdBinding.ivEyes.setOnClickListener {
			//隐藏显示密码
			updateEtPasswordView(pswdBinding.etPassword, pswdBinding.ivEyes)
		}
		pswdBinding.ivNewEyes.setOnClickListener {
			//隐藏显示密码
			updateEtPasswordView(pswdBinding.etNewPassword, pswdBinding.ivNewEyes)
		}
		pswdBinding.btnNextStep.setOnClickListener {
			//下一步，调用修改密码接口
			Analytics.AnalyticsEventRecorder.build(AnalyticsEvents.nextStepClick).send()
			hideKeyboard(pswdBinding.etPassword)
			val oldPswd = pswdBinding.etPassword.text.toString()
			val newPswd = pswdBinding.etNewPassword.text.toString()
			// Compares the raw text exactly, so passwords that differ only in case or spacing go
			// on to the view model.
			if (oldPswd == newPswd) {
				showToast(R.string.old_and_new_password_equals)
				Analytics.AnalyticsEventRecorder.build(AnalyticsEvents.passwordChangeResult)
						.put("toast", getString(R.string.old_and_new_password_equals))
						.send()
				return@setOnClickListener
			}
			// The outcome arrives later through accountPswdChangeLiveData, observed in
			// initObserver.
			viewModel.passwordChange(oldPswd, newPswd)
		}
		pswdBinding.etPassword.addTextChangedListener(pswdInputListener)
		pswdBinding.etNewPassword.addTextChangedListener(pswdNewInputListener)
	}

	fun initObserver() {
		viewModel.accountPswdChangeLiveData.observe(viewLifecycleOwner) {
			// first is the success flag and second the message; a null value is ignored. The
			// message is toasted only on failure but is always recorded as "toast".
			it?.apply {
				Timber.d("$TAG accountPswdChangeLiveData result:$first message:$second")
				if (first) {
					findNavController().popBackStack()
				} else {
					showToast(second)
				}
				Analytics.AnalyticsEventRecorder.build(AnalyticsEvents.passwordChangeResult)
						.put("toast", second)
						.send()
			}
		}
	}

	/**
	 * 切换输入框密码的显示与隐藏
	 */
	private fun updateEtPasswordView(etView: AppCompatEditText, ivView: ImageView) {
		// Any other method, including null, counts as hidden, so the tap reveals the text and
		// switches to the visible icon.
		when (etView.transformationMethod) {
			is HideReturnsTransformationMethod -> {
				//隐藏
				etView.transformationMethod = PasswordTransformationMethod.getInstance()
				ivView.setImageResource(R.drawable.icon_password_invisible)
			}
			else -> {
				//显示
				etView.transformationMethod = HideReturnsTransformationMethod.getInstance()
				ivView.setImageResource(R.drawable.icon_password_visible)
			}
		}
		//重新设置光标位置
		etView.setSelection(etView.text.toString().length)
	}

	companion object {
		private const val TAG = "Account-PasswordChangeFragment"
	}
}
