/*
 * Opens the store listing for the running app. gotoMark builds a view intent for a market details
 * URI carrying the current package name, checks that some installed activity can handle it, and
 * then either launches it or shows a short toast.
 */
package com.ixnetor.community.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Toast;

import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.community.R;

import java.util.List;

public class IntentUtils
{
    private static Intent getIntent(Context context)
    {
        String packageName = context.getPackageName();
        return new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName));
    }

    private static boolean userHasMarket(Context context, Intent intent)
    {
        List<ResolveInfo> marketActivities = context.getPackageManager().queryIntentActivities(intent, PackageManager.GET_INTENT_FILTERS);
        // An empty result means no store app can resolve the market scheme.
        return !CollectionsUtils.isEmpty(marketActivities);
    }

    public static void gotoMark(Context context)
    {
        Intent tagIntent = getIntent(context);
        if (userHasMarket(context, tagIntent))
        {
            context.startActivity(tagIntent);
        }
        else
        {
            Toast.makeText(context, R.string.you_uninstall_app_market, Toast.LENGTH_SHORT).show();
        }
    }
}
