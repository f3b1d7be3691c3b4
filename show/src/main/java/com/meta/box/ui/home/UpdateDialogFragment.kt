/*
 * Shows an update prompt from an UpdateInfo passed through fragment arguments, offering it at most
 * once per process. The companion's show builds the argument bundle, and initView reads it back,
 * failing fast if it is missing or null. The update strategy decides whether the dialog is forced,
 * which sets cancelability, the exit button's label and whether leaving ends the activity. Every
 * user action and the initial display send a tracking event that carries the update's event map
 * when there is one.
 */
package com.meta.box.ui.home

import android.os.Build
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.meta.box.util.extension.onClick
import com.meta.box.function.router.EventTracker
import com.meta.box.function.analytics.AnalyticsHelper
import com.meta.box.data.config.AppConfig
import com.meta.box.data.model.UpdateInfo
import com.meta.box.databinding.DialogUpdateBinding
import com.meta.box.databinding.ItemUpdateBinding
import com.meta.box.ui.base.BaseBindingDialogFragment
import com.meta.box.util.RomUtils as RomUtil
import com.meta.box.util.UpdateUtil
import com.meta.box.util.property.LifecycleViewBindingProperty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.Serializable

class UpdateDialogFragment : BaseBindingDialogFragment() {

    companion object {
        // The dialog is offered at most once per process
        private var isShown = false

        /** Set by the home screen once it has offered the update. */
        var isShowedUpdate = false

        /**
         * The flag is set before showing and is not reset here, so a second call, even from
         * another screen, returns without effect.
         */
        fun show(fragment: Fragment, updateInfo: UpdateInfo) {
            if (isShown) {
                return
            }
            isShown = true
            UpdateDialogFragment().apply {
                arguments = UpdateDialogFragmentArgs(updateInfo).toBundle()
            }.show(fragment.childFragmentManager, "update")
        }
    }

    /**
     * The binding is inflated lazily from the dialog's layout inflater and tied to the fragment's
     * lifecycle.
     */
    private val bindingProperty: LifecycleViewBindingProperty<UpdateDialogFragment, DialogUpdateBinding> =
        LifecycleViewBindingProperty { DialogUpdateBinding.inflate(viewBindingLayoutInflater()) }

    override val binding: DialogUpdateBinding by bindingProperty

    override fun initView() {
        // The bundle must hold a non-null "updateInfo"; a missing key or a null value throws
        // IllegalArgumentException before any view is set up.
        val args = requireArguments()
        args.classLoader = UpdateDialogFragmentArgs::class.java.classLoader
        if (!args.containsKey("updateInfo")) {
            throw IllegalArgumentException("Required argument \"updateInfo\" is missing and does not have an android:defaultValue")
        }
        if (Parcelable::class.java.isAssignableFrom(UpdateInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(UpdateInfo::class.java)
        ) {
            val updateInfo = args.get("updateInfo") as UpdateInfo?
                ?: throw IllegalArgumentException("Argument \"updateInfo\" is marked as non-null but was passed a null value.")
            val args2 = UpdateDialogFragmentArgs(updateInfo)
            val updateInfo2 = args2.updateInfo
            // This map, when non-null, is attached as parameters to each tracking event below.
            val updateEventMap = updateInfo2.getUpdateEventMap()
            // Strategy 1 is a forced update: the dialog cannot be dismissed and leaving it closes the app
            var forced: Boolean = updateInfo2.updateStrategy ?: 0 == 1
            // A null strategy falls back to 0 and is not forced, so it allows dismissal by outside
            // touch or back, and that cancellation is tracked by the listener.
            getDialog().also { it?.setCanceledOnTouchOutside(!forced) }
            getDialog().also { it?.setCancelable(!forced) }
            getDialog().also { it?.setOnCancelListener {
                EventTracker.track(AnalyticsHelper.UPDATE_DIALOG_CANCELED)
                    .also { tracker -> if (updateEventMap != null) tracker.params(updateEventMap) }.send()
            }
            }
            binding.tvTitle.text = updateInfo2.title
            binding.tvOut.text = if (forced) "退出App" else "取消更新"
            // The button tracks exit or cancel depending on the strategy, and in the forced case
            // it dismisses the dialog and then finishes the host activity.
            binding.tvOut.setOnClickListener {
                if (forced) {
                    EventTracker.track(AnalyticsHelper.UPDATE_DIALOG_EXIT_CLICK)
                        .also { tracker -> if (updateEventMap != null) tracker.params(updateEventMap) }.send()
                } else {
                    EventTracker.track(AnalyticsHelper.UPDATE_DIALOG_CANCEL_CLICK)
                        .also { tracker -> if (updateEventMap != null) tracker.params(updateEventMap) }.send()
                }
                dismiss()
                if (forced) {
                    activity?.finish()
                }
            }
            binding.tvUpdate.onClick {
                EventTracker.track(AnalyticsHelper.UPDATE_DIALOG_UPDATE_CLICK)
                    .also { tracker -> if (updateEventMap != null) tracker.params(updateEventMap) }.send()
                // On most ROMs the dialog stays open after the update is opened, so a forced
                // prompt remains in place.
                UpdateUtil.openUpdate(requireContext(), AppConfig.UPDATE_TARGET)
                if (RomUtil.getRomType() == RomUtil.RomType.EMUI && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // On EMUI at API 26 or higher the dismissal is queued on the main thread in
                    // the view's lifecycle scope, and state loss is allowed.
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                        dismissAllowingStateLoss()
                    }
                }
            }
            (updateInfo2.updateDescription ?: "").split("\n").forEach {
                ItemUpdateBinding.inflate(layoutInflater).apply {
                    tvContent.text = it
                }.root.also {
                    binding.llUpdateInfo.addView(it)
                }
            }
            Glide.with(this).load("https://cdn.example/1622792897567_312.png").into(binding.ivRocket)
            EventTracker.track(AnalyticsHelper.UPDATE_DIALOG_SHOW)
                .also { tracker -> if (updateEventMap != null) tracker.params(updateEventMap) }.send()
        } else {
            throw UnsupportedOperationException(UpdateInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    override fun releaseView() {
    }
}
