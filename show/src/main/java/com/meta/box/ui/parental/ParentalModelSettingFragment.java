/*
 * Lets a parent pick one limit from a list, on either a charge-management page or a play-time
 * page, chosen by the navigation argument that init reads. init stores that page type and then
 * builds the views, click handler and LiveData observers, all of which branch on its ordinal.
 * loadFirstData asks the view model for the matching item list and for the saved limits. A click
 * stores the tapped item, sends updated limits to the view model and logs an analytics event. The
 * update observer then reselects the stored item on success, or shows a toast on failure.
 */
package com.meta.box.ui.parental;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.GridLayoutManager;

import com.meta.box.util.extension.CoroutineUtils;
import com.meta.analytics.Analytics;
import analytics.event.AnalyticsEventBuilder;
import com.meta.box.function.analytics.AnalyticsEvents;
import com.meta.box.data.model.parental.GameManageItem;
import com.meta.box.data.model.parental.ParentModelParams;
import com.meta.box.databinding.FragmentParentalModelSettingBinding;
import com.meta.box.ui.base.BaseFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;
import com.telriro.show.R;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;


public final class ParentalModelSettingFragment extends BaseFragment {
    /**
     * Fallback limits used whenever the view model's limit LiveData holds null, both when building
     * update params and when marking the current selection.
     */
    public static final int DEFAULT_PAY_LIMIT = 0;
    public static final int DEFAULT_PLAY_TIME_LIMIT = 3600;
    /**
     * Property references handed to the binding delegate; only index 2 is filled, and getBinding
     * reads that slot.
     */
    public static final KProperty<Object>[] delegatedProperties;
    public static final Companion Companion;
    /**
     * Last tapped item, null until the first click; it is set before each update so the update
     * observer can reselect it after a successful save.
     */
    private GameManageItem curItem;
    /**
     * Page mode read from the fragment arguments in init; every branching method reads its
     * ordinal, so it must be set before any of them runs.
     */
    private GameManageStatus currentPageType;
    private final Lazy manageListAdapterDelegate = CoroutineUtils.lazy(() -> new GameManageListAdapter());
    /**
     * Resolved through Koin from this fragment's view model store on first use; SYNCHRONIZED mode
     * yields a single instance even if first touched from several threads.
     */
    private final Lazy parentalViewModelDelegate = CoroutineUtils.lazyWithMode(LazyThreadSafetyMode.SYNCHRONIZED,
            () -> ViewModelStoreOwnerExtKt.getViewModel(this, null, null, Reflection.getOrCreateKotlinClass(ParentalViewModel.class), null));
    private final LifecycleViewBindingProperty bindingDelegate = new LifecycleViewBindingProperty<>(
            () -> FragmentParentalModelSettingBinding.inflate(viewBindingLayoutInflater()));

