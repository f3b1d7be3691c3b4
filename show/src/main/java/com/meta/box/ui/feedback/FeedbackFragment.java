/*
 * Drives the feedback form screen: the fragment creates its binding, navigation arguments, view
 * model and two list adapters lazily, then wires them together in initView. initData asks the view
 * model to load the feedback types and the attachments. initView attaches the type grid and the
 * horizontal image list and registers handlers for back, type selection, image taps, image
 * deletion and submit. It also observes four view-model streams with observers that take the
 * fragment itself. Both view-model fields resolve FeedbackViewModel with the fragment as owner.
 */
package com.meta.box.ui.feedback;

import android.widget.TextView;

import androidx.navigation.NavArgsLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.ext.ViewExtKt;
import app.di.inject.ServiceLocator;
import com.meta.box.databinding.FragmentFeedbackBinding;
import com.meta.box.ui.base.BaseAccountFragment;
import com.meta.box.page.decoration.SpacingItemDecoration;
import com.meta.box.page.feedback.AttachmentChangeListener;
import com.meta.box.page.feedback.AttachmentListObserver;
import com.meta.box.ui.feedback.FeedbackFragmentArgs;
import com.meta.box.page.feedback.FeedbackStateObserver;
import com.meta.box.ui.feedback.FeedbackViewModel;
import com.meta.box.page.feedback.ImageItemClickListener;
import com.meta.box.page.feedback.SubmitStateObserver;
import com.meta.box.page.feedback.TypeItemClickListener;
import com.meta.box.page.feedback.TypeListObserver;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import unnamed.FeedbackClickAction;

