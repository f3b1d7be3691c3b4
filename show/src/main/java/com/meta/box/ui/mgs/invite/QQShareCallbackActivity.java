/*
 * Shares a game invite once to QQ, either to a friend or to QZone, and then closes itself.
 * onCreate reads the title, jump URL, subtitle and icon from intent extras. If the title is null
 * or empty it gives up at once; otherwise it hands these fields to the chosen sharer. When the
 * share screen returns with one of its request codes, the activity finishes. finish brings the
 * game named by the package extra back to the front before closing.
 */
package com.meta.box.ui.mgs.invite;

import timber.log.Timber;

import android.content.Intent;
import android.os.Bundle;

import app.core.share.platform.QQFriendSharer;
import app.core.share.platform.QQZoneSharer;

import com.meta.box.databinding.ActivityQqCallbackBinding;
import com.meta.box.ui.base.BaseActivity;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import core.client.MetaCore;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class QQShareCallbackActivity extends BaseActivity {
    public static final String IS_SHARE_FRIEND = "is_share_friend";
    public static final String SHARE_GAME_PACKAGE_NAME = "share_game_package_name";
    public static final String SHARE_ICON = "share_icon";
    public static final String SHARE_JUMP_URL = "share_jump_url";
    public static final String SHARE_SUBTITLE = "share_subtitle";
    public static final String SHARE_TITLE = "share_title";
    /**
     * Property reference the binding delegate is keyed on; getBinding passes its only element.
     */
    public static final KProperty<Object>[] delegatedProperties = new KProperty[]{new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(QQShareCallbackActivity.class), "binding", "getBinding()Lcom/meta/box/databinding/ActivityQqCallbackBinding;")};
    public static final Companion Companion = new Companion(null);
    /**
     * Defaults to true, so without the extra the share goes to a QQ friend rather than QZone.
     */
    private boolean isFriend = true;
    /**
     * The binding comes from QQShareCallbackBindingFactory, which inflates it with this activity's
     * inflater.
     */
    private final LifecycleViewBindingProperty bindingDelegate = new LifecycleViewBindingProperty<>(new QQShareCallbackBindingFactory(this));
    /**
     * Stays null when the title check fails early, because it is read only after that check, so
     * finish then relaunches nothing.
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

    private final void shareQQ() {
        if (this.isFriend) {
            QQFriendSharer qQFriendSharer = QQFriendSharer.INSTANCE;
            String title = this.shareTitle;
            String jumpUrl = this.shareJumpUrl;
            String subtitle = this.shareSubtitle;
            String icon = this.shareIcon;
            qQFriendSharer.share(this, title, jumpUrl, subtitle, icon, "", null, null);
            return;
        }
        QQZoneSharer qQZoneSharer = QQZoneSharer.INSTANCE;
        String title = this.shareTitle;
        String jumpUrl = this.shareJumpUrl;
        String subtitle = this.shareSubtitle;
        String icon = this.shareIcon;
        qQZoneSharer.share(this, title, jumpUrl, subtitle, icon, null, null, null);
    }

    @Override
    public void finish() {
        // A null or blank package skips the relaunch. Otherwise the game is resumed or launched
        // before the activity closes, so the user lands back in it.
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
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Timber.d("onActivityResult " + requestCode + "  " + resultCode + "  " + intent, new Object[0]);
        // Request codes of the QQ and QZone share screens
        if (requestCode == 10103 || requestCode == 10104) {
            finish();
        }
        // super still runs after finish, so the base class receives the result whatever the
        // request code.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.shareTitle = getIntent().getStringExtra(SHARE_TITLE);
        this.shareJumpUrl = getIntent().getStringExtra(SHARE_JUMP_URL);
        this.shareSubtitle = getIntent().getStringExtra(SHARE_SUBTITLE);
        this.shareIcon = getIntent().getStringExtra(SHARE_ICON);
        // A null or empty title aborts before the package and target are read, so nothing is
        // shared.
        if (this.shareTitle == null || this.shareTitle.length() == 0) {
            finish();
            return;
        }
        this.pkgName = getIntent().getStringExtra(SHARE_GAME_PACKAGE_NAME);
        this.isFriend = getIntent().getBooleanExtra(IS_SHARE_FRIEND, true);
        shareQQ();
    }
}
