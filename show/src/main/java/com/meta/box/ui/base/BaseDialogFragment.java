/*
 * Base class for the app's dialogs; subclasses supply the binding, init() and loadFirstData(), and
 * override hooks for gravity, size, margin, dim and dismissal rules. onCreate applies the style,
 * and onCreateView creates the binding lifecycle owner and returns the binding root. onViewCreated
 * then sizes and configures the dialog window, calls init() every time, and calls loadFirstData()
 * once per attachment. show() skips when state is already saved, and dismiss() allows state loss.
 */
package com.meta.box.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import com.meta.box.util.binding.ViewBindingHost;

import com.meta.box.util.property.ViewBindingLifecycleOwner;
import com.telriro.show.R;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseDialogFragment extends AppCompatDialogFragment implements ViewBindingHost {
    /**
     * Set by the first loadFirstData() call and cleared in onDetach, so a fragment that is
     * attached again loads again.
     */
    private boolean isLoadFirstData;
    /**
     * Exists only from onCreateView until onDestroyView.
     */
    private ViewBindingLifecycleOwner viewBindingLifecycleOwner;

    /**
     * Example: ratio 0.8 on a 1080 px screen gives 864, and margin 20 leaves 824. MATCH_PARENT
     * with margin 16 on 1080 gives 1048. WRAP_CONTENT ignores the margin.
     */
    private final int getWidth(Context context) {
        // A positive widthRatio replaces windowWidth() with that share of the screen width. The
        // margin is subtracted from both sides only for a positive width or MATCH_PARENT, and
        // MATCH_PARENT is first turned into the screen width in pixels.
        int marginHorizontal = marginHorizontal(context);
        float widthRatio = widthRatio();
        int windowWidth = windowWidth(context);
        if (widthRatio > 0.0f) {
            windowWidth = (int) (widthRatio * ((float) context.getResources().getDisplayMetrics().widthPixels));
        }
        if (marginHorizontal > 0 && (windowWidth > 0 || windowWidth == ViewGroup.LayoutParams.MATCH_PARENT)) {
            if (windowWidth == ViewGroup.LayoutParams.MATCH_PARENT) {
                windowWidth = context.getResources().getDisplayMetrics().widthPixels;
            }
            windowWidth -= marginHorizontal * 2;
        }
        return windowWidth;
    }

    private final void hideNavigationBar(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null && isHideNavigation()) {
            // hide navigation and status bars in immersive mode
            window.getDecorView().setSystemUiVisibility(2566);
        }
    }

    /**
     * Thanks to the short-circuit, onBackPressed() runs only for a first back key-down; when it
     * returns false and back dismissal is on, the key is not consumed.
     */
    private static final boolean onDialogKey(BaseDialogFragment baseDialogFragment, boolean isBackPressedDismiss, DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(baseDialogFragment, "this$0");
        // Consumes the back key on its first key-down when onBackPressed() handles it or
        // back dismissal is off. Otherwise the dialog handles back as usual.
        return keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyEvent.getRepeatCount() == 0 && (baseDialogFragment.onBackPressed() || !isBackPressedDismiss);
    }

    private final void setGravity(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            int gravity = gravity();
            // Only center, top and bottom are applied; any other value leaves the style's gravity.
            if (gravity == Gravity.CENTER || gravity == Gravity.TOP || gravity == Gravity.BOTTOM) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.gravity = gravity;
                window.setAttributes(attributes);
            }
        }
    }

    /**
     * Used only when isTransparent() is false; a transparent dialog gets a dim of 0.
     */
    public float dimAmount() {
        return 0.7f;
    }

    /**
     * Uses dismissAllowingStateLoss, so dismissing after the state is saved does not throw.
     */
    public void dismiss() {
        dismissAllowingStateLoss();
    }

    public abstract ViewBinding getBinding();

    @StyleRes
    public int getStyle() {
        // Applied in onCreate, before the dialog is created.
        return R.style.DialogStyle;
    }

    public int gravity() {
        return Gravity.BOTTOM;
    }

    public abstract void init();

    public boolean isBackPressedDismiss() {
        return true;
    }

    public boolean isClickOutsideDismiss() {
        return true;
    }

    public boolean isHideNavigation() {
        return false;
    }

    public boolean isTransparent() {
        return false;
    }

    public abstract void loadFirstData();

    public int marginHorizontal(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return 0;
    }

    public boolean onBackPressed() {
        return false;
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 1 is DialogFragment.STYLE_NO_TITLE, combined with getStyle() as the theme.
        setStyle(1, getStyle());
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The owner is created before getBinding(), because viewBindingLifecycleOwner() throws
        // while it is null.
        this.viewBindingLifecycleOwner = new ViewBindingLifecycleOwner();
        return getBinding().getRoot();
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Ends the binding owner's lifetime, then nulls it, so later viewBindingLifecycleOwner()
        // calls throw.
        ViewBindingLifecycleOwner viewBindingLifecycleOwner = this.viewBindingLifecycleOwner;
        if (viewBindingLifecycleOwner != null) {
            viewBindingLifecycleOwner.onDestroyView();
        }
        this.viewBindingLifecycleOwner = null;
    }

    public void onDetach() {
        super.onDetach();
        // Lets the next attachment run loadFirstData() again.
        this.isLoadFirstData = false;
    }

    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "view.context");
                // The width comes from getWidth() and the height from windowHeight(), which is
                // WRAP_CONTENT unless a subclass overrides it.
                window.setLayout(getWidth(context), windowHeight());
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.dimAmount = isTransparent() ? 0.0f : dimAmount();
                window.setAttributes(attributes);
            }
            hideNavigationBar(dialog);
            setGravity(dialog);
            boolean isClickOutsideDismiss = isClickOutsideDismiss();
            boolean isBackPressedDismiss = isBackPressedDismiss();
            // Cancelable is set only when back dismissal is on; otherwise it is left as is, and
            // the key listener consumes back.
            if (isBackPressedDismiss) {
                dialog.setCancelable(true);
            }
            dialog.setCanceledOnTouchOutside(isClickOutsideDismiss);
            // The listener captures isBackPressedDismiss as it is now, so later changes to that
            // hook do not reach it.
            dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> onDialogKey(this, isBackPressedDismiss, dialogInterface, keyCode, keyEvent));
        }
        // init() runs on every view creation, while loadFirstData() runs once per attachment.
        init();
        if (!this.isLoadFirstData) {
            this.isLoadFirstData = true;
            loadFirstData();
        }
    }

    public void show(FragmentManager fragmentManager, String tag) {
        Intrinsics.checkNotNullParameter(fragmentManager, "manager");
        // Committing a show after the state is saved would throw IllegalStateException, so the
        // call is dropped instead.
        if (!isStateSaved()) {
            super.show(fragmentManager, tag);
        }
    }

    public LayoutInflater viewBindingLayoutInflater() {
        LayoutInflater layoutInflater = getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        return layoutInflater;
    }

    public ViewBindingLifecycleOwner viewBindingLifecycleOwner() {
        // Throws before onCreateView and after onDestroyView.
        ViewBindingLifecycleOwner viewBindingLifecycleOwner = this.viewBindingLifecycleOwner;
        if (viewBindingLifecycleOwner != null) {
            return viewBindingLifecycleOwner;
        }
        throw new IllegalStateException("view not create or destroy".toString());
    }

    public int windowHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public int windowWidth(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // getWidth() turns MATCH_PARENT into the screen width minus both margins.
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public float widthRatio() {
        // 0 means no ratio; any positive value overrides windowWidth() in getWidth().
        return 0.0f;
    }
}
