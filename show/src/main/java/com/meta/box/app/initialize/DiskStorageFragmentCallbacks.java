/*
 * Runs the low-storage check each time a leaf BaseFragment resumes in the activity these callbacks
 * were built with. SplashFragment, non-BaseFragment fragments and fragments that report child
 * fragments are skipped. The tip is shown on the stored activity, cast to FragmentActivity.
 */
package com.meta.box.app.initialize;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentActivity;
import com.meta.box.ui.base.BaseFragment;
import com.meta.box.ui.splash.SplashFragment;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;


import timber.log.Timber;

public final class DiskStorageFragmentCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
    public final DiskStorageCheckTask checkTask;
    /**
     * Must be a FragmentActivity, because onFragmentResumed casts it to one before showing the
     * tip.
     */
    public final Activity activity;

    public DiskStorageFragmentCallbacks(DiskStorageCheckTask diskStorageChecker, Activity activity) {
        this.checkTask = diskStorageChecker;
        this.activity = activity;
    }

    @Override // androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
    public void onFragmentResumed(FragmentManager fragmentManager, Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fm");
        Intrinsics.checkNotNullParameter(fragment, "f");
        if ((fragment instanceof BaseFragment) && !(fragment instanceof SplashFragment)) {
            BaseFragment baseFragment = (BaseFragment) fragment;
            // Fragments that host children are skipped, so a container and its nested child do not
            // both run the check when they resume together.
            if (!baseFragment.hasChildFragment()) {
                DiskStorageCheckTask diskStorageChecker = this.checkTask;
                FragmentActivity baseActivity = (FragmentActivity) this.activity;
                Objects.requireNonNull(diskStorageChecker);
                Timber.d("checkStorageEnough fragment:" + baseFragment.getClass().getSimpleName(), new Object[0]);
                if (diskStorageChecker.isStorageLow()) {
                    diskStorageChecker.showStorageLowTip(baseActivity);
                }
            }
        }
    }
}
