/*
 * Base class for binding-backed screens. It uses the binding root as the fragment view, with a
 * ViewBindingLifecycleOwner that lasts from onCreateView to onDestroyView. It calls init() on
 * every view creation and loadFirstData() once per attachment. It sets the status bar text colour
 * on every resume. It builds a LifecycleObserver with getFragmentName() unless hasChildFragment()
 * is true.
 */
package com.meta.box.ui.base;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.meta.box.util.RomUtils;
import com.meta.box.util.StatusBarUtil;
import com.meta.box.util.binding.ViewBindingHost;

import com.meta.box.function.analytics.observer.LifecycleObserver;
import com.meta.box.util.property.ViewBindingLifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseFragment extends Fragment implements ViewBindingHost {
    /**
     * Set by the first loadFirstData() call and cleared in onDetach.
     */
    private boolean isLoadFirstData;
    private ViewBindingLifecycleOwner viewBindingLifecycleOwner;

    public abstract ViewBinding getBinding();

    public abstract String getFragmentName();

    /**
     * When true, onCreate builds no LifecycleObserver for this fragment.
     */
    public boolean hasChildFragment() {
        return false;
    }

    public abstract void init();

    public final boolean isBindingAvailable() {
        // True only while the view exists, from onCreateView until onDestroyView.
        return this.viewBindingLifecycleOwner != null;
    }

    public boolean isStatusBarTextDark() {
        // Read on every onResume; false asks for light status bar text.
        return true;
    }

    public abstract void loadFirstData();

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (!hasChildFragment()) {
            new LifecycleObserver(this, getFragmentName());
        }
    }

    @CallSuper
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The owner is created before getBinding(), because viewBindingLifecycleOwner() throws
        // while it is null.
        this.viewBindingLifecycleOwner = new ViewBindingLifecycleOwner();
        return getBinding().getRoot();
    }

    public void onDestroyView() {
        // Ends the binding owner's lifetime, then clears it, so later viewBindingLifecycleOwner()
        // calls throw.
        super.onDestroyView();
        ViewBindingLifecycleOwner viewBindingLifecycleOwner = this.viewBindingLifecycleOwner;
        if (viewBindingLifecycleOwner != null) {
            viewBindingLifecycleOwner.onDestroyView();
        }
        this.viewBindingLifecycleOwner = null;
    }

    public void onDetach() {
        super.onDetach();
        this.isLoadFirstData = false;
    }

    public void onPause() {
        super.onPause();
    }

    public void onResume() {
        super.onResume();
        setStatusBarTextColor(isStatusBarTextDark());
    }

    /**
     * A recreated view runs init() again, but loadFirstData() only runs again after onDetach has
     * reset the flag.
     */
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        init();
        if (!this.isLoadFirstData) {
            this.isLoadFirstData = true;
            loadFirstData();
        }
    }

    /**
     * Dark text is delegated to StatusBarUtil. Light text clears the system flag on API 23 and
     * above, and below that uses the MIUI or Flyme calls.
     */
    public final void setStatusBarTextColor(boolean darkText) {
        if (darkText) {
            FragmentActivity activity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            StatusBarUtil.setDefaultDarkText(activity);
        } else {
            Activity activity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            Intrinsics.checkNotNullParameter(activity, "act");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Window window = activity.getWindow();
                // clear the light status bar flag
                if ((window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0) {
                    // XOR toggles the flag, so it clears it only because the check above has just
                    // found it set.
                    window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() ^ View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            } else if (RomUtils.getRomType() == RomUtils.RomType.MIUI) {
                StatusBarUtil.setMiuiDarkText(activity, false);
            } else if (RomUtils.getRomType() == RomUtils.RomType.Flyme) {
                StatusBarUtil.setFlymeDarkText(activity, false);
            }
        }
    }

    public LayoutInflater viewBindingLayoutInflater() {
        LayoutInflater layoutInflater = getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        return layoutInflater;
    }

    public ViewBindingLifecycleOwner viewBindingLifecycleOwner() {
        // Throws IllegalStateException outside the view lifetime.
        ViewBindingLifecycleOwner viewBindingLifecycleOwner = this.viewBindingLifecycleOwner;
        if (viewBindingLifecycleOwner != null) {
            return viewBindingLifecycleOwner;
        }
        throw new IllegalStateException("view not create or destory".toString());
    }
}
