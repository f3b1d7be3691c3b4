/*
 * Shows the settings screen with a personalized-recommendation switch and a row that opens this
 * app's page in system settings. init records the stored toggle value, sets the labels and wires
 * the click and switch listeners, then restores the switch state after a short delay. Each switch
 * change is written straight to the settings editor. When the view is destroyed,
 * sendRecommendToggleChangeEvent compares the stored value with the one recorded in init and posts
 * a RecommendToggleEvent only if they differ.
 */
package com.meta.box.ui.setting

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.meta.box.data.kv.MetaKV
import com.meta.box.data.model.event.RecommendToggleEvent
import com.meta.box.databinding.FragmentSettingBinding
import com.meta.box.ui.base.BaseFragment
import com.meta.box.util.extension.clicks
import com.meta.box.util.property.LifecycleViewBindingProperty
import com.telriro.show.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject
import timber.log.Timber

/**
 * 设置界面
 */
class SettingFragment : BaseFragment() {

    /**
     * The binding is inflated lazily through LifecycleViewBindingProperty, and getBinding hands
     * this same instance to BaseFragment.
     */
    private val settingBinding: FragmentSettingBinding by LifecycleViewBindingProperty {
        FragmentSettingBinding.inflate(viewBindingLayoutInflater())
    }

    override fun getBinding(): FragmentSettingBinding = settingBinding

    private val TAG = "SettingFragment"

    private val metaKv: MetaKV by inject()

    /**
     * 开关触发前的状态，用于判断是否实际上有变化
     */
    private var lastRecommendToggle: Boolean? = null

    override fun getFragmentName(): String = "设置界面"

    override fun init() {

        /**
         * 记录当前状态
         */
        lastRecommendToggle = metaKv.setting.recommendToggle

        getBinding().tvTitle.text = getString(R.string.mine_setting)
        getBinding().vRecommendSwitch.setTitleText("个性化推荐")
        val content = getString(R.string.personal_recommend_content)
        getBinding().vRecommendSwitch.setTitleDesc(content)

        val systemSettings = getString(R.string.system_permissions_setting)
        getBinding().vSystemSetting.setTitleText(systemSettings)

        // The 100 ms delay lets the rest of init run first, so the checked-change listener below
        // is already attached when the stored state is restored. A resulting callback only writes
        // the same value back.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(100)
            getBinding().vRecommendSwitch.getSwitch().isChecked = metaKv.setting.recommendToggle
        }

        getBinding().vSystemSetting.clicks {
            jumpAppSettingsActivity(requireContext())
        }

        // Every flip is persisted at once under "key_setting_recommend_toggle", so the stored
        // value is current when the view is destroyed.
        getBinding().vRecommendSwitch.getSwitch().setOnCheckedChangeListener { _, isChecked ->
            metaKv.setting.editor.putBoolean("key_setting_recommend_toggle", isChecked)
        }

        getBinding().vToolbar.setNavigationOnClickListener { findNavController().popBackStack() }

    }

    override fun onDestroyView() {
        // This runs on every view destruction, whether the user goes back or navigates away.
        sendRecommendToggleChangeEvent()
        super.onDestroyView()
    }

    /**
     * 跳转到系统设置界面
     */
    private fun jumpAppSettingsActivity(context: Context) {
        // The intent opens this app's details page, using a "package" URI built from the context's
        // package name. FLAG_ACTIVITY_NEW_TASK lets the start work from any Context, not only an
        // Activity.
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.fromParts("package", context.packageName, null)
        context.startActivity(intent)
    }

    override fun loadFirstData() {
    }

    /**
     * 通知用户个性化推荐内容更新
     */
    private fun sendRecommendToggleChangeEvent() {
        Timber.tag(TAG).d("sendRecommendToggleChangeEvent : last: ${lastRecommendToggle}, " +
                " curr: ${metaKv.setting.recommendToggle}")


        // Only the net change counts. For example, with true recorded at init, switching off and
        // then on again leaves true stored, so nothing is posted.
        if (lastRecommendToggle == metaKv.setting.recommendToggle) {
            return
        }
        EventBus.getDefault().post(RecommendToggleEvent())
    }

}
