/*
 * Displays a centered, dimmed dialog that pages through image URLs with a ViewPager2 and labels
 * the current page as "n/total". Companion.show packs the URLs and the starting index into
 * arguments. init reads them back, fills an ImgPreAdapter with the URLs, and keeps the label in
 * step with page changes. getBinding resolves the view binding through bindingDelegate, keyed by
 * the single entry of delegatedProperties.
 */
package com.meta.box.ui.detail;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.meta.box.util.extension.CoroutineUtils;

import com.meta.box.databinding.DialogImgPreBinding;
import com.meta.box.ui.base.BaseDialogFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
public final class ImgPreDialogFragment extends BaseDialogFragment {
    private final LifecycleViewBindingProperty bindingDelegate = new LifecycleViewBindingProperty<>(new ImgPreBindingFactory(this));
    /**
     * Property descriptor handed to the delegate's getValue; index 0, the only entry, describes
     * binding.
     */
    public static final KProperty<Object>[] delegatedProperties;

    static {
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ImgPreDialogFragment.class), "binding", "getBinding()Lcom/meta/box/databinding/DialogImgPreBinding;");
        delegatedProperties = new KProperty[]{bindingProperty};
    }

    public static final Companion Companion = new Companion(null);

    /** The companion's show, as Kotlin callers name it. */
    public static void show(FragmentActivity fragmentActivity, String[] urls, int position) {
        Companion.show(fragmentActivity, urls, position);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        public final void show(FragmentActivity fragmentActivity, String[] strArr, int i) {
            FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
            // Nothing is shown once the manager has saved state, because DialogFragment.show
            // commits a transaction that would then throw; the request is dropped, not deferred.
            if (!supportFragmentManager.isStateSaved()) {
                ImgPreDialogFragment imgPreDialogFragment = new ImgPreDialogFragment();
                ImgPreDialogFragmentArgs imgPreDialogFragmentArgs = new ImgPreDialogFragmentArgs(strArr, i);
                imgPreDialogFragment.setArguments(imgPreDialogFragmentArgs.toBundle());
                // "img_pre" is the tag the dialog is registered under in the manager.
                imgPreDialogFragment.show(supportFragmentManager, "img_pre");
            }
        }
    }

    @Override
    public void loadFirstData() {
    }

    @Override
    public DialogImgPreBinding getBinding() {
        return (DialogImgPreBinding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    @Override
    public int gravity() {
        return Gravity.CENTER;
    }

    @Override
    public int windowHeight() {
        return -1;
    }

    @Override
    public float dimAmount() {
        return 0.8f;
    }

    private final String getPositionText(int i, int i2) {
        // Turns a zero-based index into a one-based label: i = 2 and i2 = 5 give "3/5".
        return (i + 1) + "/" + i2;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void init() {
        Bundle urlArguments = requireArguments();
        String[] imgUrls = ImgPreDialogFragmentArgs.fromBundle(urlArguments).getImgUrls();
        Bundle positionArguments = requireArguments();
        // Zero-based page index into imgUrls.
        int position = ImgPreDialogFragmentArgs.fromBundle(positionArguments).getPosition();
        ViewPager2 viewPager2 = getBinding().viewPager2;
        // The adapter gets its own mutable list built from the array, while the label total below
        // uses the array's length.
        ImgPreAdapter imgPreAdapter = new ImgPreAdapter(ArraysKt.toMutableList(imgUrls));
        // Any click on an image closes the dialog; a failed dismiss is ignored.
        CoroutineUtils.setOnItemClick(imgPreAdapter, (adapter, view, index) -> {
            try {
                dismissAllowingStateLoss();
            } catch (Throwable throwable) {
                CoroutineUtils.logError(throwable);
            }
            return Unit.INSTANCE;
        });
        viewPager2.setAdapter(imgPreAdapter);
        // Captured as final so the page callback can reuse the same total.
        final int length = imgUrls.length;
        TextView tv = getBinding().tv;
        // Set directly so the label is correct before any page callback has fired.
        tv.setText(getPositionText(position, length));
        getBinding().viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int i) {
                super.onPageSelected(i);
                getBinding().tv.setText(ImgPreDialogFragment.this.getPositionText(i, length));
            }
        });
        // Registered before this jump so later selections update the label through the callback;
        // false moves to the page without a scroll animation.
        getBinding().viewPager2.setCurrentItem(position, false);
    }
}
