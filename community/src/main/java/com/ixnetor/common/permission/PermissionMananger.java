/*
 * Routes runtime permission requests through RxPermissions and is held as a lazily created
 * singleton. Each public request method first decides whether to skip the prompt: some read the
 * denial map directly, and others go through interceptPermissionRequest or
 * interceptPermissionsRequest, which also show PermissionGrantedDialog after an earlier refusal.
 * Requests that go ahead report through PermissionGrantedListener, at once if everything is
 * already granted and otherwise after the system prompt. A refusal is recorded in mDeniedMap under
 * a key from getParamterStr, and the returned Subscription is null whenever no prompt was started.
 */
package com.ixnetor.common.permission;

import android.Manifest;
import android.app.Activity;

import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixnetor.common.R;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.util.ResourceUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

public class PermissionMananger {
    private static volatile PermissionMananger sInstances;
    /**
     * Static, but assigned only inside the synchronized block of getInstances, so every method
     * here relies on getInstances having already run.
     */
    private static RxPermissions mRxPermissions;
    // key:被拒绝的权限
    private Map<String, Boolean> mDeniedMap = new HashMap<>();
    // key:权限, value:权限提示文案
    private Map<String, String> mPermission = new HashMap<>();

    private PermissionMananger() {
    }

    public static PermissionMananger getInstances() {
        // Double-checked locking on the volatile field takes the lock only while the instance is
        // still null, and binds RxPermissions to the application context a single time.
        if (sInstances == null) {
            synchronized (PermissionMananger.class) {
                if (sInstances == null) {
                    sInstances = new PermissionMananger();
                    mRxPermissions = RxPermissions.getInstance(BaseApplication.context);
                }
            }
        }
        return sInstances;
    }