    static {
        KProperty[] properties = new KProperty[3];
        properties[2] = Reflection.property1(new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(ParentalModelSettingFragment.class), "binding",
                "getBinding()Lcom/meta/box/databinding/FragmentParentalModelSettingBinding;"));
        delegatedProperties = properties;
        Companion = new Companion(null);
    }

    private final GameManageListAdapter getManageListAdapter() {
        return (GameManageListAdapter) manageListAdapterDelegate.getValue();
    }

    private final ParentalViewModel getParentalViewModel() {
        return (ParentalViewModel) parentalViewModelDelegate.getValue();
    }

    private final void initEvent() {
        ImageView imgBack = getBinding().titleBar.imgBack;
        CoroutineUtils.setThrottledClickListener(imgBack, 0, view -> {
            FragmentKt.findNavController(this).navigateUp();
            return Unit.INSTANCE;
        }, 1);
        // Item clicks only pass the position on; all limit logic lives in onManageItemClick.
        getManageListAdapter().setOnItemClickListener((adapter, view, position) -> onManageItemClick(position));
    }

    private void onManageItemClick(int position) {
        // Stored first so the update observer in initObserver can reselect this item once the save
        // succeeds.
        setCurItem(getManageListAdapter().getItem(position));
        // ordinal 0: charge management page, ordinal 1: play time management page
        int ordinal = currentPageType.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                GameManageItem curItem = getCurItem();
                if (curItem == null) {
                    return;
                }
                // Only the play-time limit changes here; the pay limit is copied from the loaded
                // limits, or DEFAULT_PAY_LIMIT if none are loaded yet. With loaded pay limit 30
                // and an item play-time limit of 7200, params become (null, 30, 7200).
                ParentModelParams value = getParentalViewModel().getGameLimitLiveData().getValue();
                ParentModelParams params = new ParentModelParams(null,
                        value == null ? DEFAULT_PAY_LIMIT : value.getPayLimit(), curItem.getPlayTimeLimit());
                getParentalViewModel().updateParentalModel(params);
                // The single-pair array and its loop attach playTimeLimit as one property of the
                // analytics event before it is sent.
                Pair[] pairs = new Pair[1];
                Integer playTimeLimit = params.getPlayTimeLimit();
                pairs[0] = new Pair<>("playTimeLimit", playTimeLimit);
                AnalyticsEventBuilder builder = Analytics.instance.event(AnalyticsEvents.PARENTAL_PLAY_TIME_LIMIT_CHANGE);
                if (pairs.length != 0) {
                    for (Pair pair : pairs) {
                        builder.put((String) pair.getFirst(), pair.getSecond());
                    }
                }
                builder.send();
            }
        } else {
            GameManageItem curItem = getCurItem();
            if (curItem == null) {
                return;
            }
            ParentModelParams value = getParentalViewModel().getGameLimitLiveData().getValue();
            // Mirror of the time branch: the item's pay limit is applied and the play-time limit
            // is kept, falling back to DEFAULT_PLAY_TIME_LIMIT. With an item pay limit of 50 and
            // nothing loaded, params become (null, 50, 3600).
            ParentModelParams params = new ParentModelParams(null, curItem.getPayLimit(),
                    value == null ? DEFAULT_PLAY_TIME_LIMIT : value.getPlayTimeLimit());
            getParentalViewModel().updateParentalModel(params);
            Pair[] pairs = new Pair[1];
            Integer payLimit = params.getPayLimit();
            pairs[0] = new Pair<>("payLimit", payLimit);
            AnalyticsEventBuilder builder = Analytics.instance.event(AnalyticsEvents.PARENTAL_PAY_LIMIT_CHANGE);
            if (pairs.length != 0) {
                for (Pair pair : pairs) {
                    builder.put((String) pair.getFirst(), pair.getSecond());
                }
            }
            builder.send();
        }
    }

    private final void initObserver() {
        // Only the item list for the current page type is observed; an ordinal other than 0 or 1
        // leaves the adapter without a list.
        int ordinal = currentPageType.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                getParentalViewModel().getTimeItems()
                        .observe(getViewLifecycleOwner(), list -> getManageListAdapter().setList(list));
            }
        } else {
            getParentalViewModel().getChargeItems()
                    .observe(getViewLifecycleOwner(), list -> getManageListAdapter().setList(list));
        }
        // Whenever saved limits arrive, an item with an empty name that carries both limits, or
        // the defaults on null, is passed to selectItem so the list reflects the stored values.
        getParentalViewModel().getGameLimitLiveData().observe(getViewLifecycleOwner(), params -> {
            GameManageItem item = new GameManageItem("", false,
                    params == null ? DEFAULT_PAY_LIMIT : params.getPayLimit(),
                    params == null ? DEFAULT_PLAY_TIME_LIMIT : params.getPlayTimeLimit());
            selectItem(item);
        });
        // On success the tapped item is reselected, and a null curItem is ignored; on failure the
        // selection is left alone and the parental_net_check string is shown as a toast.
        getParentalViewModel().getUpdateLiveData().observe(getViewLifecycleOwner(), success -> {
            if (success) {
                GameManageItem curItem = getCurItem();
                if (curItem == null) {
                    return;
                }
                selectItem(curItem);
            } else {
                CoroutineUtils.showToast(this, R.string.parental_net_check);
            }
        });
    }

    private final void initView() {
        int ordinal = currentPageType.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                getBinding().titleBar.tvTitle.setText(getString(R.string.parental_time_manage));
            }
        } else {
            getBinding().titleBar.tvTitle.setText(getString(R.string.parental_charge_manage));
        }
        ImageView ivKefu = getBinding().titleBar.ivKefu;
        // The title bar's ivKefu icon is hidden on this page.
        CoroutineUtils.setVisible(ivKefu, false, false, 2);
        getBinding().rvManageList.setAdapter(getManageListAdapter());
        // A grid with span count 1 lays the items out as a single column.
        getBinding().rvManageList.setLayoutManager(new GridLayoutManager(requireContext(), 1));
    }

    /**
     * Routes a selection to the view model method for the current page type; other ordinals are
     * ignored.
     */
    private final void selectItem(GameManageItem item) {
        int ordinal = currentPageType.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                getParentalViewModel().selectTimeItem(item);
            }
        } else {
            getParentalViewModel().selectChargeItem(item);
        }
    }

    public final GameManageItem getCurItem() {
        return curItem;
    }

    @Override
    public void init() {
        Bundle bundle = requireArguments();
        // Read before anything else because initView and initObserver dereference currentPageType
        // at once, and the click handler does so later.
        currentPageType = ParentalModelSettingFragmentArgs.Companion.fromBundle(bundle).getPageType();
        initView();
        initEvent();
        initObserver();
    }

    @Override
    public void loadFirstData() {
        // Loads the list for the current page, then queries the saved limits, whose observer marks
        // the selection; this relies on init having set currentPageType.
        int ordinal = currentPageType.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                getParentalViewModel().loadTimeItems();
            }
        } else {
            getParentalViewModel().loadChargeItems();
        }
        getParentalViewModel().queryParentalModel();
    }

    public final void setCurItem(GameManageItem curItem) {
        this.curItem = curItem;
    }

    @Override
    public FragmentParentalModelSettingBinding getBinding() {
        // Uses the index-2 property reference built in the static block.
        return (FragmentParentalModelSettingBinding) bindingDelegate.getValue(this, delegatedProperties[2]);
    }

    @Override
    public String getFragmentName() {
        return "家长中心-充值/时长管理页";
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
