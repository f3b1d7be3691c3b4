/*
 * Loads a bitmap from the app assets through the surface's Context and rescales it by densityDpi /
 * 320, so 480 dpi gives a scale of 1.5. Returns null when no surface context is set or the asset
 * cannot be opened.
 */
package com.ixnetor.community.surface_animation.utils;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.ixnetor.community.surface_animation.base.WorldSurfaceView;

import java.io.IOException;
import java.io.InputStream;

public class BitmapDecodeUtils {
	private static Matrix matrix;
	public static Bitmap decodeBitmap(String path) {
		if (WorldSurfaceView.getSurfaceContext() == null) {
			return null;
		}
		if (matrix == null) {
			float scale = WorldSurfaceView.getSurfaceContext().getResources().getDisplayMetrics().densityDpi / 320f;
			// At scale 1 the matrix stays null and the decoded bitmap is returned unscaled; this
			// check then repeats on each call.
			if (scale != 1) {
				matrix = new Matrix();
				matrix.postScale(scale, scale);
			}
		}
		AssetManager am = WorldSurfaceView.getSurfaceContext().getAssets();
		Bitmap bitmap = null;
		InputStream is;
		try {
			is = am.open(path);
			bitmap = BitmapFactory.decodeStream(is);
			if (matrix != null) {
				bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}
	
}
