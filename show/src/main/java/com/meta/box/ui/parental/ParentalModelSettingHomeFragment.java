/*
 * Shows the parental-mode settings hub, whose buttons open the charge or time management page, the
 * game manager or ParentalModelFragment, or return to the previous screen. init only sets the
 * title and wires the click handlers, and loadFirstData is empty, so the page loads no data of its
 * own. The key-value store is fetched lazily from Koin and read only when the open-mode button is
 * pressed. Most buttons send an analytics event before navigating; the game-manager button
 * navigates first and then sends its event.
 */
package com.meta.box.ui.parental;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.FragmentKt;

import com.meta.box.util.extension.CoroutineUtils;
import me.drakeet.support.toast.ToastCompat;
import com.meta.analytics.Analytics;
import com.meta.box.data.kv.MetaKV;
import com.meta.box.function.analytics.AnalyticsEvents;
import com.meta.box.databinding.FragmentParentalModelSettingHomeBinding;
import com.meta.box.ui.base.BaseFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;
import com.telriro.show.R;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;


public final class ParentalModelSettingHomeFragment extends BaseFragment {
    public static final KProperty<Object>[] delegatedProperties;
    /**
     * Fetched from Koin on the first getMetaKV call; synchronized lazy mode keeps it to one
     * lookup.
     */
    private final Lazy metaKVDelegate = CoroutineUtils.lazyWithMode(LazyThreadSafetyMode.SYNCHRONIZED,
            () -> ComponentCallbackExtKt.getKoin(this).get(Reflection.getOrCreateKotlinClass(MetaKV.class), null, null));
    private final LifecycleViewBindingProperty bindingDelegate = new LifecycleViewBindingProperty<>(
            () -> FragmentParentalModelSettingHomeBinding.inflate(viewBindingLayoutInflater()));

    static {
        // Only index 1 is filled; getBinding passes that reference to the binding delegate.
        KProperty[] properties = new KProperty[2];
        properties[1] = Reflection.property1(new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(ParentalModelSettingHomeFragment.class), "binding",
                "getBinding()Lcom/meta/box/databinding/FragmentParentalModelSettingHomeBinding;"));
        delegatedProperties = properties;
    }

    final MetaKV getMetaKV() {
        return (MetaKV) metaKVDelegate.getValue();
    }

    private final void initEvent() {
        ImageView imgBack = getBinding().titleBar.imgBack;
        CoroutineUtils.setThrottledClickListener(imgBack, 0, view -> {
            FragmentKt.findNavController(this).navigateUp();
            return Unit.INSTANCE;
        }, 1);
        ImageView ivKefu = getBinding().titleBar.ivKefu;
        // Launches ParentalModelFragment from the hosting activity, passing the string "setting".
        CoroutineUtils.setThrottledClickListener(ivKefu, 0, view -> {
            FragmentActivity activity = requireActivity();
            ParentalModelFragment.Companion.launch(activity, "setting");
            return Unit.INSTANCE;
        }, 1);
        TextView tvChargeManage = getBinding().tvChargeManage;
        CoroutineUtils.setThrottledClickListener(tvChargeManage, 0, view -> {
            Analytics.instance.event(AnalyticsEvents.PARENTAL_CHARGE_MANAGE_CLICK).send();
            // Charge and time management share one navigation destination; only the
            // GameManageStatus in the bundle decides which page ParentalModelSettingFragment
            // shows.
            Bundle bundle = new ParentalModelSettingFragmentArgs(GameManageStatus.MANAGE_CHARGE).toBundle();
            FragmentKt.findNavController(this).navigate(R.id.parentalModelGameSetting, bundle, null);
            return Unit.INSTANCE;
        }, 1);
        TextView tvTimeManage = getBinding().tvTimeManage;
        CoroutineUtils.setThrottledClickListener(tvTimeManage, 0, view -> {
            Analytics.instance.event(AnalyticsEvents.PARENTAL_TIME_MANAGE_CLICK).send();
            Bundle bundle = new ParentalModelSettingFragmentArgs(GameManageStatus.MANAGE_TIME).toBundle();
            FragmentKt.findNavController(this).navigate(R.id.parentalModelGameSetting, bundle, null);
            return Unit.INSTANCE;
        }, 1);
        TextView tvGameManage = getBinding().tvGameManage;
        CoroutineUtils.setThrottledClickListener(tvGameManage, 0, view -> {
            FragmentKt.findNavController(this).navigate(R.id.gameManagerFragment, null, null);
            Analytics.instance.event(AnalyticsEvents.PARENTAL_GAME_MANAGE_CLICK).send();
            return Unit.INSTANCE;
        }, 1);
        TextView tvOpenParentalMode = getBinding().tvOpenParentalMode;
        CoroutineUtils.setThrottledClickListener(tvOpenParentalMode, 0, view -> {
            Analytics.instance.event(AnalyticsEvents.PARENTAL_OPEN_MODE_CLICK).send();
            // The toast appears only when the stored flag says parental mode is open; either way
            // the handler then navigates up.
            if (getMetaKV().parentalModelKV().isParentalModelOpen()) {
                Context context = getContext();
                if (context != null) {
                    String string = getString(R.string.parental_open_parental_model_success);
                    // Skips the toast if the fragment has no context or the resource string is
                    // empty.
                    if (string != null && string.length() != 0) {
                        // Duration 0 is Toast.LENGTH_SHORT; the wrapped base toast is centred
                        // before being shown.
                        ToastCompat toast = ToastCompat.makeText(context, string, 0);
                        toast.getBaseToast().setGravity(Gravity.CENTER, 0, 0);
                        toast.getBaseToast().show();
                    }
                }
            }
            FragmentKt.findNavController(this).navigateUp();
            return Unit.INSTANCE;
        }, 1);
    }

    private final void initView() {
        getBinding().titleBar.tvTitle.setText(getString(R.string.parental_set_parental_model));
    }

    @Override
    public void init() {
        initView();
        initEvent();
    }

    @Override
    public FragmentParentalModelSettingHomeBinding getBinding() {
        return (FragmentParentalModelSettingHomeBinding) bindingDelegate.getValue(this, delegatedProperties[1]);
    }

    @Override
    public String getFragmentName() {
        return "家长中心-游戏限制页";
    }

    /**
     * Nothing to load here, because every action on this page is started by a click.
     */
    @Override
    public void loadFirstData() {
    }
}
