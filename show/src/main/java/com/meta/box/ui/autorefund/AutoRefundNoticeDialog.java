/*
 * Shows a centered notice about automatic refunds with three tappable views, and closing it is
 * left entirely to those views. Showing it through show(FragmentManager) first records a show
 * event. The cancel view records a cancel event and dismisses. The agree view records an agree
 * event, opens the web page from H5 page config 21 when its URL is non-empty, and dismisses. The
 * space view only dismisses. The binding is inflated on first access with this dialog's inflater,
 * and the page config interactor is fetched from Koin on first use.
 */
package com.meta.box.ui.autorefund;

import android.content.ComponentCallbacks;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.meta.box.data.interactor.H5PageConfigInteractor;
import com.meta.box.function.analytics.AnalyticsEvents;
import com.meta.box.core.router.H5Navigator;
import com.meta.box.util.binding.ViewBindingHost;
import com.meta.analytics.Analytics;
import com.meta.box.util.extension.CoroutineUtils;
import com.meta.box.data.model.H5PageConfigItem;
import com.meta.box.databinding.DialogAutoRefundNoticeBinding;
import com.meta.box.ui.base.BaseDialogFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class AutoRefundNoticeDialog extends BaseDialogFragment {
    /**
     * Passed as the fragment tag by show(FragmentManager).
     */
    public static final String Tag = "AutoRefundOrder";
    /**
     * Index 0 holds the reference to the binding property and is handed to
     * bindingDelegate.getValue in getBinding().
     */
    public static final KProperty<Object>[] delegatedProperties;
    public static final Companion Companion;
    /**
     * BindingInflater builds the binding from this dialog's viewBindingLayoutInflater(), so it can
     * only run once the inflater is available.
     */
    private final LifecycleViewBindingProperty bindingDelegate = new LifecycleViewBindingProperty(new BindingInflater(this));
    /**
     * Requested in SYNCHRONIZED mode, so under Kotlin's lazy rules the first access resolves the
     * interactor under a lock and later accesses reuse it.
     */
    private final Lazy h5PageConfigInteractorDelegate = CoroutineUtils.lazyWithMode(LazyThreadSafetyMode.SYNCHRONIZED, new H5PageConfigInteractorProvider(this, null, null));

    /**
     * A single click handler class for all three views: type picks the behaviour (0 cancel, 1
     * agree, 2 space view), and owner is the dialog, cast back on each use.
     */
    public static final class ButtonClickAction extends Lambda<Unit> implements Function1<View, Unit> {
        public final int type;
        public final Object owner;

        public ButtonClickAction(int type, Object owner) {
            super(1);
            this.type = type;
            this.owner = owner;
        }

        @Override // kotlin.jvm.functions.Function1
        public final Unit invoke(View view) {
            // init() creates only types 0 to 2; any other type reaches throw null, which raises a
            // NullPointerException.
            int i = this.type;
            if (i == 0) {
                Intrinsics.checkNotNullParameter(view, "it");
                Analytics.instance.track(AnalyticsEvents.AUTO_REFUND_NOTICE_CANCEL).send();
                ((AutoRefundNoticeDialog) this.owner).dismiss();
                return Unit.INSTANCE;
            } else if (i == 1) {
                Intrinsics.checkNotNullParameter(view, "it");
                Analytics.instance.track(AnalyticsEvents.AUTO_REFUND_NOTICE_AGREE).send();
                // Only a non-empty URL opens the page, titled with the config's title; the dialog
                // is dismissed whether or not a page opens.
                H5PageConfigItem item = ((AutoRefundNoticeDialog) this.owner).getH5PageConfigInteractor().getPageConfig(21L);
                if (item.getUrl().length() > 0) {
                    H5Navigator.INSTANCE.toWeb((AutoRefundNoticeDialog) this.owner, item.getUrl(), item.getTitle(), false, null);
                }
                ((AutoRefundNoticeDialog) this.owner).dismiss();
                return Unit.INSTANCE;
            } else if (i == 2) {
                Intrinsics.checkNotNullParameter(view, "it");
                ((AutoRefundNoticeDialog) this.owner).dismiss();
                return Unit.INSTANCE;
            } else {
                throw null;
            }
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    static {
        // Runs once per class load: it builds the binding property reference that getBinding()
        // reads and creates the companion.
        KProperty[] properties = new KProperty[2];
        properties[0] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AutoRefundNoticeDialog.class), "binding", "getBinding()Lcom/meta/box/databinding/DialogAutoRefundNoticeBinding;"));
        delegatedProperties = properties;
        Companion = new Companion(null);
    }

    /**
     * Resolves H5PageConfigInteractor from the Koin container reached through the given component
     * callbacks, which is the dialog here, asking for it with no qualifier and no parameters.
     */
    public static final class H5PageConfigInteractorProvider extends Lambda<H5PageConfigInteractor> implements Function0<H5PageConfigInteractor> {
        public final ComponentCallbacks callbacks;

        public H5PageConfigInteractorProvider(ComponentCallbacks componentCallbacks, org.koin.core.qualifier.Qualifier qualifier, Function0 function0) {
            super(0);
            this.callbacks = componentCallbacks;
        }

        @Override // kotlin.jvm.functions.Function0
        public final H5PageConfigInteractor invoke() {
            return (H5PageConfigInteractor) org.koin.android.ext.android.ComponentCallbackExtKt.getKoin(this.callbacks).get(Reflection.getOrCreateKotlinClass(H5PageConfigInteractor.class), null, null);
        }
    }

    /**
     * The first call triggers the Koin lookup; later calls return the same interactor.
     */
    final H5PageConfigInteractor getH5PageConfigInteractor() {
        return (H5PageConfigInteractor) this.h5PageConfigInteractorDelegate.getValue();
    }

    @Override // com.meta.box.ui.base.BaseDialogFragment
    public int gravity() {
        // The base default is bottom.
        return Gravity.CENTER;
    }

    /**
     * BaseDialogFragment.onViewCreated calls this on every view creation, so a recreated view gets
     * its click handlers attached again.
     */
    @Override // com.meta.box.ui.base.BaseDialogFragment
    public void init() {
        TextView tvCancle = getBinding().tvCancle;
        Intrinsics.checkNotNullExpressionValue(tvCancle, "binding.tvCancle");
        CoroutineUtils.setClickListener(tvCancle, 0, new ButtonClickAction(0, this), 1);
        TextView tvAgree = getBinding().tvAgree;
        Intrinsics.checkNotNullExpressionValue(tvAgree, "binding.tvAgree");
        CoroutineUtils.setClickListener(tvAgree, 0, new ButtonClickAction(1, this), 1);
        View viewSpace = getBinding().viewSpace;
        Intrinsics.checkNotNullExpressionValue(viewSpace, "binding.viewSpace");
        CoroutineUtils.setClickListener(viewSpace, 0, new ButtonClickAction(2, this), 1);
    }

    /**
     * With this false, the base key listener consumes the first back key-down, so back never
     * closes the dialog.
     */
    @Override // com.meta.box.ui.base.BaseDialogFragment
    public boolean isBackPressedDismiss() {
        return false;
    }

    @Override // com.meta.box.ui.base.BaseDialogFragment
    public boolean isClickOutsideDismiss() {
        return false;
    }

    @Override // com.meta.box.ui.base.BaseDialogFragment
    public void loadFirstData() {
    }

    /**
     * The show event is recorded before delegating, and the base show() skips showing when state
     * is already saved, so an event can be sent without the dialog appearing.
     */
    public final void show(FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(fragmentManager, "manager");
        Analytics.instance.track(AnalyticsEvents.AUTO_REFUND_NOTICE_SHOW).send();
        show(fragmentManager, Tag);
    }

    @Override // com.meta.box.ui.base.BaseDialogFragment
    public DialogAutoRefundNoticeBinding getBinding() {
        // Reads the delegated binding; it has to be called after onCreateView has set up the
        // view's lifetime.
        return (DialogAutoRefundNoticeBinding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    /**
     * Passed to LifecycleViewBindingProperty as the factory that inflates the binding when it is
     * first read.
     */
    public static final class BindingInflater extends Lambda<DialogAutoRefundNoticeBinding> implements Function0<DialogAutoRefundNoticeBinding> {
        public final ViewBindingHost host;

        public BindingInflater(ViewBindingHost viewBindingHost) {
            super(0);
            this.host = viewBindingHost;
        }

        @Override // kotlin.jvm.functions.Function0
        public DialogAutoRefundNoticeBinding invoke() {
            return DialogAutoRefundNoticeBinding.inflate(this.host.viewBindingLayoutInflater());
        }
    }
}
