/*
 * Shows a dialog with the signed-in user's number, nickname, round-cropped avatar and a QR code
 * built from a stored account string, drawn over a fixed background image. init fills the views
 * from the binding. The binding, the key-value store and the account interactor are each obtained
 * through getters that go through delegates. The two services are resolved from Koin, using this
 * fragment as the component context. The close button dismisses the dialog through a throttled
 * click helper.
 */
package com.meta.box.ui.im.friendadd;

import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageView;

import com.meta.box.data.interactor.AccountInteractor;
import com.meta.box.data.kv.MetaKV;
import com.meta.box.util.QrCodeEncoder;
import com.bumptech.glide.Glide;
import com.meta.box.util.extension.CoroutineUtils;
import com.meta.box.data.model.MetaUserInfo;
import com.meta.box.databinding.DialogQrCodeBinding;
import com.meta.box.ui.base.BaseDialogFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import com.meta.box.util.binding.ViewBindingHost;
import kotlin.jvm.functions.Function0;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import android.content.ComponentCallbacks;
import org.koin.core.qualifier.Qualifier;
public final class QrCodeDialog extends BaseDialogFragment {
    /**
     * Property references handed to the binding delegate; only slot 2, the binding, is filled, and
     * getBinding reads exactly that slot.
     */
    public static final KProperty<Object>[] delegatedProperties;
    public static final Companion Companion;
    /**
     * Used as both the width and the height of the generated QR bitmap, so the code comes out
     * square.
     */
    private final int QR_CDOE_SIZE = 207;
    private final LifecycleViewBindingProperty bindingDelegate = new LifecycleViewBindingProperty<>(new BindingInflater(this));
    /**
     * Resolved on the first getValue call under a lock, so concurrent first calls share one
     * instance and later calls reuse it.
     */
    private final Lazy metaKVDelegate = CoroutineUtils.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new MetaKVProvider(this, null, null));
    private final Lazy accountInteractorDelegate = CoroutineUtils.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new AccountInteractorProvider(this, null, null));

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        KProperty<Object>[] kPropertyArr = new KProperty[3];
        kPropertyArr[2] = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(QrCodeDialog.class), "binding", "getBinding()Lcom/meta/box/databinding/DialogQrCodeBinding;");
        delegatedProperties = kPropertyArr;
        Companion = new Companion(null);
    }

    private final AccountInteractor getAccountInteractor() {
        return (AccountInteractor) this.accountInteractorDelegate.getValue();
    }

    private final MetaKV getMetaKV() {
        return (MetaKV) this.metaKVDelegate.getValue();
    }

    @Override // com.meta.box.ui.base.BaseDialogFragment
    public void init() {
        // User info can be null; then the number, name and avatar views keep whatever the layout
        // sets, but the QR code and background are still drawn.
        MetaUserInfo metaUserInfo = getAccountInteractor().userInfo.getValue();
        if (metaUserInfo != null) {
            getBinding().tv233Count.setText(metaUserInfo.getMetaNumber());
            getBinding().tvName.setText(metaUserInfo.getNickname());
            Glide.with(this).load(metaUserInfo.getAvatar()).circleCrop().into(getBinding().ivUserAvatar);
        }
        // The QR content is what AddFriendViewModel fetched and kept for the account.
        String qrContent = getMetaKV().accountKV().getQrCodeUrl();
        QrCodeEncoder qrCodeEncoder = new QrCodeEncoder();
        qrCodeEncoder.content = qrContent;
        // Chained assignment gives width and height the same value in one step.
        qrCodeEncoder.height = qrCodeEncoder.width = this.QR_CDOE_SIZE;
        Bitmap encode = qrCodeEncoder.encode();
        getBinding().ivQrCode.setImageBitmap(encode);
        AppCompatImageView ivClose = getBinding().ivClose;
        // Receives the clicked view and ignores it; returning Unit satisfies the one-argument
        // function type the click helper expects.
        final class OnCloseClick extends Lambda implements Function1 {
            @Override
            public Object invoke(Object clicked) {
                QrCodeDialog.this.dismiss();
                return Unit.INSTANCE;
            }

            public OnCloseClick() {
                super(1);
            }
        }
        CoroutineUtils.setThrottledClickListener(ivClose, 0, new OnCloseClick(), 1);
        Glide.with(this).asBitmap().load("https://cdn.example/1624537095254_380.png").into(getBinding().ivGameBg);
    }

    @Override // com.meta.box.ui.base.BaseDialogFragment
    public DialogQrCodeBinding getBinding() {
        // The binding property is given the reference for "binding" so it can resolve that
        // property; creating the binding itself is left to BindingInflater.
        return (DialogQrCodeBinding) this.bindingDelegate.getValue(this, delegatedProperties[2]);
    }

    @Override // com.meta.box.ui.base.BaseDialogFragment
    public int gravity() {
        return 17;
    }

    @Override // com.meta.box.ui.base.BaseDialogFragment
    public void loadFirstData() {
    }

    /**
     * Inflates the dialog layout with the inflater that the host supplies, so the views use the
     * host's context.
     */
    public static final class BindingInflater extends Lambda implements Function0 {
        public final ViewBindingHost provider;

        @Override
        public Object invoke() {
            return DialogQrCodeBinding.inflate(provider.viewBindingLayoutInflater());
        }

        public BindingInflater(ViewBindingHost provider) {
            super(0);
            this.provider = provider;
        }
    }

    public static final class MetaKVProvider extends Lambda implements Function0 {
        public final ComponentCallbacks callbacks;

        @Override
        public final Object invoke() {
            // Looks up the MetaKV instance from Koin with no qualifier and no parameters; the
            // qualifier and parameters passed to the constructor are not stored or used.
            return ComponentCallbackExtKt.getKoin(callbacks).get(Reflection.getOrCreateKotlinClass(MetaKV.class), null, null);
        }

        public MetaKVProvider(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
            super(0);
            this.callbacks = callbacks;
        }
    }

    public static final class AccountInteractorProvider extends Lambda implements Function0 {
        public final ComponentCallbacks callbacks;

        @Override
        public final Object invoke() {
            // Same lookup for AccountInteractor; since the Lazy keeps the result, this runs at
            // most once per dialog instance.
            return ComponentCallbackExtKt.getKoin(callbacks).get(Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, null);
        }

        public AccountInteractorProvider(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
            super(0);
            this.callbacks = callbacks;
        }
    }
}