    /**
     * 请求权限
     *
     * @param permissions 要请求的权限
     */
    private Subscription requestPermissionsGranted(String... permissions) {
        LogUtils.debug("PermissionMananger = " + permissions);

        // Prompts for all the given names but only logs the result, and records no denial, so this
        // path never causes a later request to be skipped.
        return mRxPermissions.request(permissions)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        LogUtils.debug("READ_PHONE_STATE = " + aBoolean);
                    }
                });
    }

    /**
     * 请求权限拦截
     *
     * @param permissions 要请求的权限
     */
    private Subscription requestPermissionsGranted(PermissionGrantedListener permissionGrantedListener, String... permissions) {
        LogUtils.debug("PermissionMananger = " + permissions);
        // Stops at the first permission not yet granted. Only when all pass is the listener called
        // right away with true and null returned.
        boolean isGranted = true;
        for (String value : permissions) {
            if (!mRxPermissions.isGranted(value)) {
                isGranted = false;
                break;
            }
        }
        Subscription subscription = null;
        if (isGranted) {
            if (permissionGrantedListener != null) {
                permissionGrantedListener.granted(true);
            }
        } else {
            // RxPermissions emits one Boolean that is true only if every requested permission was
            // granted, so a mixed answer counts as a denial.
            subscription = mRxPermissions.request(permissions)
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean aBoolean) {
                            if (permissionGrantedListener != null) {
                                permissionGrantedListener.granted(aBoolean);
                            }
                            if (!aBoolean) {
                                // The key is the names joined in argument order. CAMERA then
                                // RECORD_AUDIO gives
                                // android.permission.CAMERAandroid.permission.RECORD_AUDIO, and a
                                // single name gives just that name, so the code that checks the
                                // map must pass the same names in the same order.
                                mDeniedMap.put(getParamterStr(permissions), true);
                            }
                        }
                    });
        }
        return subscription;
    }

    /**
     * 请求权限拦截
     *
     * @param permission 要请求的权限
     */
    private Subscription requestPermissionGranted(PermissionGrantedListener permissionGrantedListener, String permission) {
        LogUtils.debug("PermissionMananger = " + permission);
        Subscription subscription = null;
        // Single-permission variant that records a denial under the bare permission name, the same
        // key that interceptPermissionRequest and requestReadPhoneState read.
        if (mRxPermissions.isGranted(permission)) {
            if (permissionGrantedListener != null) {
                permissionGrantedListener.granted(true);
            }
        } else {
            subscription = mRxPermissions.request(permission)
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean aBoolean) {
                            if (permissionGrantedListener != null) {
                                permissionGrantedListener.granted(aBoolean);
                            }
                            if (!aBoolean) {
                                mDeniedMap.put(permission, true);
                            }
                        }
                    });
        }
        return subscription;
    }

    public boolean isPermissionGranted(String permission) {
        // Returns false for any name that StringUtils.isEmpty rejects, without asking
        // RxPermissions.
        return StringUtils.isEmpty(permission) ? false : mRxPermissions.isGranted(permission);
    }

    /**
     * 读取手机状态请求权限检测
     */
    public Subscription requestReadPhoneState(PermissionGrantedListener permissionGrantedListener) {

        // 被拒绝后不再请求
        if (mDeniedMap.get(Manifest.permission.READ_PHONE_STATE) != null && mDeniedMap.get(Manifest.permission.READ_PHONE_STATE)) {
            // Once a denial is recorded, this returns null without prompting and without calling
            // the listener, so a null result means no answer was given.
            return null;
        }
        return requestPermissionGranted(permissionGrantedListener, Manifest.permission.READ_PHONE_STATE);

    }

    /**
     * 读取联系人请求权限检测
     */
    public Subscription requestContactsPermission(PermissionGrantedListener permissionGrantedListener) {

        // 被拒绝后不再请求
        if (mDeniedMap.get(Manifest.permission.READ_CONTACTS) != null && mDeniedMap.get(Manifest.permission.READ_CONTACTS)) {
            return null;
        }
        // With one name, requestPermissionsGranted records a denial under READ_CONTACTS itself,
        // which is the key looked up above.
        return requestPermissionsGranted(permissionGrantedListener, Manifest.permission.READ_CONTACTS);
    }

    /**
     * 读取联系人请求权限检测
     */
    public Subscription requestContactsPermission(PermissionGrantedListener permissionGrantedListener, Activity activity) {

        // 被拒绝后不再请求
        if (interceptPermissionRequest(activity, Manifest.permission.READ_CONTACTS,
                ResourceUtils.getString(R.string.permission_read_contacts))) {
            return null;
        }

        return requestPermissionsGranted(permissionGrantedListener, Manifest.permission.READ_CONTACTS);
    }

    /**
     * 定位请求权限检测
     */
    public Subscription requestLocationPermission(PermissionGrantedListener permissionGrantedListener) {

        // 被拒绝后不再请求
        if (mDeniedMap.get(Manifest.permission.ACCESS_FINE_LOCATION) != null && mDeniedMap.get(Manifest.permission.ACCESS_COARSE_LOCATION) != null
                && mDeniedMap.get(Manifest.permission.ACCESS_COARSE_LOCATION) && mDeniedMap.get(Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Skips the request only when both location names are marked true as separate keys in
            // the map.
            return null;
        }
        return requestPermissionsGranted(permissionGrantedListener, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * 读取sd卡请求权限检测
     */
    public Subscription requestReadExternalStorage(PermissionGrantedListener permissionGrantedListener, Activity activity) {
        // 被拒绝后不再请求
        if (interceptPermissionRequest(activity, Manifest.permission.READ_EXTERNAL_STORAGE,
                ResourceUtils.getString(R.string.permission_read_external_storage))) {
            return null;
        }
        return requestPermissionGranted(permissionGrantedListener, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * 读写sd卡请求权限检测
     */
    public Subscription requestReadAndWriteExternalStorage(PermissionGrantedListener permissionGrantedListener, Activity activity) {
        // 被拒绝后不再请求
        if (interceptPermissionsRequest(activity, ResourceUtils.getString(R.string.permission_read_write_external_storage),
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return null;
        }
        // Names are passed in the same order as to interceptPermissionsRequest above, so the
        // denial key written here is the one that check reads next time.
        return requestPermissionsGranted(permissionGrantedListener, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 请求摄像头权限
     */
    public Subscription requestCamera(PermissionGrantedListener permissionGrantedListener, Activity activity) {
        // 被拒绝后不再请求
        if (interceptPermissionRequest(activity, Manifest.permission.CAMERA, ResourceUtils.getString(R.string.permission_camera))) {
            return null;
        }
        return requestPermissionGranted(permissionGrantedListener, Manifest.permission.CAMERA);
    }

    /**
     * 请求摄像头和外部存储权限
     */
    public Subscription requestCameraAndExternalStorage(PermissionGrantedListener permissionGrantedListener, Activity activity) {
        // 被拒绝后不再请求
        if (interceptPermissionsRequest(activity, ResourceUtils.getString(R.string.permission_camera_and_read_externalstorage),
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return null;
        }
        // Same three names in the same order as the check above, so the combined key matches.
        return requestPermissionsGranted(permissionGrantedListener,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 请求摄像头和麦克风权限
     */
    public Subscription requestCameraAndRecordAudio(PermissionGrantedListener permissionGrantedListener, Activity activity) {
        // 被拒绝后不再请求
        if (interceptPermissionsRequest(activity, ResourceUtils.getString(R.string.permission_camera_and_recordaudio),
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) {
            return null;
        }
        return requestPermissionsGranted(permissionGrantedListener, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * 录音权限
     */
    public Subscription requestRecordAudio(PermissionGrantedListener permissionGrantedListener, Activity activity) {
        // 被拒绝后不再请求
        if (interceptPermissionsRequest(activity, ResourceUtils.getString(R.string.permission_record_audio),
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return null;
        }
        return requestPermissionsGranted(permissionGrantedListener, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private boolean interceptPermissionRequest(Activity activity, String permissionName, String permissionTips) {
        // 记录
        mPermission.put(permissionName, permissionTips);
        // 是否被拒绝后还需要显示dialog对话框
        boolean isNeedShowDeniedDialog = false;
        // Granted is checked before the denial record, so a permission later granted in Settings
        // passes even though its old entry stays. Nothing in this class ever removes entries from
        // mDeniedMap.
        if (mRxPermissions.isGranted(permissionName)) {
            // 已经同意,不拦截
            isNeedShowDeniedDialog = false;
        } else if (mDeniedMap.get(permissionName) != null && mDeniedMap.get(permissionName)) {
            // 上次已经拒绝,不再请求
            // show dialog tips
            if (activity != null) {
                // With a null activity the request is still blocked, but no dialog is shown.
                PermissionGrantedDialog.newInstances(activity, permissionTips).show();
            }
            // true tells the public caller to return null instead of prompting again.
            isNeedShowDeniedDialog = true;
        } else {
            // 未拒绝,正常请求
            isNeedShowDeniedDialog = false;
        }
        return isNeedShowDeniedDialog;
    }

    private boolean interceptPermissionsRequest(Activity activity, String permissionTips, String... permissionsName) {
        // 记录
        mPermission.put(getParamterStr(permissionsName), permissionTips);
        boolean isGranted = true;
        for (String value : permissionsName) {
            if (!mRxPermissions.isGranted(value)) {
                isGranted = false;
                break;
            }
        }

        // 是否被拒绝后还需要显示dialog对话框
        boolean isNeedShowDeniedDialog = false;
        // When not everything is granted, the joined key decides. A denial recorded for CAMERA
        // alone therefore does not block a request for CAMERA plus RECORD_AUDIO.
        if (isGranted) {
            // 已经同意,不拦截
            isNeedShowDeniedDialog = false;
        } else if (mDeniedMap.get(getParamterStr(permissionsName)) != null && mDeniedMap.get(getParamterStr(permissionsName))) {
            // 上次已经拒绝,不再请求
            // show dialog tips
            if (activity != null) {
                PermissionGrantedDialog.newInstances(activity, permissionTips).show();
            }
            isNeedShowDeniedDialog = true;
        } else {
            // 未拒绝,正常请求
            isNeedShowDeniedDialog = false;
        }
        return isNeedShowDeniedDialog;
    }

    /**
     * Joins the names with no separator, in argument order. For CAMERA and RECORD_AUDIO the result
     * is the two full names back to back.
     */
    private String getParamterStr(String... mPermissionsName) {
        String paramterStr = "";
        for (String value : mPermissionsName) {
            paramterStr += value;
        }
        return paramterStr;
    }

    public interface PermissionGrantedListener {
        void granted(boolean granted);
    }
}
