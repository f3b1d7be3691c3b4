/*
 * Shows a game's developer, version and, when one is available, a privacy-protocol link on a
 * navigation-hosted screen. Navigation arguments, the view binding and a Koin view model are each
 * created lazily through the helper function objects in this package. init fills the static text
 * from the arguments and starts observing the view model's link LiveData. loadFirstData asks the
 * view model to fetch that link by game id. The protocol view only gets a click handler and is
 * made visible once a non-empty link arrives.
 */
package com.meta.box.ui.detail;

import android.widget.TextView;

import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.FragmentKt;

import com.meta.box.util.extension.CoroutineUtils;

import com.meta.box.databinding.DialogGameDetailPermissionDescBinding;
import com.meta.box.core.router.H5Navigator;
import com.meta.box.ui.base.BaseFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class RelevantInfoFragment extends BaseFragment {
    /**
     * Kotlin property metadata for the delegates. Only slot 2, the binding property, is filled,
     * and getBinding passes that slot to the binding delegate.
     */
    public static final KProperty<Object>[] delegatedProperties;
    /**
     * The view model is created on the first getViewModel call under a lock, so concurrent first
     * reads still share one instance.
     */
    private final Lazy viewModelDelegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelProvider(this, null, null));
    /**
     * RelevantInfoFragmentArgs is read from the fragment's arguments on first access. A fragment
     * without arguments fails at that point with IllegalStateException from ArgumentsProvider.
     */
    private final NavArgsLazy argsDelegate = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(RelevantInfoFragmentArgs.class), new ArgumentsProvider(this));
    private final LifecycleViewBindingProperty bindingDelegate = new LifecycleViewBindingProperty<>(new BindingInflater(this));

    private final RelevantInfoViewModule getViewModel() {
        return (RelevantInfoViewModule) viewModelDelegate.getValue();
    }

    @Override
    public DialogGameDetailPermissionDescBinding getBinding() {
        return (DialogGameDetailPermissionDescBinding) bindingDelegate.getValue(this, delegatedProperties[2]);
    }

    static {
        KProperty[] properties = new KProperty[3];
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RelevantInfoFragment.class), "binding",
                "getBinding()Lcom/meta/box/databinding/DialogGameDetailPermissionDescBinding;");
        properties[2] = property;
        KProperty[] properties2 = properties;
        delegatedProperties = properties2;
    }

    public final RelevantInfoFragmentArgs getArgs() {
        return (RelevantInfoFragmentArgs) argsDelegate.getValue();
    }

    @Override
    public String getFragmentName() {
        // Returns the fully qualified class name, com.meta.box.ui.detail.RelevantInfoFragment.
        String name = RelevantInfoFragment.class.getName();
        return name;
    }

    @Override
    public void init() {
        final class BackClickListener extends Lambda implements Function1 {
            BackClickListener() {
                super(1);
            }

            @Override
            public Object invoke(Object view) {
                // Pressing back in the title bar navigates up in the navigation graph.
                FragmentKt.findNavController(RelevantInfoFragment.this).navigateUp();
                return Unit.INSTANCE;
            }
        }
        getBinding().titleBar.setOnBackClickedListener(new BackClickListener());
        // Developer and version come straight from the navigation arguments, so they appear
        // without waiting for the view model.
        getBinding().tvDeveloper.setText(getArgs().getDeveloper());
        getBinding().tvVersion.setText(getArgs().getVersion());
        initData();
    }

    private final void initData() {
        // Observing with the view lifecycle owner stops updates when the view is destroyed, so a
        // late link does not reach a discarded binding.
        getViewModel().getLinkLiveData().observe(getViewLifecycleOwner(), link -> onLinkChanged(this, link));
    }

    private static final void onLinkChanged(RelevantInfoFragment fragment, String link) {
        // A null or empty link leaves the protocol view untouched, so it keeps whatever visibility
        // and click handling it already had.
        boolean linkIsNullOrEmpty = link == null || link.length() == 0;
        if (!linkIsNullOrEmpty) {
            TextView tvPrivateProtocol = fragment.getBinding().tvPrivateProtocol;
            final class PrivateProtocolClickListener extends Lambda implements Function1 {
                PrivateProtocolClickListener() {
                    super(1);
                }

                @Override
                public Object invoke(Object view) {
                    // The link is captured per emission, so each new non-empty value installs a
                    // listener that opens that value.
                    H5Navigator.INSTANCE.toWeb(fragment, link, null, true, null);
                    return Unit.INSTANCE;
                }
            }
            // the trailing int is the default-argument mask
            CoroutineUtils.setThrottledClickListener(tvPrivateProtocol, new PrivateProtocolClickListener());
            TextView protocolView = fragment.getBinding().tvPrivateProtocol;
            CoroutineUtils.setVisible(protocolView, true, false);
        }
    }

    @Override
    public void loadFirstData() {
        // Requests the privacy link for this game. The result reaches onLinkChanged through the
        // LiveData observed in initData.
        getViewModel().loadPrivateUrl(getArgs().getGameId());
    }
}
