/*
 * Shares a game invite once to WeChat, either to a friend or to Moments. It closes when the user
 * comes back or a WXShareFinishEvent arrives. onCreate reads the share fields from intent extras
 * and quits early on a null or empty title. Otherwise it shares and then registers on the default
 * EventBus. needFinish is set in onPause, so the first onResume after the share screen has covered
 * this activity finishes it. finish resumes or launches the game package when one was given.
 */
package com.meta.box.ui.mgs.invite;

import android.os.Bundle;

import app.core.share.platform.WeChatMomentsSharer;
import app.core.share.platform.WeChatSharer;

import com.meta.box.data.model.mgs.WXShareFinishEvent;
import com.meta.box.databinding.ActivityQqCallbackBinding;
import com.meta.box.ui.base.BaseActivity;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import core.client.MetaCore;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class WXShareCallbackActivity extends BaseActivity {
    public static final String IS_SHARE_FRIEND = "is_share_friend";
    public static final String SHARE_GAME_PACKAGE_NAME = "share_game_package_name";
    public static final String SHARE_ICON = "share_icon";
    public static final String SHARE_JUMP_URL = "share_jump_url";
    public static final String SHARE_SUBTITLE = "share_subtitle";
    public static final String SHARE_TITLE = "share_title";
    /**
     * Property reference the binding delegate is keyed on; getBinding passes its only element.
     */
    public static final KProperty<Object>[] delegatedProperties = new KProperty[]{new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WXShareCallbackActivity.class), "binding", "getBinding()Lcom/meta/box/databinding/ActivityQqCallbackBinding;")};
    public static final Companion Companion = new Companion(null);
    /**
     * Defaults to true, so without the extra the share goes to a WeChat friend rather than
     * Moments.
     */
    private boolean isFriend = true;
    private final LifecycleViewBindingProperty bindingDelegate = new LifecycleViewBindingProperty<>(new WXShareCallbackBindingFactory(this));
    /**
     * False until the first pause, so the onResume that follows onCreate does not close the
     * activity before the share screen appears.
     */
    private boolean needFinish;
    /**
     * Stays null when the title check fails early, because it is read only after that check, so
     * finish relaunches nothing.
     */
    private String pkgName;
    private String shareIcon;
    private String shareJumpUrl;
    private String shareSubtitle;
    private String shareTitle;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    private final void shareWX() {
        if (this.isFriend) {
            WeChatSharer weChatSharer = WeChatSharer.INSTANCE;
            String title = this.shareTitle;
            String jumpUrl = this.shareJumpUrl;
            String subtitle = this.shareSubtitle;
            String icon = this.shareIcon;
            weChatSharer.share(this, title, jumpUrl, subtitle, icon, "", null, null);
            return;
        }
        WeChatMomentsSharer weChatMomentsSharer = WeChatMomentsSharer.INSTANCE;
        String title = this.shareTitle;
        String jumpUrl = this.shareJumpUrl;
        String subtitle = this.shareSubtitle;
        String icon = this.shareIcon;
        weChatMomentsSharer.share(this, title, jumpUrl, subtitle, icon, null, null, null);
    }

    @Override
    public void finish() {
        // A null or blank package skips the relaunch. Otherwise the game is resumed or launched
        // before the activity closes.
        if (this.pkgName != null && !StringsKt.isBlank(this.pkgName)) {
            MetaCore.get().resumeOrLaunchApp(this.pkgName);
        }
        super.finish();
    }

    @Override
    public ActivityQqCallbackBinding getBinding() {
        return (ActivityQqCallbackBinding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.shareTitle = getIntent().getStringExtra(SHARE_TITLE);
        this.shareJumpUrl = getIntent().getStringExtra(SHARE_JUMP_URL);
        this.shareSubtitle = getIntent().getStringExtra(SHARE_SUBTITLE);
        this.shareIcon = getIntent().getStringExtra(SHARE_ICON);
        // On a null or empty title the method returns before registering, so this instance never
        // subscribes to the bus.
        if (this.shareTitle == null || this.shareTitle.length() == 0) {
            finish();
            return;
        }
        this.pkgName = getIntent().getStringExtra(SHARE_GAME_PACKAGE_NAME);
        this.isFriend = getIntent().getBooleanExtra(IS_SHARE_FRIEND, true);
        shareWX();
        // Registered only after shareWX has been called, so finish events are received only once a
        // share has been started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Pairs with the register in onCreate, so the bus drops its reference to the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public final void onEvent(WXShareFinishEvent wXShareFinishEvent) {
        Intrinsics.checkNotNullParameter(wXShareFinishEvent, "event");
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving for the WeChat screen pauses this activity, which arms the finish that onResume
        // carries out on return.
        this.needFinish = true;
    }

    // Coming back from the share screen closes this one
    @Override
    public void onResume() {
        super.onResume();
        if (this.needFinish) {
            finish();
        }
    }
}
