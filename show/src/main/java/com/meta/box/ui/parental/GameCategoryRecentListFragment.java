/*
 * The screen is driven by observers on GameManagerModel. init wires the list and refresh gesture,
 * then subscribes to three LiveData streams tied to the view lifecycle. Loaded pages of history
 * arrive in notifyAdapter, which decides by load type and status whether to replace, append or
 * prepend rows and which empty or error state to show. A tap on a row's lock button stores that
 * row's index in currentLockPos and asks the view model to lock or unlock the game. The view
 * model's answer later comes back through the lock or unlock stream, and notifyItemLockStatus
 * writes it into the row at that stored index.
 */
package com.meta.box.ui.parental;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.meta.analytics.Analytics;
import analytics.core.event.model.AnalyticsEvent;
import analytics.event.AnalyticsEventBuilder;
import com.meta.box.function.analytics.AnalyticsEvents;
import com.meta.box.data.base.LoadResult;
import com.meta.box.data.base.LoadStatus;
import com.meta.box.data.base.LoadType2;
import com.meta.box.util.extension.CoroutineUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.meta.box.data.model.MyGameItem;
import com.meta.box.databinding.FragmentGameCategoryRecentListBinding;
import com.meta.box.ui.base.BaseFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import com.meta.box.util.binding.ViewBindingHost;
import kotlin.jvm.internal.Lambda;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;
import org.koin.core.qualifier.Qualifier;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Shows recent games with lock toggles. It reloads from GameManagerModel on every resume and on
 * swipe refresh.
 */
