/*
 * Shows the developer menu, hidden behind a lock field until the view model reports the developer
 * toggle as on. initData asks for the toggle status and the action list, and initView observes
 * both. While the screen is locked, each edit of the lock field goes to
 * DeveloperViewModel.checkDeveloperOpen through DevLockTextWatcher. A later true emission then
 * reveals the list, and tapping an action navigates to its navId.
 */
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
import com.meta.box.ui.developer.adapter.ActionAdapter
import com.meta.box.ui.developer.viewmodel.DeveloperViewModel
import com.telriro.show.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel

class DeveloperFragment : BaseAccountFragment() {
    override val binding by viewBinding(FragmentDeveloperBinding::inflate)

    private val adapter: ActionAdapter = ActionAdapter()

    override fun initData() {
        viewModel.getToggleStatus()
        viewModel.requestListData()
    }

    override fun initView() {
        viewModel.developerToggleLivedata.observe(viewLifecycleOwner) {
            // True unlocks the screen: the lock field goes away, the action list shows and the
            // keyboard opened for typing the code is closed.
            if (it) {
                with(binding) {
                    etDevLock.visibility = View.GONE
                    rvActionList.visibility = View.VISIBLE
                    val imm = etDevLock.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(etDevLock.windowToken, 0)
                }
            } else {
                // Launching on Main posts the focus request, so it runs after the observer
                // callback returns.
                lifecycleScope.launch(Dispatchers.Main) {
                    binding.etDevLock.requestFocus()
                }
                // From here every change to the lock text triggers a code check.
                binding.etDevLock.addTextChangedListener(DevLockTextWatcher(this))
            }
        }

        binding.rvActionList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvActionList.adapter = adapter

        viewModel.developerListLivedata.observe(viewLifecycleOwner) {
            adapter.setList(it)
        }

        adapter.setOnItemClickListener { _, _, position ->
            val action = adapter.data[position]
            // A navId of 0 has no destination, so the title is toasted instead.
            if (action.navId != 0) {
                findNavController().navigate(action.navId)
            } else {
                toast("${action.title}->无法跳转:${action.navId}")
            }
        }
    }

    override fun pageName(): String = "DeveloperFragment"

    /**
     * Internal rather than private so DevLockTextWatcher, declared outside the class, can reach
     * it.
     */
    internal val viewModel by lazy {
        getViewModel<DeveloperViewModel>()
    }
}

/** Sends what is typed into the lock field to the view model's developer code check. */
private class DevLockTextWatcher(private val fragment: DeveloperFragment) : android.text.TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * A null editable is checked as an empty string.
     */
    override fun afterTextChanged(s: android.text.Editable?) {
        fragment.viewModel.checkDeveloperOpen(s?.toString() ?: "")
    }
}
