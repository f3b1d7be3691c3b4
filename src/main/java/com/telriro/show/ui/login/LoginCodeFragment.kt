/*
 * Runs the verification-code step of login for the phone stored in LoginViewModel's loginParams.
 * onReady sends the first code request, and the retry button sends later ones. Each answer updates
 * the tips line and restarts a countdown. Typed input goes to a single field watched by
 * CodeTextWatcher, while the six code boxes are kept in textViews. The countdown timer is state
 * shared across requests: each answer replaces it, and onDestroyView cancels it.
 */
package com.telriro.show.ui.login

import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.lifecycle.Observer
import com.meta.box.util.extension.onClick
import com.telriro.show.R
import com.telriro.show.data.base.DataResult
import com.telriro.show.databinding.FragmentLoginCodeBinding
import com.meta.box.ui.login.LoginViewModel
import com.telriro.show.ui.base.BaseBindingFragment
import log.ext.e
import me.drakeet.support.toast.ToastCompat
import org.koin.android.ext.android.inject

class LoginCodeFragment : BaseBindingFragment<FragmentLoginCodeBinding>() {

  private val viewModel: LoginViewModel by inject()

  /**
   * Lazy, so the list is built on first use after the binding exists, in order from etCode1 to
   * etCode6.
   */
  val textViews by lazy {
    listOf(
      binding.etCode1,
      binding.etCode2,
      binding.etCode3,
      binding.etCode4,
      binding.etCode5,
      binding.etCode6
    )
  }

  /**
   * Null until the first request answers; replaced on every later answer.
   */
  private var countDownTimer: CountDownTimer? = null

  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
    FragmentLoginCodeBinding.inflate(layoutInflater, container, false)

  override fun onPreload() {
  }

  override fun onReady() {
    requestCode()
  }

  override fun initViews() {
    binding.etCode.requestFocus()
    requireContext().getSystemService(Context.INPUT_METHOD_SERVICE)
      .let { it as InputMethodManager }
      .toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)

    // The cursor is hidden on the field that actually receives the typed code.
    binding.etCode.isCursorVisible = false
    binding.etCode.addTextChangedListener(CodeTextWatcher(this))

    binding.btnRetry.apply {
      onClick {
        requestCode()
      }
    }

    binding.progressBar.a()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Stops ticks from reaching views that no longer exist.
    countDownTimer?.cancel()
  }

  fun requestCode() {
    // Disabled while a request is in flight; a missing phone is sent as an empty string.
    binding.btnRetry.isEnabled = false
    viewModel.sendCode(viewModel.loginParams?.phone ?: "")
      .observe(viewLifecycleOwner, object : Observer<DataResult> {
        override fun onChanged(dataResult: DataResult) {
          val phone = viewModel.loginParams?.phone ?: ""
          binding.tvTips.text =
            if (dataResult.isSuccess()) {
              getString(R.string.login_phone_tips, phone)
            } else {
              // On failure, a non-null message is logged and, if not empty, toasted; the tips
              // switch to the error text either way.
              dataResult.message?.let { message ->
                message.e()
                val context = requireContext()
                if (message.isNotEmpty()) {
                  ToastCompat.makeText(context, message, Toast.LENGTH_SHORT).show()
                }
              }
              getString(R.string.login_phone_tips_error, phone)
            }

          // Cancelling first means a retry never leaves two timers running. The 60100 ms span with
          // 1000 ms ticks gives about sixty one-second steps, and it starts after success and
          // failure alike.
          countDownTimer?.cancel()
          countDownTimer = CodeCountDownTimer(this@LoginCodeFragment, 60100L, 1000L)
          countDownTimer!!.start()
        }
      })
  }
}
