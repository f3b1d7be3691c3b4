/*
 * Shows a developer screen for listing, searching and editing pandora config values, plus the
 * local toggle switch. initData asks the view model for the item list and switch status, and the
 * live data observers set up in initView display them. Each list emission resets the search box
 * and refills both the pandoraItems cache and the adapter. Search filters that cache. Save reads
 * the edited text from each bound row view, checks it against the item's type and writes accepted
 * values to PandoraConfigStore.
 */
package com.meta.box.ui.developer

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meta.box.util.extension.toast
import com.meta.box.databinding.AdapterDeveloperPandoraToggleBinding
import com.meta.box.databinding.FragmentDeveloperPandoraBinding
import com.meta.box.ui.base.BaseVBViewHolder
import com.meta.box.ui.base.BaseAccountFragment
import com.meta.box.ui.developer.adapter.PandoraToggleAdapter
import shared.app.main.ui.developer.model.PandoraToggleItem
import shared.app.main.function.pandora.PandoraConfigStore
import com.meta.box.ui.developer.viewmodel.DevPandoraToggleViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import timber.log.Timber
import java.util.regex.Pattern

class DevPandoraToggleFragment : BaseAccountFragment() {

    override val binding by viewBinding(FragmentDeveloperPandoraBinding::inflate)

    private val adapter : PandoraToggleAdapter by lazy {
        PandoraToggleAdapter()
    }
    /**
     * Unfiltered copy of the last list from the view model; search filters this instead of the
     * adapter data, so each search starts again from every loaded item.
     */
    private val pandoraItems : MutableList<PandoraToggleItem> = mutableListOf()

    override fun initData() {
        viewModel.requestPandoraToggleList()
        viewModel.getPandoraToggleStatus()
    }

    /**
     * Member extension so any view here can close the soft keyboard through its own window token;
     * it runs before search, save and refresh.
     */
    fun View.hideKeyboard() {
        val imm: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    override fun initView() {
        binding.tvSearch.setOnClickListener {
            val key = binding.etSearch.text.toString()
            binding.etSearch.hideKeyboard()
            // An empty key leaves the current, possibly filtered, list in place; matching is a
            // case-sensitive substring test, so "ad" keeps an item whose name is "load".
            if (key.isNotEmpty()) {
                val itemList = pandoraItems.filter {
                    it.key.contains(key) || it.name.contains(key) || it.desc.contains(key)
                }
                adapter.setList(itemList)
            }
        }
        binding.tvSave.setOnClickListener {
            binding.etSearch.hideKeyboard()
            var saveFail = false
            // Only rows with a bound view holder can be read, since
            // findViewHolderForAdapterPosition returns null for rows that are not laid out, so
            // edits in other rows are neither checked nor saved.
            for (index in 0 until adapter.itemCount) {
                val key = adapter.data.get(index).key
                val value = adapter.data.get(index).type

                val vh = binding.rv.findViewHolderForAdapterPosition(index)
                if (vh is BaseVBViewHolder<*>) {
                    if (vh.binding is AdapterDeveloperPandoraToggleBinding) {
                        val et = (vh.binding as AdapterDeveloperPandoraToggleBinding).etPandoraValue
                        et.let {
                            val v = it.text.toString()
                            // An empty field is skipped and counts as neither success nor failure.
                            if (v.isNotEmpty()) {
                                // the entered text must fit the item's value type
                                val checkTypeValue : Boolean = when (value) {
                                    Boolean::class -> {
                                        v.equals("TRUE",true) || v.equals("FALSE",true)
                                    }
                                    // Digits only, so "12" passes while "-1" and "1.5" are
                                    // rejected.
                                    Number::class -> {
                                        TextUtils.isDigitsOnly(v)
                                    }
                                    Float::class -> {
                                        // An optional leading sign followed by any mix of digits
                                        // and dots, so "-3.5" matches and "3e5" does not.
                                        val isNum = Pattern.compile("^[-\\+]?[.\\d]*$").matcher(v)
                                        isNum.matches()
                                    }
                                    else -> { true }
                                }
                                if (checkTypeValue) {
                                    // The field turns one colour when its value is accepted and
                                    // another when it is rejected, so each row shows its own
                                    // result.
                                    it.setBackgroundColor(Color.parseColor("#B2DFDB"))
                                    // Exceptions from the store are swallowed, so saveFail
                                    // reflects only the type checks.
                                    runCatching {
                                        PandoraConfigStore.putValue(key, v)
                                    }
                                } else {
                                    it.setBackgroundColor(Color.parseColor("#FF0000"))
                                    saveFail = true
                                }
                            }
                            Timber.d("DEV:PandoraToggle $key, $v")
                        }
                    }
                }
            }
            // One toast covers every row, so a single rejected value reports failure even when
            // other values were stored.
            if (saveFail) {
                toast("保存失败")
            } else {
                toast("保存成功")
            }
        }
        binding.refreshLayout.setOnRefreshListener {
            binding.etSearch.hideKeyboard()
            // The result arrives in the pandoraToggleLivedata observer below, which also stops the
            // refresh spinner.
            viewModel.requestPandoraToggleList()
        }
        binding.swToggle.setOnCheckedChangeListener { buttonView, isChecked ->
            buttonView.text = if (isChecked) "本地开关:开启" else "本地开关:关闭"
            // This also runs when the status observer below changes isChecked, so the loaded
            // status is written back to the store.
            PandoraConfigStore.setToggleStatus(isChecked)
        }
        viewModel.pandoraToggleStatusLivedata.observe(viewLifecycleOwner) {
            binding.swToggle.isChecked = it
        }
        binding.rv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.rv.adapter = adapter

        viewModel.pandoraToggleLivedata.observe(viewLifecycleOwner) {
            binding.refreshLayout.isRefreshing = false
            // Clearing the search text keeps the box in line with the unfiltered list now shown.
            binding.etSearch.setText("")
            pandoraItems.clear()
            pandoraItems.addAll(it)
            adapter.setList(it)
        }

        adapter.setListener { bean, callback ->
            var options = bean.selectArray
            // boolean items without own options offer TRUE/FALSE
            if (options.isNullOrEmpty() && bean.type == Boolean::class) {
                options = arrayOf("TRUE", "FALSE")
            }
            // Items without options open no dialog; a chosen option is passed to the adapter's
            // callback, and the flag is true for every non-boolean type.
            if (!options.isNullOrEmpty()) {
                DeveloperSelectDialog.Companion.show(this@DevPandoraToggleFragment, bean.name, bean.key,
                    options.asList(), bean.type != Boolean::class, "") { callback(it) }
            }
        }
    }
    override fun pageName(): String = "dev配置Pandora开关页面"
    /**
     * Resolved through Koin on first access.
     */
    private val viewModel by lazy {
        getViewModel<DevPandoraToggleViewModel>()
    }
}
