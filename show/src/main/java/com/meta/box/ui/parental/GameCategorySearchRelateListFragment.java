/*
 * Shows the related-search list inside a parent fragment and lets the user lock or unlock each
 * game from it. The view model comes from the parent fragment's store, so this fragment shares
 * search and lock state with its parent. init wires up the list and then observes three view-model
 * streams. Related results replace the adapter data, and lock and unlock results update a row. The
 * index of that row lives in currentLockPos, which the adapter callback sets before it calls the
 * view model, so each result is applied to the most recently tapped row.
 */
package com.meta.box.ui.parental;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;

import com.meta.box.util.extension.CoroutineUtils;
import com.meta.analytics.Analytics;
import analytics.core.event.model.AnalyticsEvent;
import analytics.event.AnalyticsEventBuilder;
import com.meta.box.function.analytics.AnalyticsEvents;
import com.meta.box.data.model.search.SearchGameDisplayInfo;
import com.meta.box.databinding.FragmentGameCategorySearchRelateListBinding;
import com.meta.box.ui.base.BaseFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import com.meta.box.util.binding.ViewBindingHost;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class GameCategorySearchRelateListFragment extends BaseFragment {
    public static final KProperty<Object>[] delegatedProperties = new KProperty[3];
    private final LifecycleViewBindingProperty bindingDelegate = new LifecycleViewBindingProperty<>(new BindingFactory(this));
    /**
     * -1 means no row has been tapped yet; notifyItemLockStatus ignores any value outside the
     * current data.
     */
    private int currentLockPos = -1;
    /**
     * Created on first use and kept for the fragment's whole life, outliving each view. Passing
     * true makes rows show the search result's own display name.
     */
    private final Lazy mRelatedAdapterDelegate = CoroutineUtils.lazy(() -> new GameCategorySearchListAdapter(Glide.with(this), true));
    /**
     * Scoped to requireParentFragment() through ViewModelStoreProducer, so this is the parent's
     * instance rather than one owned by this fragment.
     */
    private final Lazy viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GameManagerSearchModel.class), new ViewModelStoreProducer(() -> requireParentFragment()), null);

    static {
        delegatedProperties[0] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GameCategorySearchRelateListFragment.class), "binding", "getBinding()Lcom/meta/box/databinding/FragmentGameCategorySearchRelateListBinding;"));
    }

    private final GameCategorySearchListAdapter getMRelatedAdapter() {
        return (GameCategorySearchListAdapter) this.mRelatedAdapterDelegate.getValue();
    }

    /**
     * Writes the new lock flag straight into the stored item and then rebinds that row, because
     * the adapter's diff does not compare lock state. Example: with three rows and currentLockPos
     * 2, row 2 is updated, while with currentLockPos -1 or 3 nothing happens.
     */
    private final void notifyItemLockStatus(boolean z) {
        if (getMRelatedAdapter().getData().size() != 0 && this.currentLockPos >= 0 && this.currentLockPos < getMRelatedAdapter().getData().size()) {
            getMRelatedAdapter().getData().get(this.currentLockPos).getGameInfo().setLock(z);
            if (this.currentLockPos >= 0) {
                getMRelatedAdapter().notifyItemChanged(this.currentLockPos);
            }
        }
    }

    private static final void onGameLocked(GameCategorySearchRelateListFragment gameCategorySearchRelateListFragment, Boolean bool) {
        gameCategorySearchRelateListFragment.notifyItemLockStatus(bool.booleanValue());
    }

    /**
     * A true value from the unlock stream clears the row's lock flag, and false sets it.
     */
    private static final void onGameUnlocked(GameCategorySearchRelateListFragment gameCategorySearchRelateListFragment, Boolean bool) {
        gameCategorySearchRelateListFragment.notifyItemLockStatus(!bool.booleanValue());
    }

    /**
     * A non-null list is copied into a fresh ArrayList before it goes to the adapter, so the
     * adapter does not hold the view model's list. A null list clears the rows through hide.
     */
    private static final void onRelateWords(GameCategorySearchRelateListFragment gameCategorySearchRelateListFragment, List list) {
        if (list != null) {
            ArrayList arrayList = new ArrayList();
            arrayList.addAll(list);
            gameCategorySearchRelateListFragment.getMRelatedAdapter().setNewInstance(arrayList);
        }
        if (list == null) {
            gameCategorySearchRelateListFragment.hide();
        }
    }

    @Override
    public String getFragmentName() {
        String name = GameCategorySearchRelateListFragment.class.getName();
        return name;
    }

    @Override
    public FragmentGameCategorySearchRelateListBinding getBinding() {
        return (FragmentGameCategorySearchRelateListBinding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    public final GameManagerSearchModel getViewModel() {
        return (GameManagerSearchModel) this.viewModelDelegate.getValue();
    }

    /**
     * Passing null to setNewInstance empties the adapter data.
     */
    public final void hide() {
        getMRelatedAdapter().setNewInstance(null);
    }

    private final void initView() {
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        getBinding().recyclerView.setAdapter(getMRelatedAdapter());
        // currentLockPos is stored before the view model call so the later lock or unlock result
        // can find the row to update. The item's current flag picks the action: a locked game is
        // unlocked, and any other game is locked.
        getMRelatedAdapter().setGameLockCallback(position -> {
            int intValue = position.intValue();
            this.currentLockPos = intValue;
            SearchGameDisplayInfo info = getMRelatedAdapter().getData().get(intValue);
            if (info.getGameInfo().isLock()) {
                getViewModel().unLockGame(info.getGameInfo().getId());
            } else {
                // report the lock action before locking the game
                AnalyticsEvent event = AnalyticsEvents.SEARCH_GAME_LOCK;
                // A single pair, with the key "search" and the game id as its value, is copied
                // into the event builder before the event is sent.
                Pair[] pairs = new Pair[1];
                Long gameId = info.getGameInfo().getId();
                pairs[0] = new Pair<>("search", gameId);
                AnalyticsEventBuilder builder = Analytics.INSTANCE.newEvent(event);
                for (int i = 0; i < pairs.length; i++) {
                    Pair pair = pairs[i];
                    builder.put((String) pair.getFirst(), pair.getSecond());
                }
                builder.send();
                getViewModel().lockGame(info.getGameInfo().getId());
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void init() {
        initView();
        // All three observers are bound to the view lifecycle owner, so they stop delivering once
        // the view is destroyed.
        getViewModel().getRelateWord().observe(getViewLifecycleOwner(), list -> onRelateWords(this, list));
        getViewModel().getGameLockLiveData().observe(getViewLifecycleOwner(), bool -> onGameLocked(this, bool));
        getViewModel().getGameUnLockLiveData().observe(getViewLifecycleOwner(), bool -> onGameUnlocked(this, bool));
    }

    @Override
    public void loadFirstData() {
    }

    @Override
    public void onDestroyView() {
        // Detaches the adapter, which outlives the view, before the view is torn down.
        getBinding().recyclerView.setAdapter(null);
        super.onDestroyView();
    }

    /**
     * Builds the fragment binding from the host's layout inflater whenever the binding delegate
     * asks for it.
     */
    public static final class BindingFactory extends Lambda implements Function0 {
        public final ViewBindingHost host;

        @Override
        public Object invoke() {
            return FragmentGameCategorySearchRelateListBinding.inflate(this.host.viewBindingLayoutInflater());
        }

        public BindingFactory(ViewBindingHost viewBindingHost) {
            super(0);
            this.host = viewBindingHost;
        }
    }

    /**
     * Resolves the ViewModelStore by calling producer, which here returns the parent fragment,
     * each time the store is requested.
     */
    public static final class ViewModelStoreProducer extends Lambda implements Function0 {
        public final Function0 producer;

        @Override
        public Object invoke() {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.producer.invoke()).getViewModelStore();
            return viewModelStore;
        }

        public ViewModelStoreProducer(Function0 producer) {
            super(0);
            this.producer = producer;
        }
    }
}
