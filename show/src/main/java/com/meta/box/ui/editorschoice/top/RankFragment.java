/*
 * Hosts the ranking tabs: a TabLayout linked to a ViewPager2 whose RankTabStateAdapter holds one
 * RankInfo per page. RankViewModel publishes (state, list) pairs that drive the loading view and
 * refill the adapter. A selected-position LiveData keeps the pager in step with the model, and the
 * parent's EditorsChoiceTabViewModel can reset that position to 0. Each page change writes the
 * position back and sends a tab-show analytics event, labelled click or slide by a flag that a
 * touch on a tab sets and each page change clears. The listeners and mediator added in initView
 * are removed in onDestroyView.
 */
package com.meta.box.ui.editorschoice.top;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import com.meta.box.util.extension.CoroutineUtils;
import com.meta.analytics.Analytics;
import com.meta.box.function.analytics.AnalyticsEvents;
import com.meta.box.util.NetworkMonitor;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.meta.box.data.model.rank.RankInfo;
import com.meta.box.databinding.FragmentTopTabBinding;
import com.meta.box.databinding.ItemRankTabLayoutBinding;
import com.meta.box.ui.base.BaseFragment;
import com.meta.box.ui.editorschoice.EditorsChoiceTabViewModel;
import com.meta.box.ui.view.LoadingView;
import com.meta.box.util.property.LifecycleViewBindingProperty;
import com.telriro.show.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.LazyKt;
import kotlin.collections.MapsKt;

public final class RankFragment extends BaseFragment {
    /**
     * Kotlin property metadata with five slots, of which only slot 0 is filled; it is the binding
     * property that getBinding passes to bindingDelegate.
     */
    public static final KProperty<Object>[] delegatedProperties;

