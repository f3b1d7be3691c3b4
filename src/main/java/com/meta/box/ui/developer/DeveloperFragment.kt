package com.meta.box.ui.developer

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.meta.box.util.extension.toast
import com.meta.box.databinding.FragmentDeveloperBinding
import com.meta.box.ui.base.BaseAccountFragment
import com.meta.box.ui.developer.adapter.DevMenuAdapter
import com.meta.box.ui.developer.bean.DevMenuItem
import com.meta.box.ui.developer.viewmodel.DeveloperViewModel
import com.telriro.show.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel

class DeveloperFragment : BaseAccountFragment() {
    override val binding by viewBinding(FragmentDeveloperBinding::inflate)

    private val adapter: DevMenuAdapter = DevMenuAdapter()

    override fun initData() {
        // Unlock state starts from the stored flag, defaulting to locked when it was never set.
        viewModel.devLockState.postValue(
            viewModel.commentService.editor().prefs.getBoolean(
                "meta_app_developer_toggle", false
            )
        )
        // Items are appended on every initData call, so the list keeps growing if this runs again
        // on the same view model.
        val actions = viewModel.actions
        actions.add(DevMenuItem("BuildConfig配置", R.id.devBuildConfigFragment))
        actions.add(DevMenuItem("本地开关配置", R.id.devPandoraToggleFragment))
        actions.add(DevMenuItem("Demo Fragment", R.id.devDemoFragment))
        viewModel.actionsState.postValue(actions)
    }

    override fun initView() {
        viewModel.lockState.observe(viewLifecycleOwner) {
            if (it) {
                with(binding) {
                    etDevLock.visibility = View.GONE
                    rvActionList.visibility = View.VISIBLE
                    val imm = etDevLock.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(etDevLock.windowToken, 0)
                }
            } else {
                // Focus is requested in a posted coroutine so it runs after the current layout
                // pass.
                lifecycleScope.launch(Dispatchers.Main) {
                    binding.etDevLock.requestFocus()
                }
                // A new watcher is added each time the state is observed as locked, so repeated
                // locked emissions stack watchers on the field.
                binding.etDevLock.addTextChangedListener(DevLockTextWatcher(this))
            }
        }

        binding.rvActionList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvActionList.adapter = adapter

        viewModel.actionsData.observe(viewLifecycleOwner) {
            adapter.t(it)
        }

        adapter.setOnItemClickListener { _, _, position ->
            val action = adapter.data[position]
            // A zero nav id means the item has no destination, so a toast shows the name instead
            // of navigating.
            if (action.navId != 0) {
                findNavController().navigate(action.navId)
            } else {
                toast("${action.name}->无法跳转:${action.navId}")
            }
        }
    }

    override fun pageName(): String = "DeveloperFragment"

    private val viewModel by lazy {
        getViewModel<DeveloperViewModel>()
    }
}
