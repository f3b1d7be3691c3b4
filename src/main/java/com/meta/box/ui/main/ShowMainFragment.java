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

import d.v.a.b;

import l0.d_2;
import l0.e;
import l0.u.d.j;

/**
 * 展示版本主页
 */
public final class ShowMainFragment extends MainFragment {

    public final d_2 mainController = b.e0(e.NONE, new ControllerLazy(this, null, null));
    public final d_2 appSettings = b.f0(SettingsLoader.INSTANCE);

    /**
     * The binding is stored under item.itemId, the same id the tab and its view are given below,
     * so all three can be looked up by one id.
     */
    @Override
    public TabLayout.Tab createTab(MainTab item) {
        j.e(item, "item");
        ViewHomeBottomTabBinding tabBinding = ViewHomeBottomTabBinding.inflate(getLayoutInflater());
        j.d(tabBinding, "ViewHomeBottomTabBinding.inflate(layoutInflater)");

        tabBindings.put(item.itemId, tabBinding);
        CheckedTextView tab = tabBinding.tab;
        j.d(tab, "tabViewBinding.tab");
        tab.setText(getString(item.titleRes));
        // A color state list, so the text color follows the checked state of the CheckedTextView.
        tabBinding.tab.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.show_color_bottom_navigation_text));
        // The icon goes in the top slot, above the title.
        tabBinding.tab.setCompoundDrawablesWithIntrinsicBounds(0, item.iconRes, 0, 0);
        TabLayout.Tab tab2 = getViewBinding().tabLayout.newTab();
        j.d(tab2, "binding.tabLayout.newTab()");
        // Give the tab and its view the item's id, then attach the custom view
        int id = tab2.h = item.itemId;
        LinearLayout tabView = tab2.g;
        if (tabView != null) {
            tabView.setId(id);
        }
        tab2.e = tabBinding.root;
        tab2.c();
        return tab2;
    }

    /**
     * On first launch the flag is missing and reads true. It is cleared before DEFAULT_TAB is
     * returned, so every later call falls through to the view model.
     */
    @Override
    public MainTab getSelectedItem() {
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
