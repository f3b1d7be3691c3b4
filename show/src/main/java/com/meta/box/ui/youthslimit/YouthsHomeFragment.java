/*
 * Shows the youth-mode game list as a four-column grid and opens a game's detail page when a cell
 * is tapped. init wires the adapter, the retry action and an observer on the view model's games
 * LiveData. loadFirstData and retry both call the view model's load, and each emitted list goes
 * through onGamesChanged, which fills the adapter and updates the loading view. The view model
 * comes from a synchronized lazy fed by ViewModelFactory. The binding comes from a
 * LifecycleViewBindingProperty fed by the nested BindingFactory.
 */
package com.meta.box.ui.youthslimit;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meta.box.util.extension.CoroutineUtils;
import com.meta.box.data.model.youths.YouthsResult;
import com.meta.box.databinding.FragmentYouthsHomeBinding;
import com.meta.box.function.analytics.resid.ResIdBean;
import com.meta.box.ui.base.BaseFragment;
import com.meta.box.ui.view.LoadingView;
import com.meta.box.util.property.LifecycleViewBindingProperty;
import com.meta.box.function.router.EventTracker;
import com.meta.box.util.binding.ViewBindingHost;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class YouthsHomeFragment extends BaseFragment {
    /**
     * Only slot 1 is filled, with the binding property reference that getBinding() passes to the
     * delegate; slot 0 stays null.
     */
    public static final KProperty<Object>[] delegatedProperties;
    private final LifecycleViewBindingProperty bindingProperty;
    private final Lazy viewModelLazyDelegate;

    public static final class BindingFactory extends Lambda implements Function0 {
        public final ViewBindingHost host;

        @Override
        public FragmentYouthsHomeBinding invoke() {
            return FragmentYouthsHomeBinding.inflate(this.host.viewBindingLayoutInflater());
        }

        public BindingFactory(ViewBindingHost viewBindingHost) {
            super(0);
            this.host = viewBindingHost;
        }
    }

    static {
        PropertyReference1Impl bindingReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(YouthsHomeFragment.class), "binding", "getBinding()Lcom/meta/box/databinding/FragmentYouthsHomeBinding;");
        delegatedProperties = new KProperty[]{null, bindingReference};
    }

    public YouthsHomeFragment() {
        ViewModelFactory viewModelFactory = new ViewModelFactory(this, null, null);
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        // The view model is resolved on first getViewModel() call, not at construction, and then
        // reused.
        this.viewModelLazyDelegate = CoroutineUtils.lazy(lazyThreadSafetyMode, viewModelFactory);
        BindingFactory bindingFactory = new BindingFactory(this);
        // The layout is inflated by the delegate on the first getBinding() call.
        this.bindingProperty = new LifecycleViewBindingProperty(bindingFactory);
    }

    private final YouthsHomeViewModel getViewModel() {
        return (YouthsHomeViewModel) this.viewModelLazyDelegate.getValue();
    }

    /**
     * Looks up the tapped game by adapter position and opens its detail page with id, package
     * name, icon URL and display name; the two remaining detail arguments are passed as null.
     */
    private static final void onGameItemClick(YouthsHomeAdapter youthsHomeAdapter, YouthsHomeFragment youthsHomeFragment, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        Intrinsics.checkNotNullParameter(youthsHomeAdapter, "$adapter");
        Intrinsics.checkNotNullParameter(youthsHomeFragment, "");
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "baseQuickAdapter");
        Intrinsics.checkNotNullParameter(view, "view");
        YouthsResult.Data item = youthsHomeAdapter.getItem(position);
        ResIdBean resIdBean = new ResIdBean();
        // Fixed category id attached to every game opened from this list.
        resIdBean.categoryId = 5102;
        long gameId = item.getGameId();
        String packageName = item.getPackageName();
        String iconUrl = item.getIconUrl();
        String displayName = item.getDisplayName();
        EventTracker.toGameDetail(youthsHomeFragment, gameId, resIdBean, packageName, null, iconUrl, displayName, null);
    }

    /**
     * Replaces the adapter contents on each emission, then picks the loading-view state from
     * whether the list has entries.
     */
    private static final void onGamesChanged(YouthsHomeAdapter youthsHomeAdapter, YouthsHomeFragment youthsHomeFragment, List list) {
        Intrinsics.checkNotNullParameter(youthsHomeAdapter, "$adapter");
        Intrinsics.checkNotNullParameter(youthsHomeFragment, "");
        youthsHomeAdapter.setList(list);
        // A null or empty list, for example after a failed load, leaves the grid empty and puts
        // the loading view into its error state so the user can retry.
        if (list == null || list.isEmpty()) {
            LoadingView loadingView = youthsHomeFragment.getBinding().loadingView;
            Intrinsics.checkNotNullExpressionValue(loadingView, "binding.loadingView");
            CoroutineUtils.setVisible(loadingView, false, false, 3);
            youthsHomeFragment.getBinding().loadingView.showError();
        } else {
            LoadingView loadingView = youthsHomeFragment.getBinding().loadingView;
            Intrinsics.checkNotNullExpressionValue(loadingView, "binding.loadingView");
            // With at least one game, the loading view is hidden so the grid shows.
            CoroutineUtils.hide(loadingView);
        }
    }

    @Override
    public FragmentYouthsHomeBinding getBinding() {
        return (FragmentYouthsHomeBinding) this.bindingProperty.getValue(this, delegatedProperties[1]);
    }

    @Override
    public String getFragmentName() {
        return "YouthsHomeFragment";
    }

    @Override
    public void init() {
        RequestManager requestManager = Glide.with(this);
        Intrinsics.checkNotNullExpressionValue(requestManager, "with(this)");
        YouthsHomeAdapter youthsHomeAdapter = new YouthsHomeAdapter(requestManager);
        // The listener captures this adapter instance, so clicks resolve items against the same
        // list that onGamesChanged fills.
        youthsHomeAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> onGameItemClick(youthsHomeAdapter, this, baseQuickAdapter, view, position));
        getBinding().rv.setAdapter(youthsHomeAdapter);
        // Four cells per row.
        getBinding().rv.setLayoutManager(new GridLayoutManager(requireContext(), 4));

        // Reloads the games when retry is clicked on the loading view
        final class RetryAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                YouthsHomeFragment.this.getViewModel().load();
                return Unit.INSTANCE;
            }

            RetryAction() {
                super(0);
            }
        }
        // Retry triggers the same load as loadFirstData; results still arrive through the LiveData
        // observer below.
        getBinding().loadingView.setOnClickRetry(new RetryAction());
        // Observes with the view's lifecycle owner, so updates stop when the view is destroyed and
        // the binding is not touched afterwards.
        getViewModel().getGamesLiveData().observe(getViewLifecycleOwner(), list -> onGamesChanged(youthsHomeAdapter, this, list));
    }

    @Override
    public void loadFirstData() {
        // Starts the first load; the result reaches the UI only through the observer registered in
        // init.
        getViewModel().load();
    }
}