public final class GameCategoryRecentListFragment extends BaseFragment {
    /**
     * Only slot 0, the binding property, is filled. getBinding reads that slot.
     */
    public static final KProperty<Object>[] delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GameCategoryRecentListFragment.class), "binding", "getBinding()Lcom/meta/box/databinding/FragmentGameCategoryRecentListBinding;")), null, null};
    /**
     * Built on first use, with a Glide request manager bound to this fragment so icon loads follow
     * the fragment's lifecycle.
     */
    private final Lazy adapterDelegate = CoroutineUtils.lazy(new Function0<GameCategoryRecentListAdapter>() {
        @Override
        public GameCategoryRecentListAdapter invoke() {
            RequestManager requestManager = Glide.with(GameCategoryRecentListFragment.this);
            return new GameCategoryRecentListAdapter(requestManager);
        }
    });
    private final LifecycleViewBindingProperty bindingDelegate = new LifecycleViewBindingProperty<>(new BindingInflater(this));
    /**
     * -1 means no row has been tapped yet. Lock results that arrive before any tap are ignored.
     */
    private int currentLockPos = -1;
    /**
     * Created on first access, with synchronized initialization.
     */
    private final Lazy gameManagerViewModelDelegate = CoroutineUtils.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelProvider(this, null, null));

    private final GameCategoryRecentListAdapter getAdapter() {
        return (GameCategoryRecentListAdapter) this.adapterDelegate.getValue();
    }

    private final GameManagerModel getGameManagerViewModel() {
        return (GameManagerModel) this.gameManagerViewModelDelegate.getValue();
    }

    /**
     * Lock and unlock results both end in notifyItemLockStatus, which needs currentLockPos from an
     * earlier tap to know which row to update.
     */
    private final void initData() {
        getGameManagerViewModel().getHistoryGameLiveData().observe(getViewLifecycleOwner(), loadResult -> notifyAdapter(loadResult));
        getGameManagerViewModel().getGameLockLiveData().observe(getViewLifecycleOwner(), locked -> notifyItemLockStatus(locked));
        // The unlock result is inverted before use. True from this source means the game is now
        // unlocked, so its lock flag becomes false.
        getGameManagerViewModel().getGameUnLockLiveData().observe(getViewLifecycleOwner(), unlocked -> notifyItemLockStatus(!unlocked));
    }

    private final void initView() {
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        getBinding().recyclerView.setAdapter(getAdapter());
        getAdapter().setGameLockCallback(new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer position) {
                // The index comes from the adapter's click-time lookup of the item, so it matches
                // the current data list.
                int i = position;
                // Stored so the later lock or unlock result can be written back to this row.
                GameCategoryRecentListFragment.this.currentLockPos = i;
                MyGameItem myGameItem = GameCategoryRecentListFragment.this.getAdapter().getData().get(i);
                // Tapping toggles the state: a locked game is unlocked, anything else is locked.
                // Only locking sends an analytics event.
                if (myGameItem.isLock()) {
                    GameCategoryRecentListFragment.this.getGameManagerViewModel().unLockGame(myGameItem.getGameId());
                    return Unit.INSTANCE;
                }
                GameCategoryRecentListFragment.this.getGameManagerViewModel().lockGame(myGameItem.getGameId());
                AnalyticsEvents analyticsEvents = AnalyticsEvents.INSTANCE;
                AnalyticsEvent analyticsEvent = AnalyticsEvents.PARENTAL_GAME_LOCK;
                // The event carries the game id under the key "recent".
                Pair[] pairArr = {new Pair<>("recent", myGameItem.getGameId())};
                // Each pair in the array becomes one property on the event. With the single pair
                // here, the event is sent with just the "recent" game id.
                AnalyticsEventBuilder eventBuilder = Analytics.AnalyticsEventRecorder.newEvent(analyticsEvent);
                int length = pairArr.length;
                int i2 = 0;
                while (i2 < length) {
                    Pair pair = pairArr[i2];
                    i2++;
                    eventBuilder.put((String) pair.getFirst(), pair.getSecond());
                }
                eventBuilder.send();
                return Unit.INSTANCE;
            }
        });
        // A pull triggers the same reload as onResume. The spinner is stopped in notifyAdapter
        // when any result arrives, whatever its status.
        getBinding().swipeRefreshLayout.setOnRefreshListener(() -> getGameManagerViewModel().getRecentGameListData());
    }

    /**
     * Branches first on load type, then on status. For example, REFRESH with SUCCEED replaces the
     * rows, while LOAD_MORE with SUCCEED appends them. A LOAD_PRE result that did not succeed, or
     * any unlisted combination, changes nothing but the spinner.
     */
    private final void notifyAdapter(LoadResult<MyGameItem> loadResult) {
        getBinding().swipeRefreshLayout.setRefreshing(false);
        LoadType2 type = loadResult.getType();
        LoadStatus status = loadResult.getStatus();
        if (type == LoadType2.LOAD_MORE) {
            if (status == LoadStatus.SUCCEED) {
                getAdapter().addData(loadResult.getData());
                getAdapter().getLoadMoreModule().loadMoreComplete();
            } else if (status == LoadStatus.FAILED) {
                getAdapter().getLoadMoreModule().loadMoreFail();
            } else if (status == LoadStatus.EMPTY) {
                getAdapter().getLoadMoreModule().loadMoreEnd(false);
            }
        } else if (type == LoadType2.REFRESH) {
            // A refresh can land while a load-more is pending. Completing it here stops the
            // load-more footer from staying in its loading state over the new list.
            if (getAdapter().getLoadMoreModule().isLoading()) {
                getAdapter().getLoadMoreModule().loadMoreComplete();
            }
            if (status == LoadStatus.SUCCEED) {
                showContent();
                // The adapter receives a new ArrayList rather than the result's own list, so later
                // addData calls don't grow the list held by the LoadResult.
                getAdapter().setNewInstance(new ArrayList<>(loadResult.getData()));
            } else if (status == LoadStatus.FAILED) {
                // On a failed refresh, rows already shown stay in place and only the toast
                // appears. The error view is reserved for an empty list.
                if (getAdapter().getData().isEmpty()) {
                    showError();
                }
                CoroutineUtils.showErrorToast(this, loadResult.getMessage());
            } else if (status == LoadStatus.EMPTY) {
                showEmpty();
            }
        } else if (type == LoadType2.LOAD_PRE && status == LoadStatus.SUCCEED) {
            // Earlier items are inserted at index 0, ahead of the current rows.
            getAdapter().addData(0, loadResult.getData());
        }
    }

    /**
     * z2 is the new lock flag for the row last tapped. For example, tapping an unlocked game at
     * row 2 sets currentLockPos to 2 and calls lockGame. A true result then marks item 2 locked
     * and rebinds row 2, so convert redraws its badge.
     */
    private final void notifyItemLockStatus(boolean z2) {
        // Nothing is written while the list is empty or before any row has been tapped.
        if (getAdapter().getData().size() != 0 && this.currentLockPos >= 0) {
            // The item is changed in place before the notify, because convert reads isLock from
            // the item when the row is rebound.
            getAdapter().getData().get(this.currentLockPos).setLock(z2);
            if (this.currentLockPos >= 0) {
                getAdapter().notifyItemChanged(this.currentLockPos);
            }
        }
    }

    private final void showContent() {
        View ivEmpty = getBinding().ivEmpty;
        ivEmpty.setVisibility(View.GONE);
        View tvEmpty = getBinding().tvEmpty;
        tvEmpty.setVisibility(View.GONE);
    }

    private final void showEmpty() {
        View ivEmpty = getBinding().ivEmpty;
        ivEmpty.setVisibility(View.VISIBLE);
        View tvEmpty = getBinding().tvEmpty;
        tvEmpty.setVisibility(View.VISIBLE);
    }

    private final void showError() {
    }

    @Override
    public String getFragmentName() {
        return GameCategoryRecentListFragment.class.getName();
    }

    @Override
    public void init() {
        // The list and its callbacks are set up before the observers are attached in initData.
        initView();
        initData();
    }

    @Override
    public void loadFirstData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so lock changes made on other screens show up when returning.
        getGameManagerViewModel().getRecentGameListData();
    }

    @Override
    public FragmentGameCategoryRecentListBinding getBinding() {
        // The delegate is read with slot 0 of delegatedProperties, the binding property.
        return (FragmentGameCategoryRecentListBinding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    /**
     * Inflates the fragment's binding with the owner's inflater. The fragment passes itself as owner
     * when it creates its binding delegate.
     */
    public static final class BindingInflater extends Lambda implements Function0 {
        public final ViewBindingHost owner;

        @Override
        public Object invoke() {
            return FragmentGameCategoryRecentListBinding.inflate(owner.viewBindingLayoutInflater());
        }

        public BindingInflater(ViewBindingHost owner) {
            super(0);
            this.owner = owner;
        }
    }

    /**
     * Supplies the lazy view model. It resolves GameManagerModel through Koin against the owner's
     * ViewModelStore. The fragment passes itself, so the model is scoped to this fragment.
     */
    public static final class ViewModelProvider extends Lambda implements Function0 {
        public final ViewModelStoreOwner owner;

        @Override
        public Object invoke() {
            return ViewModelStoreOwnerExtKt.getViewModel(owner, null, null, Reflection.getOrCreateKotlinClass(GameManagerModel.class), null);
        }

        /**
         * Only owner is kept. Qualifier and parameters are dropped, and invoke passes null in their
         * places.
         */
        public ViewModelProvider(ViewModelStoreOwner owner, Qualifier qualifier, Function0 parameters) {
            super(0);
            this.owner = owner;
        }
    }
}
