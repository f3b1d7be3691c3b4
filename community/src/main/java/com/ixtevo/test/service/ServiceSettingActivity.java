/*
 * Test screen for switching the API host and the Google Play package flag at runtime. Each host
 * button sets the host in HostManager, refreshes the label and stores a code from 1 to 4 in the
 * serviceTest preferences. TestProviderImpl.initServiceSettings reads that code back to restore
 * the same host. Reset stores 0 and removes the package flag. The package toggle flips
 * BuildConfigUtil.isSetGooglePlay and stores it under googlePackage, which initGooglePackage reads
 * back.
 */
package com.ixtevo.test.service;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixtevo.dns.manager.HostBean;
import com.ixtevo.dns.manager.HostManager;
import com.ixtevo.test.R;
import com.ixtevo.test.databinding.ActivityServiceSettingsBinding;
import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.helper.BuildConfigUtil;

@Route(path = "/test/service_settings")
public class ServiceSettingActivity extends BaseActivity<ActivityServiceSettingsBinding,
        NullModel, NullPresenter> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_settings;
    }

    @Override
    protected void initView(Bundle savedInstance) {
        super.initView(savedInstance);
        HostManager.getInstance().initHostManager(this);
        updateView();
        binding.release1.setOnClickListener(v -> {
            // The code passed to saveServer must match the case in
            // TestProviderImpl.initServiceSettings for the same HostBean, here 1 for
            // buildRelease1.
            HostManager.getInstance().setHostOnly(HostBean.buildRelease1());
            updateView();
            saveServer(1);
        });
        binding.release2.setOnClickListener(v -> {
            HostManager.getInstance().setHostOnly(HostBean.buildRelease2());
            updateView();
            saveServer(2);
        });
        binding.release60.setOnClickListener(v -> {
            HostManager.getInstance().setHostOnly(HostBean.buildRelease60());
            updateView();
            saveServer(3);
        });
        binding.test.setOnClickListener(v -> {
            HostManager.getInstance().setHostOnly(HostBean.buildTest());
            updateView();
            saveServer(4);
        });
        binding.reset.setOnClickListener(v -> {
            // The host is cleared and initHostManager is run again; on restore, code 0 hits the
            // default branch of initServiceSettings, which sets no host and returns false.
            HostManager.getInstance().setHostOnly(null);
            HostManager.getInstance().initHostManager(context);
            updateView();
            saveServer(0);
            // Passing null removes the googlePackage key, so initGooglePackage falls back to
            // BuildConfigUtil.isGooglePlay().
            saveGooglePlayPackageSetting(null);
        });
        binding.switchGoogle.setOnClickListener(v -> {
            // Toggles from the current value; for example, when isGooglePlay() is true, false is
            // stored.
            if (BuildConfigUtil.isGooglePlay()) {
                BuildConfigUtil.isSetGooglePlay = false;
            } else {
                BuildConfigUtil.isSetGooglePlay = true;
            }
            saveGooglePlayPackageSetting(BuildConfigUtil.isSetGooglePlay);
            updateView();
        });
    }

    private void updateView() {
        if (HostManager.getInstance().isTestHost()) {
            binding.nowApi.setText("当前api地址:测试服\n是否为谷歌的包：" + BuildConfigUtil.isGooglePlay());
        } else {
            binding.nowApi.setText("当前api地址:" + HostManager.getInstance().get().getApi() +
                    "\n是否为谷歌的包：" + BuildConfigUtil.isGooglePlay());
        }

        if (BuildConfigUtil.isGooglePlay()) {
            binding.switchGoogle.setText("切换到官网包");
        } else {
            binding.switchGoogle.setText("切换到Google包");
        }
    }

    private void saveServer(int host) {
        // apply writes asynchronously, so the value is visible in memory at once but reaches disk
        // later.
        TestProviderImpl.getShare(this).edit().putInt("service", host).apply();
    }

    private void saveGooglePlayPackageSetting(Boolean googlePlay) {
        if (googlePlay == null) {
            TestProviderImpl.getShare(this).edit().remove("googlePackage").apply();
        } else {
            TestProviderImpl.getShare(this).edit().putBoolean("googlePackage", googlePlay).apply();
        }
    }
}
