/*
 * Shows a bottom share panel for the real-name screen's parent help, built on a dialog base class
 * whose hooks set its height, gravity and outside-tap rule. init adjusts the panel's layout, then
 * sets its fixed source, then attaches listeners. The WeChat and QQ taps only send an analytics
 * event. The back, close, dismissed and share callbacks all close the dialog. The share callback
 * passes the IdentifyParentHelp to ShareHelper in the same way GameIdentifyHelpActivity does.
 */
package com.meta.box.ui.realname

import android.view.Gravity
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.constraintlayout.widget.ConstraintLayout
import com.meta.analytics.Analytics
import shared.app.main.ui.share.ShareListener
import com.meta.box.function.analytics.AnalyticsEvents
import core.app.module.common.share.ShareHelper
import com.meta.box.util.extension.setOnIntervalClickListener
import com.meta.box.data.model.realname.IdentifyParentHelp
import com.meta.box.databinding.DialogRealNameShareBinding
import com.meta.box.ui.base.BaseDialogFragment
import com.meta.box.util.property.LifecycleViewBindingProperty
import com.telriro.show.R

@Suppress("PrivatePropertyName")
class RealNameShareDialog : BaseDialogFragment() {

    companion object {
        const val TAG = "RealNameShareDialog"

        /** Shows the share panel over [fragment] (the real-name screen's parent-help entry). */
        fun show(fragment: Fragment) {
            // The child fragment manager ties the dialog to that fragment's lifecycle rather than
            // to the activity's.
            RealNameShareDialog().show(fragment.childFragmentManager, TAG)
        }
    }

    /**
     * getBinding exposes this property to the base class, so the base class and the setup methods
     * work on the same binding.
     */
    val binding: DialogRealNameShareBinding
            by LifecycleViewBindingProperty {
                DialogRealNameShareBinding.inflate(
                    viewBindingLayoutInflater()
                )
            }

    override fun getBinding(): ViewBinding = binding

    private fun initData() {
        // The fixed source "normal" matches the source parameter sent with the analytics events
        // below. No game package is attached.
        binding.shareView.source = "normal"
        binding.shareView.gamePackageName = null
    }

    private fun initView() {
        val shareView = binding.shareView
        // The cast requires shareView to sit directly inside a ConstraintLayout. The params are
        // assigned back after the bottom margin is cleared so that the new layout takes effect.
        val marginLayoutParams: ConstraintLayout.LayoutParams =
            shareView.layoutParams as ConstraintLayout.LayoutParams
        marginLayoutParams.bottomMargin = 0
        shareView.layoutParams = marginLayoutParams
        shareView.setBackgroundResource(R.drawable.bg_white_top_corner_8)
    }

    private fun initEvent() {
        // Tapping this view only starts the panel's dismiss animation. It does not call dismiss
        // itself.
        binding.clShareDialog.setOnIntervalClickListener {
            binding.shareView.startDismissAnim()
        }
        binding.shareView.setListener(object : ShareListener {
            override fun onWeChatClick() {
                val event = AnalyticsEvents.SHARE_ACTION
                // The WeChat and QQ handlers differ only in the button value, "wechat" or "qq".
                // Neither handler closes the dialog. The isNotEmpty check always passes for these
                // fixed two-pair arrays.
                val pairs = arrayOf("source" to "normal", "button" to "wechat")
                val builder = Analytics.track(event)
                if (pairs.isNotEmpty()) {
                    for (pair in pairs) {
                        builder.param(pair.first, pair.second)
                    }
                }
                builder.send()
            }

            override fun onBackClick() {
                dismiss()
            }

            override fun onCloseClick() {
                dismiss()
            }

            override fun onDismissed() {
                dismiss()
            }

            override fun onQQClick() {
                val event = AnalyticsEvents.SHARE_ACTION
                val pairs = arrayOf("source" to "normal", "button" to "qq")
                val builder = Analytics.track(event)
                if (pairs.isNotEmpty()) {
                    for (pair in pairs) {
                        builder.param(pair.first, pair.second)
                    }
                }
                builder.send()
            }

            // Only the exact channel "WX" goes to WeChat, and every other channel uses
            // shareToOther. requireActivity throws if the dialog is no longer attached to an
            // activity.
            override fun onShare(shareChannel: String, data: IdentifyParentHelp) {
                if ("WX" == shareChannel) {
                    ShareHelper.shareToWeChat(
                        requireActivity(),
                        data.title,
                        data.content,
                        data.iconUrl,
                        data.h5Url
                    )
                } else {
                    ShareHelper.shareToOther(
                        requireActivity(),
                        data.title, data.content,
                        data.iconUrl, data.h5Url
                    )
                }
                // The dialog closes right after the share is handed off, whichever channel was
                // used.
                dismiss()
            }
        })
    }

    /**
     * The window fills the full height and is anchored to the bottom by gravity.
     */
    override fun windowHeight(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    /**
     * Taps outside the panel do not close the dialog. Closing happens through the listener
     * callbacks or the clShareDialog click.
     */
    override fun isClickOutsideDismiss(): Boolean {
        return false
    }

    override fun gravity() = Gravity.BOTTOM

    /**
     * Layout adjustments and fixed data are set before the listeners are attached.
     */
    override fun init() {
        initView()
        initData()
        initEvent()
    }

    /**
     * Left empty, because this dialog has nothing to fetch on first display.
     */
    override fun loadFirstData() {
    }
}