public final class FeedbackFragment extends BaseAccountFragment {
    public final LifecycleViewBindingProperty binding;
    public final NavArgsLazy args;
    public final Lazy viewModel;
    public final Lazy submitViewModel;
    public final Lazy typeAdapter;
    public final Lazy imageAdapter;
    /**
     * Holds the binding property's reflective descriptor at index 0; getBinding passes it to the
     * delegate's getValue together with this fragment.
     */
    public static final KProperty<?>[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(FeedbackFragment.class, "binding", "getBinding()Lcom/meta/box/databinding/FragmentFeedbackBinding;", 0))};

    public FeedbackFragment() {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        // The null qualifier and parameters passed here are dropped by FeedbackViewModelFactory,
        // which always asks with a null qualifier.
        this.viewModel = ServiceLocator.lazy(mode, new FeedbackViewModelFactory(this, null, null));
        // Asks for FeedbackViewModel with this fragment as owner, exactly as the line above, but
        // through a separate factory.
        this.submitViewModel = ServiceLocator.lazy(mode, new SubmitViewModelFactory(this, null, null));
        // BindingInflater does all its work in invoke, so no layout is inflated while the fragment
        // is being constructed.
        this.binding = new LifecycleViewBindingProperty<>(new BindingInflater(this));
        // Reading args calls ArgsProvider, so a fragment opened without arguments throws
        // IllegalStateException on first access rather than yielding empty args.
        this.args = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(FeedbackFragmentArgs.class), new ArgsProvider(this));
        this.typeAdapter = ServiceLocator.lazy(TypeAdapterFactory.INSTANCE);
        this.imageAdapter = ServiceLocator.lazy(ImageAdapterFactory.INSTANCE);
    }

    /**
     * Takes the fragment as a parameter; the first call on a given fragment makes NavArgsLazy read
     * and parse its Bundle.
     */
    public static final FeedbackFragmentArgs getArgs(FeedbackFragment feedbackFragment) {
        return (FeedbackFragmentArgs) feedbackFragment.args.getValue();
    }

    @Override
    public FragmentFeedbackBinding getBinding() {
        return (FragmentFeedbackBinding) this.binding.getValue(this, delegatedProperties[0]);
    }

    public final FeedbackViewModel getViewModel() {
        return (FeedbackViewModel) this.viewModel.getValue();
    }

    /** The view model that sends the feedback (the same FeedbackViewModel). */
    public final FeedbackViewModel getSubmitViewModel() {
        return (FeedbackViewModel) this.submitViewModel.getValue();
    }

    public final FeedbackTypeListAdapter getTypeAdapter() {
        return (FeedbackTypeListAdapter) this.typeAdapter.getValue();
    }

    public final FeedbackAttachmentListAdapter getImageAdapter() {
        return (FeedbackAttachmentListAdapter) this.imageAdapter.getValue();
    }

    @Override
    public String getPageTitle() {
        return "意见反馈";
    }

    @Override
    public void initData() {
        // requireNonNull only guards the lazily resolved view model; loadFeedbackItems is the call
        // that fills the list observed in initView.
        FeedbackViewModel viewModel = getViewModel();
        Objects.requireNonNull(viewModel);
        // The fixed list of feedback types, none checked yet.
        viewModel.loadFeedbackItems();
        // Same lazy value as above, fetched again; attachments are requested after the type list.
        FeedbackViewModel viewModel2 = getViewModel();
        Objects.requireNonNull(viewModel2);
        viewModel2.loadAttachments();
    }

    @Override
    public void initView() {
        RecyclerView rvFeedbackTypeList = getBinding().rvFeedbackTypeList;
        Intrinsics.checkNotNullExpressionValue(rvFeedbackTypeList, "binding.rvFeedbackTypeList");
        rvFeedbackTypeList.setAdapter(getTypeAdapter());
        RecyclerView recyclerView2 = getBinding().rvFeedbackTypeList;
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.rvFeedbackTypeList");
        // The type list is a two-column grid; the image list below scrolls horizontally.
        recyclerView2.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        // The spacing decoration is added to the image list only; the type grid gets none.
        getBinding().rvFeedbackImgList.addItemDecoration(new SpacingItemDecoration());
        RecyclerView rvFeedbackImgList = getBinding().rvFeedbackImgList;
        Intrinsics.checkNotNullExpressionValue(rvFeedbackImgList, "binding.rvFeedbackImgList");
        rvFeedbackImgList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        RecyclerView recyclerView4 = getBinding().rvFeedbackImgList;
        Intrinsics.checkNotNullExpressionValue(recyclerView4, "binding.rvFeedbackImgList");
        recyclerView4.setAdapter(getImageAdapter());
        // FeedbackClickAction takes a selector int and the fragment: 0 is used for the title bar's
        // back button and 1 for submit.
        getBinding().tblTitleBar.setOnBackClickedListener(new FeedbackClickAction(0, this));
        getTypeAdapter().setOnItemClickListener(new TypeItemClickListener(this));
        ViewExtKt.setOnItemClickThrottled(getImageAdapter(), 0, new ImageItemClickListener(this), 1);
        // The delete listener is given the view model rather than the fragment, unlike the other
        // click handlers set up here.
        getImageAdapter().setDeleteClickListener(new AttachmentChangeListener(getViewModel()));
        TextView tvFeedbackSubmit = getBinding().tvFeedbackSubmit;
        Intrinsics.checkNotNullExpressionValue(tvFeedbackSubmit, "binding.tvFeedbackSubmit");
        ViewExtKt.setOnClickThrottled(tvFeedbackSubmit, 0, new FeedbackClickAction(1, this), 1);
        // Observers are bound to the view lifecycle owner, so they stop with the fragment's view,
        // and the adapters they could feed were attached earlier in this method.
        getViewModel().getFeedbackItems().observe(getViewLifecycleOwner(), new TypeListObserver<>(this));
        getViewModel().getSelectedFeedbackTypeItem().observe(getViewLifecycleOwner(), new FeedbackStateObserver<>(this));
        getViewModel().getAttachments().observe(getViewLifecycleOwner(), new AttachmentListObserver<>(this));
        getViewModel().getFeedbackSubmitResult().observe(getViewLifecycleOwner(), new SubmitStateObserver<>(this));
    }
}
