package com.meta.box.ui.realname

import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.meta.box.BuildConfig
import com.meta.box.data.interactor.AccountInteractor
import com.meta.box.core.permission.Permission
import com.meta.box.core.permission.request.PermissionRequest
import com.meta.box.data.model.realname.RealNameAutoInfo
import com.meta.box.ui.dialog.SimpleDialogFragment
import com.meta.box.ui.idcard.IDCardScanFragment
import com.meta.box.ui.idcard.IDCardScanFragmentArgs
import com.meta.box.databinding.FragmentRealNameBinding
import com.meta.box.ui.base.BaseFragment
import com.meta.box.util.extension.CoroutineUtils
import com.meta.box.util.extension.click
import com.meta.box.util.property.LifecycleViewBindingProperty
import com.telriro.show.R
import org.koin.android.ext.android.inject
import org.json.JSONObject
import java.util.Locale

/**
 * The account's real name (`realName`): the name and ID number typed here are checked (both given,
 * a name of 2 to 15 characters, an ID number of 15 to 18) before [RealNameViewModel] sends them;
 * the server's record is shown when it took them.
 */
class RealNameFragment : BaseFragment() {

    private val realNameBinding: FragmentRealNameBinding by LifecycleViewBindingProperty {
        ViewBindingInflater(this).invoke() as FragmentRealNameBinding
    }
    val viewModel: RealNameViewModel by lazy { ViewModelProvider(this, null, null).invoke() as RealNameViewModel }
    private val accountInteractor: AccountInteractor by inject()
    private val args by navArgs<RealNameFragmentArgs>()
    private var youthDialogPending = false

    override fun getBinding(): FragmentRealNameBinding = realNameBinding

    override fun getFragmentName(): String = "实名认证"

    override fun init() {
        realNameBinding.placeholder.visibility = if (args.showStatusBar) View.VISIBLE else View.GONE
        realNameBinding.tvTitle.setText(R.string.real_name_title)
        // the screen's clicks by kind (ClickHandler): 0 scan, 1 the notice page, 2/3 back, 4 parent help
        realNameBinding.ibBack.click { ClickHandler(2, this).invoke(it) }
        realNameBinding.ibClose.click { ClickHandler(3, this).invoke(it) }
        realNameBinding.tvIdentifyNeedKnowledge.click { ClickHandler(1, this).invoke(it) }
        realNameBinding.tvIdentifyHelp.click { ClickHandler(4, this).invoke(it) }
        realNameBinding.tvStartIdentifyCertification.setOnClickListener {
            SaveClickHandler(realNameBinding, this, args.extraStringPkgName.takeUnless { it.isNullOrEmpty() } ?: BuildConfig.APPLICATION_ID).invoke(it)
        }
        realNameBinding.tvScanIdCard.click { ClickHandler(0, this).invoke(it) }
        // the ID-card scan's result: the card's name and number fill the form
        setFragmentResultListener(ID_CARD_SCAN_REQUEST) { _, bundle ->
            bundle.getString(IDCardScanFragment.KEY_ID_CARD_SCAN_RESULT)?.let { fillIdCard(it) }
        }
        viewModel.getRealNameLiveData().observe(viewLifecycleOwner) { result ->
            realNameBinding.vLoading.hideLoading()
            val info = result.data
            if (result.isSuccess && info != null) {
                accountInteractor.accountLiveData.value?.let { user ->
                    accountInteractor.saveUserInfo(user.copy(bindIdCard = true))
                }
                CoroutineUtils.showToast(this, R.string.real_name_success)
                showRecord(info)
                if ((info.age ?: 18) < 18) {
                    // a minor: the limits that now apply, from the server's texts
                    youthDialogPending = true
                    viewModel.getRealNameConfig()
                }
            } else {
                CoroutineUtils.showToast(this, result.message ?: getString(R.string.real_name_failed))
            }
        }
        viewModel.realNameConfig.observe(viewLifecycleOwner) { config ->
            if (config != null && youthDialogPending) {
                youthDialogPending = false
                RealNameYouthDialog(config) { back() }.show(childFragmentManager, "RealNameYouthDialog")
            }
        }
        viewModel.getRealNameDetailLiveData().observe(viewLifecycleOwner) { info ->
            if (info != null) showRecord(info)
        }
    }

