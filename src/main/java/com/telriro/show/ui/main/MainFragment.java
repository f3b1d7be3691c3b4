/*
 * Hosts the main screen's bottom navigation bar and swaps one child fragment per tab into
 * R.id.fragment_container. The view model's tabs list drives the screen. Each time it changes, the
 * observer in initView rebuilds the menu if its ids differ, reuses or creates one fragment per tab
 * id in the shared SparseArray, drops the fragments of tabs that are gone, and selects a tab. Menu
 * taps and that selection both go through access$switchTab. It hides the old tab's fragment, shows
 * or adds the new one under a per-id tag, and sets the status bar text colour. selectedItem and
 * currentFragment carry the chosen tab between these steps.
 */
package com.telriro.show.ui.main;

import kotlin.LazyThreadSafetyMode;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.Fragment;

import app.shared.core.data.prefs.PrefsStore;
import com.meta.box.databinding.FragmentMainBinding;
import app.shared.core.im.client.ImConnector;
import app.shared.core.nav.helper.NavigationHelper;
import com.telriro.show.ui.base.BaseBindingFragment;
import app.shared.core.ui.main.InitJob;
import app.shared.core.ui.main.MainTab;
import app.shared.core.ui.main.MainViewModel;
import app.shared.core.ui.main.OnTabReselectListener;
import app.shared.core.ui.main.RefreshJob;
import app.shared.core.util.RomUtils;
import app.shared.core.util.StatusBarUtils;
import b.m.a.b_2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.meta.rongyun.RongImHelper;
import com.telriro.show.R;
import com.tencent.mmkv.MMKV;

import i.h.b.f;
import i.m.b.j0;
import i.m.b.z;
import i.o.h_2;
import i.o.r_2;

import java.util.ArrayList;
import java.util.Objects;

import k.s.c.t_2;

/**
 * 主页面 bottom navigation view
 */
public final class MainFragment extends BaseBindingFragment {
    public static final int DEFAULT_INDEX = 0;

    /**
     * The lambda resolves MainViewModel for this fragment, and getViewModel reads it back through
     * the delegate rather than building a new one per call.
     */
    public final k.c viewModel$delegate = b_2.R(LazyThreadSafetyMode.SYNCHRONIZED, new k.s.b.a() {
        @Override
        public Object invoke() {
            return b_2.F(MainFragment.this, null, t_2.a(MainViewModel.class), null);
        }
    });

    /**
     * Holds one fragment per tab, keyed by MainTab.id, and is shared by the tabs observer and
     * access$switchTab.
     */
    public final k.c fragmentMap$delegate = b_2.S(new k.s.b.a() {
        @Override
        public Object invoke() {
            return new SparseArray<>();
        }
    });
    /**
     * The fragment of the tab last switched to; only the reselect path of access$switchTab reads
     * it, and onDestroyView sets it to null.
     */
    public Fragment currentFragment;
    /**
     * The selected tab, or a preferred tab waiting for the tabs list: onViewCreated may set it
     * before any tab exists, and the tabs observer consumes and clears it.
     */
    public MainTab selectedItem;

    public final MainViewModel getViewModel() {
        return (MainViewModel) this.viewModel$delegate.getValue();
    }

    public final SparseArray<BaseBindingFragment<? extends i.z.a>> getFragments() {
        return (SparseArray) this.fragmentMap$delegate.getValue();
    }

    /**
     * Lets the anonymous listeners reach the inherited binding field of the enclosing fragment.
     */
    public static final FragmentMainBinding access$getBinding$p(MainFragment $this) {
        return (FragmentMainBinding) $this.binding;
    }

