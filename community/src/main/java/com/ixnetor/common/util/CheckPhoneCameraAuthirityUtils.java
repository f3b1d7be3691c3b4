/*
 * Decides whether the camera can be used and caches a preview size. Above API 23 it probes the
 * camera for a size and then returns the runtime CAMERA permission state. On older levels it opens
 * the camera and treats any failure as no access. Both probes fill the shared static size array
 * with the first supported preview size of at least 720x480, and getCameraPreSize hands out that
 * same array.
 */
package com.ixnetor.common.util;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.ixnetor.common.base.BaseView;

import java.util.List;

public class CheckPhoneCameraAuthirityUtils {
    /**
     * Index 0 holds the width and index 1 the height. A zero in either means no size has been
     * found yet, so later probes search again.
     */
    public static int[] size=new int[2];
    /** 检测手机相机权限 */
    public static boolean checkCameraPermision(BaseView activity) {
        boolean flg = false;
        // SDK_INT 24 and up takes this branch; 23 itself takes the camera-open branch.
        if (Build.VERSION.SDK_INT>23){
            getParameters();
            flg=checkPermission(activity);
        }else{
            flg=cameraIsCanUse();
        }
        return flg;
    }

    /** 调用系统相机检测手机权限 */
    public static boolean cameraIsCanUse() {
        boolean isCanUse = true;
        Camera mCamera = null;
        try {
            mCamera = Camera.open();
            Camera.Parameters mParameters = mCamera.getParameters();
            if(size[0] == 0 || size[1] == 0){
                List<Camera.Size> sizeList = mParameters.getSupportedPreviewSizes();
                // Only lists with two or more entries are scanned, and the first entry meeting
                // both minimums wins: for [1280x720, 640x480] the size becomes 1280x720.
                if(sizeList.size()>1){
                    for(Camera.Size cur: sizeList){
                        if(cur.width >= 720&&cur.height >= 480){
                            size[0] = cur.width;
                            size[1] = cur.height;
                            Log.i("jw","size=="+cur.width+" "+cur.height);
                            break;
                        }
                    }
                }
            }
            mCamera.setParameters(mParameters);
        } catch (Exception e) {
            // Any exception from opening the camera, reading its parameters or setting them
            // reports the camera as unusable.
            isCanUse = false;
        }
        // The camera is released on both paths so it can be opened again afterwards.
        if (mCamera != null) {
            try {
                mCamera.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isCanUse;

    }
    /**
     * 检查App拍照权限
     */
    public static boolean checkPermission(BaseView activity) {
        int result= ContextCompat.checkSelfPermission(activity.getContext(),Manifest.permission.CAMERA);
        return  (result== PackageManager.PERMISSION_GRANTED);
    }

    /** 获取相机宽高 */
    public static int[] getCameraPreSize(){
        return size;
    }

    /**
     * Runs the same size probe without reporting anything; exceptions are ignored, so the size can
     * stay {0, 0}.
     */
    public static void getParameters(){
        Camera mCamera = null;
        try {
            mCamera = Camera.open();
            Camera.Parameters mParameters = mCamera.getParameters();
            if(size[0] == 0 || size[1] == 0){
                List<Camera.Size> sizeList = mParameters.getSupportedPreviewSizes();
                if(sizeList.size()>1){
                    for(Camera.Size cur: sizeList){
                        if(cur.width >= 720&&cur.height >= 480){
                            size[0] = cur.width;
                            size[1] = cur.height;
                            Log.i("jw","size=="+cur.width+" "+cur.height);
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
        if (mCamera != null) {
            try {
                mCamera.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
