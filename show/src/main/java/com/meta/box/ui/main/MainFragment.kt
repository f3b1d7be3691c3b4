/*
 * Hosts the app's bottom tab bar and switches a child fragment for each tab. The view model's item
 * list rebuilds the tabs, and each tab's id is the item's itemId. When a tab is selected, the
 * listener hides the other tagged child fragments and shows or adds the chosen one. It then tracks
 * the tab event and pushes the selection back to the view model, whose selectedItem observer keeps
 * the tab bar in step. lastSelectedTabId survives instance-state saves so that reselecting the
 * same tab after re-creation sends no event, and onResume reports boot timing once per splash
 * start.
 */
package com.meta.box.ui.main

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.lifecycle.Lifecycle
import com.google.android.material.tabs.TabLayout
import com.meta.box.function.router.EventTracker
import com.meta.box.ui.base.BaseAccountFragment
import com.meta.box.function.main.MainTab
import com.meta.box.function.main.MainViewModel
import com.meta.box.function.main.TabReselectListener
import com.meta.box.databinding.FragmentMainBinding
import com.meta.box.databinding.ViewHomeBottomTabBinding
import com.meta.box.function.analytics.AnalyticsHelper
import com.meta.box.function.analytics.BootTimes
import com.meta.box.util.property.LifecycleViewBindingProperty
import com.telriro.show.R
import org.koin.androidx.viewmodel.ext.android.viewModel

open class MainFragment : BaseAccountFragment() {

    open val viewModel: MainViewModel by viewModel()
    /**
     * Reads the LiveData's current value, so it is null until the view model has a selection.
     */
    open val selectedItem: MainTab?
        get() = viewModel.selectedItem.value

    override fun viewBinding(): FragmentMainBinding {
        return this.binding
    }

    override fun isRootPage() = true

    override fun pageName(): String = "主页面"

    override fun initData() {
    }

    /**
     * Remembers the id of the last selected tab so a tab event is sent only when the selection
     * really changes.
     */
    private var lastSelectedTabId: Int? = null