    @Override
    public i.z.a createBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false, so the inflated view is returned unattached and the fragment
        // host adds it to the container.
        FragmentMainBinding inflate = FragmentMainBinding.inflate(getLayoutInflater(), container, false);
        return inflate;
    }

    @Override
    public void prepare() {
    }

    @Override
    public void initView() {
        // Connects the IM client whenever the view is built, independent of which tab ends up
        // selected.
        ImConnector.INSTANCE.connect(requireContext());
        BottomNavigationView bottomNavigationView = ((FragmentMainBinding) this.binding).navigationView;
        // A null tint list keeps each tab icon in its own drawable colours instead of a tint
        // derived from the selection state.
        bottomNavigationView.setItemIconTintList(null);
        ((FragmentMainBinding) this.binding).navigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.b_2() {
            @Override
            public final boolean a(MenuItem it) {
                // Only the chat tab retries the IM connection, guarded below so an existing
                // connection is not opened twice.
                if (it.getItemId() == MainTab.CHAT.id) {
                    Context context = MainFragment.this.requireContext();
                    // connect the IM client only when it is not connected yet
                    if (!RongImHelper.INSTANCE.isRongConnected()) {
                        ImConnector.INSTANCE.connect(context);
                    }
                }
                MainFragment mainFragment = MainFragment.this;
                // Maps the tapped menu id back to its MainTab; the menu ids come from tab.id when
                // the menu is built in the tabs observer.
                MainTab tab = (MainTab) MainTab.MAP.get(it.getItemId());
                MainFragment.access$switchTab(mainFragment, tab);
                return true;
            }
        });
        // Re-selects a tab kept in selectedItem, for example one set before the view was rebuilt,
        // once the listener above is in place.
        if (this.selectedItem != null) {
            BottomNavigationView bottomNavigationView2 = ((FragmentMainBinding) this.binding).navigationView;
            MainTab tab = this.selectedItem;
            if (tab == null) {
                tab = MainTab.DEFAULT;
            }
            bottomNavigationView2.setSelectedItemId(tab.id);
        }
        getViewModel().tabs.e(getViewLifecycleOwner(), new r_2<ArrayList<MainTab>>() {
            @Override
            public void a(ArrayList<MainTab> items) {
                MainFragment mainFragment = MainFragment.this;
                Menu menu = ((FragmentMainBinding) mainFragment.binding).navigationView.getMenu();
                boolean rebuild;
                // An empty menu is always rebuilt and needs no clear; otherwise a size change or
                // any id out of place forces a rebuild, e.g. menu ids [1,2,3] against tab ids
                // [1,3,2] mismatch at pos 1.
                if (menu.size() == 0) {
                    rebuild = true;
                } else {
                    if (((FragmentMainBinding) mainFragment.binding).navigationView.getMenu().size() != items.size()) {
                        rebuild = true;
                    } else {
                        Menu currentMenu = ((FragmentMainBinding) mainFragment.binding).navigationView.getMenu();
                        int size = currentMenu.size();
                        rebuild = false;
                        for (int pos = 0; pos < size; pos++) {
                            MenuItem item = currentMenu.getItem(pos);
                            if (items.get(pos).id != item.getItemId()) {
                                rebuild = true;
                            }
                        }
                    }
                    if (rebuild) {
                        ((FragmentMainBinding) mainFragment.binding).navigationView.getMenu().clear();
                    }
                }
                // Builds the new id-to-fragment map in tab order, trying the cached map first,
                // then the child manager by tag, then the tab's factory.
                SparseArray<BaseBindingFragment<? extends i.z.a>> fragments = new SparseArray<>();
                int index = 0;
                for (MainTab tab : items) {
                    if (rebuild) {
                        BottomNavigationView navigationView = MainFragment.access$getBinding$p(MainFragment.this).navigationView;
                        navigationView.getMenu().add(0, tab.id, index, tab.title).setIcon(tab.icon);
                    }
                    int id = tab.id;
                    BaseBindingFragment<? extends i.z.a> baseBindingFragment = MainFragment.this.getFragments().get(tab.id);
                    if (baseBindingFragment == null) {
                        // The tag must match the one built in access$switchTab, so a fragment the
                        // child manager still holds, for example after recreation when the cached
                        // map is empty, is reused rather than duplicated.
                        Fragment found = MainFragment.this.getChildFragmentManager().I("main_bottom_navigation_fragment_tag_" + tab.id);
                        if (found instanceof BaseBindingFragment) {
                            baseBindingFragment = (BaseBindingFragment) found;
                        } else {
                            baseBindingFragment = null;
                        }
                    }
                    if (baseBindingFragment == null) {
                        baseBindingFragment = (BaseBindingFragment) tab.fragmentFactory.invoke();
                    }
                    fragments.put(id, baseBindingFragment);
                    index++;
                }
                MainFragment mainFragment3 = MainFragment.this;
                // Removing every id that survives leaves only the fragments of tabs no longer
                // listed, e.g. old ids {1,2,3} against new {1,3} leaves {2}.
                if (mainFragment3.getFragments().size() != 0) {
                    int size2 = fragments.size();
                    for (int pos = 0; pos < size2; pos++) {
                        mainFragment3.getFragments().remove(fragments.keyAt(pos));
                    }
                    // what is left belongs to tabs that are gone: drop those fragments
                    if (mainFragment3.getFragments().size() != 0) {
                        // Every leftover fragment is handed to one transaction, and the map is
                        // cleared only after that transaction's g call.
                        i.m.b.a transaction = new i.m.b.a(mainFragment3.getChildFragmentManager());
                        SparseArray<BaseBindingFragment<? extends i.z.a>> removeFragments = mainFragment3.getFragments();
                        int size3 = removeFragments.size();
                        for (int pos = 0; pos < size3; pos++) {
                            removeFragments.keyAt(pos);
                            transaction.s(removeFragments.valueAt(pos));
                        }
                        transaction.g();
                        removeFragments.clear();
                    }
                }
                // Merges the new map into the cached one, so afterwards it holds exactly the ids
                // of the current tabs.
                SparseArray<BaseBindingFragment<? extends i.z.a>> putAll = mainFragment3.getFragments();
                int size4 = fragments.size();
                for (int pos = 0; pos < size4; pos++) {
                    putAll.put(fragments.keyAt(pos), fragments.valueAt(pos));
                }
                MainFragment mainFragment5 = MainFragment.this;
                // selectedItem is cleared before any switch, so a switchTab call for the same tab
                // takes the switch path instead of the reselect path.
                MainTab selected = mainFragment5.selectedItem;
                mainFragment5.selectedItem = null;
                // A preferred tab is kept only if it is still among the current tabs; otherwise
                // the tab that k.o.e.f picks from items is switched to directly.
                if (selected == null || mainFragment5.getFragments().indexOfKey(selected.id) < 0) {
                    selected = (MainTab) k.o.e.f(items);
                    MainFragment.access$switchTab(MainFragment.this, selected);
                }
                BottomNavigationView bottomNavigationView3 = MainFragment.access$getBinding$p(MainFragment.this).navigationView;
                // With zero or one tab the bar is GONE (8); with two or more it is VISIBLE (0).
                bottomNavigationView3.setVisibility(items.size() <= 1 ? 8 : 0);
                BottomNavigationView bottomNavigationView4 = MainFragment.access$getBinding$p(MainFragment.this).navigationView;
                bottomNavigationView4.setSelectedItemId(selected.id);
            }
        });
    }

    /**
     * Switches the visible child fragment to item's fragment, which must already be in
     * getFragments because the tabs observer puts it there. Choosing the same tab again does no
     * transaction and only notifies the current fragment if it implements OnTabReselectListener.
     */
    public static final void access$switchTab(MainFragment $this, MainTab item) {
        MainTab selected = $this.selectedItem;
        if (selected != null && Objects.equals(selected, item)) {
            Fragment current = $this.currentFragment;
            OnTabReselectListener listener = !(current instanceof OnTabReselectListener) ? null : (OnTabReselectListener) current;
            if (listener != null) {
                listener.onTabReselected(item);
            }
            return;
        }
        z childFragmentManager = $this.getChildFragmentManager();
        i.m.b.a transaction = new i.m.b.a(childFragmentManager);
        if (selected != null && !Objects.equals(selected, item)) {
            Fragment oldFragment = $this.getFragments().get(selected.id);
            // An already hidden fragment is skipped, so only a visible old fragment is queued for
            // hiding.
            if (!oldFragment.isHidden()) {
                // hide the old tab's fragment
                z manager = oldFragment.mFragmentManager;
                // Mirrors the fragment library's own guard: a fragment belonging to another
                // manager cannot be queued in this transaction.
                if (manager != null && manager != transaction.q) {
                    throw new IllegalStateException("Cannot hide Fragment attached to a different FragmentManager. Fragment "
                            + oldFragment.toString() + " is already attached to a FragmentManager.");
                }
                transaction.c(new j0.a(4, oldFragment));
                // The hidden fragment is capped at STARTED, while the shown one below is allowed
                // up to RESUMED.
                transaction.j(oldFragment, h_2.b_2.STARTED);
            }
        }
        String str = "main_bottom_navigation_fragment_tag_" + item.id;
        Fragment currentFragment = $this.getFragments().get(item.id);
        // Whether a fragment already has this tag in the child manager decides between showing it
        // and adding it to the container under that tag.
        if ($this.getChildFragmentManager().I(str) != null) {
            // show the already added fragment of the new tab
            z manager = currentFragment.mFragmentManager;
            if (manager != null && manager != transaction.q) {
                throw new IllegalStateException("Cannot show Fragment attached to a different FragmentManager. Fragment "
                        + currentFragment.toString() + " is already attached to a FragmentManager.");
            }
            transaction.c(new j0.a(5, currentFragment));
            transaction.j(currentFragment, h_2.b_2.RESUMED);
        } else {
            transaction.h(R.id.fragment_container, currentFragment, str, 1);
        }
        // Both fields are updated before transaction.m runs, so the next reselect check compares
        // against this item.
        $this.selectedItem = item;
        $this.currentFragment = currentFragment;
        transaction.m();
        boolean darkText = item.darkStatusBarText;
        Activity activity = $this.getActivity();
        // Without an activity there is no window to style, so only the status bar step is skipped;
        // the fragment switch above has already run.
        if (activity == null) {
            return;
        }
        if (darkText) {
            StatusBarUtils statusBarUtils = StatusBarUtils.INSTANCE;
            // API 23 and later use the window's system UI flags; older versions change only MIUI
            // and Flyme through their helpers, and leave other ROMs as they are.
            if (Build.VERSION.SDK_INT >= 23) {
                Window window = activity.getWindow();
                // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS on, FLAG_TRANSLUCENT_STATUS off
                window.addFlags(Integer.MIN_VALUE);
                window.clearFlags(67108864);
                View decorView = window.getDecorView();
                // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR: dark status bar text
                decorView.setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | 0x2000);
            } else {
                RomUtils romUtils = RomUtils.INSTANCE;
                if (romUtils.getRom() == RomUtils.Rom.MIUI) {
                    statusBarUtils.setMiuiStatusBarDarkText(activity, true);
                } else if (romUtils.getRom() == RomUtils.Rom.Flyme) {
                    statusBarUtils.setFlymeStatusBarDarkText(activity, true);
                }
            }
        } else {
            StatusBarUtils statusBarUtils = StatusBarUtils.INSTANCE;
            if (Build.VERSION.SDK_INT >= 23) {
                Window window = activity.getWindow();
                View decorView = window.getDecorView();
                // clear SYSTEM_UI_FLAG_LIGHT_STATUS_BAR if it is set
                if ((decorView.getSystemUiVisibility() & 0x2000) != 0) {
                    // The XOR runs only when the bit is set, so it clears it, e.g. 0x2400 becomes
                    // 0x0400.
                    window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() ^ 0x2000);
                }
            } else {
                RomUtils romUtils = RomUtils.INSTANCE;
                if (romUtils.getRom() == RomUtils.Rom.MIUI) {
                    statusBarUtils.setMiuiStatusBarDarkText(activity, false);
                } else if (romUtils.getRom() == RomUtils.Rom.Flyme) {
                    statusBarUtils.setFlymeStatusBarDarkText(activity, false);
                }
            }
        }
    }

    @Override
    public void initData() {
        // InitJob is handed to b_2.Q before RefreshJob, and each job is built with the same view
        // model.
        MainViewModel viewModel = getViewModel();
        b_2.Q(f.C(viewModel), null, 0, new InitJob(viewModel, null), 3, null);
        MainViewModel viewModel2 = getViewModel();
        b_2.Q(f.C(viewModel2), null, 0, new RefreshJob(viewModel2, null), 3, null);
    }

    @Override
    public void onDestroyView() {
        // Only currentFragment is cleared; selectedItem survives, so initView can re-select that
        // tab when the view is created again.
        this.currentFragment = null;
        ((FragmentMainBinding) this.binding).navigationView.setOnNavigationItemSelectedListener(null);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        MainViewModel viewModel = getViewModel();
        // The flag lives in the persistent MMKV store, so after it is written once, later starts
        // skip the first-launch branch.
        MMKV mmkv = ((PrefsStore) viewModel.prefsStore.getValue()).mmkv;
        boolean editUserInfo = false;
        // on the first start the flag is set and the gender page is opened instead
        if (!mmkv.getBoolean("app_user_info_modified", false)) {
            ((PrefsStore) viewModel.prefsStore.getValue()).mmkv.putBoolean("app_user_info_modified", true);
            editUserInfo = true;
        }
        if (editUserInfo) {
            // FIRST_LAUNCH_TAB is kept as the preferred tab for when the tabs list next arrives,
            // and the method returns before super.onViewCreated while navigating to the user
            // gender page.
            this.selectedItem = MainTab.FIRST_LAUNCH_TAB;
            NavigationHelper.navigate$default(NavigationHelper.INSTANCE, this, R.id.userGender, null, null, 12);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
    }
}
