package com.ixnetor.common.util;

import android.hardware.Camera;

import java.util.List;

/**
 * Picks a camera preview size for a wanted frame size.
 */
public class CameraPreviewSizeUtils {
    private static CameraPreviewSizeUtils instance;

    public static CameraPreviewSizeUtils getInstance() {
        if (instance == null) {
            instance = new CameraPreviewSizeUtils();
        }
        return instance;
    }

    /**
     * Width and height are wanted in portrait, camera sizes come in landscape: the size whose long
     * side equals the wanted height and whose short side is closest to the wanted width; null when
     * no size has that long side.
     */
    public static Camera.Size getOptimalSize(List<Camera.Size> sizes, int width, int height) {
        if (sizes == null) {
            return null;
        }
        Camera.Size optimal = null;
        int minDiff = Integer.MAX_VALUE;
        for (Camera.Size size : sizes) {
            if (size.width == height && Math.abs(size.height - width) < minDiff) {
                optimal = size;
                minDiff = Math.abs(size.height - width);
            }
        }
        return optimal;
    }
}
