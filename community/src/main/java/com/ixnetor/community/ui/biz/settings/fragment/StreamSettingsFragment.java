/*
 * Settings page with a single toggle that stores the disable-adjust flag in SettingManager, with
 * the icon's selected state mirroring the stored value.
 */
package com.ixnetor.community.ui.biz.settings.fragment;

import android.os.Bundle;
import android.view.View;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.helper.SettingManager;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentStreamSettingsBinding;

/**
 * 开麦设置页面
 */
public class StreamSettingsFragment extends YzBaseFragment<FragmentStreamSettingsBinding, NullModel, NullPresenter>{

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stream_settings;
    }

    public static FragmentIntent getFragmentIntent(){
        return new FragmentIntent(StreamSettingsFragment.class);
    }

    @Override
    protected void initView(Bundle savedInstance) {
        super.initView(savedInstance);

        // The icon starts from the stored flag, so the page reflects the value saved on earlier
        // visits.
        binding.ivDisableAdjustBitrate.setSelected(SettingManager.getInstance().isDisableAdjust());

        binding.ivDisableAdjustBitrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the flipped value to SettingManager and updates the icon in the same
                // branch, keeping the two in step; for example, a selected icon stores false and
                // is deselected.
                if (binding.ivDisableAdjustBitrate.isSelected()){
                    SettingManager.getInstance().setDisableAdjust(false);
                    binding.ivDisableAdjustBitrate.setSelected(false);
                }else {
                    SettingManager.getInstance().setDisableAdjust(true);
                    binding.ivDisableAdjustBitrate.setSelected(true);
                }
            }
        });
    }


}
