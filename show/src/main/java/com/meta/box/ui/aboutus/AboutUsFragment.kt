package com.meta.box.ui.aboutus

import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.meta.box.databinding.FragmentAboutUsBinding
import com.meta.box.ui.base.BaseFragment
import com.meta.box.util.property.LifecycleViewBindingProperty
import com.telriro.show.R

/**
 * About us: the app's name and version, with a back button. Tapping the logo [DEV_TAPS] times
 * shows the developer entry (a build may drop this by overriding [setupLogoClickListener]).
 */
open class AboutUsFragment : BaseFragment() {

    private val aboutUsBinding by LifecycleViewBindingProperty<AboutUsFragment, FragmentAboutUsBinding> {
        FragmentAboutUsBinding.inflate(viewBindingLayoutInflater())
    }

    override fun getBinding(): FragmentAboutUsBinding = aboutUsBinding

    override fun getFragmentName(): String = "关于我们"

    override fun init() {
        val binding = getBinding()
        binding.tvTitle.setText(R.string.about_us)
        binding.tvAboutUs.text = getString(R.string.app_name)
        val version = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
        binding.tvVersion.text = getString(R.string.about_us_version, version ?: "")
        binding.ibBack.setOnClickListener { findNavController().navigateUp() }
        setupLogoClickListener()
    }

    override fun loadFirstData() {}

    open fun setupLogoClickListener() {
        var taps = 0
        getBinding().logo.setOnClickListener {
            taps++
            if (taps >= DEV_TAPS) getBinding().developerOpen.isVisible = true
        }
    }

    companion object {
        private const val DEV_TAPS = 5
    }
}
