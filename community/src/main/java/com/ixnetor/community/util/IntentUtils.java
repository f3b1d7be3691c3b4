package com.ixnetor.community.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Toast;

import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.community.R;

import java.util.List;

public class IntentUtils
{
    private static Intent getIntent(Context paramContext)
    {
        String str = paramContext.getPackageName();
        Uri localUri = Uri.parse("market://details?id=" + str);
        return new Intent("android.intent.action.VIEW", localUri);
    }

    private static boolean userHasMarket(Context paramContext, Intent paramIntent)
    {
        // The flag 32 is PackageManager.MATCH_DEFAULT_ONLY, so only activities that accept the
        // implicit VIEW intent count.
        List<ResolveInfo> localList = paramContext.getPackageManager().queryIntentActivities(paramIntent, 32);
        return !CollectionsUtils.isEmpty(localList);
    }

    public static void gotoMark(Context paramContext)
    {
        Intent tagIntent = getIntent(paramContext);
        if (userHasMarket(paramContext, tagIntent))
        {
            paramContext.startActivity(tagIntent);
        }
        else
        {
            Toast.makeText(paramContext, R.string.you_uninstall_app_market, Toast.LENGTH_SHORT).show();
        }
    }
}