    override fun loadFirstData() {
        viewModel.getRealNameDetail()
    }

    fun back() {
        if (args.popUpId != -1) {
            findNavController().popBackStack(args.popUpId, false)
        } else {
            findNavController().navigateUp()
        }
    }

    /** Checks the typed name and ID number, then sends them for game [pkgName]. */
    fun goSaveRealName(binding: FragmentRealNameBinding, pkgName: String) {
        val realName = binding.etIdentifyRealName.text.toString().trim()
        val idNo = binding.etIdentifyNumber.text.toString().trim().uppercase(Locale.getDefault())
        val error = when {
            realName.isEmpty() || idNo.isEmpty() -> R.string.meta_sdk_error_name_no_input
            realName.length < 2 || realName.length > 15 -> R.string.meta_sdk_error_name_too_short
            idNo.length < 15 || idNo.length > 18 -> R.string.meta_sdk_error_no_too_short
            else -> 0
        }
        if (error != 0) {
            CoroutineUtils.showToast(this, error)
            return
        }
        binding.vLoading.showLoading()
        viewModel.startRealName(pkgName, realName, idNo)
    }

    /** Scans the ID card once the camera may be used; else says why it can't. */
    fun doIDCardGuardByPermission() {
        PermissionRequest(requireActivity()).apply {
            permissions(Permission.CAMERA)
            granted { PermissionHandler(1, this@RealNameFragment).invoke() }
            denied { PermissionHandler(0, this@RealNameFragment).invoke() }
        }.request()
    }

    fun showIdCardPermissionRequireDialog() {
        SimpleDialogFragment.Builder(this)
            .setTitle(getString(R.string.id_card_permission_title), true)
            .setContent(getString(R.string.id_card_permission_content), true)
            .setLeftButton(null, false, false)
            .setRightButton(getString(R.string.id_card_permission_ok), true, true)
            .show(null)
    }

    fun goIdCardScan() {
        findNavController().navigate(R.id.id_card_scan, IDCardScanFragmentArgs(ID_CARD_SCAN_REQUEST, null).toBundle())
    }

    /** The scanned card (`{"realName": ..., "cardNo": ...}`) in the name and number fields. */
    private fun fillIdCard(data: String) {
        val card = runCatching { JSONObject(data) }.getOrNull() ?: return
        card.optString("realName").takeIf { it.isNotEmpty() }?.let { realNameBinding.etIdentifyRealName.setText(it) }
        card.optString("cardNo").takeIf { it.isNotEmpty() }?.let { realNameBinding.etIdentifyNumber.setText(it) }
    }

    companion object {
        /** The key the ID-card scan answers under. */
        const val ID_CARD_SCAN_REQUEST = "real_name_id_card_scan"
    }

    /** The server's record: the masked name and number, the inputs closed. */
    private fun showRecord(info: RealNameAutoInfo) {
        realNameBinding.tvRealNameTitle.setText(R.string.real_name_done)
        realNameBinding.etIdentifyRealName.setText(info.realName)
        realNameBinding.etIdentifyNumber.setText(info.cardNo)
        realNameBinding.etIdentifyRealName.isEnabled = false
        realNameBinding.etIdentifyNumber.isEnabled = false
        realNameBinding.tvTip.text = getString(R.string.real_name_age, info.age ?: 0)
        realNameBinding.tvStartIdentifyCertification.visibility = View.GONE
        realNameBinding.tvScanIdCard.visibility = View.GONE
        realNameBinding.tvYouthsLimitTip.visibility = if ((info.age ?: 18) < 18) View.VISIBLE else View.GONE
    }
}
