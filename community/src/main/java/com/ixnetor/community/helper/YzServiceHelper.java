/*
 * Asks YzService to sync friends by starting it with an intent that carries the SYNC_FRIENDS
 * action.
 */
package com.ixnetor.community.helper;

import android.content.Context;
import android.content.Intent;

import com.ixnetor.community.service.YzService;

public class YzServiceHelper {
	public static void syncFriends(Context context) {
		Intent intent = new Intent(context, YzService.class);
		intent.setAction("com.ixnetor.community.service.SYNC_FRIENDS");
		context.startService(intent);
	}
}
