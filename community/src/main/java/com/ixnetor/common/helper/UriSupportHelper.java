package com.ixnetor.common.helper;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.ixtevo.utils.StringUtils;

import java.io.File;

public class UriSupportHelper {

	/**
	 * Returns null for an empty path. From Android N onward, a content URI is returned through the
	 * "<package>.fileprovider" authority, and the file has to lie under a path that provider
	 * exposes.
	 */
	public static Uri getUriForFile(Context context, String filePath) {
		if(StringUtils.isEmpty(filePath))
			return null;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
			return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(filePath));
		return Uri.fromFile(new File(filePath));
	}
}
