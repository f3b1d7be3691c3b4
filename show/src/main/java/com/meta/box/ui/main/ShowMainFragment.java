/*
 * Main screen of this build: it turns each MainTab into a bottom tab with a custom view and
 * chooses which tab opens first. createTab stores each tab's binding in tabBindings under the
 * item's id and gives both the tab and its view that same id. getSelectedItem checks a
 * first-launch flag in the store held by appSettings, and otherwise falls back to the view model.
 */
package com.meta.box.ui.main;

import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.meta.box.data.interactor.CommentService;
import com.meta.box.databinding.ViewHomeBottomTabBinding;
import com.meta.box.function.main.MainTab;
import com.meta.box.function.main.MainViewModel;
import com.meta.box.function.main.ShowMainViewModel;
import com.telriro.show.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

/**
 * 展示版本主页
 */
public final class ShowMainFragment extends MainFragment {

    /**
     * Created on first read with no locking (NONE mode), so it must first be read on one thread;
     * getViewModel casts its value to ShowMainViewModel.
     */
    public final Lazy mainController = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ControllerLazy(this, null, null));
    public final Lazy appSettings = LazyKt.lazy(SettingsLoader.INSTANCE);

    @Override
    public TabLayout.Tab createTab(MainTab item) {
        Intrinsics.checkNotNullParameter(item, "item");
        ViewHomeBottomTabBinding tabBinding = ViewHomeBottomTabBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(tabBinding, "ViewHomeBottomTabBinding.inflate(layoutInflater)");

        // A second tab for the same itemId replaces the earlier binding in the map.
        tabBindings.put(item.itemId, tabBinding);
        CheckedTextView tab = tabBinding.tab;
        Intrinsics.checkNotNullExpressionValue(tab, "tabViewBinding.tab");
        tab.setText(getString(item.titleRes));
        tabBinding.tab.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.show_color_bottom_navigation_text));
        // Only the top drawable is set, so the icon sits above the title.
        tabBinding.tab.setCompoundDrawablesWithIntrinsicBounds(0, item.iconRes, 0, 0);
        TabLayout.Tab newTab = getBinding().tabLayout.newTab();
        Intrinsics.checkNotNullExpressionValue(newTab, "binding.tabLayout.newTab()");
        // Give the tab and its view the item's id, then attach the custom view
        int id = item.itemId;
        newTab.setId(id);
        LinearLayout tabView = newTab.view;
        if (tabView != null) {
            tabView.setId(id);
        }
        newTab.setCustomView(tabBinding.getRoot());
        return newTab;
    }

    @Override
    public MainTab getSelectedItem() {
        // The flag defaults to true when unset. On the very first call it is true, so it is stored
        // as false and DEFAULT_TAB is returned; every later call sees false and returns the view
        // model's selected item. The call therefore has a side effect, and its first and second
        // results can differ.
        if (((CommentService) appSettings.getValue()).getAppKv().kv.getBoolean("app_first_launch", true)) {
            ((CommentService) appSettings.getValue()).getAppKv().kv.putBoolean("app_first_launch", false);
            return MainTab.DEFAULT_TAB;
        }
        return getViewModel().selectedItem.getValue();
    }

    @Override
    public MainViewModel getViewModel() {
        return (ShowMainViewModel) mainController.getValue();
    }
}
