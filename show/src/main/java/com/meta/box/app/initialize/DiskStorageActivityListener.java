/*
 * Runs a low-storage check on activity lifecycle events and shows a tip when storage is low. For
 * ShowMainActivity the check moves to fragment level: a DiskStorageFragmentCallbacks is registered
 * on its fragment manager at creation. Any other BaseActivity is checked directly each time it
 * resumes. Both paths use the one DiskStorageCheckTask passed to the constructor.
 */
package com.meta.box.app.initialize;

import android.app.Activity;
import android.os.Bundle;

import com.meta.box.ui.base.BaseActivity;
import com.meta.box.ui.main.ShowMainActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import shared.common.app.lifecycle.ActivityLifecycleListener;

import timber.log.Timber;

public final class DiskStorageActivityListener extends ActivityLifecycleListener {
    /**
     * Passed on to each DiskStorageFragmentCallbacks this listener creates, so activity-level and
     * fragment-level checks use the same checker.
     */
    public final DiskStorageCheckTask checkTask;

    public DiskStorageActivityListener(DiskStorageCheckTask diskStorageChecker) {
        this.checkTask = diskStorageChecker;
    }

    @Override // shared.common.app.lifecycle.ActivityLifecycleListener
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Objects.requireNonNull(this.checkTask);
        // The second argument true makes the registration recursive, so fragments in child
        // fragment managers also reach the callbacks, which keep this activity for showing the
        // tip.
        if (activity instanceof ShowMainActivity) {
            ((ShowMainActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(new DiskStorageFragmentCallbacks(this.checkTask, activity), true);
        }
    }

    @Override // shared.common.app.lifecycle.ActivityLifecycleListener
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Objects.requireNonNull(this.checkTask);
        // ShowMainActivity is left out here because its fragments run the check on resume. An
        // activity that is not a BaseActivity is never checked.
        if (!(activity instanceof ShowMainActivity) && (activity instanceof BaseActivity)) {
            DiskStorageCheckTask diskStorageChecker = this.checkTask;
            BaseActivity baseActivity = (BaseActivity) activity;
            Objects.requireNonNull(diskStorageChecker);
            Timber.d("checkStorageEnough activity:" + baseActivity.getClass().getSimpleName(), new Object[0]);
            // The check runs again on every resume of a qualifying activity. Here only
            // isStorageLow decides whether showStorageLowTip is called.
            if (diskStorageChecker.isStorageLow()) {
                diskStorageChecker.showStorageLowTip(baseActivity);
            }
        }
    }
}
