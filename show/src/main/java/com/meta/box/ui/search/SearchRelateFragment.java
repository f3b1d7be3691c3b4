/*
 * Shows related search words in a list and routes a tap either to a game's detail page or to a
 * search result page. The binding is inflated lazily through BindingInflaterFunction, and
 * RelatedAdapterFactory builds the adapter once per fragment. SearchViewModel is fetched from the
 * parent fragment's store. init first wires the list and click handler, then observes the view
 * model's related words with the view lifecycle owner. Each emitted list replaces the adapter's
 * items, and a null emission empties it.
 */
package com.meta.box.ui.search;

import android.view.View;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.meta.box.util.extension.CoroutineUtils;
import com.meta.analytics.Analytics;
import analytics.core.event.model.AnalyticsEvent;
import analytics.event.AnalyticsEventBuilder;
import com.meta.box.function.analytics.AnalyticsEvents;
import com.meta.box.function.router.EventTracker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meta.box.data.model.game.GameInfo;
import com.meta.box.data.model.search.SearchGameDisplayInfo;
import com.meta.box.databinding.FragmentSearchRelateLayoutBinding;
import com.meta.box.function.analytics.resid.ResIdBean;
import com.meta.box.ui.base.BaseFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class SearchRelateFragment extends BaseFragment {
    /**
     * Property reference used as the key when reading the binding delegate; slot 0 describes the
     * binding getter.
     */
    public static final KProperty<Object>[] delegatedProperties;
    /**
     * The binding is tied to the view lifecycle and built on first read by inflating through this
     * fragment's layout inflater.
     */
    private final LifecycleViewBindingProperty bindingDelegate = new LifecycleViewBindingProperty<>(new BindingInflaterFunction(this));
    /**
     * One adapter lives for the fragment's whole lifetime, so it survives view recreation and is
     * attached to each new list view.
     */
    private final Lazy mRelatedAdapterDelegate = CoroutineUtils.lazy(RelatedAdapterFactory.instance);
    /**
     * Resolved on the first getViewModel call. Because the store comes from the parent fragment,
     * that first read must happen while this fragment is attached to a parent.
     */
    private final Lazy viewModelDelegate;

    static {
        KProperty[] kPropertyArr = new KProperty[3];
        kPropertyArr[0] = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SearchRelateFragment.class), "binding", "getBinding()Lcom/meta/box/databinding/FragmentSearchRelateLayoutBinding;");
        delegatedProperties = kPropertyArr;
    }

    public SearchRelateFragment() {
        ParentFragmentProvider parentFragmentProvider = new ParentFragmentProvider();
        // A null factory producer leaves this fragment's default factory in charge of creating
        // SearchViewModel.
        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SearchViewModel.class), new ViewModelStoreProducer(parentFragmentProvider), null);
    }

    // The view model is shared with the parent fragment.
    public final class ParentFragmentProvider extends Lambda implements Function0 {
        public ParentFragmentProvider() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public final Object invoke() {
            // Throws if this fragment has no parent fragment, so it must be hosted as a child
            // fragment.
            return SearchRelateFragment.this.requireParentFragment();
        }
    }

    private final SearchRelateAdapter getMRelatedAdapter() {
        return (SearchRelateAdapter) this.mRelatedAdapterDelegate.getValue();
    }

    public final SearchViewModel getViewModel() {
        return (SearchViewModel) this.viewModelDelegate.getValue();
    }

    @Override // com.meta.box.ui.base.BaseFragment
    public String getFragmentName() {
        return "SearchRelatePageFragment";
    }

    @Override // com.meta.box.ui.base.BaseFragment
    public boolean hasChildFragment() {
        return true;
    }

    @Override // com.meta.box.ui.base.BaseFragment
    public boolean isStatusBarTextDark() {
        return false;
    }

    @Override // com.meta.box.ui.base.BaseFragment
    public FragmentSearchRelateLayoutBinding getBinding() {
        KProperty<Object> kProperty = delegatedProperties[0];
        return (FragmentSearchRelateLayoutBinding) this.bindingDelegate.getValue(this, kProperty);
    }

    @Override // com.meta.box.ui.base.BaseFragment
    public void loadFirstData() {
    }

    @Override
    public void init() {
        initSearchRelated();
        // Uses the view lifecycle owner rather than the fragment, so the observer is removed along
        // with the view and a recreated view does not stack a second observer.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        initData(viewLifecycleOwner);
    }

    private final void initSearchRelated() {
        // LinearLayoutManager lays the related words out as a vertical list by default.
        getBinding().relatedWordListview.setLayoutManager(new LinearLayoutManager(requireContext()));
        getBinding().relatedWordListview.setAdapter(getMRelatedAdapter());
        // The listener is set on the long-lived adapter, so each init after a view recreation
        // simply replaces the previous listener.
        getMRelatedAdapter().setOnItemClickListener((adapter, view, position) -> onRelatedItemClick(this, adapter, view, position));
    }

    // The first related item launches the game directly; the others open the search result page.
    private static final void onRelatedItemClick(SearchRelateFragment searchRelateFragment, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        Collection data = baseQuickAdapter.getData();
        // Ignores taps when the adapter holds no data or the tapped entry is null. Entries are
        // cast to SearchGameDisplayInfo.
        if (!(data == null || data.isEmpty()) && baseQuickAdapter.getData().get(position) != null) {
            GameInfo gameInfo = ((SearchGameDisplayInfo) baseQuickAdapter.getData().get(position)).getGameInfo();
            // Position 0 opens the game detail page with an analytics bean built from the current
            // keyword. Any other position sends its display name to the result page instead; a tap
            // at position 2, for example, passes index 3.
            if (position == 0) {
                long id = gameInfo.getId();
                ResIdBean analyticResIdBean = searchRelateFragment.getAnalyticResIdBean(searchRelateFragment.getViewModel().getKeyWord(), gameInfo, position);
                String packageName = gameInfo.getPackageName();
                String cdnUrl = gameInfo.getCdnUrl();
                String iconUrl = gameInfo.getIconUrl();
                String displayName = gameInfo.getDisplayName();
                EventTracker.toGameDetail(searchRelateFragment, id, analyticResIdBean, packageName, cdnUrl, iconUrl, displayName, null);
            } else {
                String displayName2 = gameInfo.getDisplayName();
                // A null display name makes the tap do nothing: no navigation and no analytics
                // event.
                if (displayName2 != null) {
                    searchRelateFragment.getViewModel().willGoResultPage(displayName2, 5, position + 1);
                    AnalyticsEvents analyticsEvents = AnalyticsEvents.INSTANCE;
                    AnalyticsEvent analyticsEvent = AnalyticsEvents.SEARCH_VAGUE_INPUT;
                    // Records the chosen word as the keyword, with the vague-input search type.
                    Map params = MapsKt.mapOf(new Pair("keyword", displayName2), new Pair("searchtype", "vagueinput"));
                    AnalyticsEventBuilder eventBuilder = Analytics.eventRecorder.newEvent(analyticsEvent);
                    eventBuilder.addParams(params);
                    eventBuilder.send();
                }
            }
        }
    }

    public final void initData(LifecycleOwner lifecycleOwner) {
        getViewModel().getRelateWord().observe(lifecycleOwner, list -> onRelatedWordsChanged(this, list));
    }

    private static final void onRelatedWordsChanged(SearchRelateFragment searchRelateFragment, List list) {
        Unit unit;
        // A null list hides the page by emptying the adapter. A non-null list, even an empty one,
        // is shown as it is.
        if (list == null) {
            unit = null;
        } else {
            // Copied into a new list so the adapter's own list is separate from the one held by
            // the view model.
            ArrayList items = new ArrayList();
            items.addAll(list);
            searchRelateFragment.getMRelatedAdapter().setNewInstance(items);
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            searchRelateFragment.hide();
        }
    }

    public final void hide() {
        // Hands the adapter no list, which drops every shown word.
        getMRelatedAdapter().setNewInstance(null);
    }

    @Override
    public void onDestroyView() {
        // Detaches the list view from the adapter, which outlives the view, before the view is
        // torn down.
        getBinding().relatedWordListview.setAdapter(null);
        super.onDestroyView();
    }

    /**
     * Builds the analytics bean for a detail-page launch. A null reqId and a null keyword become
     * empty strings, and gameId is the id as text. The position is one-based, so a tap at 0
     * records position 1.
     */
    private final ResIdBean getAnalyticResIdBean(String keyword, GameInfo gameInfo, int position) {
        ResIdBean resIdBean = new ResIdBean();
        String reqId = gameInfo.getReqId();
        if (reqId == null) {
            reqId = "";
        }
        resIdBean.setReqId(reqId);
        resIdBean.gameId = String.valueOf(gameInfo.getId());
        resIdBean.categoryId = 3401;
        resIdBean.position = position + 1;
        if (keyword == null) {
            keyword = "";
        }
        resIdBean.keyword = keyword;
        return resIdBean;
    }
}
