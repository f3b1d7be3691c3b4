package app.core.main.ui.realname

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.realname.RealNameAutoInfo
import com.meta.box.data.model.realname.RealNameDisplayBean
import com.meta.box.databinding.DialogRealNameGameBinding
import com.meta.box.ui.realname.RealNameViewModel
import com.meta.box.util.extension.dp
import com.telriro.show.R
import org.koin.core.context.GlobalContext
import java.util.Locale

/**
 * The in-game real-name dialog over the game's current activity: the server's reason, then a name
 * and an ID number checked as the app's real-name screen checks them and sent for the game; a
 * recorded real name closes it.
 */
class RealNameDialog(private val bean: RealNameDisplayBean) {

    fun show(): Dialog? {
        val activity = ProcessController.currentActivity ?: return null
        val binding = DialogRealNameGameBinding.inflate(LayoutInflater.from(activity))
        binding.tvRealNameTitle.text = bean.message
        for (view in listOf(binding.clGoQq, binding.hand, binding.ivSkin, binding.tvEdit, binding.tvScanIdCard,
                binding.tvIdentifyHelp, binding.tvIdentifyNeedKnowledge)) {
            view.visibility = View.GONE
        }
        val dialog = Dialog(activity)
        // the layout's own width (a view set without it wraps the window round its narrowest text)
        dialog.setContentView(binding.root, ViewGroup.LayoutParams(290.dp, ViewGroup.LayoutParams.WRAP_CONTENT))
        dialog.setCancelable(false)

        val viewModel = GlobalContext.get().get<RealNameViewModel>()
        val observer = Observer<DataResult<RealNameAutoInfo?>> { result ->
            if (result.isSuccess && result.data != null) {
                RealNameStrings.accountInteractor.value.let { accounts ->
                    accounts.accountLiveData.value?.let { accounts.saveUserInfo(it.copy(bindIdCard = true)) }
                }
                Toast.makeText(activity, R.string.real_name_success, Toast.LENGTH_SHORT).show()
                dialog.dismiss()
            } else {
                Toast.makeText(activity, result.message ?: activity.getString(R.string.real_name_failed), Toast.LENGTH_SHORT).show()
            }
        }
        viewModel.getRealNameLiveData().observeForever(observer)
        dialog.setOnDismissListener { viewModel.getRealNameLiveData().removeObserver(observer) }

        binding.ivClose.setOnClickListener { dialog.dismiss() }
        binding.tvStartIdentifyCertification.setOnClickListener {
            val name = binding.etIdentifyRealName.text.toString().trim()
            val number = binding.etIdentifyNumber.text.toString().trim().uppercase(Locale.getDefault())
            val refused = when {
                name.isEmpty() || number.isEmpty() -> R.string.meta_sdk_error_name_no_input
                name.length < 2 || name.length > 15 -> R.string.meta_sdk_error_name_too_short
                number.length < 15 || number.length > 18 -> R.string.meta_sdk_error_no_too_short
                else -> 0
            }
            if (refused != 0) {
                Toast.makeText(activity, refused, Toast.LENGTH_SHORT).show()
            } else {
                viewModel.startRealName(activity.packageName, name, number)
            }
        }
        dialog.show()
        return dialog
    }
}
