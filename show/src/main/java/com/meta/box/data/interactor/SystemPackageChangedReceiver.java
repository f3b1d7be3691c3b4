/*
 * Reacts to package broadcasts by handing them to a GameDetailHelper fetched from the global Koin
 * container. For an intent with an action and a non-empty package name, the helper's
 * packageCallbacks first receive a PackageChangedEvent through forEachCallback, and then the
 * action decides any extra work. A replaced package calls onPackageUpdated. A removed package
 * launches PackageRemovedAction on the IO dispatcher unless it matches ignoredRemovedPackage. An
 * added package matching getInstallPkgName launches PackageAddedAction and then calls
 * onPackageUpdated.
 */
package com.meta.box.data.interactor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.meta.box.util.extension.LifecycleCallback;

import app.box.core.data.interactor.GameDetailHelper;
import app.box.core.data.interactor.PackageAddedAction;
import app.box.core.data.interactor.PackageChangedEvent;
import app.box.core.data.interactor.PackageRemovedAction;
import app.di.inject.ServiceLocator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

import timber.log.Timber;

public final class SystemPackageChangedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or a null action ends the method with no log and no callback.
        if (intent != null) {
            String action = intent.getAction();
            if (action != null) {
                // Resolve the helper from the globally started Koin application
                Koin koinApp = GlobalContext.INSTANCE.getOrNull();
                // If Koin has not been started, this throws instead of skipping the broadcast, so
                // the exception escapes onReceive.
                if (koinApp == null) {
                    throw new IllegalStateException("KoinApplication has not been started");
                }
                GameDetailHelper gameDetailHelper = (GameDetailHelper) koinApp.get(Reflection.getOrCreateKotlinClass(GameDetailHelper.class), null, null);
                Uri data = intent.getData();
                String packageName = null;
                if (data != null) {
                    // Package broadcasts carry a data URI of the form package:name, so the
                    // scheme-specific part is the package name.
                    packageName = data.getSchemeSpecificPart();
                }
                Timber.d("handlePackageChanged action:%s, pkgName:%s", action, packageName);
                // A missing or empty package name is only logged; no event is sent for it.
                if (!(packageName == null || packageName.length() == 0)) {
                    ((LifecycleCallback) gameDetailHelper.packageCallbacks.getValue()).forEachCallback(new PackageChangedEvent(action, packageName));
                    // Branches on the action's hash first and then confirms with equals, so a
                    // different string with the same hash falls through to return.
                    switch (action.hashCode()) {
                        case -810471698:
                            if (action.equals("android.intent.action.PACKAGE_REPLACED")) {
                                gameDetailHelper.onPackageUpdated();
                                return;
                            }
                            return;
                        case 525384130:
                            if (action.equals("android.intent.action.PACKAGE_REMOVED") && !Intrinsics.areEqual(gameDetailHelper.ignoredRemovedPackage, packageName)) {
                                // Runs in GlobalScope, so the work is not cancelled when onReceive
                                // returns.
                                ServiceLocator.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), null, new PackageRemovedAction(packageName, null), 2, null);
                                return;
                            }
                            return;
                        case 1391118077:
                            action.equals("android.intent.action.PACKAGE_INSTALL");
                            return;
                        case 1544582882:
                            // Only the package whose install the helper is tracking counts here;
                            // other additions get the generic event alone.
                            if (action.equals("android.intent.action.PACKAGE_ADDED") && Intrinsics.areEqual(gameDetailHelper.getInstallPkgName(), packageName)) {
                                ServiceLocator.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), null, new PackageAddedAction(packageName, null), 2, null);
                                // Called right after the launch, without waiting for
                                // PackageAddedAction to finish.
                                gameDetailHelper.onPackageUpdated();
                                return;
                            }
                            return;
                        default:
                            return;
                    }
                } else {
                    Timber.d("unknow");
                    return;
                }
            } else {
                return;
            }
        }
    }
}
