/*
 * Runs a developer screen that lists build-config fields and lets the user change the ones
 * offering a choice, restart the app's screens or pick a local apk. initData starts three
 * view-model loads. initView wires the buttons and list and observes two LiveData streams: the
 * field names fill the adapter, and the choice items are stored in configItems by name and mark
 * their rows. A row click looks its name up in configItems, reads the current value through
 * BuildConfigHelper and opens DeveloperSelectDialog, whose pick is written back. The apk picker
 * launcher is registered in onCreate, before the view exists, and launched from the load button.
 */
package com.meta.box.ui.developer;

import kotlin.LazyKt;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

import timber.log.Timber;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.common.ext.ViewExtKt;
import com.meta.box.data.interactor.DownloadInteractor;
import com.meta.box.databinding.FragmentDeveloperBuildConfigBinding;
import com.meta.box.ui.base.BaseAccountFragment;
import com.meta.box.ui.developer.adapter.BuildConfigAdapter;
import com.meta.box.ui.developer.viewmodel.BuildConfigViewModel;
import com.meta.box.util.binding.ViewBindingHost;
import com.meta.box.util.property.LifecycleViewBindingProperty;
import com.telriro.show.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.shared.core.ui.developer.model.BuildConfigItem;
import app.shared.core.util.config.BuildConfigHelper;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.koin.core.qualifier.Qualifier;