    static {
        KProperty[] properties = new KProperty[5];
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RankFragment.class), "binding",
                "getBinding()Lcom/meta/box/databinding/FragmentTopTabBinding;");
        properties[0] = bindingProperty;
        delegatedProperties = properties;
    }

    /**
     * Builds the binding lazily through BindingInflaterLambda, with the property class tying its
     * life to the fragment.
     */
    private final LifecycleViewBindingProperty<RankFragment, FragmentTopTabBinding> bindingDelegate = new LifecycleViewBindingProperty(
            new BindingInflaterLambda(this));

    private final Lazy parentViewModelDelegate;
    private final Lazy tabChangerCallbackDelegate;
    private final Lazy pageChangeCallbackDelegate;
    private final Lazy viewModelDelegate;
    /**
     * Created in initView; the list observer and the page callback both read it, so they depend on
     * initView having run.
     */
    private RankTabStateAdapter adapter;
    /**
     * Set to true on ACTION_DOWN over a custom tab, then read and reset in onPageSelected to label
     * the analytics event.
     */
    private boolean isClickTab;
    private TabLayoutMediator tabLayoutMediator;

    public RankFragment() {
        final class TabChangeCallbackLazy extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return RankFragment.this.getTabChangeCallBack();
            }

            public TabChangeCallbackLazy() {
                super(0);
            }
        }
        final class PageChangeCallbackLazy extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return RankFragment.this.getViewPageChangeCallback();
            }

            public PageChangeCallbackLazy() {
                super(0);
            }
        }
        final class ParentFragmentLazy extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                Fragment fragment = RankFragment.this.requireParentFragment();
                return fragment;
            }

            public ParentFragmentLazy() {
                super(0);
            }
        }

        // Resolves RankViewModel from this fragment's own store through Koin, once, under a
        // synchronized lazy.
        viewModelDelegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new RankViewModelLazy(this, null, null));
        // Resolves the tab view model from the parent fragment's store, so it is shared with the
        // parent; requireParentFragment throws when there is no parent.
        parentViewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(EditorsChoiceTabViewModel.class),
                new OwnerViewModelStoreProvider(new ParentFragmentLazy()), null);

        // Built lazily so that the one instance added in initView is the same instance removed in
        // onDestroyView; a fresh instance would not match on removal.
        tabChangerCallbackDelegate = LazyKt.lazy(new TabChangeCallbackLazy());
        pageChangeCallbackDelegate = LazyKt.lazy(new PageChangeCallbackLazy());
    }

    @Override
    public FragmentTopTabBinding getBinding() {
        return bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    @Override
    public String getFragmentName() {
        return "精选-排行tab页面";
    }

    @Override
    public boolean hasChildFragment() {
        return true;
    }

    public final EditorsChoiceTabViewModel getParentViewModel() {
        return (EditorsChoiceTabViewModel) parentViewModelDelegate.getValue();
    }

    public final RankViewModel getViewModel() {
        return (RankViewModel) viewModelDelegate.getValue();
    }

    public final boolean isClickTab() {
        return isClickTab;
    }

    public final void setClickTab(boolean isClickTab) {
        this.isClickTab = isClickTab;
    }

    @Override
    public void loadFirstData() {
        // Starts loading before observing. The observer is bound to the fragment itself rather
        // than the view lifecycle, so it lasts until the fragment is destroyed.
        getViewModel().getData();
        getViewModel().getTableListLiveData().observe(this, pair -> {
            switch (pair.getFirst()) {
                case Fail:
                    // With the network up, a failure shows the generic error with its plain retry;
                    // otherwise the net-error view is shown, whose retry checks the network first.
                    if (NetworkMonitor.INSTANCE.isNetworkAvailable()) {
                        getBinding().loading.showError();
                        LoadingView loading = getBinding().loading;
                        CoroutineUtils.setVisible(loading, true);
                    } else {
                        getBinding().loading.showNetError();
                    }
                    break;
                case Loading:
                    getBinding().loading.showLoading(true);
                    LoadingView loading2 = getBinding().loading;
                    CoroutineUtils.setVisible(loading2, true);
                    break;
                case Refresh:
                    Collection data = (Collection) pair.getSecond();
                    // A null or empty list shows the no_data message in place of the pages.
                    if (data == null || data.isEmpty()) {
                        LoadingView loading3 = getBinding().loading;
                        String string = requireContext().getString(R.string.no_data);
                        loading3.showEmpty(string);
                        LoadingView loading4 = getBinding().loading;
                        CoroutineUtils.setVisible(loading4, true);
                    } else {
                        LoadingView loading5 = getBinding().loading;
                        CoroutineUtils.gone(loading5);
                        // Replaces the adapter contents wholesale, then redraws every page with
                        // notifyDataSetChanged.
                        adapter.getData().clear();
                        adapter.getData().addAll((Collection) pair.getSecond());
                        // Sets the offscreen limit to the page count with a floor of 1, so every
                        // rank page stays created; 4 ranks give a limit of 4. ViewPager2 rejects
                        // 0, which the floor prevents.
                        getBinding().viewpage.setOffscreenPageLimit(Math.max(adapter.getData().size() >= 1 ? adapter.getData().size() : 1, 1));
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        });
    }

    @Override
    public void init() {
        // Views and the adapter must exist before the retry handlers are wired to the loading
        // view.
        initView();
        initListens();
    }

    private TabLayout.OnTabSelectedListener getTabChangerCallback() {
        return (TabLayout.OnTabSelectedListener) tabChangerCallbackDelegate.getValue();
    }

    /**
     * Each call builds a new listener; it is reached only through the lazy delegate, so one
     * instance is shared.
     */
    private TabLayout.OnTabSelectedListener getTabChangeCallBack() {
        return new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabSelect(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabSelect(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
    }

    private ViewPager2.OnPageChangeCallback getPageChangeCallback() {
        return (ViewPager2.OnPageChangeCallback) pageChangeCallbackDelegate.getValue();
    }

    public final void initView() {
        FragmentManager childFragmentManager = this.getChildFragmentManager();
        Lifecycle lifecycle = this.getLifecycle();
        // Pages are child fragments managed through the child manager and this fragment's
        // lifecycle.
        adapter = new RankTabStateAdapter(childFragmentManager, lifecycle);

        // Pre-fills from the current LiveData value, so a recreated view shows cached ranks
        // without waiting for a new emission.
        Pair value = (Pair) getViewModel().getTableListLiveData().getValue();
        ArrayList rankList = value != null ? (ArrayList) value.getSecond() : null;
        if (rankList != null && !rankList.isEmpty()) {
            adapter.getData().addAll(rankList);
        }
        // Uses the same limit rule as the refresh branch; a null list gives 1.
        getBinding().viewpage.setOffscreenPageLimit(Math.max(rankList == null ? 1 : rankList.size(), 1));
        getBinding().viewpage.setAdapter(adapter);
        // The mediator builds one custom tab view per position from the adapter data.
        tabLayoutMediator = new TabLayoutMediator(getBinding().tabLayout, getBinding().viewpage, (tab, position) -> {
            tab.setCustomView(createCustomTabView(position, adapter.getData()));
        });
        getBinding().tabLayout.addOnTabSelectedListener(getTabChangerCallback());
        getBinding().viewpage.registerOnPageChangeCallback(getPageChangeCallback());
        // Attached after the listeners are registered, so they are in place when attach fills the
        // tabs.
        if (tabLayoutMediator != null) tabLayoutMediator.attach();

        // A parent selection of 0 moves this pager back to the first rank; any other value is
        // ignored.
        getParentViewModel().getSelectItemLiveData().observe(getViewLifecycleOwner(), integer -> {
            if (integer != null && integer == 0) {
                getViewModel().setSelectedItemPosition(0);
            }
        });

        getViewModel().getSelectItemLiveData().observe(getViewLifecycleOwner(), toSelectPos -> {
            int currentItem = getBinding().viewpage.getCurrentItem();
            // Skips the move when the pager is already on the requested page.
            if (toSelectPos == null || currentItem != toSelectPos) {
                View viewpage = getBinding().viewpage;
                // If the pager is already laid out, jump at once without animation. Otherwise wait
                // for the next layout pass; the listener removes itself first so it runs only
                // once.
                if (ViewCompat.isLaidOut(viewpage) && !viewpage.isLayoutRequested()) {
                    getBinding().viewpage.setCurrentItem(toSelectPos, false);
                } else {
                    viewpage.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View changedView, int left, int top, int right, int bottom,
                                int oldLeft, int oldTop, int oldRight, int oldBottom) {
                            viewpage.removeOnLayoutChangeListener(this);
                            getBinding().viewpage.setCurrentItem(toSelectPos, false);
                        }
                    });
                }
            }
        });
    }

    private void setTabSelect(TabLayout.Tab tab, boolean isSelect) {
        // Handles a null tab or a tab without a custom view by skipping that step.
        View view = tab == null ? null : tab.getCustomView();
        if (view != null) {
            view.setSelected(isSelect);
        }
        ImageView imgFire = null;
        if (tab != null && tab.getCustomView() != null) {
            imgFire = tab.getCustomView().findViewById(R.id.img_fire);
        }
        if (imgFire != null) {
            // The img_fire view is visible only on the selected tab.
            imgFire.setVisibility(isSelect ? View.VISIBLE : View.GONE);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private View createCustomTabView(int position, List<RankInfo> tabBeans) {
        // The position indexes the adapter data, the same list that sets the tab count.
        RankInfo tabBean = tabBeans.get(position);
        ItemRankTabLayoutBinding tabBinding = ItemRankTabLayoutBinding
                .inflate(getLayoutInflater());
        tabBinding.tabTitle.setText(tabBean.getRankName());
        // Returns false so the touch still reaches the tab's own click handling; it only marks the
        // next page change as a click.
        tabBinding.getRoot().setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    RankFragment.this.setClickTab(true);
                    break;
            }
            return false;
        });
        LinearLayout root = tabBinding.getRoot();
        return root;
    }

    @Override
    public void onDestroyView() {
        // Listeners and the mediator are released before the adapter is cleared, and super runs
        // last.
        getBinding().tabLayout.removeOnTabSelectedListener(getTabChangerCallback());
        getBinding().viewpage.unregisterOnPageChangeCallback(getPageChangeCallback());
        if (tabLayoutMediator != null) tabLayoutMediator.detach();
        getBinding().viewpage.setAdapter(null);
        super.onDestroyView();
    }

    private ViewPager2.OnPageChangeCallback getViewPageChangeCallback() {
        return new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Writing the position back makes the select observer run, which finds currentItem
                // already equal to it and does not move the pager.
                getViewModel().setSelectedItemPosition(position);
                // Guards against a position outside the adapter data before reading the rank name.
                if (position >= 0 && position < adapter.getData().size()) {
                    String rankName = adapter.getData().get(position).getRankName();
                    boolean isClickTab = RankFragment.this.isClickTab();
                    // A tab touch gives show_type "click"; a swipe leaves the flag false and gives
                    // "slide".
                    Map<String, Object> params = MapsKt.mapOf(
                            new Pair<>("show_type", isClickTab ? "click" : "slide"),
                            new Pair<>("tab_name", rankName));
                    Analytics.send(AnalyticsEvents.RANK_TAB_SHOW, params);
                }
                // Cleared after every page change, even when the position was out of range.
                RankFragment.this.setClickTab(false);
            }
        };
    }

    private void initListens() {
        // Mode 0 reloads at once; mode 1 reloads only when the network is available.
        getBinding().loading.setOnClickRetry(new RetryClickHandler(0, this));
        getBinding().loading.setNetErrorClickRetry(new RetryClickHandler(1, this));
    }
}
