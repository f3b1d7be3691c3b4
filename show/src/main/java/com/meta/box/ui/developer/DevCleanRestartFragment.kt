package com.meta.box.ui.developer

import android.app.ActivityManager
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.meta.box.databinding.FragmentDeveloperCleanRestartBinding
import com.meta.box.ui.base.BaseAccountFragment
import com.meta.box.ui.developer.adapter.DevCleanRestartAdapter
import com.meta.box.ui.developer.viewmodel.DevPandoraToggleViewModel
import com.meta.box.util.extension.toast
import org.koin.androidx.viewmodel.ext.android.getViewModel
import shared.app.main.function.pandora.PandoraConfigStore

/**
 * Developer screen `devCleanRestartFragment`: the local toggle values kept on this device (name,
 * then the kept value and its key; "暂无配置" where none is kept), a button that clears them all,
 * and one that clears the app's data, after which the system ends the app and it starts afresh.
 */
class DevCleanRestartFragment : BaseAccountFragment() {

    override val binding by viewBinding(FragmentDeveloperCleanRestartBinding::inflate)

    private val adapter = DevCleanRestartAdapter()

    private val viewModel by lazy { getViewModel<DevPandoraToggleViewModel>() }

    override fun initData() {
        viewModel.requestPandoraToggleList()
    }

    override fun initView() {
        binding.rv.layoutManager = LinearLayoutManager(requireContext())
        binding.rv.adapter = adapter
        viewModel.pandoraToggleLivedata.observe(viewLifecycleOwner) { items ->
            adapter.setList(items.map { Pair(it.name, Pair(PandoraConfigStore.getValue(it.key, "") ?: "", it.key)) })
        }
        binding.btnClearAllConfig.setOnClickListener {
            adapter.data.forEach { PandoraConfigStore.putValue(it.second.second, "") }
            PandoraConfigStore.setToggleStatus(false)
            viewModel.requestPandoraToggleList()
            toast("已清除")
        }
        binding.tvCleanRestart.setOnClickListener {
            val am = requireContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            am.clearApplicationUserData()
        }
    }

    override fun pageName(): String = "dev清数据重启页面"
}