public final class BuildConfigFragment
        extends BaseAccountFragment {
    /**
     * The property reference the binding delegate's getValue receives; index 0 is the binding
     * property.
     */
    public static final KProperty[] delegatedProperties;
    public final Lazy viewModel;
    /**
     * Created on the first getAdapter call by the stateless ConfigAdapterInitializer singleton,
     * under Kotlin's default synchronized lazy.
     */
    public final Lazy adapter;
    /**
     * Set in onCreate; the load button launches it with the apk MIME type.
     */
    public ActivityResultLauncher<String> pickApkLauncher;
    public final Lazy service;
    public final LifecycleViewBindingProperty binding;
    /**
     * Choice items keyed by field name, filled by ConfigEventObserver and read on row clicks;
     * insertion order is kept, and each update replaces the whole content.
     */
    public final Map<String, BuildConfigItem> configItems;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(BuildConfigFragment.class, "binding",
                "getBinding()Lcom/meta/box/databinding/FragmentDeveloperBuildConfigBinding;", 0);
        properties[0] = bindingProperty;
        delegatedProperties = properties;
    }

    public BuildConfigFragment() {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        viewModel = LazyKt.lazy(mode, new BuildConfigViewModelInitializer(this, null, null));
        adapter = LazyKt.lazy(ConfigAdapterInitializer.INSTANCE);
        service = LazyKt.lazy(mode, new DownloadManagerInitializer(this, null, null));
        binding = new LifecycleViewBindingProperty<>(new BuildConfigBindingInitializer(this));
        configItems = new LinkedHashMap<>();
    }

    @Override
    public void initData() {
        BuildConfigViewModel model = this.getViewModel();
        // Loading the config (the fields, then the ones offering a choice) and the local apk list
        // are independent coroutines in the view model scope, so their order of completion is not
        // fixed.
        model.requestBuildConfigData();
        model.requestBuildConfigSelectData();
        model = this.getViewModel();
        model.loadLocalApk();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Activity Result API requires registration before the fragment is started, which
        // onCreate meets; GetContent hands the chosen Uri, or null when nothing is picked, to
        // PickApkCallback.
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
        // 1 is RecyclerView's vertical orientation, and false lays the items out from the top
        // rather than reversed.
        rv.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
        RecyclerView adapterRv = getBinding().rv;
        adapterRv.setAdapter(getAdapter());
        // Observing with the view lifecycle owner stops delivery when the view is destroyed and
        // avoids stacking observers when the view is recreated.
        getViewModel().getBuildConfigLivedata().observe(getViewLifecycleOwner(), new ConfigStateObserver<>(this));
        getViewModel().getBuildConfigSelectLivedata().observe(getViewLifecycleOwner(), new ConfigEventObserver<>(this));
        // Rows report clicks with a field name, which ConfigItemListener looks up in configItems.
        getAdapter().itemListener = new ConfigItemListener(this);

    }

    public final BuildConfigAdapter getAdapter() {
        return (BuildConfigAdapter) adapter.getValue();
    }

    public final DownloadInteractor getService() {
        return (DownloadInteractor) service.getValue();
    }

    @Override
    public FragmentDeveloperBuildConfigBinding getBinding() {
        return (FragmentDeveloperBuildConfigBinding) binding.getValue(this, delegatedProperties[0]);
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

        public DownloadManagerInitializer(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
            super(0);
            this.callbacks = callbacks;
        }

        @Override
        public final Object invoke() {
            // DownloadInteractor is resolved by class from the Koin container, with no qualifier
            // or parameters.
            return ComponentCallbackExtKt.getKoin(callbacks).get(Reflection.getOrCreateKotlinClass(DownloadInteractor.class), null, null);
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
            // Inflating with no parent and attachToRoot false returns the layout's root
            // unattached, for the fragment to place.
            View view = inflaterProvider.viewBindingLayoutInflater().inflate(R.layout.fragment_developer_build_config, null,
                    false);
            // id tracks the lookup in progress so the exception names the first missing view; the
            // four checks only confirm each view is present, and bind(view) then builds the
            // binding from the same view.
            int id = R.id.loadLocalApk;
            Button loadLocalApk = view.findViewById(R.id.loadLocalApk);
            if (loadLocalApk != null) {
                id = R.id.refreshLayout;
                SwipeRefreshLayout refreshLayout = view.findViewById(R.id.refreshLayout);
                if (refreshLayout != null) {
                    id = R.id.restart;
                    Button restart = view.findViewById(R.id.restart);
                    if (restart != null) {
                        id = R.id.rv;
                        RecyclerView rv = view.findViewById(R.id.rv);
                        if (rv != null) {
                            return FragmentDeveloperBuildConfigBinding.bind(view);
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /** Resolves the build config view model for the owner. */
    public static final class BuildConfigViewModelInitializer extends Lambda implements Function0 {
        public final ViewModelStoreOwner owner;

        public BuildConfigViewModelInitializer(ViewModelStoreOwner owner, Qualifier qualifier,
                Function0 parameters) {
            super(0);
            this.owner = owner;
        }

        @Override
        public Object invoke() {
            // Gets BuildConfigViewModel from the owner's view model store through Koin, so the
            // same instance survives configuration changes.
            return ViewModelStoreOwnerExtKt.getViewModel(owner, null, null, Reflection.getOrCreateKotlinClass(BuildConfigViewModel.class), null);
        }
    }

    /** Creates the config list adapter. */
    public static final class ConfigAdapterInitializer extends Lambda implements Function0 {
        /**
         * One shared instance suffices because the initializer captures no state.
         */
        public static final ConfigAdapterInitializer INSTANCE = new ConfigAdapterInitializer();

        public ConfigAdapterInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new BuildConfigAdapter();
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
            // GetContent delivers a Uri, or null when the picker is closed without a choice.
            Uri uri = (Uri) result;
            String msg = "loadSdcardApk, uri:" + uri;
            // Logged at error level for both outcomes, before the null check.
            Timber.e(msg, new Object[0]);
            if (uri == null) {
                ViewExtKt.showToast(fragment, "没有选择apk");
            } else {
                new PickApkAction(fragment, uri).launch();
            }
        }
    }

    /**
     * Restarts the app's screens: its launch screen in a new task. The process stays, and with it
     * the values changed on this screen.
     */
    public static final class RestartClickListener implements View.OnClickListener {
        public final BuildConfigFragment fragment;

        public RestartClickListener(BuildConfigFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            Context context = fragment.requireContext();
            // getLaunchIntentForPackage returns null when the package has no launcher activity,
            // and then the click does nothing.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (intent != null) {
                // CLEAR_TASK takes effect only together with NEW_TASK; combined, they finish the
                // task's existing activities before the launch screen starts.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            }
        }
    }

    /** Pulling the list down reads the fields again. */
    public static final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        public final BuildConfigFragment fragment;

        public RefreshListener(BuildConfigFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onRefresh() {
            // Only the field names are reloaded; the choice items and configItems keep their
            // earlier content.
            fragment.getViewModel().requestBuildConfigData();
        }
    }

    /** Lets the user pick an apk file. */
    public static final class LoadLocalApkClickListener extends Lambda<Unit> implements Function1<View, Unit> {
        public final BuildConfigFragment fragment;

        public LoadLocalApkClickListener(BuildConfigFragment fragment) {
            super(1);
            this.fragment = fragment;
        }

        @Override
        public Unit invoke(View view) {
            // The MIME type limits the picker to Android package files.
            fragment.pickApkLauncher.launch("application/vnd.android.package-archive");
            return Unit.INSTANCE;
        }
    }

    /** The field names: the list shows them, and a refresh ends. */
    public static final class ConfigStateObserver<T> implements Observer<List<String>> {
        public final BuildConfigFragment fragment;

        public ConfigStateObserver(BuildConfigFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onChanged(List<String> names) {
            // Stopping the spinner on every update also ends a pull-to-refresh; setList then
            // replaces the adapter's rows with these names.
            fragment.getBinding().refreshLayout.setRefreshing(false);
            fragment.getAdapter().setList(names);
        }
    }

    /** The fields offering a choice: kept by name, their rows marked. */
    public static final class ConfigEventObserver<T> implements Observer<List<BuildConfigItem>> {
        public final BuildConfigFragment fragment;

        public ConfigEventObserver(BuildConfigFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onChanged(List<BuildConfigItem> items) {
            // Clearing first drops fields missing from the new list; a repeated name overwrites
            // the earlier item but keeps its first position, so items named a, b, a in that order
            // leave the third item under a, listed before b.
            fragment.configItems.clear();
            for (BuildConfigItem item : items) {
                fragment.configItems.put(item.getName(), item);
            }
            // The adapter receives only the names, which tell it which rows offer a choice.
            fragment.getAdapter().updateSelectStatus(fragment.configItems.keySet());
        }
    }

    /**
     * A click on a field offering a choice: its values (or one typed) to pick from; the pick is
     * set, the item's own step runs, and the list shows the new value.
     */
    public static final class ConfigItemListener extends Lambda<Unit> implements Function1<String, Unit> {
        public final BuildConfigFragment fragment;

        public ConfigItemListener(BuildConfigFragment fragment) {
            super(1);
            this.fragment = fragment;
        }

        @Override
        public Unit invoke(String name) {
            // A name with no entry, such as one clicked before the choice list has arrived, does
            // nothing.
            BuildConfigItem item = fragment.configItems.get(name);
            if (item == null) {
                return Unit.INSTANCE;
            }
            // A null current value is passed to the dialog as an empty string, and any other value
            // as its toString text.
            Object value = BuildConfigHelper.INSTANCE.getValue(name);
            DeveloperSelectDialog.Companion.show(fragment, name, item.getDesc(), item.getValues(), true,
                    value == null ? "" : value.toString(), picked -> {
                        // The value is written before the item's own step runs, so that step sees
                        // the new value; notifyDataSetChanged then redraws every row, since the
                        // changed row's position is not known here.
                        BuildConfigHelper.INSTANCE.setValue(name, picked);
                        item.getOnSelect().invoke(picked);
                        fragment.getAdapter().notifyDataSetChanged();
                        return Unit.INSTANCE;
                    });
            return Unit.INSTANCE;
        }
    }
}
