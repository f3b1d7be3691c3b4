/*
 * Turns the camera's LED torch on or off by rewriting the flash mode in its parameters, only for
 * the back camera on a device reporting LED flash support; otherwise a toast asks the user to
 * switch cameras and false is returned.
 */
package com.ixnetor.community.util;

import android.hardware.Camera;

import com.ixnetor.common.util.CheckPhoneWindowAuthorityUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;

public class CheckCameraIsUseUtils {
	/**
     * 开启手电筒
     */
	public static boolean openShinningLight(Camera mCamera, int currentCid) {
		boolean isOpen = false;
		// Both checks must pass; without LED flash or with a front camera id, the camera's
		// parameters are left untouched.
		if (CheckPhoneWindowAuthorityUtils.isSupportCameraLedFlash(YzApplication.context) && currentCid == Camera.CameraInfo.CAMERA_FACING_BACK) {
            Camera.Parameters p;
            p = mCamera.getParameters();
            p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            mCamera.setParameters(p);
            isOpen = true;
        } else {
        	YzToastUtils.show(R.string.plz_switch_camera);
			isOpen = false;
		}
       return isOpen;
	}
	
	/**
     * 关闭手电筒
     */
	public static boolean closeShinningLight(Camera mCamera,int currentCid) {
		boolean isOpen = false;
		if (CheckPhoneWindowAuthorityUtils.isSupportCameraLedFlash(YzApplication.context) && currentCid == Camera.CameraInfo.CAMERA_FACING_BACK) {
            Camera.Parameters p;
            p = mCamera.getParameters();
            p.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            mCamera.setParameters(p);
            // True here means the off mode was applied, not that the light is on; false comes only
            // from the rejected branch.
            isOpen = true;
        } else {
        	YzToastUtils.show(R.string.plz_switch_camera);
			isOpen = false;
		}
       return isOpen;
	}
}
