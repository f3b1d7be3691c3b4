/*
 * Dialog that runs a multiple-permission request as soon as it is created and reports one boolean
 * through the fragment result key PermissionDialogFragment_REQUEST_KEY_PERMISSION. onCreate
 * registers the result callback, then launches it with the string array under the permissions
 * argument. The callback posts true only when no permission is denied, otherwise false, and then
 * dismisses. resultDelivered links the callback to onDismiss: a dismissal before any result posts
 * false, so a listener gets an answer in either case.
 */
package com.meta.box.ui.permission;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.os.BundleKt;
import androidx.viewbinding.ViewBinding;

import com.meta.box.databinding.DialogFragmentPermissionBinding;
import com.meta.box.ui.base.BaseBindingDialogFragment;
import com.meta.box.function.permission.PermissionRequest;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import androidx.fragment.app.FragmentKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

/**
 * 进行权限申请的对话框
 */
public final class PermissionDialogFragment extends BaseBindingDialogFragment {

    /**
     * Property reference used with bindingProperty.getValue; the binding entry is the only one,
     * read at index 0.
     */
    public static final KProperty<Object>[] delegatedProperties = new KProperty[]{new PropertyReference1Impl(PermissionDialogFragment.class, "binding",
            "getBinding()Lcom/meta/box/databinding/DialogFragmentPermissionBinding;", 0)};
    public static final Companion companion = new Companion(null);
    public ActivityResultLauncher<String[]> permissionLauncher;
    public boolean resultDelivered;
    /**
     * The binding comes from PermissionBindingFactory, with this fragment as the host.
     */
    public final LifecycleViewBindingProperty bindingProperty = new LifecycleViewBindingProperty(new PermissionBindingFactory(this));

    @Override
    public void onCreate(Bundle bundle) {
        try {
            super.onCreate(bundle);
            Bundle arguments = getArguments();
            // Missing arguments end creation with an exception, which the catch below rethrows
            // unchanged.
            if (arguments == null) {
                throw new Exception("arguments is null");
            }

            Intrinsics.checkNotNullExpressionValue(arguments, "arguments ?: throw Exception(\"arguments is null\")");
            // Registered in onCreate, because the activity result API requires registration before
            // the fragment is started.
            ActivityResultLauncher<String[]> registerForActivityResult = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new ActivityResultCallback() {
                @Override
                public void onActivityResult(Object result) {
                    Map map = (Map) result;
                    Intrinsics.checkNotNullExpressionValue(map, "result");
                    // Keeps only the entries whose value is false, then collects their keys.
                    // Example: {A: true, B: false} gives [B], which is not empty, so the result is
                    // false; {A: true} gives [] and the result is true.
                    LinkedHashMap denied = new LinkedHashMap();
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        if (!((Boolean) entry.getValue()).booleanValue()) {
                            denied.put(entry.getKey(), entry.getValue());
                        }
                    }
                    ArrayList deniedPermissions = new ArrayList(denied.size());
                    for (Map.Entry entry2 : (Set<Map.Entry>) denied.entrySet()) {
                        deniedPermissions.add((String) entry2.getKey());
                    }
                    // Set before the result is posted and the dialog dismissed, so the onDismiss
                    // that this dismissal triggers does not post a second, false result.
                    resultDelivered = true;
                    if (deniedPermissions.isEmpty()) {
                        FragmentKt.setFragmentResult(PermissionDialogFragment.this, "PermissionDialogFragment_REQUEST_KEY_PERMISSION", BundleKt.bundleOf(new Pair("KEY_PERMISSION_RESULT", true)));
                        PermissionDialogFragment.this.dismissAllowingStateLoss();
                        return;
                    }
                    FragmentKt.setFragmentResult(PermissionDialogFragment.this, "PermissionDialogFragment_REQUEST_KEY_PERMISSION", BundleKt.bundleOf(new Pair("KEY_PERMISSION_RESULT", false)));
                    PermissionDialogFragment.this.dismissAllowingStateLoss();
                }
            });
            Intrinsics.checkNotNullParameter(arguments, "bundle");
            arguments.setClassLoader(PermissionRequest.class.getClassLoader());
            // An absent key gives null, which is passed to PermissionRequest as is.
            String[] stringArray = arguments.containsKey("permissions") ? arguments.getStringArray("permissions") : null;
            // The request starts at once, before the launcher is stored in the field.
            registerForActivityResult.launch(new PermissionRequest(stringArray).permissions);
            this.permissionLauncher = registerForActivityResult;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityResultLauncher<String[]> activityResultLauncher = this.permissionLauncher;
        if (activityResultLauncher != null) {
            // Unregisters the launcher, then resets both fields so no state from this request
            // outlives the fragment.
            activityResultLauncher.unregister();
        }
        this.permissionLauncher = null;
        this.resultDelivered = false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        // Covers a dismissal that happens before the permission callback has run, such as the user
        // closing the dialog; that case posts false.
        if (!this.resultDelivered) {
            FragmentKt.setFragmentResult(this, "PermissionDialogFragment_REQUEST_KEY_PERMISSION", BundleKt.bundleOf(new Pair("KEY_PERMISSION_RESULT", false)));
        }
    }

    @Override
    public ViewBinding getViewBinding() {
        return (DialogFragmentPermissionBinding) bindingProperty.getValue(this, delegatedProperties[0]);
    }

    @Override
    public boolean isDismissible() {
        return true;
    }

    @Override
    public void onFirstShow() {
    }

    @Override
    public void setupViews() {
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unwrapped; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
