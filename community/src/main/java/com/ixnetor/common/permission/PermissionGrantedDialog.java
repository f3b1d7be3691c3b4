/*
 * Tells the user that a permission is needed and, on confirm, opens this app's details page in
 * system Settings so the permission can be granted there. The target activity, an optional
 * BaseView and the permission text are held in static fields. The newInstances factories set them,
 * onCreate and the click handlers read them, and detaching clears the activity and BaseView. Each
 * button closes the dialog through the BaseView, when one was given, and through cancel(), then
 * runs its optional callback.
 */
package com.ixnetor.common.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.ixnetor.common.R;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.constant.DialogID;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.ui.widget.dialog.CustomDialog;
import com.ixnetor.common.util.ResourceUtils;

public class PermissionGrantedDialog extends CustomDialog {
    /**
     * Static, so each newInstances call overwrites it for every live instance, and the last
     * factory call decides which activity all dialogs launch from.
     */
    private static Activity mActivity;
    private static String mPermission;
    private YzTextView mTipsTv, mCancelBtn, mConfirmBtn;
    private ConfirmAction confirmAction;
    private CancelAction cancelAction;

    public void setConfirmAction(ConfirmAction confirmAction) {
        this.confirmAction = confirmAction;
    }

    public void setCancelAction(CancelAction cancelAction) {
        this.cancelAction = cancelAction;
    }

    private static BaseView sBaseView;

    /**
     * Private, so instances come only from the factories, which fill the static fields before the
     * dialog is created.
     */
    private PermissionGrantedDialog(int layout, Context context) {
        super(layout, context);
    }

    public static PermissionGrantedDialog newInstances(Activity activity, String permission) {
        mActivity = activity;
        mPermission = permission;
        return new PermissionGrantedDialog(R.layout.dialog_permission_setting_layout_1, activity);
    }

    /**
     * Stores the BaseView so that the confirm handler fetches its activity at click time rather
     * than using the one present when the dialog was built.
     */
    public static PermissionGrantedDialog newInstances(BaseView baseView, String permission) {
        sBaseView = baseView;
        mPermission = permission;
        return new PermissionGrantedDialog(R.layout.dialog_permission_setting_layout_1, baseView.getBaseActivity());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTipsTv = findViewById(R.id.permission_tips);
        mCancelBtn = findViewById(R.id.cancle_btn);
        mConfirmBtn = findViewById(R.id.confirm_btn);
        // The tips resource has a #permission# placeholder, which is replaced with the text passed
        // to newInstances.
        String tips = ResourceUtils.getString(R.string.permission_setting_tips).replace("#permission#", mPermission);
        mTipsTv.setText(tips);

        mConfirmBtn.setOnClickListener(v -> {
            if (sBaseView != null) {
                mActivity = sBaseView.getBaseActivity();
            }
            // Settings is started first, then the dialog is closed, and the confirm callback runs
            // last, after the dialog is gone.
            goAppDetailSetting(mActivity);
            if (sBaseView != null) {
                sBaseView.cancelDialog(DialogID.PERMISSION_DIALOG);
            }
            cancel();
            if (confirmAction != null) {
                confirmAction.confirm();
            }
        });

        mCancelBtn.setOnClickListener(v -> {
            if (sBaseView != null) {
                sBaseView.cancelDialog(DialogID.PERMISSION_DIALOG);
            }
            cancel();
            if (cancelAction != null) {
                cancelAction.cancel();
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the static activity and BaseView when the window goes away. mPermission is left
        // as it is until the next factory call overwrites it.
        mActivity = null;
        sBaseView = null;
    }

    /**
     * 跳转到应用详情设置界面
     *
     * @param activity 用于启动设置界面的Activity
     */
    private void goAppDetailSetting(Activity activity) {

        Intent intent = new Intent();
        // NEW_TASK lets startActivity work when the fallback below uses the dialog's Context
        // instead of an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // API 9 and later open the per-package details screen through a package: URI built from
        // this app's package name. Older releases target the Settings component directly and pass
        // the package name as an extra.
        if (Build.VERSION.SDK_INT >= 9) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", getContext().getPackageName());
        }
        (activity != null ? activity : getContext()).startActivity(intent);

    }

    public interface ConfirmAction {
        void confirm();
    }

    public interface CancelAction {
        void cancel();
    }
}
