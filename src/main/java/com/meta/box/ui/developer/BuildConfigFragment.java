package com.meta.box.ui.developer;

import kotlin.LazyKt;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

import timber.log.Timber;

import android.content.ComponentCallbacks;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.common.ext.ViewExtKt;
import com.meta.box.data.manager.download.DownloadManager;
import com.meta.box.databinding.FragmentDeveloperBuildConfigBinding;
import com.meta.box.ui.base.BaseAccountFragment;
import com.meta.box.ui.developer.adapter.ConfigAdapter;
import com.meta.box.ui.developer.bean.ConfigItem;
import com.meta.box.ui.developer.viewmodel.BuildConfigViewModel;
import com.meta.box.ui.developer.viewmodel.LoadConfigAction;
import com.meta.box.ui.developer.viewmodel.LoadLocalApkAction;
import com.meta.box.util.binding.ViewBindingHost;
import com.meta.box.util.property.LifecycleViewBindingProperty;
import com.telriro.show.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Developer page that lists build config items, loads local apks and allows a restart.
 */
public final class BuildConfigFragment
        extends BaseAccountFragment {
    public static final KProperty[] $$delegatedProperties;
    public final Lazy viewModel;
    public final Lazy adapter;
    public ActivityResultLauncher<String> pickApkLauncher;
    public final Lazy service;
    public final LifecycleViewBindingProperty binding;
    /**
     * LinkedHashMap keeps config items in insertion order.
     */
    public final Map<String, ConfigItem> configItems;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(BuildConfigFragment.class, "binding",
                "getBinding()Lcom/meta/box/databinding/FragmentDeveloperBuildConfigBinding;", 0);
        properties[0] = bindingProperty;
        $$delegatedProperties = properties;
    }

    public BuildConfigFragment() {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        viewModel = LazyKt.lazy(mode, new BuildConfigViewModelInitializer(this, null, null));
        // The adapter is created lazily with the default lazy mode; the view model and service use
        // synchronized initialization.
        adapter = LazyKt.lazy(ConfigAdapterInitializer.INSTANCE);
        service = LazyKt.lazy(mode, new DownloadManagerInitializer(this, null, null));
        binding = new LifecycleViewBindingProperty<>(new BuildConfigBindingInitializer(this));
        configItems = new LinkedHashMap<>();
    }

    @Override
    public void initData() {
        BuildConfigViewModel model = this.getViewModel();
        // Loading the config and the local apk list are two independent coroutines in the view
        // model scope, so their order of completion is not fixed.
        d.v.a.b.d0(ViewModelKt.getViewModelScope(model), null, null, new LoadConfigAction(model, null), 3, null);
        model = this.getViewModel();
        d.v.a.b.d0(ViewModelKt.getViewModelScope(model), null, null, new LoadLocalApkAction(model, null), 3, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launcher is registered in onCreate because an activity result launcher has to be
        // registered before the fragment is started.
        ActivityResultLauncher registerForActivityResult = this.registerForActivityResult(
                new ActivityResultContracts.GetContent(), new PickApkCallback(this));
        this.pickApkLauncher = registerForActivityResult;
    }

    @Override
    public void initView() {
        getBinding().restart.setOnClickListener(new RestartClickListener(this));
        getBinding().refreshLayout.setOnRefreshListener(new RefreshListener(this));
        Button loadLocalApk = getBinding().loadLocalApk;
        ViewExtKt.setOnSingleClickListener(loadLocalApk, 0, new LoadLocalApkClickListener(this), 1);
        RecyclerView rv = getBinding().rv;
        // Orientation 1 is RecyclerView.VERTICAL, and the list is not reversed.
        rv.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
        RecyclerView adapterRv = getBinding().rv;
        adapterRv.setAdapter(getAdapter());
        getViewModel().configState.observe(getViewLifecycleOwner(), new ConfigStateObserver<>(this));
        getViewModel().configEvent.observe(getViewLifecycleOwner(), new ConfigEventObserver<>(this));
        // The item listener is set after the adapter is attached and the observers are registered.
        getAdapter().itemListener = new ConfigItemListener(this);

    }

    public final ConfigAdapter getAdapter() {
        return (ConfigAdapter) adapter.getValue();
    }

    @Override
    public FragmentDeveloperBuildConfigBinding getBinding() {
        return (FragmentDeveloperBuildConfigBinding) binding.getValue(this, $$delegatedProperties[0]);
    }

    public final BuildConfigViewModel getViewModel() {
        return (BuildConfigViewModel) viewModel.getValue();
    }

    @Override
    public String getPageName() {
        return "dev配置页面";
    }

    /** Resolves the download manager from the component's Koin container. */
    public static final class DownloadManagerInitializer extends Lambda implements Function0 {
        public final ComponentCallbacks callbacks;

        public DownloadManagerInitializer(ComponentCallbacks callbacks, r0.c.c.l.a qualifier, Function0 parameters) {
            super(0);
            this.callbacks = callbacks;
        }

        @Override
        public final Object invoke() {
            return ComponentCallbackExtKt.getKoin(callbacks).get(Reflection.getOrCreateKotlinClass(DownloadManager.class), null, null);
        }
    }

    /** Inflates the developer build config layout and binds its views. */
    public static final class BuildConfigBindingInitializer extends Lambda implements Function0 {
        public final ViewBindingHost inflaterProvider;

        public BuildConfigBindingInitializer(ViewBindingHost inflaterProvider) {
            super(0);
            this.inflaterProvider = inflaterProvider;
        }

        @Override
        public Object invoke() {
            View view = inflaterProvider.viewBindingLayoutInflater().inflate(R.layout.fragment_developer_build_config, null,
                    false);
            int id = R.id.loadLocalApk;
            Button loadLocalApk = (Button) view.findViewById(R.id.loadLocalApk);
            if (loadLocalApk != null) {
                id = R.id.refreshLayout;
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refreshLayout);
                if (refreshLayout != null) {
                    id = R.id.restart;
                    Button restart = (Button) view.findViewById(R.id.restart);
                    if (restart != null) {
                        id = R.id.rv;
                        RecyclerView rv = (RecyclerView) view.findViewById(R.id.rv);
                        if (rv != null) {
                            return new FragmentDeveloperBuildConfigBinding((ConstraintLayout) view, loadLocalApk,
                                    refreshLayout, restart, rv);
                        }
                    }
                }
            }
            // id holds the first view that was not found, so the exception names that view.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /** Resolves the build config view model for the owner. */
    public static final class BuildConfigViewModelInitializer extends Lambda implements Function0 {
        public final ViewModelStoreOwner owner;

        public BuildConfigViewModelInitializer(ViewModelStoreOwner owner, r0.c.c.l.a qualifier,
                Function0 parameters) {
            super(0);
            this.owner = owner;
        }

        @Override
        public Object invoke() {
            return ViewModelStoreOwnerExtKt.getViewModel(owner, null, null, Reflection.getOrCreateKotlinClass(BuildConfigViewModel.class), null);
        }
    }

    /** Creates the config list adapter. */
    public static final class ConfigAdapterInitializer extends Lambda implements Function0 {
        public static final ConfigAdapterInitializer INSTANCE = new ConfigAdapterInitializer();

        public ConfigAdapterInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new ConfigAdapter();
        }
    }

    /** Handles the apk picked from storage. */
    public static final class PickApkCallback<O> implements ActivityResultCallback {
        public final BuildConfigFragment fragment;

        public PickApkCallback(BuildConfigFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onActivityResult(Object result) {
            Uri uri = (Uri) result;
            String msg = "loadSdcardApk, uri:" + uri;
            Object[] args = new Object[0];
            Timber.e(msg, args);
            // A null uri means the picker was cancelled; a toast is shown and nothing is loaded.
            if (uri == null) {
                ViewExtKt.showToast(fragment, "没有选择apk");
            } else {
                // The load runs in the fragment's lifecycle scope, so it is cancelled when the
                // fragment is destroyed.
                d.v.a.b.d0(LifecycleOwnerKt.getLifecycleScope(fragment), m0.a.n0_2.b_3, null,
                        new PickApkAction(this, uri, null), 2, null);
            }
        }
    }
}
