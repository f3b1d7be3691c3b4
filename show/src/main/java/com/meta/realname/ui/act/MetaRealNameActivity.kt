/*
 * Shows a real-name form, checks the typed name and ID number, and on confirmation submits them
 * through the MetaX real-name API together with the id, token and package name from the launching
 * intent. onCreate and onNewIntent both call setupView, so a reused instance re-reads the new
 * intent's extras. Leaving through system back or the back button reports code 10 with errorCode
 * -1 through the static backPressCallback. SubmitClickListener validates and builds the confirm
 * dialog, while ActionClickListener dispatches on the index given in setupView.
 */
package com.meta.realname.ui.act

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import com.telriro.show.R

import metax.lib.sdk.MetaX
import metax.lib.sdk.api.RealNameApiImpl
import metax.lib.sdk.databinding.MetaSdkActRealNameBinding
import metax.lib.sdk.model.ApiResult
import metax.lib.sdk.ui.BrowserApiImpl
import metax.lib.sdk.ui.dialog.SimpleDialog
import metax.lib.sdk.ui.realname.ConfirmClickListener
import metax.lib.sdk.ui.realname.RealNameCallback
import metax.lib.sdk.util.ActivityUtil
import com.meta.android.sdk.common.util.DisplayUtil

import java.util.Locale

class MetaRealNameActivity : Activity() {
    lateinit var binding: MetaSdkActRealNameBinding
    var extraId: String = ""
    var extraToken: String = ""
    var pkgName: String = ""
    var confirmDialog: SimpleDialog? = null

    companion object {
        /**
         * Shared by all instances; any instance's onDestroy sets it to null, so it must be set
         * again for each launch.
         */
        @JvmField
        var backPressCallback: ((code: Int, extra: String?, errorCode: Int) -> Unit)? = null

        /**
         * When true, the next onCreate or onNewIntent skips calling MetaX.mConfigApi once, and
         * both then reset it to false.
         */
        @JvmField
        var needInit = false

        private fun showToast(activity: MetaRealNameActivity, message: String?) {
            if (!message.isNullOrBlank())
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!needInit) MetaX.mConfigApi?.invoke()
        needInit = false
        ActivityUtil.setup(this)

        binding = MetaSdkActRealNameBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupView()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (!needInit) MetaX.mConfigApi?.invoke()
        needInit = false
        setupView()
    }

    override fun onBackPressed() {
        // The callback runs after the default back handling.
        super.onBackPressed()
        backPressCallback?.invoke(10, null, -1)
    }

    override fun onDestroy() {
        backPressCallback = null
        super.onDestroy()
    }


    private fun setupView() {
        // Missing extras become empty strings, so a submit sends empty values rather than null.
        extraId = intent.getStringExtra("extra_string_id") ?: ""
        extraToken = intent.getStringExtra("extra_string_token") ?: ""
        pkgName = intent.getStringExtra("extra_string_pkg_name") ?: ""

        Log.d("MetaXSDK", "MetaRealNameActivity.id=$extraId,pkgName=$pkgName")

        // Strings come from the SDK context; empty until the SDK has one
        binding.tvIdentifyNeedKnowledge.text = MetaX.mContext?.getString(R.string.meta_sdk_real_name_notice) ?: ""
        // Indices 0, 1 and 2 must match the when branches in ActionClickListener: close, open the
        // explanation page, show the notice.
        binding.ibBack.setOnClickListener(ActionClickListener(0, this))
        binding.tvIdentifyWhatIs.setOnClickListener(ActionClickListener(1, this))
        binding.tvIdentifyNeedKnowledge.setOnClickListener(ActionClickListener(2, this))
        binding.tvStartIdentifyCertification.setOnClickListener(SubmitClickListener(binding, this))
    }

    internal class SubmitClickListener(
        private val binding: MetaSdkActRealNameBinding,
        private val host: MetaRealNameActivity
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            val realName = binding.etIdentifyRealName.text.toString().trim()
            // Trimmed and upper-cased, so an ID typed as "…x " is checked and sent as "…X".
            val idNo = binding.etIdentifyNumber.text.toString().trim().uppercase(Locale.getDefault())
            if (realName.isEmpty() || idNo.isEmpty()) {
                showToast(host, MetaX.mContext?.getString(R.string.meta_sdk_error_name_no_input) ?: "")
                return
            }
            // Bounds are inclusive: a 1-character or 16-character name gets the too-short message,
            // while 2 to 15 characters pass.
            if (realName.length < 2 || realName.length > 15) {
                showToast(host, MetaX.mContext?.getString(R.string.meta_sdk_error_name_too_short) ?: "")
                return
            }
            // Accepts 15 to 18 characters; 14 or 19 both fail with the same message.
            if (idNo.length < 15 || idNo.length > 18) {
                showToast(host, MetaX.mContext?.getString(R.string.meta_sdk_error_no_too_short) ?: "")
                return
            }
            // Built here but not run; the submission happens only when the confirm button's
            // listener invokes this function object.
            val postTask = object : () -> Unit {
                override fun invoke() {
                    // this is the function object itself, passed to RealNameCallback.
                    val callback = RealNameCallback(this)
                    // Created on first use and kept in MetaX for later calls.
                    if (MetaX.mRealNameApi == null) {
                        MetaX.mRealNameApi = RealNameApiImpl()
                    }
                    val realNameApi = MetaX.mRealNameApi!!
                    if (!MetaX.isInit) {
                        // Without init, the callback receives code 7 and nothing is submitted.
                        callback.invoke(ApiResult(7, "MetaX is not init"))
                    } else {
                        realNameApi.submitRealName(
                            host.extraId, host.extraToken, host.pkgName, realName, idNo, callback
                        )
                    }
                }
            }
            val dialog = SimpleDialog()
            dialog.layoutId = R.layout.meta_sdk_dialog_real_name_confirm
            dialog.clickListeners[R.id.tvRealNameConfirm] = ConfirmClickListener(host, postTask)
            // Cancel uses the dialog itself as its click listener.
            dialog.clickListeners[R.id.tvRealNameCancel] = dialog
            dialog.horizontalMargin = DisplayUtil.dp2px(host, 40.0f)
            dialog.show(host.fragmentManager, "simple dialog")
            // Each submit click replaces the previous reference.
            host.confirmDialog = dialog
        }
    }

    private class ActionClickListener(private val index: Int, private val host: Activity) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            when (index) {
                0 -> {
                    // Reports the same code 10 and -1 as system back but finishes directly without
                    // calling onBackPressed.
                    backPressCallback?.invoke(10, null, -1)
                    host.finish()
                }

                1 -> {
                    val title = host.getString(R.string.meta_sdk_id_explain)
                    if (MetaX.mBrowserApi == null) {
                        MetaX.mBrowserApi = BrowserApiImpl()
                    }
                    val browserApi = MetaX.mBrowserApi!!
                    // When MetaX is not initialized the tap does nothing, though the browser API
                    // is still created.
                    if (MetaX.isInit) {
                        browserApi.startH5Game(
                            host as MetaRealNameActivity,
                            "https://webcdn.portal.example/app/explain/certificationsteps/index.html",
                            title
                        )
                    }
                }

                2 -> {
                    // The cast relies on setupView always passing a MetaRealNameActivity as host.
                    MetaX.showRealNameNotice(host as MetaRealNameActivity)
                }
            }
        }
    }
}
