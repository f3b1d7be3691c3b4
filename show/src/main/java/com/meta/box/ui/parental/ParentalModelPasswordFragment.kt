package com.meta.box.ui.parental

import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.meta.box.data.kv.MetaKV
import com.meta.box.data.model.parental.ParentModelParams
import com.meta.box.databinding.FragmentParentalModelPasswordBinding
import com.meta.box.ui.base.BaseFragment
import com.meta.box.util.extension.CoroutineUtils
import com.meta.box.util.extension.click
import com.meta.box.util.property.LifecycleViewBindingProperty
import com.telriro.show.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The parental password (`parentalModelPswd`), by [ParentalModelPasswordFragmentArgs.pageType]:
 * OPEN_NEW_PSWD sets a new four-digit password, then OPEN_VERIFY_PSWD asks for it again and turns
 * parental mode on with it (then the limits' setting home opens); CLOSE_PSWD checks the password
 * with the server and turns parental mode off; CHANGE_GAME_LIMIT checks it and opens the setting home.
 */
class ParentalModelPasswordFragment : BaseFragment() {

    private val pswdBinding: FragmentParentalModelPasswordBinding by LifecycleViewBindingProperty {
        FragmentParentalModelPasswordBinding.inflate(viewBindingLayoutInflater())
    }
    private val viewModel: ParentalViewModel by viewModel()
    private val metaKV: MetaKV by inject()

    private lateinit var pageType: PswdStatus
    private var newPassword = ""

    override fun getBinding(): FragmentParentalModelPasswordBinding = pswdBinding

    override fun getFragmentName(): String = "家长中心-密码页"

    override fun init() {
        pageType = ParentalModelPasswordFragmentArgs.fromBundle(requireArguments()).pageType
        pswdBinding.titleBar.tvTitle.text = getString(R.string.parental_set_parental_model)
        pswdBinding.titleBar.ivKefu.visibility = android.view.View.GONE
        pswdBinding.titleBar.imgBack.click { findNavController().navigateUp() }
        pswdBinding.btnClose.click { findNavController().navigateUp() }
        pswdBinding.tvForgetpswd.click { findNavController().navigate(R.id.parentalModelForgetPswd) }
        pswdBinding.coverView.click { pswdBinding.passwordLayout.focusInput() }
        pswdBinding.passwordLayout.setInputChangedCallback {
            pswdBinding.btnNextStep.isEnabled = it.length == PASSWORD_LENGTH
        }
        pswdBinding.btnNextStep.click { onNextStep(pswdBinding.passwordLayout.getPassword()) }
        viewModel.checkPasswordLiveData.observe(viewLifecycleOwner) { (ok, message) ->
            if (ok) {
                onPasswordAccepted()
            } else {
                CoroutineUtils.showToast(this, message.ifEmpty { getString(R.string.parental_password_wrong) })
                pswdBinding.passwordLayout.clearPassword()
            }
        }
        showPage()
    }

    override fun loadFirstData() {
    }

    private fun showPage() {
        val (title, des, next) = when (pageType) {
            PswdStatus.OPEN_NEW_PSWD -> Triple(R.string.parental_password_set, R.string.parental_password_set_des, R.string.parental_password_next)
            PswdStatus.OPEN_VERIFY_PSWD -> Triple(R.string.parental_password_verify, R.string.parental_password_verify_des, R.string.parental_open_parental_model)
            PswdStatus.CLOSE_PSWD -> Triple(R.string.parental_password_enter, R.string.parental_password_enter_des, R.string.parental_close_parental_model)
            PswdStatus.CHANGE_GAME_LIMIT -> Triple(R.string.parental_password_enter, R.string.parental_password_enter_des, R.string.parental_password_next)
        }
        pswdBinding.tvSetPswd.setText(title)
        pswdBinding.tvSetZhuanyongPswd.setText(des)
        pswdBinding.btnNextStep.setText(next)
        // a new password has nothing to forget yet
        pswdBinding.tvForgetpswd.visibility = if (pageType == PswdStatus.OPEN_NEW_PSWD || pageType == PswdStatus.OPEN_VERIFY_PSWD) android.view.View.GONE else android.view.View.VISIBLE
        pswdBinding.passwordLayout.clearPassword()
        pswdBinding.btnNextStep.isEnabled = false
    }

    private fun onNextStep(password: String) {
        if (password.length != PASSWORD_LENGTH) return
        when (pageType) {
            PswdStatus.OPEN_NEW_PSWD -> {
                newPassword = password
                pageType = PswdStatus.OPEN_VERIFY_PSWD
                showPage()
            }
            PswdStatus.OPEN_VERIFY_PSWD -> {
                if (password != newPassword) {
                    CoroutineUtils.showToast(this, R.string.parental_password_not_same)
                    pswdBinding.passwordLayout.clearPassword()
                    return
                }
                // the server keeps the password with the limits; the check that follows confirms it took it
                viewModel.open(ParentModelParams(passwd = password, payLimit = ParentalModelSettingFragment.DEFAULT_PAY_LIMIT,
                    playTimeLimit = ParentalModelSettingFragment.DEFAULT_PLAY_TIME_LIMIT)).invokeOnCompletion {
                    viewModel.checkParentalModelPswd(password)
                }
            }
            PswdStatus.CLOSE_PSWD, PswdStatus.CHANGE_GAME_LIMIT -> viewModel.checkParentalModelPswd(password)
        }
    }

    private fun onPasswordAccepted() {
        when (pageType) {
            PswdStatus.OPEN_VERIFY_PSWD -> {
                metaKV.parentalModelKV().setParentalModelOpen(true)
                openSettingHome()
            }
            PswdStatus.CHANGE_GAME_LIMIT -> openSettingHome()
            PswdStatus.CLOSE_PSWD -> {
                metaKV.parentalModelKV().setParentalModelOpen(false)
                CoroutineUtils.showToast(this, R.string.parental_close_parental_model_success)
                findNavController().navigateUp()
            }
            else -> Unit
        }
    }

    private fun openSettingHome() {
        findNavController().navigate(R.id.parentalModelSettingHome, bundleOf(), NavOptions.Builder()
            .setPopUpTo(R.id.parentalModelPswd, true).build())
    }

    companion object {
        private const val PASSWORD_LENGTH = 4
    }
}
