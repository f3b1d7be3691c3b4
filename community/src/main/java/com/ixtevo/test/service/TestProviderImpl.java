/*
 * Routed test provider that restores the saved host choice and package flag from the private
 * serviceTest preferences. init must run first, because both restore methods read through the
 * stored context. initServiceSettings maps codes 1 to 4 to the same HostBean builders as
 * ServiceSettingActivity and reports whether a host was applied.
 */
package com.ixtevo.test.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixtevo.component.service.IProviderTest;
import com.ixtevo.dns.manager.HostBean;
import com.ixtevo.dns.manager.HostManager;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.helper.BuildConfigUtil;

@Route(path = "/test/test_provider")
public class TestProviderImpl implements IProviderTest {
    private Context context;

    @Override
    public boolean initServiceSettings() {
        LogUtils.i("initServiceSettings");
        // A missing key reads as 0, so a fresh install returns false and sets no host.
        int result = getShare(context).getInt("service", 0);
        switch (result) {
            case 1:
                HostManager.getInstance().setHostOnly(HostBean.buildRelease1());
                return true;
            case 2:
                HostManager.getInstance().setHostOnly(HostBean.buildRelease2());
                return true;
            case 3:
                HostManager.getInstance().setHostOnly(HostBean.buildRelease60());
                return true;
            case 4:
                HostManager.getInstance().setHostOnly(HostBean.buildTest());
                return true;
            default:
                return false;
        }
    }

    @Override
    public void initGooglePackage() {
        // The stored flag wins; when it is absent, the current isGooglePlay() value is assigned
        // back.
        BuildConfigUtil.isSetGooglePlay = getShare(context).getBoolean("googlePackage",
                BuildConfigUtil.isGooglePlay());
    }

    public static SharedPreferences getShare(Context context) {
        return context.getSharedPreferences("serviceTest", Context.MODE_PRIVATE);
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }
}