    /**
     * Holds each tab's custom-view binding under its itemId; it is cleared whenever the tabs are
     * rebuilt or the view is destroyed, so it never keeps bindings from an old view.
     */
    @JvmField
    protected val tabBindings = SparseArray<ViewHomeBottomTabBinding>()

    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A first creation has nothing to restore.
        savedInstanceState ?: return
        if (savedInstanceState.containsKey(KEY_LAST_SELECTED_ITEM_ID)) {
            lastSelectedTabId = savedInstanceState.getInt(KEY_LAST_SELECTED_ITEM_ID)
        }
    }

    override val binding: FragmentMainBinding by LifecycleViewBindingProperty {
        FragmentMainBinding.inflate(bindingLayoutInflater())
    }

    override fun onDestroyView() {
        // Detaches the selection listener from the tab layout before the view goes away.
        binding.tabLayout.clearOnTabSelectedListeners()
        tabBindings.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        val activity = requireActivity()
        // Reports only when boot timing was not skipped and splashStart is still set; because
        // splashStart is zeroed once the event is sent, a later resume sends nothing.
        if (!BootTimes.skipped && BootTimes.splashStart > 0) {
            // Activity.getReferrer needs API 22.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                val referrer = activity.referrer?.toString() ?: return
                if (referrer.isEmpty()) {
                    return
                }
                val allowedApps = arrayListOf("com.android.packageinstaller")
                val homeApps = activity.packageManager.queryIntentActivities(
                    Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME),
                    0
                )
                if (!homeApps.isNullOrEmpty()) {
                    allowedApps.addAll(homeApps.map { it.activityInfo.packageName })
                }
                val isValidReferrer = allowedApps.any { referrer.contains(it) }
                if (!isValidReferrer) {
                    return
                }
                val splashCostTime =
                    BootTimes.splashEnd - BootTimes.splashStart
                // For example, with splashStart 1000, splashEnd 1800, mainStart 2000 and a current
                // time of 3500, the splash cost is 800, the main cost is 1500 and bootCostTime is
                // 2300.
                val mainCostTime = System.currentTimeMillis() - BootTimes.mainStart
                val analytics =
                    EventTracker.track(AnalyticsHelper.bootEvent)
                arrayOf(
                    "bootCostTime" to (splashCostTime + mainCostTime),
                    "splashBootCostTime" to splashCostTime,
                    "mainBootCostTime" to mainCostTime,
                ).forEach { (key, value) -> analytics.put(key, value) }
                analytics.send()
                BootTimes.splashStart = 0L
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        lastSelectedTabId?.let {
            outState.putInt(KEY_LAST_SELECTED_ITEM_ID, it)
        }
    }

    /**
     * Sets the tab id to the item's itemId so the selection listener can map the tab back through
     * MainTab.tabsById.
     */
    protected open fun createTab(item: MainTab): TabLayout.Tab {
        val tabView = ViewHomeBottomTabBinding.inflate(layoutInflater)
        tabBindings.put(item.itemId, tabView)
        tabView.tab.text = getString(item.titleRes)
        tabView.tab.setCompoundDrawablesWithIntrinsicBounds(
            0,
            item.iconRes,
            0,
            0
        )
        val tab = binding.tabLayout.newTab()
        tab.id = item.itemId
        tab.customView = tabView.root
        return tab
    }

    override fun initView() {
        tabSelectedListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tabs whose id maps to no MainTab are ignored.
                val item = MainTab.tabsById[tab.id] ?: return

                childFragmentManager.beginTransaction().apply {
                    // Hide all fragments
                    for (fragment in childFragmentManager.fragments) {
                        // Only fragments carrying the bottom-nav tag prefix are managed here, and
                        // other child fragments are left alone.
                        if (fragment?.tag?.startsWith(BOTTOM_NAV_FRAGMENT_TAG_PREFIX) == true &&
                            !fragment.isHidden
                        ) {
                            hide(fragment)
                            // Cap hidden fragments at STARTED state
                            setMaxLifecycle(fragment, Lifecycle.State.STARTED)
                        }
                    }

                    // Find existing fragment by tag
                    val tag = BOTTOM_NAV_FRAGMENT_TAG_PREFIX + item.itemId
                    val fragment = childFragmentManager.findFragmentByTag(tag)

                    // Add if not added yet
                    if (fragment != null) {
                        show(fragment)
                        // Move selected fragment to RESUMED state
                        setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                    } else {
                        // A newly added fragment gets no max-lifecycle cap, so it follows this
                        // fragment's lifecycle.
                        add(R.id.fragment_container, item.fragmentFactory(), tag)
                    }
                    // Runs synchronously, so the next selection sees the updated fragment list and
                    // hidden flags.
                    commitNow()
                }

                if (lastSelectedTabId != tab.id) {
                    item.event?.let { EventTracker.track(it).send() }
                }
                lastSelectedTabId = tab.id
                // The selectedItem observer then finds this tab already selected and does not
                // select it again.
                viewModel.selectTab(item.itemId)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                // Reselection is forwarded only when the item implements TabReselectListener.
                val item = MainTab.tabsById[tab.id] ?: return
                (item as? TabReselectListener)?.onTabReselected(item)
            }
        }
        binding.tabLayout.run {
            addOnTabSelectedListener(tabSelectedListener!!)
        }

        viewModel.items.observe(viewLifecycleOwner) { items ->
            binding.tabLayout.removeAllTabs()
            tabBindings.clear()
            val old = selectedItem
            items.forEach { item ->
                val tab = createTab(item)
                // When there was no previous selection, every item is added with isSelected set to
                // true; otherwise only the item matching the previous itemId is.
                val isSelected = old == null || old.itemId == item.itemId
                binding.tabLayout.addTab(tab, isSelected)
            }
            // The tab bar is hidden when there are zero items or one.
            binding.tabLayout.visibility = if (items.size <= 1) View.GONE else View.VISIBLE
        }
        // A null item matches no tab id, so nothing is selected in that case.
        viewModel.selectedItem.observe(viewLifecycleOwner) {
            for (i in 0 until binding.tabLayout.tabCount) {
                val tab = binding.tabLayout.getTabAt(i) ?: continue
                if (tab.id == it?.itemId) {
                    if (!tab.isSelected) {
                        // Selecting the tab fires onTabSelected, which swaps the child fragment.
                        binding.tabLayout.selectTab(tab, true)
                    }
                    break
                }
            }
        }
    }

    companion object {
        //底部导航的fragment标签前缀
        private const val BOTTOM_NAV_FRAGMENT_TAG_PREFIX =
            "main_bottom_navigation_fragment_tag_"

        //上次选中的tab
        private const val KEY_LAST_SELECTED_ITEM_ID = "key_last_selected_item_id"
    }
}
