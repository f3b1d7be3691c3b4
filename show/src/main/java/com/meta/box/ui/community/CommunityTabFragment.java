/*
 * Hosts a web page in the community tab and can cover it with a limit overlay. init first adds a
 * WebFragment to the binding's container, then observes the youths-limit interactor's limitStatus.
 * A true value inflates the ViewStub overlay once and wires its button to record an analytics
 * event and navigate to the toggle screen. Both interactors are fetched lazily through Koin
 * resolvers. The binding comes from a lifecycle-bound delegate read through the reflected property
 * kept in delegatedProperties.
 */
package com.meta.box.ui.community;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.fragment.FragmentKt;

import com.meta.box.util.extension.CoroutineUtils;
import com.meta.analytics.Analytics;
import com.meta.box.data.interactor.H5PageConfigInteractor;
import com.meta.box.data.interactor.YouthsLimitInteractor;
import com.meta.box.function.analytics.AnalyticsEvents;

import com.meta.box.databinding.FragmentCommunityTabBinding;
import com.meta.box.databinding.StubYouthsLimitLayoutBinding;
import com.meta.box.ui.base.BaseFragment;
import com.meta.box.ui.web.WebFragment;
import com.meta.box.ui.web.WebFragmentArgs;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * web 包装
 *
 */
public final class CommunityTabFragment extends BaseFragment {
    @Override
    public String getFragmentName() {
        return "社区";
    }

    /**
     * Index 0 describes the binding property, and getBinding passes it to the delegate so the
     * delegate can serve that property.
     */
    public static final KProperty<Object>[] delegatedProperties;

    static {
        KProperty[] properties = new KProperty[3];
        properties[0] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CommunityTabFragment.class), "binding",
                "getBinding()Lcom/meta/box/databinding/FragmentCommunityTabBinding;"));
        delegatedProperties = properties;
    }


    private final LifecycleViewBindingProperty bindingDelegate = new LifecycleViewBindingProperty<>(new CommunityTabBindingInflater(this));


    /**
     * SYNCHRONIZED mode lets only one thread run the resolver on first getValue; later calls
     * return the stored interactor.
     */
    private final Lazy h5PageConfigInteractorLazy = CoroutineUtils.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new H5PageConfigResolver(CommunityTabFragment.this, null, null));

    private final Lazy youthsLimitInteractorLazy = CoroutineUtils.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new YouthsLimitInteractorResolver(CommunityTabFragment.this, null, null));

    private H5PageConfigInteractor getH5PageConfigInteractor() {
        return (H5PageConfigInteractor) h5PageConfigInteractorLazy.getValue();
    }

    private YouthsLimitInteractor getYouthslimitInteractor() {
        return (YouthsLimitInteractor) youthsLimitInteractorLazy.getValue();
    }

    @Override
    public FragmentCommunityTabBinding getBinding() {
        return (FragmentCommunityTabBinding) bindingDelegate.getValue(this, delegatedProperties[0]);
    }


    @Override
    public void init() {
        // The web fragment is added before the observer is registered, so the page is attached
        // before limitStatus can inflate the overlay.
        setupWebFragment();
        initData();
    }

    private void initData() {
        // The observer is tied to the view's lifecycle owner rather than the fragment's own
        // lifecycle.
        getYouthslimitInteractor().limitStatus.observe(getViewLifecycleOwner(), isOpen -> {
            updateYouthsLimitViweStatus(isOpen);
        });
    }

    @Override
    public void loadFirstData() {
    }

    private void setupWebFragment() {
        //创建WebFragment
        WebFragment webFragment = new WebFragment();
        // Only the second argument comes from runtime data, the page config the interactor returns
        // for 9; the other arguments are fixed values.
        webFragment.setArguments(
                new WebFragmentArgs(
                        "",
                        getH5PageConfigInteractor().getConfig(9L),
                        false,
                        null,
                        null,
                        true,
                        false,
                        true
                ).toBundle()
        );
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(getBinding().flWebFragmentContainer.getId(), webFragment);
        // commitNowAllowingStateLoss adds the child synchronously, so it is attached before init
        // returns, and it does not throw if the fragment's state was already saved.
        transaction.commitNowAllowingStateLoss();
    }

    private void updateYouthsLimitViweStatus(boolean isOpen) {
        // A ViewStub loses its parent once inflate replaces it, so this check inflates the overlay
        // only once; later true values change nothing, and a false value never removes an overlay
        // already shown.
        if (isOpen && getBinding().vsYouthsLimit.getParent() != null) {
            StubYouthsLimitLayoutBinding youthsLimitLayoutBinding = StubYouthsLimitLayoutBinding.bind(getBinding().vsYouthsLimit.inflate());
            // swallow clicks on the background
            youthsLimitLayoutBinding.viewBg.setOnClickListener(view -> {
            });
            TextView btnSwitchLimit = youthsLimitLayoutBinding.btnSwitchLimit;
            Intrinsics.checkNotNullExpressionValue(btnSwitchLimit, "btnSwitchLimit");
            CoroutineUtils.setClickListener(btnSwitchLimit, 0, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    // Records the click event first, then navigates to the toggle destination
                    // through the fragment's NavController with no arguments or options.
                    Analytics.AnalyticsEventRecorder.record(AnalyticsEvents.YOUTHS_LIMIT_CLICK).send();
                    FragmentKt.findNavController(CommunityTabFragment.this).navigate(com.telriro.show.R.id.youths_toggle_fragment, null, null);
                    return Unit.INSTANCE;
                }
            }, 1);
        }
    }

}
